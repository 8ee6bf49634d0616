/*
 * Profile screen that builds a working User from the cached user, shows its fields, takes edits,
 * and sends the working user to the server when the top-bar save button is tapped. Text fields go
 * through Sh_EditAcivity and come back in onActivityResult with result code 66. Age, height and
 * weight use an options picker, and the avatar uses the Matisse picker after a storage permission
 * check on Android 6.0 and later. Edits change only the working user and its views until the
 * update request succeeds; then UserModel is updated with it.
 */
package com.tree.sheep.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.tree.sheep.R;
import com.tree.sheep.activity.Sh_EditAcivity;
import com.tree.sheep.base.BaseActivity;
import com.tree.sheep.base.BaseFragment;
import com.tree.sheep.bean.User;
import com.tree.sheep.model.LocalModel;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_network.NetWordResult;
import com.tree.sheep.sh_network.NetWorkCallBack;
import com.tree.sheep.sh_network.request.NetWorkRequest;
import com.tree.sheep.sh_utils.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.List;

import org.json.JSONException;

public class MyFragemt extends BaseFragment {
    @BindView(R.id.head_iv)
    ImageView headIV;
    /**
     * Index order matters: 0 nick, 1 sign, 2 age, 3 height, 4 weight, 5 where, 6 occupation.
     * initView, onActivityResult and dialog all write by these indices.
     */
    @BindViews({R.id.nick_tv, R.id.sign_tv, R.id.age_tv, R.id.height_tv, R.id.weight_tv, R.id.where_tv, R.id.occupation_tv})
    TextView[] textViews;

    /**
     * Working user that every edit lands in; UserModel only gets it after a successful save in
     * updateUser.
     */
    private User user;

    @Override
    protected View onCreate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void init() {
        user = new User(UserModel.getInstance().getUser());
        initView();
        // The right-hand top-bar button, labeled 保存 in initView, sends the working user.
        oncCickRight(new BaseActivity.listenerRight() {
            @Override
            public void OnClick() {
                updateUser();
            }
        });
    }

    private void initView() {
        initTopNavigation(-1, "我的", "保存", 1, R.color.colorThenm);

        Glide.with(getContext()).load(user.getHeadurl()).circleCrop().into(headIV);
        textViews[0].setText(user.getNick());
        textViews[1].setText(user.getSign());
        // 0 counts as not set and shows an empty field; otherwise the unit is appended, so age 25
        // shows "25 岁".
        textViews[2].setText(user.getAge() == 0 ? "" : user.getAge() + " 岁");
        textViews[3].setText(user.getHeight() == 0 ? "" : user.getHeight() + " cm");
        textViews[4].setText(user.getWeight() == 0 ? "" : user.getWeight() + " Kg");
        textViews[5].setText(user.getWhere());
        textViews[6].setText(user.getOccupation());
    }

    @OnClick({R.id.head, R.id.nick, R.id.sign, R.id.age, R.id.height, R.id.weight, R.id.where, R.id.occupation, R.id.set})
    public void onClick(View view) {
        Intent i;
        // The editor request codes 2 to 5 also serve as its type extra. Code 4 is shared with the
        // image picker; onActivityResult tells them apart by result code.
        switch (view.getId()) {
            case R.id.head:
                openCare();
                break;
            case R.id.age:
                dialog(1);
                break;
            case R.id.height:
                dialog(2);
                break;
            case R.id.weight:
                dialog(3);
                break;
            case R.id.nick:
                i = new Intent(getContext(), Sh_EditAcivity.class);
                i.putExtra("type", 2);
                i.putExtra("data", user.getNick());
                startActivityForResult(i, 2);
                break;
            case R.id.sign:
                i = new Intent(getContext(), Sh_EditAcivity.class);
                i.putExtra("type", 3);
                i.putExtra("data", user.getSign());
                startActivityForResult(i, 3);
                break;
            case R.id.where:
                i = new Intent(getContext(), Sh_EditAcivity.class);
                i.putExtra("type", 4);
                i.putExtra("data", user.getWhere());
                startActivityForResult(i, 4);
                break;
            case R.id.occupation:
                i = new Intent(getContext(), Sh_EditAcivity.class);
                i.putExtra("type", 5);
                i.putExtra("data", user.getOccupation());
                startActivityForResult(i, 5);
                break;
            case R.id.set:
                ARouter.getInstance().build("/sheep/set").navigation();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with code 4 is the avatar picker. The editor answers with 66, so a where edit,
        // also code 4, skips this branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                List<Uri> uriList = Matisse.obtainResult(data);
                // The picker allows one image, so the first URI is taken. Its string form becomes
                // headurl.
                String head = uriList.get(0).toString();
                Log.e("myFragment-->", " " + head);
                Glide.with(getContext()).load(head).circleCrop().into(headIV);
                user.setHeadurl(head);
            }
        }
        // 66 is the editor's success code, and the "data" extra holds the new text. The request
        // code picks the field and view: 2 sets nick at 0, 3 sign at 1, 4 where at 5, 5 occupation
        // at 6.
        if (resultCode == 66) {
            String nick = data.getStringExtra("data");
            switch (requestCode) {
                case 2:
                    textViews[0].setText(nick);
                    user.setNick(nick);
                    break;
                case 3:
                    textViews[1].setText(nick);
                    user.setSign(nick);
                    break;
                case 4:
                    textViews[5].setText(nick);
                    user.setWhere(nick);
                    break;
                case 5:
                    textViews[6].setText(nick);
                    user.setOccupation(nick);
                    break;
            }
        }
    }


    /**
     * code 1 is age, 2 height and 3 weight. It chooses the label unit and the LocalModel option
     * list.
     */
    private void dialog(final int code) {
        String unit = "";
        switch (code) {
            case 1:
                unit = "岁";
                break;
            case 2:
                unit = "cm";
                break;
            case 3:
                unit = "Kg";
                break;
        }
        final List<String> list = LocalModel.getMyData(code);
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes list. The entry is parsed with Integer.valueOf, so a
                // non-numeric entry throws NumberFormatException.
                final String value = list.get(options1);
                switch (code) {
                    case 1:
                        textViews[2].setText(value + " 岁");
                        user.setAge(Integer.valueOf(value));
                        break;
                    case 2:
                        textViews[3].setText(value + " cm");
                        user.setHeight(Integer.valueOf(value));
                        break;
                    case 3:
                        textViews[4].setText(value + " Kg");
                        user.setWeight(Integer.valueOf(value));
                        break;
                }
            }
        }).setLabels(unit, "", "")
                .build();
        // The picker shows a second list from the same call, while the listener indexes list. The
        // indices line up only while getMyData(code) returns the same items in the same order each
        // time.
        pickerView.setPicker(LocalModel.getMyData(code));
        pickerView.show();
    }

    private void openCare() {
        // Runtime permission checks exist from Android 6.0. Below that the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Android6.0做权限检测
            if (getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)//显示选择序号
                        .maxSelectable(1)//设置上限
                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//设定图片选择限制
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                        .thumbnailScale(0.85f)//设置缩略图缩放比例
                        .imageEngine(new GlideEngine())//引入Glide加载
                        .forResult(4);
            } else {
                // Request code 2 here; onRequestPermissionsResult handles any code the same way.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }
        } else {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)//显示选择序号
                    .maxSelectable(1)//设置上限
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//设定图片选择限制
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                    .thumbnailScale(0.85f)//设置缩略图缩放比例
                    .imageEngine(new GlideEngine())//引入Glide加载
                    .forResult(4);
        }
    }

    /**
     * requestCode is not checked here. Any result is handled as the storage request: a denial or
     * an interrupted request shows a toast and asks again while the system still shows the
     * request, a grant opens the same single-image picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            mToast("没有授权,请授权");
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }
        } else {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)//显示选择序号
                    .maxSelectable(1)//设置上限
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//设定图片选择限制
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                    .thumbnailScale(0.85f)//设置缩略图缩放比例
                    .imageEngine(new GlideEngine())//引入Glide加载
                    .forResult(4);
        }
    }

    /**
     * On success, UserModel is updated with the working user. On failure, the edits stay on screen
     * and can be saved again.
     */
    private void updateUser() {
        NetWorkCallBack callBack = new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult goodID) throws JSONException {
                UserModel.getInstance().updateUser(user);
                mToast("保存成功");
            }

            @Override
            public void onFail(NetWordResult goodID, String errorMsg) {
                mToast("网络异常！");
            }

            @Override
            public void onEnd() {

            }
        });

        NetWorkRequest.UpdateUser(user, callBack);
    }


}
