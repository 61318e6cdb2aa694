/*
 * A home-page tab that shows either an article list or a three-column category grid inside one
 * pull-to-refresh list, and remembers the last choice in settings. createView binds the views,
 * registers a data observer, configures the list and calls switchPageMode. switchPageMode swaps
 * the layout manager, adapter, divider and padding, then reschedules the refresh-mode update.
 * Entering edit mode through the toolbar container disables pulling and view-pager paging. The
 * articlePageLoaded flag, set through markLoaded, gates both the empty view and pulling from the
 * end. onViewDetached unregisters the observer and persists the mode.
 */
package com.drarino.wencang.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.drarino.wencang.BackPressHandler;
import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.article.ArticleRecyclerViewAdapter;
import com.drarino.wencang.category.CategoryAdapter;
import com.drarino.wencang.category.CategorySortMode;
import com.drarino.wencang.data.DataManager;
import com.drarino.wencang.data.DataObserver;
import com.drarino.wencang.helper.DragAndSwipeCallback;
import com.drarino.wencang.helper.EditableList;
import com.drarino.wencang.helper.TabItemBase;
import com.drarino.wencang.helper.view.CustomViewPager;
import com.drarino.wencang.helper.view.EditModeChangeListener;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;
import com.drarino.wencang.helper.view.ListDividerItemDecoration;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainer;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.theme.ThemeHelper;
import com.drarino.wencang.user.UserManager;

public class ArticlePageProvider extends TabItemBase implements EditModeChangeListener, BackPressHandler {
    /**
     * Holds "last_show_category_page", which createView reads and persistPageMode writes.
     */
    private final SettingsStore settings;
    final DataManager dataManager;
    final UserManager userManager;
    /**
     * These four views are filled by the generated binder and set back to null by its unbind.
     */
    @Bind(R.id.pull_to_refresh_list)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.toolbar_container)
    ListEditModeToolbarContainer mToolbarContainer;
    @Bind(R.id.switch_view_type)
    ImageView mSwitchViewButton;
    @Bind(R.id.title)
    TextView mTitleView;
    /**
     * Set in onViewAttached and cleared in onDestroy; it is the parent for inflating the popup
     * menu and gates the edit-mode exit in onUnselected.
     */
    private View anchorView;
    /**
     * Each call to get() on these factories supplies the adapter for a mode switch.
     */
    private final dagger.Lazy<ArticleRecyclerViewAdapter> articleAdapterFactory;
    /**
     * dagger.Lazy caches its value, so the drag callback and the grid use the same category
     * adapter instance.
     */
    private final dagger.Lazy<CategoryAdapter> categoryAdapterFactory;
    /**
     * Created once and reused, so the removal in scheduleRefresh targets the runnable that was
     * handed out before.
     */
    private Runnable refreshRunnable;
    private DataObserver pageObserver;
    /**
     * Null before the first mode switch and after detach; a null adapter forces switchPageMode to
     * rebuild even when the mode is unchanged.
     */
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    /**
     * True shows the article list, false the category grid.
     */
    boolean showArticles = true;
    /**
     * Built on the first tap of the more button and reused afterwards.
     */
    PopupWindow moreMenu;
    boolean articlePageLoaded;
    private HasEmptyViewRecyclerView listView;
    /**
     * Created in createView before the first switchPageMode, which adds or removes it depending on
     * the mode.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Cast to BaseActivity in onSelected and onUnselected, so it must be one.
     */
    final Context context;

    public ArticlePageProvider(Context context, DataManager dataManager, UserManager userManager, SettingsStore settingsStore,
                               dagger.Lazy<ArticleRecyclerViewAdapter> articleAdapterFactory, dagger.Lazy<CategoryAdapter> categoryAdapterFactory) {
        this.context = context;
        this.dataManager = dataManager;
        this.userManager = userManager;
        this.settings = settingsStore;
        this.articleAdapterFactory = articleAdapterFactory;
        this.categoryAdapterFactory = categoryAdapterFactory;

    }

    /**
     * Rebuilds the list only when the mode actually changes or no adapter exists yet. For example,
     * calling it with true while already showing articles does nothing unless the adapter was
     * cleared on detach.
     */
    private void switchPageMode(boolean showArticle) {
        if (this.showArticles != showArticle || this.adapter == null) {
            this.showArticles = showArticle;
            // Declared as LinearLayoutManager because GridLayoutManager extends it, so both
            // branches fit.
            LinearLayoutManager layoutManager;
            if (this.showArticles) {
                layoutManager = new LinearLayoutManager(this.context);
                this.adapter = this.articleAdapterFactory.get();
                // The divider decoration is added for articles and removed for categories.
                this.listView.addItemDecoration(this.itemDecoration);
            } else {
                layoutManager = new GridLayoutManager(this.context, 3);
                this.adapter = this.categoryAdapterFactory.get();
                ((CategoryAdapter) this.adapter).setViewMode(CategorySortMode.SECOND_MODE);
                this.listView.removeItemDecoration(this.itemDecoration);
            }
            // Both adapters must implement EditableList, or this cast throws.
            this.mToolbarContainer.setAdapter((EditableList) this.adapter);
            this.mToolbarContainer.setOnArticlePage(this.showArticles);
            scheduleRefresh(true);
            // Fixed size is claimed only for the grid; the article list keeps dynamic sizing.
            this.listView.setHasFixedSize(!this.showArticles);
            this.listView.setLayoutManager(layoutManager);
            this.listView.setAdapter(this.adapter);
            // Articles get no padding; the grid gets the category_list_padding dimension on all
            // four sides.
            int padding = this.showArticles ? 0 : this.context.getResources().getDimensionPixelSize(R.dimen.category_list_padding);
            this.listView.setPadding(padding, padding, padding, padding);
            // Has no effect until articlePageLoaded is set.
            updateEmptyView();
            this.mSwitchViewButton.setImageResource(this.showArticles ? R.drawable.category_view_white : R.drawable.article_view_white);
            // Scrolls to the top and expands the toolbar, so the new layout starts from its first
            // item.
            onReselected();
        }
    }

    /**
     * Static setter for package helpers; it always returns true.
     */
    static boolean markLoaded(ArticlePageProvider provider) {
        provider.articlePageLoaded = true;
        return true;
    }

    static void enableRefresh(ArticlePageProvider provider) {
        provider.scheduleRefresh(true);
    }

    /**
     * Cancels any pending refreshRunnable first, so at most one stays queued. With attached true
     * it hands the runnable to c_2.b. With false it disables pulling immediately;
     * onEditModeChanged passes false when edit mode is entered.
     */
    final void scheduleRefresh(boolean attached) {
        Runnable pending = this.refreshRunnable;
        com.c.a.d_2.a().removeCallbacks(pending);
        if (attached) {
            if (this.refreshRunnable == null) {
                this.refreshRunnable = new SetModeRunnable(this);
            }
            com.c.a.c_2.b(this.refreshRunnable);
            return;
        }
        this.mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * The empty view is offered only in article mode and only after loading; before the first load
     * the call is skipped.
     */
    final void updateEmptyView() {
        if (this.articlePageLoaded) {
            this.mPullToRefreshRecyclerView.setHasEmptyView(this.showArticles);
        }
    }

    // Pulling from the end is only offered once articles are shown and loaded.
    static PullToRefreshBase.Mode getRefreshMode(ArticlePageProvider provider) {
        // Example: loaded but in category mode gives PULL_FROM_START, and so does article mode
        // before loading.
        return provider.articlePageLoaded && provider.showArticles ? PullToRefreshBase.Mode.BOTH
                : PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public final Drawable getIcon(Context context) {
        return context.getResources().getDrawable(R.drawable.home);
    }

    /**
     * The order matters: views must be bound before use, and itemDecoration must exist before
     * switchPageMode touches it.
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.article_page_layout, container, false);
        ButterKnife.bind(this, view);
        this.pageObserver = new ArticleLoadListener(this);
        this.dataManager.registerObserver(this.pageObserver);
        this.listView = (HasEmptyViewRecyclerView) this.mPullToRefreshRecyclerView.getRefreshableView();
        PullToRefreshRecyclerView pullToRefreshView = this.mPullToRefreshRecyclerView;
        String emptyText = this.context.getString(R.string.empty_article_list);
        Drawable emptyIcon = android.support.v4.content.res.ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.empty_article_list,
                this.context.getTheme());
        pullToRefreshView.ensureEmptyView();
        TextView emptyView = (TextView) pullToRefreshView.emptyViewContainer.findViewById(R.id.empty_view);
        // Puts the icon above the empty-list text as its top compound drawable.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(null, emptyIcon, null, null);
        emptyView.setText(emptyText);
        this.itemDecoration = new ListDividerItemDecoration(this.context, R.drawable.divider);
        this.listView.setItemAnimator(new ItemAnimationListener(this));
        DragAndSwipeCallback dragCallback = new DragAndSwipeCallback();
        // The drag-and-swipe callback always targets the category adapter, whichever mode is
        // shown.
        dragCallback.callback = this.categoryAdapterFactory.get();
        new ItemTouchHelper(dragCallback).attachToRecyclerView(this.listView);
        this.mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshListener(this));
        this.listView.setListener(new EmptyScrollListener(this));
        this.mToolbarContainer.setListener(this);
        // The setting stores the inverse: a stored true means categories were last shown, so
        // showArticles becomes false and the grid appears.
        this.showArticles = !this.settings.getBoolean("last_show_category_page");
        // adapter is null here on every createView, so this always builds the list even though
        // showArticles already matches.
        switchPageMode(this.showArticles);
        // Shows the refresh spinner until something calls markLoaded.
        if (!this.articlePageLoaded) {
            this.mPullToRefreshRecyclerView.setRefreshing(true);
        }
        return view;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    /**
     * Clearing the adapter makes the next createView rebuild the list. Unregistering pairs with
     * the registration in createView, and the current mode is saved for the next start.
     */
    @Override
    public final void onViewDetached(View view) {
        this.adapter = null;
        this.dataManager.unregisterObserver(this.pageObserver);
        persistPageMode();
    }

    @Override
    public final void onReselected() {
        this.listView.scrollToPosition(0);
        this.mToolbarContainer.setExpanded(true);
    }

    @Override
    public final void onViewAttached(View view) {
        this.anchorView = view;
    }

    /**
     * Entering edit mode disables pulling and view-pager swiping and switches the toolbar
     * background to toolbar_bg. Leaving it reschedules the refresh update, re-enables paging and
     * restores the theme's primary color. The pager is looked up by id from the root view, so it
     * must be in the same hierarchy.
     */
    @Override
    public final void onEditModeChanged(boolean enter) {
        scheduleRefresh(!enter);
        ((CustomViewPager) this.mPullToRefreshRecyclerView.getRootView().findViewById(R.id.home_page_view_pager)).setPagingEnabled(!enter);
        this.mToolbarContainer.setBackgroundColor(enter ?
                android.support.v4.content.ContextCompat.getColor(this.context, R.color.toolbar_bg) :
                ThemeHelper.getPrimaryColor(this.context));
    }

    /**
     * Stores the inverse of showArticles, matching the read in createView.
     */
    public final void persistPageMode() {
        this.settings.putBoolean("last_show_category_page", !this.showArticles);
    }

    @Override
    public final void onDestroy() {
        this.anchorView = null;
    }

    /**
     * Registers for back presses only while this tab is selected; onUnselected removes the
     * registration.
     */
    @Override
    public final void onSelected() {
        ((BaseActivity) this.context).addBackPressHandler(this);
    }

    @Override
    public final void onUnselected() {
        ((BaseActivity) this.context).removeBackPressHandler(this);
        // Exits edit mode only once a view has been attached.
        if (this.anchorView != null) {
            this.mToolbarContainer.exitEditMode();
        }
    }

    /**
     * Back is handled in steps: first leave edit mode; otherwise, if the list can scroll up or the
     * toolbar is not at offset 0, return to the top. Only a list already at rest at the top
     * returns false and lets the press pass on.
     */
    @Override
    public final boolean consumesBackPress() {
        if (this.mToolbarContainer.exitEditMode()) {
            return true;
        }
        if (this.listView.canScrollVertically(-1) || this.mToolbarContainer.getTop() != 0) {
            onReselected();
            return true;
        }
        return false;
    }

    /**
     * The popup is built once, but the account and user-name lines are refreshed on every show.
     */
    @OnClick({R.id.more})
    void onMore(View v) {
        if (this.moreMenu == null) {
            // Inflated with anchorView as parent for layout params but not attached, so anchorView
            // must be a ViewGroup and must already be set.
            this.moreMenu = new PopupWindow(this.context, null, R.attr.popupMenuStyle);
            View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.home_page_more_menu,
                    (ViewGroup) this.anchorView, false);
            MenuClickListener clickListener = new MenuClickListener(this);
            inflate.findViewById(R.id.log_out).setOnClickListener(clickListener);
            inflate.findViewById(R.id.change_theme).setOnClickListener(clickListener);
            inflate.findViewById(R.id.feedback).setOnClickListener(clickListener);
            inflate.findViewById(R.id.about).setOnClickListener(clickListener);
            this.moreMenu.setContentView(inflate);
            // -2 is WRAP_CONTENT, so the popup sizes itself to the menu.
            this.moreMenu.setWidth(-2);
            this.moreMenu.setHeight(-2);
            this.moreMenu.setFocusable(true);
            this.moreMenu.setOutsideTouchable(true);
        }
        View contentView = this.moreMenu.getContentView();
        // A null or empty phone number falls back to the third-party account label; currentUser
        // must not be null.
        String str = this.userManager.currentUser.phonenumber;
        if (TextUtils.isEmpty(str)) {
            str = this.context.getString(R.string.third_party_account);
        }
        ((TextView) contentView.findViewById(R.id.account)).setText(this.context.getString(R.string.account, str));
        ((TextView) contentView.findViewById(R.id.user_name)).setText(this.context.getString(R.string.user_name, this.userManager.getNickname()));
        this.moreMenu.showAsDropDown(v);
    }

    @OnClick({R.id.switch_view_type_click_area})
    void onSwitchType(View v) {
        // Toggles between the two modes; switchPageMode then rebuilds because the mode differs.
        switchPageMode(!this.showArticles);
    }
}
