/*
 * Status-bar utilities that work on the window's decor-view flags. They cover a translucent mode
 * with content drawn underneath, dark or light icons, and height lookups for laying out views
 * under a transparent bar. Flags are combined with the current visibility, so other settings stay
 * in place.
 */
package com.telnebex.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telnebex.base.Constant;

public class StatusBarHelper {
    //透明状态栏, 内容延伸到状态栏下
    public static final int Translucent = 1;

    public static void setStatusBar(Activity activity, int type) {
        // Any other type value leaves the window unchanged.
        if (type == Translucent) {
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
            // reported insets steady as bars show or hide.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 状态栏图标深色 (浅色背景用), 6.0 以上
     */
    public static void setDarkStatusIcon(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Sets or clears only the light-status-bar bit.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarViewHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have layout params, e.g. from being inflated into a parent.
        params.height = height;
        view.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own dimension by name; 0 when it cannot be found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 状态栏 + 标题栏高度
     */
    public static int getStatusTitleBarHeight(Context context) {
        // Constant.TITLE_HEIGHT is taken as dp.
        return getStatusBarHeight(context) + DisplayUtil.dip2px(context, Constant.TITLE_HEIGHT);
    }
}
