/*
 * Application entry point that builds the shared dependency graph and global library settings. The
 * constructor installs the default EventBus before any component exists. onCreate then builds the
 * AppComponent from AppModule and CategoryModule, configures the image loader's caches and sets
 * Calligraphy's default font. getAppComponent lets any Context reach the graph through its
 * application context.
 */
package com.drarino.wencang;

import android.app.Application;
import android.content.Context;

import com.drarino.picker.R;
import com.drarino.wencang.category.CategoryModule;
import com.drarino.wencang.di.AppComponent;
import com.drarino.wencang.di.AppComponentBuilder;
import com.drarino.wencang.di.AppModule;
import com.drarino.wencang.di.DaggerAppComponent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class WencangApplication extends Application {

    /**
     * Null until onCreate runs; getAppComponent returns whatever is stored here.
     */
    private AppComponent component;

    public WencangApplication() {
        // Install the default event bus once, without its no-subscriber events.
        try {
            de.greenrobot.event.EventBus.builder().sendNoSubscriberEvent(false).installDefaultEventBus();
        } catch (de.greenrobot.event.EventBusException alreadyInstalled) {
            // a default bus exists already
        }
    }

    public static AppComponent getAppComponent(Context context) {
        // Casts the application context, so it throws ClassCastException if the app is not running
        // as WencangApplication.
        return ((WencangApplication) context.getApplicationContext()).component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppComponentBuilder builder = DaggerAppComponent.builder();
        builder.appModule = new AppModule(this);
        if (builder.appModule == null) {
            throw new IllegalStateException("applicationModule must be set");
        }
        // A preset categoryModule is kept; a new one is created only when none was set.
        if (builder.categoryModule == null) {
            builder.categoryModule = new CategoryModule();
        }
        component = new DaggerAppComponent(builder, (byte) 0);

        // Create global configuration and initialize ImageLoader with this configuration
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        // 5242880 bytes is 5 × 1024 × 1024, a 5 MiB disk cache, which is also capped at 100 files
        // below.
        configBuilder.diskCacheSize(5242880); // 5M
        configBuilder.diskCacheFileCount(100);
        configBuilder.defaultDisplayImageOptions(options);
        ImageLoader.getInstance().init(configBuilder.build());

        // These defaults take effect in every BaseActivity through the CalligraphyContextWrapper
        // in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/FZLanTingHei.ttf")
                .setFontAttrId(R.attr.fontPath).build());
    }
}
