package com.telnebex.motorsport.nim.uikit.api.model.main;

/**
 * Supplies the push text for messages sent from this app. Chats are kept on the device only, so
 * nothing is pushed and no member is needed yet.
 */
public interface CustomPushContentProvider {
}
