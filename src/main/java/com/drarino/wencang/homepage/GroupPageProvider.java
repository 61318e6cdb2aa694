/*
 * A home-page tab listing groups in a pull-to-refresh list under a collapsing app bar. createView
 * binds the views and registers a data observer. It then sets up a divider and a linear layout,
 * plus an adapter from the provider on which showLoadMore is called. The refresh spinner starts
 * unless loaded was already set through markLoaded. Reselecting scrolls to the top and expands the
 * app bar with animation, and discover taps post a GroupUiModule event to the default EventBus.
 */
package com.drarino.wencang.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.data.DataManager;
import com.drarino.wencang.data.DataObserver;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;
import com.drarino.wencang.group.ui.GroupUiModule;
import com.drarino.wencang.helper.TabItemBase;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;
import com.drarino.wencang.helper.view.ListDividerItemDecoration;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;

public class GroupPageProvider extends TabItemBase {
    private final Context context;
    final DataManager dataManager;
    /**
     * get() is called on every createView to obtain the list's adapter.
     */
    private final javax.inject.Provider<GroupRecyclerViewAdapter> groupAdapterFactory;
    @Bind(R.id.pull_to_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.toolbar_container)
    AppBarLayout mToolbarContainer;
    @Bind(R.id.toolbar)
    View mToolbar;
    @Bind(R.id.discover)
    View mDiscoverButton;
    private HasEmptyViewRecyclerView listView;
    private DataObserver dataListener;
    /**
     * Set by markLoaded; once true, createView no longer starts the refresh spinner.
     */
    boolean loaded;

    public GroupPageProvider(Context context, DataManager dataManager, javax.inject.Provider<GroupRecyclerViewAdapter> groupAdapterFactory) {
        this.context = context;
        this.dataManager = dataManager;
        this.groupAdapterFactory = groupAdapterFactory;
    }

    /**
     * Scrolls back and expands the toolbar without animation; onReselected animates it.
     */
    static void resetToTop(GroupPageProvider provider) {
        provider.setToolbarExpanded(false);
    }

    /**
     * Scrolls to the first item, then expands the app bar; animate chooses whether the expansion
     * is animated.
     */
    private void setToolbarExpanded(boolean animate) {
        this.listView.scrollToPosition(0);
        this.mToolbarContainer.setExpanded(true, animate);
    }

    /**
     * Static setter for package helpers; it always returns true.
     */
    static boolean markLoaded(GroupPageProvider provider) {
        provider.loaded = true;
        return true;
    }

    @Override
    public final Drawable getIcon(Context context) {
        return context.getResources().getDrawable(R.drawable.group);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.group_page_layout, container, false);
        ButterKnife.bind(this, view);
        this.dataListener = new GroupLoadListener(this);
        this.dataManager.registerObserver(this.dataListener);
        this.listView = (HasEmptyViewRecyclerView) this.mPullToRefreshRecyclerView.getRefreshableView();
        this.listView.addItemDecoration(new ListDividerItemDecoration(this.context, R.drawable.divider));
        this.listView.setHasFixedSize(true);
        this.listView.setLayoutManager(new LinearLayoutManager(this.context));
        GroupRecyclerViewAdapter groupRecyclerViewAdapter = this.groupAdapterFactory.get();
        groupRecyclerViewAdapter.showLoadMore();
        this.listView.setAdapter(groupRecyclerViewAdapter);
        this.listView.setListener(new ToolbarVisibilityListener(this));
        this.mPullToRefreshRecyclerView.setOnRefreshListener(new PullRefreshListener(this));
        if (!this.loaded) {
            this.mPullToRefreshRecyclerView.setRefreshing(true);
        }
        return view;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    /**
     * Pairs with the registerObserver call in createView, removing the observer created for this
     * view.
     */
    @Override
    public final void onViewDetached(View view) {
        this.dataManager.unregisterObserver(this.dataListener);
    }

    @Override
    public final void onReselected() {
        setToolbarExpanded(true);
    }

    @OnClick({R.id.discover})
    void onDiscover(View v) {
        // Posts a new GroupUiModule on each tap; any subscriber to the default bus receives it.
        de.greenrobot.event.EventBus.getDefault().post(new GroupUiModule());
    }
}
