/*
 * Completes a RecentlyVisitedArticles by loading its saved history from the app-private file
 * articlehistory.bin. It then registers an ArticleHistoryCleaner on the instance's article
 * manager, so that later article updates prune matching history entries.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.util.IoUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import dagger.MembersInjector;

public final class ArticleHistoryManagerMembersInjector implements MembersInjector<RecentlyVisitedArticles> {
    @Override
    public final void injectMembers(RecentlyVisitedArticles instance) {
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // read stored data from file
      DataInputStream input = null;
      // An IOException, such as the one thrown when the file does not exist yet, is swallowed, and
      // injection still goes on to add the listener.
      try {
          input = new DataInputStream(new BufferedInputStream(instance.context.openFileInput("articlehistory.bin")));
          instance.readHistory(input);
      } catch (IOException e) {
          // not handled
      } finally {
          IoUtils.closeQuietly(input);
      }

      // add data changed listener to delete deleted article in history
      instance.articleManager.addListener(new ArticleHistoryCleaner(instance));
  }
}
