/*
 * Reacts to edits in the search input. It shows a clear icon only while text is present, shows the
 * results container's empty view for blank or whitespace-only text, and passes the trimmed,
 * lower-cased keyword to both the article and group adapters.
 */
package com.drarino.wencang.search.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.drarino.picker.R;

final class SearchTextWatcher implements TextWatcher {

    final SearchModeToolbarContainer toolbar;

    SearchTextWatcher(final SearchModeToolbarContainer toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void beforeTextChanged(CharSequence s,
            int start,
            int count,
            int after) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s,
            int start,
            int before,
            int count) {
        // Skipped only when nothing was removed or added.
        if (before == 0 && count == 0) {
            return;
        }
        final boolean keywordEmpty = s.length() == 0;
        // The icon depends on raw length, so "  " shows the clear icon, while the empty view below
        // uses trimmed text and stays shown.
        toolbar.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, keywordEmpty ?
                0 : R.drawable.clear_search, 0);
        toolbar.resultContainer.showEmptyView(TextUtils.isEmpty(s.toString().trim()));
        // toLowerCase here uses the default locale.
        final String keyword = s.toString().trim().toLowerCase();
        toolbar.resultContainer.presenter.articleAdapter.setQuery(keyword);
        toolbar.resultContainer.presenter.groupAdapter.setQuery(keyword);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // do nothing
    }
}
