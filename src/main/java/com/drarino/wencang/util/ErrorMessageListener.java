package com.drarino.wencang.util;

/**
 * Receives one message text, on the main thread.
 */
public interface ErrorMessageListener {
    void onError(String message);
}
