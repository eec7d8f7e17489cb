/*
 * Thin wrappers over the default EventBus instance.
 */
package app.browser.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so the check makes repeated register
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
