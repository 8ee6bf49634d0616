/*
 * Holds the views of an incoming image row: avatar, picture, send status text, resend icon and
 * progress bar. They are all looked up once when the holder is created. show takes a message and
 * context like the other row holders, but it binds nothing, so the row keeps whatever the layout
 * inflated or a recycled row left behind.
 */
package com.tree.sheep.adapter.viewHolder;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.sheep.R;
import com.tree.sheep.bean.ChatMessageBean;

public class ImageLeftViewHolder extends RecyclerView.ViewHolder {
    protected ImageView iv_avatar;
    protected ImageView iv_picture;
    protected TextView tv_send_status;
    protected ImageView iv_fail_resend;
    protected ProgressBar progress_load;
    private MediaPlayer player;
    private int live;

    public ImageLeftViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }
    private void initView(View itemView) {
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        iv_picture = itemView.findViewById(R.id.iv_picture);
        tv_send_status = itemView.findViewById(R.id.tv_send_status);
        iv_fail_resend = itemView.findViewById(R.id.iv_fail_resend);
        progress_load = itemView.findViewById(R.id.progress_load);
    }

    public void show(ChatMessageBean msg, Context context) {
    }
}
