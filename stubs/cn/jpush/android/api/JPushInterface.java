// Stand-in for JPush: no push service here; keeps the alias on the device and answers with code 0.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean on) { debug = on; }

    /**
     * Does nothing in this stub, unlike JPush, whose init starts the push service.
     */
    public static void init(Context context) {}

    public static void setAlias(Context context, int sequence, String alias) {
        save(context, alias);
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        save(context, alias);
        if (callback != null)
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, Collections.<String>emptySet()));
    }

    private static void save(Context context, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
