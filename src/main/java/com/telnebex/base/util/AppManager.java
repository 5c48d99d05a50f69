/*
 * Process-wide singleton list of live activities in creation order. BaseActivity adds itself in
 * onCreate and removes itself in onDestroy. The finish methods close screens by class or all at
 * once, and restartApp uses the latter to relaunch from the launcher entry.
 */
package com.telnebex.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开的 Activity 栈, 由 BaseActivity 维护
 */
public class AppManager {
    /**
     * Created eagerly when the class loads.
     */
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // The most recently added activity, or null when none is open.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        // Iterator.remove lets the list shrink during the loop. Only exact class matches are
        // finished, not subclasses.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Iterates over a copy, so removals from the list while the loop runs cannot disturb it;
        // the list is cleared at the end.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 关闭所有页面, 从启动页重新打开
     */
    public void restartApp(Context context) {
        finishAllActivity();
        // Null when the package has no launcher activity; then nothing is started after the
        // screens are finished.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK lets a non-activity context start it; CLEAR_TASK drops the old task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
