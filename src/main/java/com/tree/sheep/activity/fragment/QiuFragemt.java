/*
 * Builds a grid of ball images from LocalModel's bean list, fills each bean with the local mood
 * texts, then makes one user-list request whose results are spread across the beans. A tap on a
 * ball pairs a random user of that bean with a random mood and shows them in DialogSeeMood. The
 * send text opens DialogSendMood, and on the first run DialogStart is shown as well. onCreate must
 * run before onActivityCreated, since initBalls adds its views to the grid found there.
 */
package com.tree.sheep.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tree.sheep.R;
import com.tree.sheep.base.BaseFragment;
import com.tree.sheep.bean.Mood;
import com.tree.sheep.bean.QiuBean;
import com.tree.sheep.model.LocalModel;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_dialog.DialogSeeMood;
import com.tree.sheep.sh_dialog.DialogSendMood;
import com.tree.sheep.sh_dialog.DialogStart;
import com.tree.sheep.sh_network.NetWordResult;
import com.tree.sheep.sh_network.NetWorkCallBack;
import com.tree.sheep.sh_network.entity.MyUserEn;
import com.tree.sheep.sh_network.request.NetWorkRequest;
import com.tree.sheep.sh_utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

/**
 * Mood-ball tab. Each ball holds local moods and a fetched user; a tap shows one of its moods.
 * Balls without a user (network failure) do nothing when tapped.
 */
public class QiuFragemt extends BaseFragment {
    /**
     * Indexed by type minus 10, so type 10 gives ball_1 and type 13 gives ball_4. Any type outside
     * 10 to 13 throws ArrayIndexOutOfBoundsException in initBalls.
     */
    private static final int[] BALLS = {R.mipmap.ball_1, R.mipmap.ball_2, R.mipmap.ball_3, R.mipmap.ball_4};
    private GridLayout qiuLayout;
    private TextView sendTV;
    private Random random = new Random();

    @Override
    protected View onCreate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_qiu, null);
        qiuLayout = view.findViewById(R.id.qiu_layout);
        sendTV = view.findViewById(R.id.send_tv);
        // The text hides while the dialog is open; the dialog makes it visible again.
        sendTV.setOnClickListener(v -> {
            sendTV.setVisibility(View.GONE);
            new DialogSendMood(getContext()).Buidler(sendTV);
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBalls();
        if (UserModel.getInstance().isOne()) {
            sendTV.setVisibility(View.GONE);
            new DialogStart(getContext()).Builder(sendTV);
            UserModel.getInstance().setone();
        }
    }

    private void initBalls() {
        // A copy, since LocalModel refills the same list on every call.
        List<QiuBean> list = new ArrayList<>(LocalModel.getQiuBeanList());
        // 72 dp in pixels: at density 3.0 that is 216 px per ball, with 27 px of padding on each
        // side.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (QiuBean bean : list) {
            // Only the list is copied, not the beans, so these moods are added to the same bean
            // objects LocalModel handed out.
            bean.getMoods().addAll(LocalModel.getMoodData());
            ImageView ball = new ImageView(getContext());
            ball.setImageResource(BALLS[bean.getType() - 10]);
            ball.setPadding(size / 8, size / 8, size / 8, size / 8);
            ball.setOnClickListener(v -> showMood(bean));
            qiuLayout.addView(ball, size, size);
        }
        // One user per ball, from a single request for the whole tab.
        NetWorkRequest.getUserList(random.nextInt(20) + 1, list.size(), 0, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) throws JSONException {
                List<MyUserEn> users = GsonUtil.GsonToList(netWordResult.getData(), MyUserEn.class);
                // Users are dealt out in turn: with 5 balls and 3 users, the balls get users 0, 1,
                // 2, 0, 1. An empty result skips the loop and adds no user to any ball.
                for (int i = 0; i < list.size() && !users.isEmpty(); i++) {
                    list.get(i).getUsers().add(users.get(i % users.size()));
                }
            }

            @Override
            public void onFail(NetWordResult netWordResult, String s) {
                mToast("网络异常！");
            }

            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }
        }));
    }

    private void showMood(QiuBean bean) {
        if (bean.getUsers().isEmpty()) {
            return;
        }
        MyUserEn user = bean.getUsers().get(random.nextInt(bean.getUsers().size()));
        // The bean's mood list must not be empty, since Random.nextInt(0) throws
        // IllegalArgumentException.
        String msg = bean.getMoods().get(random.nextInt(bean.getMoods().size()));
        // The count shown with the mood is random, from 1 to 99.
        Mood mood = new Mood(user.getNick(), msg, random.nextInt(99) + 1, user.getFace(), user.getWhere());
        new DialogSeeMood(getContext(), mood).Buidler();
    }
}
