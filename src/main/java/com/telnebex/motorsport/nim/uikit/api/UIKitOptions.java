package com.telnebex.motorsport.nim.uikit.api;

public class UIKitOptions {
    /** Folder for the chat data this app keeps on the device. */
    public String appCacheDir;
}
