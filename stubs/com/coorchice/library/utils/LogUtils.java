// Stand-in for SuperTextView (com.coorchice.library)
package com.coorchice.library.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("SuperTextView", msg);
    }
}
