/*
 * List result callback with a raw list type, so it accepts results of any element type. It ends
 * the container's edit mode only on success.
 */
package com.drarino.wencang.helper.view;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;

import java.util.List;

final class ListEditModeCallback implements ListResultCallback {
    final ListEditModeToolbarContainer container;

    ListEditModeCallback(ListEditModeToolbarContainer listEditModeToolbarContainer) {
        container = listEditModeToolbarContainer;
    }

    @Override
    public final void onResult(int code, List list) {
        if (code == ResultCodes.SUCCESS) {
            container.exitEditMode();
        }
    }
}
