/*
 * Closes any Closeable while swallowing IOException, so cleanup paths can release a stream without
 * a nested try block.
 */
package com.drarino.wencang.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the stream if it is not null, ignoring any IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
