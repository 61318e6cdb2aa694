/*
 * Counts the answers to a batch of category adds. Once all have answered it clears the dialog's
 * adding flag, shows a toast with the success count or a failure message, and passes the collected
 * categories to the final callback. One instance is made per add, but all of them share the same
 * counter pair and list.
 */
package com.drarino.wencang.category.ui;

import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.IntPair;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.category.model.Category;

import java.util.List;

final class RecommendedCategoryCallback implements ListResultCallback<Category> {
    final ChooseCategoryDialog dialog;
    final IntPair result;
    final List collected;
    final int total;
    final ListResultCallback callback;

    RecommendedCategoryCallback(ChooseCategoryDialog dialog, IntPair result, List success, int total, ListResultCallback callback) {
        this.dialog = dialog;
        this.result = result;
        this.collected = success;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public final void onResult(int code, List<Category> result) {
        // Every answer counts, success or not, so the batch finishes even when some adds fail.
        this.result.first++;
        if (code == ResultCodes.SUCCESS) {
            this.result.second++;
            collected.addAll(result);
        }
        // Example: with total 3 where two adds succeed and one fails, after the third answer first
        // is 3 and second is 2; the toast reports 2 and the code is success.
        if (this.result.first == total) {
            dialog.isAddingRecommended = false;
            new StringBuilder("add recommended categories, finished=").append(this.result.first).append(",success=").append(this.result.second);
            // Success means at least one add worked, not all of them.
            boolean success = this.result.second != 0;
            String msg = success ? dialog.getContext().getString(R.string.add_recommended_category_result, new Object[]{Integer.valueOf(this.result.second)}) : dialog.getContext().getString(R.string.add_recommended_category_fail);
            Toast.makeText(dialog.getContext(), msg, Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onResult(ResultCodes.fromSuccess(success), collected);
            }
        }
    }
}
