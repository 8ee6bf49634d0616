/*
 * Shows a consent dialog on a BaseActivity. The agree and cancel buttons notify the caller's
 * listener and then close the dialog, while two text links open the agreement route with different
 * type values. Call builder() before show(). Outside touches do not close the dialog, but a back
 * press can, and that path calls neither listener method.
 */
package com.tree.sheep.sh_dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tree.sheep.R;
import com.tree.sheep.activity.Sh_AgreementActivity;
import com.tree.sheep.base.BaseActivity;

public class DialogSplash {
    private BaseActivity dr_context;

    private OnClickListener dr_listener;

    private View dr_view;

    private Dialog dr_dialog;

    public DialogSplash(BaseActivity context, OnClickListener listener) {
        this.dr_context = context;
        this.dr_listener = listener;
    }

    public DialogSplash builder() {
        dr_view = LayoutInflater.from(dr_context).inflate(R.layout.dialog_splash, null);
        dr_view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing, and the dismiss happens
                // only after it returns.
                dr_listener.dr_cancel();
                dr_dialog.dismiss();
            }
        });

        dr_view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dr_listener.dr_agree();
                dr_dialog.dismiss();
            }
        });

        // The links leave the dialog open, so it is still showing behind the agreement page.
        dr_view.findViewById(R.id.text1).setOnClickListener(clickListener);
        dr_view.findViewById(R.id.text2).setOnClickListener(clickListener);

        dr_dialog = new Dialog(dr_context, R.style.DialogStyle);
        dr_dialog.setCanceledOnTouchOutside(false);
        dr_dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dr_dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dr_dialog.getWindow().setAttributes(lp);
        dr_dialog.setContentView(dr_view);
        return this;
    }

    public void show() {

        dr_dialog.show();
    }

    /**
     * Does nothing if builder() has not run yet or the dialog is not showing.
     */
    public void dissmiss() {
        if (dr_dialog != null && dr_dialog.isShowing()) {
            dr_dialog.dismiss();
        }
    }


    /**
     * Each button tap calls one of these two methods. Neither is called when the dialog is
     * dismissed by a back press.
     */
    public interface OnClickListener {
        void dr_agree();

        void dr_cancel();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both links go to the same route and differ only in the "type" extra. Any clicked
            // view other than text1 sends PRIVACY.
            if (v.getId() == R.id.text1) {
                ARouter.getInstance().build("/sheep/agreenment").withInt("type", Sh_AgreementActivity.AGREEMENT).navigation();
            } else {
                ARouter.getInstance().build("/sheep/agreenment").withInt("type", Sh_AgreementActivity.PRIVACY).navigation();
            }
        }
    };


}
