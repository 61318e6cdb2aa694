/*
 * Receives the avatar download started by UserInfoCallback and writes the body into the avatar
 * file. It then records the new URL on the current user, saves it, and posts an event.
 */
package com.drarino.wencang.user;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.drarino.wencang.AvatarDownloadedEvent;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.IOException;

final class AvatarDownloadCallback implements Callback {
    final UserManager manager;
    final File file;
    final String url;

    AvatarDownloadCallback(UserManager userManager, File file, String url) {
        this.manager = userManager;
        this.file = file;
        this.url = url;
    }

    /**
     * Failures are dropped and the stored URL stays old, so a later profile refresh that sees a
     * differing URL starts the download again.
     */
    @Override
    public final void onFailure(Request request, IOException e) {
    }

    @Override
    public final void onResponse(Response response) throws IOException {
        // An error status writes nothing and leaves the stored URL unchanged.
        if (!response.isSuccessful()) return;
        BufferedSink sink = Okio.buffer(Okio.sink(this.file));
        // The finally block closes the file and the body even when the copy throws. The exception
        // then skips the URL update below.
        try {
            sink.writeAll(response.body().source());
        } finally {
            sink.close();
            response.body().close();
        }
        manager.currentUser.avatarUrl = url;
        manager.daoSession.userDao.update(manager.currentUser);
        // The file is closed before the event is posted, so anything reacting to the post sees
        // the finished write.
        de.greenrobot.event.EventBus.getDefault().post(new AvatarDownloadedEvent());
    }
}
