// Stand-in for com.common.base.event.EventHandler (app-private helper library): a handler of the
// event hub com.c.a.b.b_2.
package com.common.base.event;

public interface EventHandler {
    void onEvent(String name, String data, Object client);
}
