/*
 * Room picker that maps each of seven buttons to a fixed room number and star name, then opens the
 * chat route with both as extras.
 */
package com.tree.sheep.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tree.sheep.R;
import com.tree.sheep.base.BaseFragment;

public class ConversationFragemt extends BaseFragment {

    @Override
    protected View onCreate(LayoutInflater inflater) {
        // Inflated with a null parent, so the root view's layout params from the XML are not
        // applied by a parent here.
        return inflater.inflate(R.layout.fragment_conversation, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.room1, R.id.room2, R.id.room3, R.id.room4, R.id.room5, R.id.room6, R.id.room7})
    public void onClick(View view) {
        // These defaults stay only if a view outside the seven bound ids calls onClick. Every
        // bound id sets both values.
        int roomID = 0;
        String title = null;
        switch (view.getId()) {
            case R.id.room1:
                // Room numbers run 0x101 to 0x107, that is 257 to 263, in button order.
                roomID = 0x101;
                title = "织女星";
                break;
            case R.id.room2:
                roomID = 0x102;
                title = "天璇星";
                break;
            case R.id.room3:
                roomID = 0x103;
                title = "天狼星";
                break;
            case R.id.room4:
                roomID = 0x104;
                title = "北落师门星";
                break;
            case R.id.room5:
                roomID = 0x105;
                title = "土司空星";
                break;
            case R.id.room6:
                roomID = 0x106;
                title = "牛郎星";
                break;
            case R.id.room7:
                roomID = 0x107;
                title = "瑶光星";
                break;
        }
        // The chat screen gets the room through the extras keys roomID and title, so both keys
        // must match what that screen reads.
        ARouter.getInstance().build("/sheep/chat")
                .withInt("roomID", roomID)
                .withString("title",title)
                .navigation();
    }
}
