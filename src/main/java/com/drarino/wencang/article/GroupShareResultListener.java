/*
 * Reports the outcome of sharing an article to groups. When the count changes, it shows a short
 * toast on the add-article service with the new count put into the share_article_to_groups_result
 * string.
 */
package com.drarino.wencang.article;

import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.group.CountListener;

final class GroupShareResultListener implements CountListener {
    final AddArticleCallback callback;
    GroupShareResultListener(AddArticleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCountChanged(int newCount) {
        Toast.makeText(callback.service,
                callback.service.getResources().getString(R.string.share_article_to_groups_result, newCount),
                Toast.LENGTH_SHORT).show();
    }
}
