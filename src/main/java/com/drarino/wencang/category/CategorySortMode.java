/*
 * Holds the two integer sort-mode constants, 1 and 2, and the modes array lists both.
 */
package com.drarino.wencang.category;

public final class CategorySortMode {
    public static final int FIRST_MODE = 1;
    public static final int SECOND_MODE = 2;

    protected CategorySortMode() {}

    private static final int[] modes = new int[] {
            FIRST_MODE, SECOND_MODE
    };
}
