/*
 * Lists the five types an activity-level graph can inject. ActivityComponentImpl implements it,
 * and AppComponent.activityComponent returns one per ActivityModule.
 */
package com.drarino.wencang.di;

import com.drarino.wencang.MainActivity;
import com.drarino.wencang.category.ui.CategoryDetailActivity;
import com.drarino.wencang.group.ui.GroupDetailActivity;
import com.drarino.wencang.search.view.SearchModeResultContainer;
import com.drarino.wencang.userguide.UserGuideActivity;

/**
 * 页面使用的注入接口
 */
public interface ActivityInjector {

    public void inject(MainActivity activity);

    public void inject(CategoryDetailActivity activity);

    public void inject(GroupDetailActivity activity);

    public void inject(SearchModeResultContainer container);

    public void inject(UserGuideActivity activity);

}
