// Stand-in for com.common.lib.report.EventReporter (app-private helper library): reports an event
// through the event hub com.c.a.b.b_2.
package com.common.lib.report;

public final class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String name, String data, Object client) {
        com.c.a.b.b_2.a().a(name, data, client);
    }
}
