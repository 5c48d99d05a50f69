package com.telnebex.motorsport.push;

import com.telnebex.motorsport.nim.uikit.api.model.main.CustomPushContentProvider;

/**
 * The app's push text for IM messages: the default one (see CustomPushContentProvider).
 */
public class DemoPushContentProvider implements CustomPushContentProvider {
}
