/*
 * Keeps an in-memory list of up to 30 visited article urls and persists it to an app-private
 * binary file. recordVisit moves or adds an entry and tells every registered history adapter to
 * reload. readHistory fills the list from a stream, and save writes it through a temporary file.
 * Entries are kept only for urls the repository contains, checked both when recording and when
 * reading.
 */
package com.drarino.wencang.article;

import android.content.Context;

import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.util.IoUtils;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public final class RecentlyVisitedArticles {
    final Context context;

    public final List<ArticleHistoryEntry> history;
    final List<ArticleVisitedHistoryRecyclerViewAdapter> listeners;

    final ArticleRepository articleManager;

    RecentlyVisitedArticles(Context context, ArticleRepository articleStore) {
        history = new LinkedList<>();
        listeners = new LinkedList<>();
        this.context = context;
        this.articleManager = articleStore;
    }

    /**
     * Written as the first int of the file; readHistory rejects any other value and adds nothing
     * to the history.
     */
    private static final int CURRENT_VERSION = 1;

    /**
     * The layout is a version int and an entry count int, then a long timestamp and a modified-UTF
     * url for each entry, which readHistory reads back in the same order.
     */
    private void writeHistory(DataOutputStream out) throws IOException {
        out.writeInt(CURRENT_VERSION);

        out.writeInt(history.size());
        for (ArticleHistoryEntry entry : history) {
            out.writeLong(entry.timestamp);
            out.writeUTF(entry.articleUrl);
        }
    }

    final void notifyListeners() {
        for (ArticleVisitedHistoryRecyclerViewAdapter listener : listeners) {
            listener.reload();
        }
    }

    /**
     * A visit to a url the repository does not contain is ignored entirely, with no listener call.
     */
    public final void recordVisit(Article article) {
        if (articleManager.containsArticle(article.url)) {
            final long now = new Date().getTime();
            // The new entry goes at index 0 unless existing entries carry timestamps later than
            // now; then it lands after the last such entry. With entries at times 500 and 300 and
            // now at 400, i=0 sets where to 1, so the list becomes 500, 400, 300.
            int where = 0;
            for (int i = 0; i < history.size(); ++i) {
                ArticleHistoryEntry entry = history.get(i);
                if (entry.articleUrl.equals(article.url)) {
                    history.remove(i);
                }
                if (entry.timestamp > now) {
                    where = i + 1;
                }
            }

            final ArticleHistoryEntry entry =
                    new ArticleHistoryEntry(this, now, article.url);
            history.add(where, entry);

            // Trimming the last entry keeps the list at 30 when it held 30 or fewer before this
            // visit was added.
            if (history.size() > 30) {
                history.remove(history.size() - 1);
            }

            notifyListeners();
        }
    }

    /**
     * Entries are appended to whatever history already holds; a version mismatch returns before
     * anything more is read.
     */
    final void readHistory(DataInputStream in) throws IOException {
        int version = in.readInt();
        if (version != CURRENT_VERSION) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unhandled version:").append(version).append(", expected ").append(CURRENT_VERSION);
            return;
        }
        final int historySize = in.readInt();

        // Reading stops after 30 records even when the stored count is larger, leaving the rest of
        // the stream unread; urls no longer in the repository are skipped but still count toward
        // the 30.
        for (int i = 0; i < historySize && i < 30; ++i) {
            final long timestamp = in.readLong();
            final String articleUrl = in.readUTF();
            if (articleManager.containsArticle(articleUrl)) {
                history.add(new ArticleHistoryEntry(this, timestamp, articleUrl));
            }
        }

        StringBuilder logSb = new StringBuilder();
        logSb.append("load recently visited articles history, size=").append(history.size());
    }

    /**
     * The file is written to articlehistory.bin.tmp, flushed and synced, and only then renamed
     * over articlehistory.bin, so a failed write never replaces the last complete file.
     */
    public final void save() {
        StringBuilder logSb = new StringBuilder();
        logSb.append("saveRecentlyVisitedArticles, size=").append(history.size());

        DataOutputStream out = null;
        try {
            FileOutputStream fos = context.openFileOutput("articlehistory.bin.tmp", Context.MODE_PRIVATE);
            out = new DataOutputStream(new BufferedOutputStream(fos));

            writeHistory(out);
            out.flush();
            fos.getFD().sync();
            context.getFileStreamPath("articlehistory.bin.tmp").renameTo(
                    context.getFileStreamPath("articlehistory.bin"));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to save state: ").append(e.getMessage());
            // clean up
            File file = context.getFileStreamPath("articlehistory.bin.tmp");
            if (file.exists()) {
                file.delete();
            }
        } finally {
            // Closing happens whether or not the write succeeded; out is still null if
            // openFileOutput threw.
            IoUtils.closeQuietly(out);
        }
    }
}
