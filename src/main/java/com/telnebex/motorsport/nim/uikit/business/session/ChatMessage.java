package com.telnebex.motorsport.nim.uikit.business.session;

/**
 * One text message of a one-to-one chat.
 */
public class ChatMessage {
    public String fromAccount;
    public String content;
    /** When it was sent, in ms. */
    public long time;

    public ChatMessage(String fromAccount, String content, long time) {
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = time;
    }
}
