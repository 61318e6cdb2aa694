package com.drarino.wencang.category.ui;

public interface IconSelectListener {
    /**
     * Called with an int id and the name of the chosen icon.
     */
    void onIconSelected(int iconId, String name);
}
