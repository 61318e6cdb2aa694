/*
 * Delivers an int code and a list of T results in one call.
 */
package com.drarino.wencang;

import java.util.List;

public interface ListResultCallback<T> {
    void onResult(int i, List<T> list);
}
