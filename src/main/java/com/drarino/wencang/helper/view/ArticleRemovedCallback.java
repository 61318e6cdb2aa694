/*
 * Result callback for a remove-articles call: on ResultCodes.SUCCESS it calls onRemoveSuccess on
 * the container's listener, if one is set when the result arrives; other codes and the list are
 * ignored.
 */
package com.drarino.wencang.helper.view;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;

import java.util.List;

final class ArticleRemovedCallback implements ListResultCallback<Article> {
    final ArticleEditModeToolbarContainer container;

    ArticleRemovedCallback(ArticleEditModeToolbarContainer articleEditModeToolbarContainer) {
        container = articleEditModeToolbarContainer;
    }

    @Override
    public final void onResult(int code, List<Article> list) {
        if (code == ResultCodes.SUCCESS && container.listener != null) {
            container.listener.onRemoveSuccess();
        }
    }
}
