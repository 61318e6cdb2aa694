/*
 * Scroll state listener for ArticlePageProvider whose refresh and pull callbacks do nothing; it
 * only keeps a reference to the provider.
 */
package com.drarino.wencang.homepage;

import com.drarino.wencang.helper.view.ScrollStateListener;

final class EmptyScrollListener implements ScrollStateListener {
    final ArticlePageProvider provider;

    EmptyScrollListener(ArticlePageProvider articlePageProvider) {
        this.provider = articlePageProvider;
    }

    @Override
    public final void onRefreshingChanged(boolean refreshing) {
    }

    @Override
    public final void onPullChanged(boolean expanded) {
    }
}
