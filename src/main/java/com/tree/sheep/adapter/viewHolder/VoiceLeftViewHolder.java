/*
 * Binds an incoming voice row and plays it on tap. show fetches a player from MediaUtils, shows
 * the clip length and sets up a click handler. A tap starts playback through MediaUtils, swaps the
 * icon for a frame animation and hooks two stop paths: the player's completion and MediaUtils'
 * stop callback. Both clear the live flag and put the still icon back, so the flag is shared
 * between the click handler and those callbacks.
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

import com.tree.sheep.R;
import com.tree.sheep.bean.ChatMessageBean;
import com.tree.sheep.sh_utils.MediaUtils;

public class VoiceLeftViewHolder extends RecyclerView.ViewHolder {

        protected ImageView iv_avatar;
        protected TextView tv_time;
        protected ImageView iv_voice;
        protected ProgressBar progress_load;
        protected TextView tv_voice_length;

        private MediaPlayer player;
        /**
         * 0 while idle and 1 after a tap has started playback. Taps are ignored while it is 1.
         * onCompletion, or a stop through MediaUtils, sets it back to 0.
         */
        private  int live;
        private AnimationDrawable anim;
    public VoiceLeftViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }
    private void initView(View itemView) {
        iv_avatar =  itemView.findViewById(R.id.iv_avatar);
        tv_time =  itemView.findViewById(R.id.tv_time);
        tv_voice_length =  itemView.findViewById(R.id.tv_voice_length);
        iv_voice =  itemView.findViewById(R.id.iv_voice);
        progress_load =  itemView.findViewById(R.id.progress_load);
    }

    public void show(ChatMessageBean msg, Context context) {
        player = MediaUtils.getInstance().initPlayer();
        // Integer division by 1000 drops the remainder: 4500 becomes 4, and anything under 1000
        // becomes 0, shown with the double-prime mark.
        int size = msg.getSize() / 1000;
        tv_voice_length.setText(size + "\u2033");
        iv_voice.setImageResource(R.mipmap.voice_right3);

        iv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (live == 0) {
                    live = 1;
                    MediaUtils.getInstance().startPlayer(msg.getMessage());
                    MediaUtils.getInstance().setonMediaplayerListener(new MediaUtils.onMediaplayerClicklist() {
                        @Override
                        public void OnStop() {
                            live = 0;
                            anim.stop();
                            iv_voice.setImageResource(R.drawable.voice_right3);
                        }
                    });
                    // This is attached on each tap to the player taken in show, and a later
                    // completion listener set on that player replaces this one.
                    player.setOnCompletionListener(completionListener);
                    anim = (AnimationDrawable) context.getResources().getDrawable(
                            R.drawable.player_voice_right_anim);
                    iv_voice.setImageDrawable(anim);
                    anim.start();
                }
            }
        });
    }

    //    语音播放到结束的监听
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            live = 0;
//            动画
            anim.stop();
            iv_voice.setImageResource(R.drawable.voice_right3);
        }
    };

}
