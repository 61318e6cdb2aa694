/*
 * Callback that receives a fetched page title as a plain string.
 */
package com.drarino.wencang.util;

/**
 * Receives a page title, on the main thread.
 */
public interface TitleListener {
    void onTitle(String title);
}
