/*
 * Source of the detail screen's article; only Personal articles are looked up locally and carry
 * categories.
 */
package com.drarino.wencang.article.ui;

public enum ArticleMode {
    Personal, Group;

    public final boolean isPersonal() {
        return this == Personal;
    }
}
