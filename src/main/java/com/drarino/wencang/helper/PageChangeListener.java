/*
 * Callback pair for a page gaining and losing selection, each given the page position.
 */
package com.drarino.wencang.helper;

public interface PageChangeListener {
    void onPageSelected(int currentPosition);

    void onPageDeselected(int deselectedPosition);
}
