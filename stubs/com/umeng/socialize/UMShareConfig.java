// Stand-in for Umeng share: share/auth settings.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean b) {
        needAuthOnGetUserInfo = b;
        return this;
    }
}
