/*
 * Binds an outgoing voice row and plays it on tap. show loads the user's avatar, forces the
 * progress bar hidden with the status text and resend icon shown, takes a player from MediaUtils
 * and prints the clip length. A tap plays the message's voice URL through MediaUtils and runs a
 * frame animation. stop ends that animation when the player completes or when MediaUtils reports a
 * stop.
 */
package com.tree.sheep.adapter.viewHolder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tree.sheep.R;
import com.tree.sheep.bean.ChatMessageBean;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_utils.MediaUtils;

public class VoiceRightViewHolder extends RecyclerView.ViewHolder {
    protected ImageView iv_avatar;
    protected TextView tv_time;
    protected ImageView iv_voice;
    protected TextView tv_send_status;
    protected ImageView iv_fail_resend;
    protected ProgressBar progress_load;
    protected TextView tv_voice_length;

    private MediaPlayer player;
    private AnimationDrawable anim;
    public VoiceRightViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }
    private void initView(View itemView) {
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        iv_fail_resend = itemView.findViewById(R.id.iv_fail_resend);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_voice_length = itemView.findViewById(R.id.tv_voice_length);
        iv_voice = itemView.findViewById(R.id.iv_voice);
        tv_send_status = itemView.findViewById(R.id.tv_send_status);
        progress_load = itemView.findViewById(R.id.progress_load);
    }

    public void show(ChatMessageBean msg, Context context) {
        Glide.with(context).load(UserModel.getInstance().getUser().getHeadurl()).circleCrop().into(iv_avatar);
        progress_load.setVisibility(View.GONE);
        tv_send_status.setVisibility(View.VISIBLE);
        iv_fail_resend.setVisibility(View.VISIBLE);

        player = MediaUtils.getInstance().initPlayer();
        // Integer division by 1000 drops the remainder: a size of 2300 shows as 2 followed by the
        // double-prime mark.
        int size = msg.getSize() / 1000;
        tv_voice_length.setText(size + "\u2033");
        iv_voice.setImageResource(R.drawable.voice_left3);

        iv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // No busy flag guards this handler, so every tap calls startPlayer again,
                    // re-registers both listeners and starts a fresh animation in place of the old
                    // one.
                    MediaUtils.getInstance().startPlayer(msg.getVoiceurl());
                    MediaUtils.getInstance().setonMediaplayerListener(new MediaUtils.onMediaplayerClicklist() {
                        @Override
                        public void OnStop() {
                            stop();
                        }
                    });
                    // Hooks the player taken in show, replacing any completion listener set on it
                    // before.
                    player.setOnCompletionListener(completionListener);
                    anim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.player_voice_left_anim);
                    iv_voice.setImageDrawable(anim);
                    anim.start();

            }
        });
    }

    /**
     * This is the shared end of playback for the completion listener and the MediaUtils stop
     * callback. anim is only assigned by a tap, so this expects a tap to have happened first.
     */
    private void stop() {
        anim.stop();
        iv_voice.setImageResource(R.drawable.voice_left3);
    }

    //    语音播放到结束的监听
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stop();
        }
    };


}
