package com.drarino.wencang;

/**
 * 一般用于 {@link Activity}，需要在 {@link Activity#onKeyUp(int, KeyEvent)} 中处理来自 BACK 和 MENU 的点击事件。
 *
 * @see BackPressRegistry
 */
public interface BackPressHandler {

    /**
     * 处理 Back 事件
     *
     * @return 如果您处理了本事件, 应当返回 true. 若您取消产生本事件的行为, 应当返回 true.
     *         若您希望系统继续处理本事件 (当然同时也希望进行自己的业务处理), 可以返回 false.
     */
    boolean consumesBackPress();
}
