// Stand-in for the Play Billing helper that reads a response code from a result intent (outside code).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class o_2 {
    public int c;

    public static o_2 a(Intent intent, String tag) {
        o_2 result = new o_2();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            c(tag, "Got null intent!");
            result.c = 6;
        } else {
            result.c = extras.getInt("RESPONSE_CODE", 6);
        }
        return result;
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
