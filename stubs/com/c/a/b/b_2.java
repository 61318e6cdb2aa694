// Stand-in for the app-private helper library's event hub (com.c.a.b.b): registers handlers and
// dispatches (name, data, client) to each of them.
package com.c.a.b;

import com.common.base.event.EventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b_2 {
    private static final b_2 instance = new b_2();
    private final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void a(EventHandler handler) {
        instance.handlers.add(handler);
    }

    public static b_2 a() {
        return instance;
    }

    public void a(String name, String data, Object client) {
        for (EventHandler handler : handlers) {
            handler.onEvent(name, data, client);
        }
    }
}
