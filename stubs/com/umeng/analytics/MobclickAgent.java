// Stand-in for Umeng's MobclickAgent: events are only logged, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "onEvent " + eventId);
    }
}
