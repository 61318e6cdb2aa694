package com.drarino.wencang;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.drarino.picker.R;
import com.drarino.wencang.category.CategoryModule;
import com.drarino.wencang.di.AppComponent;
import com.drarino.wencang.di.AppComponentBuilder;
import com.drarino.wencang.di.AppModule;
import com.drarino.wencang.di.DaggerAppComponent;

/**
 * Application that holds the app-wide AppComponent and, at start, sets up the image loader and the
 * default font.
 */
public class WencangApplication extends Application {

    private AppComponent component;

    public WencangApplication() {
        // Install the default event bus once, without its default exception logging.
        if (b.a.b.c_2.a() == null) {
            b.a.b.g eventBusBuilder = b.a.b.c_2.b();
            eventBusBuilder.e = false;
            eventBusBuilder.a();
        }
    }

    /**
     * The application context must be a WencangApplication, or this throws ClassCastException.
     * Returns null until onCreate has built the component.
     */
    public static AppComponent getAppComponent(Context context) {
        return ((WencangApplication) context.getApplicationContext()).component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppComponentBuilder builder = DaggerAppComponent.builder();
        builder.applicationModule = new AppModule(this);
        if (builder.applicationModule == null) {
            throw new IllegalStateException("applicationModule must be set");
        }
        if (builder.categoryModule == null) {
            builder.categoryModule = new CategoryModule();
        }
        // This is the only assignment of component, so getAppComponent callers must run after this
        // line.
        component = new DaggerAppComponent(builder);

        // Create global configuration and initialize ImageLoader with this configuration
        com.b.a.b.e_2 optionsBuilder = new com.b.a.b.e_2();
        optionsBuilder.h = true;
        optionsBuilder.i = true;
        optionsBuilder.g = true;
        com.b.a.b.d_2 options = optionsBuilder.a();
        com.b.a.b.i configBuilder = new com.b.a.b.i(this);
        if (configBuilder.o != null) {
            com.b.a.c.e_2.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 5 × 1024 × 1024 = 5242880 bytes. The file count cap of 100 is set just below.
        configBuilder.l = 5242880L; // 5M
        if (configBuilder.o != null) {
            com.b.a.c.e_2.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        configBuilder.m = 100;
        configBuilder.s = options;
        com.b.a.b.f_2 imageLoader = com.b.a.b.f_2.a();
        if (configBuilder.c == null) {
            configBuilder.c = com.b.a.b.a_2.a(configBuilder.g, configBuilder.h_2, configBuilder.j);
        } else {
            configBuilder.e = true;
        }
        if (configBuilder.d == null) {
            configBuilder.d = com.b.a.b.a_2.a(configBuilder.g, configBuilder.h_2, configBuilder.j);
        } else {
            configBuilder.f = true;
        }
        if (configBuilder.o == null) {
            if (configBuilder.p == null) {
                configBuilder.p = new com.b.a.a.a.b.b_2();
            }
            // The disk cache is built only when none was given, from the size and file count set
            // above.
            configBuilder.o = com.b.a.b.a_2.a(configBuilder.b, configBuilder.p, configBuilder.l, configBuilder.m);
        }
        if (configBuilder.n == null) {
            Context context = configBuilder.b;
            int memoryCacheSize = configBuilder.k;
            if (memoryCacheSize == 0) {
                // An eighth of the app's memory class, using the large class when largeHeap is set.
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                int memoryClass = activityManager.getMemoryClass();
                // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
                boolean largeHeap = Build.VERSION.SDK_INT >= 11
                        && (context.getApplicationInfo().flags & 0x100000) != 0;
                // For example, a memory class of 64 MB gives 64 × 1048576 / 8 = 8388608 bytes.
                memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            configBuilder.n = new com.b.a.a.b.a.b_2(memoryCacheSize);
        }
        if (configBuilder.i) {
            configBuilder.n = new com.b.a.a.b.a.a_2(configBuilder.n, new com.b.a.c.g());
        }
        if (configBuilder.q == null) {
            Context context = configBuilder.b;
            configBuilder.q = new com.b.a.b.d.a_2(context);
        }
        if (configBuilder.r == null) {
            boolean t = configBuilder.t;
            configBuilder.r = new com.b.a.b.b.a_2(t);
        }
        if (configBuilder.s == null) {
            configBuilder.s = new com.b.a.b.e_2().a();
        }
        // Runs only after every null field above has been given a default.
        imageLoader.a(new com.b.a.b.g_2(configBuilder, (byte) 0));

        f.a.a.a.b_2 fontConfigBuilder = new f.a.a.a.b_2();
        // The path literal is non-empty, so d is always true.
        fontConfigBuilder.d = !TextUtils.isEmpty("fonts/FZLanTingHei.ttf");
        fontConfigBuilder.e = "fonts/FZLanTingHei.ttf";
        fontConfigBuilder.c = R.attr.fontPath;
        f.a.a.a.a_2.a(fontConfigBuilder.a());
    }
}
