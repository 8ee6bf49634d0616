/*
 * Binds an outgoing image row: the avatar comes from the signed-in user held by UserModel, and the
 * picture comes from the message body.
 */
package com.tree.sheep.adapter.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tree.sheep.R;
import com.tree.sheep.bean.ChatMessageBean;
import com.tree.sheep.model.UserModel;

public class ImageRightViewHolder extends RecyclerView.ViewHolder {
    protected ImageView iv_head;
    protected ImageView iv_picture;

    public ImageRightViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        iv_head = itemView.findViewById(R.id.iv_head);
        iv_picture = itemView.findViewById(R.id.iv_picture);
    }

    /**
     * Both loads go through Glide with the given context. The message text is passed straight to
     * load as the picture source, and only the avatar is circle-cropped.
     */
    public void show(ChatMessageBean msg, Context context) {
        Glide.with(context).load(UserModel.getInstance().getUser().getHeadurl()).circleCrop().into(iv_head);
        Glide.with(context).load(msg.getMessage()).into(iv_picture);
    }
}
