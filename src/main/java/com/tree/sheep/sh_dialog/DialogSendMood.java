/*
 * Presents a full-screen compose dialog where the user types a mood message and can insert any of
 * five mood icons into the text. Buidler(textView) inflates and shows the dialog, and makes the
 * passed view visible again when the close button or a successful send closes it. An outside touch
 * or back press closes the dialog without doing that. All icon taps go through one shared listener
 * that maps the tapped view's id to a drawable for MyEditeText.insertIcon. openCity configures a
 * province/city/district wheel on mPicker, shows it and logs the chosen district.
 */
package com.tree.sheep.sh_dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tree.sheep.R;
import com.tree.sheep.view.MyEditeText;

public class DialogSendMood {

    private Context context;
    private Dialog dialog;

    private CityPickerView mPicker;

    /**
     * Shared by Buidler's send check and the icon listener, which writes into it.
     */
    private MyEditeText editeText;

    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;
    private ImageView image5;

    public DialogSendMood(Context context){
        this.context = context;
    }

    public void Buidler(TextView textView) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sendmood, null);
        view.findViewById(R.id.close_iv).setOnClickListener(view1 -> {
            dialog.dismiss();
            textView.setVisibility(View.VISIBLE);
        });

        editeText = view.findViewById(R.id.mag_et);

        addimg(view);


        view.findViewById(R.id.sendMood_tv).setOnClickListener(view1 -> {
            // Any non-empty text passes. There is no trimming, so whitespace alone counts as
            // content.
            if (editeText.getText().toString().length() > 0) {
                Toast.makeText(context,"发送成功",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                textView.setVisibility(View.VISIBLE);
            }else {
                Toast.makeText(context,"内容不能为空！",Toast.LENGTH_SHORT).show();
            }
        });

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    private void openCity(){
        // Opens with Zhejiang / Hangzhou / Binjiang preselected, three cyclic wheels with seven
        // visible rows, a custom item layout, and Hong Kong, Macau and Taiwan included.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#585858")//标题文字颜色
                .titleBackgroundColor("#E9E9E9")//标题栏背景色
                .confirTextColor("#585858")//确认按钮文字颜色
                .confirmText("ok")//确认按钮文字
                .confirmTextSize(16)//确认按钮文字大小
                .cancelTextColor("#585858")//取消按钮文字颜色
                .cancelText("cancel")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province("浙江省")//默认显示的省份
                .city("杭州市")//默认显示省份下面的城市
                .district("滨江区")//默认显示省市下面的区县数据
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否可以循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .drawShadows(false)//是否显示阴影
                .setLineColor("#03a9f4")//中间横线的颜色
                .setLineHeigh(5)//中间横线的高度
                .setShowGAT(true)//是否显示港澳台数据
                .build();
        // Requires mPicker to already hold a CityPickerView. The config is applied, the picker is
        // shown, and only then is the selection listener registered.
        mPicker.setConfig(cityConfig);
        mPicker.showCityPicker();

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            //监听选择点击事件及返回结果
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The three beans carry the chosen province, city and district. Only the district
                // is used, and only for logging.
                super.onSelected(province, city, district);
                //省份province
                //城市city
                //地区district
                Log.e("citypicker--->"," " + district);
            }

            //监听取消点击事件
            @Override
            public void onCancel() {
                super.onCancel();
            }

        });

    }

    /**
     * Stores the five icon views in fields and gives them all the same listener, which tells them
     * apart by view id.
     */
    private void addimg(View view) {
        image1 = view.findViewById(R.id.mood_1);
        image2 = view.findViewById(R.id.mood_2);
        image3 = view.findViewById(R.id.mood_3);
        image4 = view.findViewById(R.id.mood_4);
        image5 = view.findViewById(R.id.mood_5);

        image1.setOnClickListener(listener);
        image2.setOnClickListener(listener);
        image3.setOnClickListener(listener);
        image4.setOnClickListener(listener);
        image5.setOnClickListener(listener);

    }

    private View.OnClickListener listener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Each id maps to its matching ic_moodN drawable. Taps from any other view fall
            // through to default and change nothing.
            switch (view.getId()){
                case R.id.mood_1:
                    editeText.insertIcon(R.mipmap.ic_mood1);
                    break;
                case R.id.mood_2:
                    editeText.insertIcon(R.mipmap.ic_mood2);
                    break;
                case R.id.mood_3:
                    editeText.insertIcon(R.mipmap.ic_mood3);
                    break;
                case R.id.mood_4:
                    editeText.insertIcon(R.mipmap.ic_mood4);
                    break;
                case R.id.mood_5:
                    editeText.insertIcon(R.mipmap.ic_mood5);
                    break;
                default:
                    break;
            }
        }
    };
}
