/*
 * Generic holder for one payload, posted through EventBusUtil and received by
 * BaseActivity.receiveEvent.
 */
package com.telnebex.base.bean;

public class Event<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
