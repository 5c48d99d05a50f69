/*
 * Reports whether a fixed package is installed. getPackageInfo throws NameNotFoundException when
 * the package is absent, which becomes false.
 */
package com.telnebex.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AvilibleUtils {

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
