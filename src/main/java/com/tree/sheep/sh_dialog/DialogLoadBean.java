/*
 * Shows a rounded image in a full-width dialog that the user must act on: tapping the image
 * notifies the caller's listener, and an optional close button dismisses the dialog. Callers
 * construct it, call builder() to inflate the layout, load the image and create the Dialog, then
 * call show(). Calling show() before builder() leaves no dialog to show. Once shown, neither
 * outside touches nor back presses close it.
 */
package com.tree.sheep.sh_dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tree.sheep.R;
import com.tree.sheep.sh_utils.ScreenUtil;

public class DialogLoadBean {

    private Context dr_context;
    private String dr_imgPath;

    /**
     * Controls two things: whether the close button is visible, and whether tapping the image also
     * dismisses the dialog.
     */
    private boolean dr_showClose;

    private OnClickListener dr_listener;

    private View dr_view;

    private Dialog dr_dialog;

    public DialogLoadBean(Context context, String imgPath, boolean showClose, OnClickListener listener) {
        this.dr_context = context;
        this.dr_imgPath = imgPath;
        this.dr_showClose = showClose;
        this.dr_listener = listener;
    }

    public DialogLoadBean builder() {
        dr_view = LayoutInflater.from(dr_context).inflate(R.layout.dialog_loadbean, null);
        Log.e("backimgae--->", dr_imgPath + "");
        // RoundedCorners takes a radius in pixels, so 10 is passed through ScreenUtil.dip2px
        // first.
        Glide.with(dr_context).load(dr_imgPath).apply(new RequestOptions()
                .transform(new RoundedCorners(ScreenUtil.dip2px(dr_context, 10))))
                .into((ImageView) dr_view.findViewById(R.id.img_content));
        dr_view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        dr_view.findViewById(R.id.img_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the close button shown, a tap closes the dialog and then notifies the
                // listener. With it hidden, the dialog stays open and only a caller's dissmiss()
                // can close it, because back presses and outside touches are both disabled.
                if (dr_showClose) {
                    dr_dialog.dismiss();
                }
                dr_listener.onClick();
            }
        });

        if (dr_showClose) {
            dr_view.findViewById(R.id.img_close).setVisibility(View.VISIBLE);
        } else {
            dr_view.findViewById(R.id.img_close).setVisibility(View.GONE);
        }

        dr_dialog = new Dialog(dr_context, R.style.DialogStyle);
        dr_dialog.setCanceledOnTouchOutside(false);
        dr_dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        dr_dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dr_dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dr_dialog.getWindow().setAttributes(lp);
        dr_dialog.setContentView(dr_view);
        return this;
    }

    public void show() {
        dr_dialog.setCancelable(false);
        dr_dialog.show();
    }

    /**
     * Does nothing if builder() has not run yet or the dialog is already hidden.
     */
    public void dissmiss() {
        if (dr_dialog != null && dr_dialog.isShowing()) {
            dr_dialog.dismiss();
        }
    }


    public interface OnClickListener {
        void onClick();
    }
}
