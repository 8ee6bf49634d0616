package com.tree.sheep.sh_utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class SystemUtil {

    /**
     * A stable id for this device; MAC addresses are hidden from apps, so ANDROID_ID stands in.
     */
    public static String de_getMacAddress(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "02:00:00:00:00:00" : id;
    }
}
