/*
 * Int constants, plus a listing of them that callers can iterate over.
 */
package com.drarino.wencang.article;

/**
 * Row layouts of the article adapters: DEFAULT uses article_item, SEARCH uses
 * search_article_item. Valid values are 1 and 2, both listed in modes.
 */
public final class ViewMode {
    public static final int DEFAULT = 1;
    public static final int SEARCH = 2;

    private ViewMode() {}

    private static final int[] modes = new int[] {
            DEFAULT, SEARCH
    };

    /**
     * Returns the shared array itself, so a caller that writes into it changes what every later
     * caller sees.
     */
    static int[] values() {
        return modes;
    }
}
