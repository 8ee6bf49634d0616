/*
 * Builder() shows a full-screen start dialog straight away, and an outside touch does not cancel
 * it. Tapping the dialog_start view makes the passed textView visible and closes the dialog.
 */
package com.tree.sheep.sh_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tree.sheep.R;

public class DialogStart {


    private Context context;
    private Dialog dialog;


    public DialogStart(Context context){
        this.context = context;
    }

    public void Builder(TextView textView) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qiu_start,null);
        view.findViewById(R.id.dialog_start).setOnClickListener(view1 -> {
            // Only this tap restores the view. A back press closes the dialog and leaves textView
            // as it was.
            textView.setVisibility(View.VISIBLE);
            dialog.dismiss();
        });

        dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }
}
