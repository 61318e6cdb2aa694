/*
 * Shows a short toast with the number of items, using the article or category text as the parent's
 * isArticle says, then forwards the same code and list to the parent's callback if there is one.
 */
package com.drarino.wencang.helper;

import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.ListResultCallback;

import java.util.List;

final class DeleteResultCallback implements ListResultCallback {
    final DeleteClickListener parent;

    DeleteResultCallback(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(int resultCode, List list) {
        // A null list prints 0. Three articles format the string with 3, whatever resultCode says.
        Toast.makeText(parent.context, parent.context.getString(parent.isArticle ? R.string.delete_article_result : R.string.delete_category_result, list != null ? list.size() : 0), Toast.LENGTH_SHORT).show();
        if (parent.callback != null) {
            parent.callback.onResult(resultCode, list);
        }
    }
}
