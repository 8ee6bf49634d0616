/*
 * Shows a full-screen detail dialog for one Mood: avatar, nickname, message, a star count,
 * location, a comment box and a countdown to expiry. Buidler() inflates the layout and shows the
 * dialog in one call. initView fills the views and starts a Runnable that ticks once a second on a
 * Handler, and the dismiss listener stops it however the dialog closes. The countdown's starting
 * value is random for each instance and is not taken from the Mood.
 */
package com.tree.sheep.sh_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tree.sheep.R;
import com.tree.sheep.bean.Mood;

import java.util.Random;

public class DialogSeeMood {

    private Context context;
    private Dialog dialog;
    private Mood mood;
    private Random random = new Random();
    /**
     * The starting seconds are random: 4 to 23 hours, 10 to 59 minutes and 10 to 59 seconds. That
     * gives a range from 15010 (4:10:10) to 86399 (23:59:59).
     */
    private long longtime  = (4 + random.nextInt(20)) * 3600 + (10 + random.nextInt(50)) * 60 + (10 + random.nextInt(50));
    private TextView time;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object.
     * Updating time_tv from it therefore needs construction on the main thread.
     */
    private Handler handler = new Handler();

    public DialogSeeMood(Context context, Mood mood) {
        this.context = context;
        this.mood = mood;
    }

    public void Buidler() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_seemood,null);
        view.findViewById(R.id.close_iv).setOnClickListener((view1 -> {
            dialog.dismiss();
        }));

        initView(view);

        dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // However the dialog closes, the countdown stops rescheduling itself.
        dialog.setOnDismissListener(d -> handler.removeCallbacks(runnable));
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    private void initView(View view) {
        ImageView head = view.findViewById(R.id.head_iv);
        TextView nick = view.findViewById(R.id.nick_tv);
        TextView message = view.findViewById(R.id.msg_tv);
        TextView sum = view.findViewById(R.id.xinsum_tv);
        time = view.findViewById(R.id.time_tv);
        EditText editText = view.findViewById(R.id.comment_et);
        TextView where = view.findViewById(R.id.where_tv);
        View send = view.findViewById(R.id.send_tv);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that the text is non-empty, then confirms with a toast and closes.
                // An empty box shows a warning and keeps the dialog open.
                if (!editText.getText().toString().equals("")){
                    Toast.makeText(context,"发送成功",Toast.LENGTH_SHORT).show();
                    // The countdown is also cleared by the dismiss listener, so it stops whether
                    // or not this line runs first.
                    handler.removeCallbacks(runnable);
                    dialog.dismiss();
                }else {
                    Toast.makeText(context,"发送内容不能为空！",Toast.LENGTH_SHORT).show();
                }
            }
        });

        nick.setText(mood.getNick());
        message.setText(mood.getMsg());
        sum.setText(mood.getSum() + "人点亮星光");
        // The first tick comes one second after the views are filled, so time is already assigned
        // when run() reads it.
        handler.postDelayed(runnable, 1000);
        Glide.with(context).load(mood.getHeadurl()).circleCrop().into(head);
        where.setText(mood.getWhere());

    }

    // Counts the remaining time down once per second
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Splits the remaining seconds into hours, minutes and seconds without zero padding.
            // For example, 15010 shows 4:10:10 and 3609 shows 1:0:9. It then decrements the count
            // and schedules itself again.
            long hour = longtime / 3600;
            long minute = (longtime % 3600) / 60;
            long second = longtime % 60;
            time.setText(" 剩余" + hour +":" + minute + ":" + second + "过期");
            longtime--;
            handler.postDelayed(runnable, 1000);
        }
    };

}
