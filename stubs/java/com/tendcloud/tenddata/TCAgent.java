// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent): sends nothing anywhere.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    public static boolean LOG_ON;

    public static void init(Context context) {
        if (LOG_ON) {
            Log.d("TCAgent", "analytics stand-in: nothing is collected");
        }
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }
}
