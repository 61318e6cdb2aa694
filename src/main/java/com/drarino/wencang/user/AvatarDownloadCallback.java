package com.drarino.wencang.user;

import com.d.a.ai;
import com.d.a.ao;
import com.d.a.i;
import com.drarino.wencang.EmptyHolder;

import d.q;

import java.io.File;
import java.io.IOException;

/**
 * Writes the downloaded avatar into the given file.
 */
final class AvatarDownloadCallback implements i {
    final UserManager manager;
    final File file;

    AvatarDownloadCallback(UserManager userManager, File file) {
        this.manager = userManager;
        this.file = file;
    }

    @Override
    public final void onFailure(ai request, IOException e) {
        (new Object[1])[0] = e;
    }

    @Override
    public final void onResponse(ao response) throws IOException {
        // Replaces whatever was in the file.
        d.i sink = q.a(q.b(this.file));
        sink.a(response.g.source());
        sink.close();
        // The file is closed before EmptyHolder is posted, so anything reacting to the post sees
        // the finished write.
        b.a.b.c_2.a().c(new EmptyHolder());
    }
}
