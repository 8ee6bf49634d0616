// Stand-in for the Android-PickerView options picker (com.bigkoo.pickerview.view): a plain list
// dialog, each entry followed by its label; a tap reports the entry's index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String label;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String label) {
        this.context = context;
        this.listener = listener;
        this.label = label;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (items.get(i) + " " + label).trim();
        }
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .show();
    }
}
