/*
 * Relays the result of adding chosen categories back to the choosing dialog. On success the dialog
 * reports the list to its own listener and then closes.
 */
package com.drarino.wencang.category.ui;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.category.model.Category;

import java.util.List;

final class AddCategoryCallback implements ListResultCallback<Category> {
    final ChooseCategoryDialog dialog;

    AddCategoryCallback(ChooseCategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(int code, List<Category> array) {
        // On a failure code nothing is reported and the dialog stays open.
        if (code == ResultCodes.SUCCESS) {
            dialog.notifyResult(true, array);
            dialog.dismiss();
        }
    }
}
