// Stand-in for Umeng share: keeps the platforms' app keys.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String secret) { KEYS.put("weixin", new String[]{appId, secret}); }

    public static void setQQZone(String appId, String appKey) { KEYS.put("qq", new String[]{appId, appKey}); }
}
