// Stand-in for the Umeng feedback SDK's register task (com.umeng.fb.a.g): gets the device its uid,
// then runs the sync task.
package com.umeng.fb.a;

import android.os.AsyncTask;

public final class g extends AsyncTask<Void, Void, Void> {
    private final a_2 conversation;
    private final Runnable syncTask;

    public g(a_2 conversation, Runnable syncTask) {
        this.conversation = conversation;
        this.syncTask = syncTask;
    }

    @Override
    protected Void doInBackground(Void... params) {
        i.a(conversation.c).register();
        syncTask.run();
        return null;
    }
}
