/*
 * Default-EventBus subscriber that turns posted events into MainActivity actions, with each
 * handler chosen by the event's class. Under greenrobot EventBus naming, onEvent methods run on
 * the posting thread and onEventMainThread methods on the main thread. The navigation calls
 * therefore reach MainActivity on the UI thread.
 */
package com.drarino.wencang;

import android.content.Intent;

import com.drarino.wencang.article.ui.ArticleDetailDependencies;
import com.drarino.wencang.category.ui.CategoryWrapper;
import com.drarino.wencang.group.ui.GroupHolder;
import com.drarino.wencang.group.ui.GroupUiModule;
import com.drarino.wencang.settings.OpenSettingsEvent;

public final class MainActivityEventHandler {
    private final MainActivity activity;

    MainActivityEventHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void onEvent(ThemeChangedEvent event) {
        activity.recreate();
    }

    public void onEvent(LogoutEvent event) {
        // Finishes this activity, then launches the package's launcher intent, so logout restarts
        // the app from its entry screen.
        activity.finish();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(intent);
    }

    public void onEventMainThread(PickUrlEvent event) {
        MainActivity.pickUrl(activity, event.value);
    }

    public void onEventMainThread(StringPair pair) {
        MainActivity.openWebView(activity, pair.first, pair.second);
    }

    public void onEventMainThread(ArticleDetailDependencies dependencies) {
        MainActivity.openArticle(activity, dependencies.article, dependencies.mode);
    }

    public void onEventMainThread(CategoryWrapper wrapper) {
        MainActivity.openCategory(activity, wrapper.category);
    }

    /**
     * Only the event's type matters here; its contents are ignored.
     */
    public void onEventMainThread(GroupUiModule ignore) {
        MainActivity.openGroupList(activity);
    }

    public void onEventMainThread(GroupHolder holder) {
        MainActivity.openGroup(activity, holder.group);
    }

    public void onEventMainThread(OpenSettingsEvent ignore) {
        MainActivity.openSettings(activity);
    }
}
