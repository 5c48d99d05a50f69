// Stand-in for the NetEase NIM SDK: a pending request whose result goes to a callback and that can be abandoned.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
