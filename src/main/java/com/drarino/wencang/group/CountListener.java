/*
 * Receives a single count value, such as the success count that BatchCompletionCallback passes.
 */
package com.drarino.wencang.group;

public interface CountListener {
    void onCountChanged(int newCount);
}
