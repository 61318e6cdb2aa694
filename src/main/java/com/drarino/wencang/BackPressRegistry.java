package com.drarino.wencang;

/**
 * BaseActivity asks only the most recently added handler on BACK.
 */
public interface BackPressRegistry {

    /**
     * 注册一个 {@link BackPressHandler} 到 {@link Activity} 中.
     *
     * @param handler 需要注册的对象
     */
    void addBackPressHandler(BackPressHandler handler);

    /**
     * 移除一个 {@link BackPressHandler} 从注册列表中.
     *
     * @param handler 需要移除的对象
     */
    void removeBackPressHandler(BackPressHandler handler);
}
