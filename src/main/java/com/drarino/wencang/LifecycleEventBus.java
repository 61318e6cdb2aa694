/*
 * Groups default-EventBus subscribers under an ActivityLifecycleEvent so a whole group can be
 * unregistered in one call. register subscribes a listener and records it; unregisterAll
 * unsubscribes every recorded listener and forgets the group. Both methods are static synchronized
 * and share one map.
 */
package com.drarino.wencang;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;

public final class LifecycleEventBus {

    private static final EnumMap<ActivityLifecycleEvent, List<Object>> listeners = new EnumMap<>(ActivityLifecycleEvent.class);

    public static synchronized void unregisterAll(ActivityLifecycleEvent lifecycleEvent) {
        List<Object> list = listeners.get(lifecycleEvent);
        if (list != null) {
            for (Object listener : list) {
                de.greenrobot.event.EventBus.getDefault().unregister(listener);
            }
            listeners.remove(lifecycleEvent);
        }
    }

    public static synchronized void register(Object listener, ActivityLifecycleEvent lifecycleEvent) {
        List<Object> list = listeners.get(lifecycleEvent);

        if (list == null) {
            list = new LinkedList<>();
            listeners.put(lifecycleEvent, list);
        }

        // Registration with the bus happens first, so if it throws, the listener is never
        // recorded.
        de.greenrobot.event.EventBus.getDefault().register(listener);
        list.add(listener);
    }
}
