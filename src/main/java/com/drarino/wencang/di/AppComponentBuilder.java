/*
 * Holds the two modules that DaggerAppComponent reads in its constructor. builder() leaves both
 * null, so callers assign them before passing the builder on.
 */
package com.drarino.wencang.di;

import com.drarino.wencang.category.CategoryModule;

/**
 * 创建 DaggerAppComponent 所需的模块
 */
public final class AppComponentBuilder {

    public AppModule appModule;

    public CategoryModule categoryModule;

    private AppComponentBuilder() {
    }

    // 供 DaggerAppComponent.builder() 调用
    AppComponentBuilder(byte unused) {
        this();
    }
}
