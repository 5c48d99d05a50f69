// Stand-in for the NetEase NIM SDK: tells whether the code runs in the app's main process.
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null)
                for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses())
                    if (p.pid == Process.myPid()) name = p.processName;
        }
        return name == null || name.equals(context.getPackageName());
    }
}
