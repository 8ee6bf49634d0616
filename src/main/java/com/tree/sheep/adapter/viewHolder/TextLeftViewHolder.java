/*
 * Binds an incoming text row: it sets the bubble text from the message and loads the sender's
 * avatar from the message's own head URL, circle-cropped with Glide.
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

public class TextLeftViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_message;
    private ImageView iv_haed;

    public TextLeftViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_message = itemView.findViewById(R.id.tv_chatLeft);
        iv_haed =itemView.findViewById(R.id.head_iv);
    }

    /**
     * The avatar here comes from the message, unlike the outgoing holder, so each row can show a
     * different sender.
     */
    public void show(ChatMessageBean msg, Context context) {
        tv_message.setText(msg.getMessage());
        Glide.with(context).load(msg.getHeadurl()).circleCrop().into(iv_haed);
    }
}
