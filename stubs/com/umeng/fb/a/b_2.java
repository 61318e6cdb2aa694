// Stand-in for the Umeng feedback SDK's sync task (com.umeng.fb.a.b): sends the conversation's
// unsent replies (here: marks them "sent" as the server's answer would), stores it, and tells the
// listener on the given Handler.
package com.umeng.fb.a;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class b_2 implements Runnable {
    private final a_2 conversation;
    private final Handler handler;
    private final com.umeng.fb.c_2 listener;

    public b_2(a_2 conversation, Handler handler, com.umeng.fb.c_2 listener) {
        this.conversation = conversation;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        final List<h> sent = new ArrayList<>();
        for (h reply : conversation.b) {
            if (!"sent".equals(reply.g)) {
                reply.g = "sent";
                sent.add(reply);
            }
        }
        i.a(conversation.c).save(conversation);
        handler.post(new Runnable() {
            @Override public void run() {
                listener.a(sent);
            }
        });
    }
}
