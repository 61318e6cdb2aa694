/*
 * Package-private holder for the two integer view-mode constants, 1 and 2, also listed in modes.
 */
package com.drarino.wencang.category;

final class CategoryViewMode {
    public static final int FIRST_MODE = 1;
    public static final int SECOND_MODE = 2;

    protected CategoryViewMode() {}

    private static final int[] modes = new int[] {
            FIRST_MODE, SECOND_MODE
    };
}
