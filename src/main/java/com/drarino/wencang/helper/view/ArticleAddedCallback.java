/*
 * Result callback for an add-articles call: on ResultCodes.SUCCESS it calls onAddSuccess on the
 * container's listener, and any other code is ignored, as is the returned list.
 */
package com.drarino.wencang.helper.view;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;

import java.util.List;

final class ArticleAddedCallback implements ListResultCallback<Article> {
    final ArticleEditModeToolbarContainer container;

    ArticleAddedCallback(ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void onResult(int code, List<Article> list) {
        // The listener is read when the result arrives, so if it is null at that moment the
        // success notice is skipped.
        if (code == ResultCodes.SUCCESS && container.listener != null) {
            container.listener.onAddSuccess();
        }
    }
}
