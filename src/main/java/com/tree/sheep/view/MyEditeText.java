package com.tree.sheep.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText that can put small images (mood icons) into its text.
 */
public class MyEditeText extends AppCompatEditText {

    public MyEditeText(Context context) {
        super(context);
    }

    public MyEditeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the selection (or inserts at the cursor) with the image, kept in the text as
     * "[entry name]" under an ImageSpan.
     */
    public void insertIcon(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable == null) {
            return;
        }
        int size = (int) (getTextSize() * 1.2f);
        drawable.setBounds(0, 0, size, size);
        SpannableString icon = new SpannableString("[" + getResources().getResourceEntryName(resId) + "]");
        icon.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, icon.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, icon);
    }
}
