package com.drarino.wencang.category.ui;

public interface IconSelectListener {
    /**
     * Called with the chosen color and the name of the chosen icon.
     */
    void onIconSelected(int color, String name);
}
