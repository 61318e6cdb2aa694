/*
 * Leaves the toolbar container's edit mode once an article list operation reports
 * ResultCodes.SUCCESS. Any other result code leaves edit mode as it is, and the list itself is
 * ignored.
 */
package com.drarino.wencang.helper.view;

import java.util.List;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;

final class ToolbarListListener implements ListResultCallback<Article> {
    final ListEditModeToolbarContainer container;

    ToolbarListListener(ListEditModeToolbarContainer container) {
        this.container = container;
    }

    @Override
    public final void onResult(int i, List<Article> list) {
        if (i == ResultCodes.SUCCESS) {
            container.exitEditMode();
        }
    }
}
