package com.drarino.wencang.helper.view;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;

import java.util.List;

/**
 * Article result callback for the list edit-mode toolbar: a ResultCodes.SUCCESS code makes the
 * container exit edit mode, while any other code leaves edit mode on, and the list is never read.
 */
final class ArticleListEditModeCallback implements ListResultCallback<Article> {
    final ListEditModeToolbarContainer container;

    ArticleListEditModeCallback(ListEditModeToolbarContainer listEditModeToolbarContainer) {
        container = listEditModeToolbarContainer;
    }

    @Override
    public final void onResult(int code, List<Article> list) {
        if (code == ResultCodes.SUCCESS) {
            container.exitEditMode();
        }
    }
}
