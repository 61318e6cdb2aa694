package com.drarino.wencang;

import java.util.Stack;

/**
 * 一般用于 {@link Activity}，需要在 {@link Activity#onKeyUp(int, KeyEvent)} 中处理来自 BACK 和 MENU 的点击事件。
 */
final class BackPressStack {

    final Stack<BackPressHandler> stack = new Stack<>();

    /**
     * Returns null on an empty stack instead of throwing like Stack.peek().
     */
    final BackPressHandler peekTop() {
        return stack.isEmpty() ? null : stack.peek();
    }
}
