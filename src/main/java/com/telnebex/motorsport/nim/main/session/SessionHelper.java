/*
 * Registers P2PMessageActivity as the screen startP2PSession opens. It must run before any chat is
 * started.
 */
package com.telnebex.motorsport.nim.main.session;

import com.telnebex.motorsport.nim.uikit.api.NimUIKit;
import com.telnebex.motorsport.nim.uikit.business.session.P2PMessageActivity;

/**
 * Sets up the app's chat screens.
 */
public class SessionHelper {

    public static void init() {
        NimUIKit.setSessionActivity(P2PMessageActivity.class);
    }
}
