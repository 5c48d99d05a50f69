/*
 * Thin wrappers around the default EventBus instance, so every caller shares one bus. register and
 * unregister should pair for each subscriber.
 */
package com.telnebex.base.util;

import com.telnebex.base.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * 发给 isRegisterEventBus() 的 BaseActivity, 在主线程的 receiveEvent 收到
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        // Delivered to every registered subscriber with a @Subscribe method accepting Event, such
        // as BaseActivity.onEventBusCome.
        EventBus.getDefault().post(event);
    }
}
