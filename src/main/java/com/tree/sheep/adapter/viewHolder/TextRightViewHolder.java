/*
 * Binds an outgoing text row: the bubble shows the message text, and the avatar is the signed-in
 * user's head image from UserModel, circle-cropped with Glide.
 */
package com.tree.sheep.adapter.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tree.sheep.R;
import com.tree.sheep.bean.ChatMessageBean;
import com.tree.sheep.model.UserModel;

public class TextRightViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_message;
    private ImageView iv_head;

    public TextRightViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_message =itemView.findViewById(R.id.tv_chatRight);
        iv_head =itemView.findViewById(R.id.iv_head);
    }

    public void show(ChatMessageBean msg, Context context) {
        tv_message.setText(msg.getMessage());
        // The avatar ignores the message, so every outgoing row shows the same current user, and
        // getUser must return a user whenever rows are bound.
        Glide.with(context).load(UserModel.getInstance().getUser().getHeadurl()).circleCrop().into(iv_head);
    }
}
