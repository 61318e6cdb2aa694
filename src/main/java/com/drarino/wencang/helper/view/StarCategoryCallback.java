package com.drarino.wencang.helper.view;

import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.model.Article;

import java.util.List;

final class StarCategoryCallback implements ListResultCallback<Article> {
    final ArticleEditModeToolbarContainer container;
    final boolean starred;

    StarCategoryCallback(ArticleEditModeToolbarContainer container, boolean starred) {
        this.container = container;
        this.starred = starred;
    }

    @Override
    public final void onResult(int result, List<Article> list) {
        // Runs for every result code and reads the star state again. Only a success shows the
        // toast, whose text depends only on the starred flag given at construction.
        container.updateStarState();
        int msgId = starred ? R.string.add_to_star_category : R.string.remove_from_star_category;
        if (result == ResultCodes.SUCCESS) {
            Toast.makeText(container.getContext(), msgId, Toast.LENGTH_SHORT).show();
        }
    }
}
