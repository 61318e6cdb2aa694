/*
 * Base screen for lists with pull-to-refresh, a back button, a tappable title and an edit-mode
 * toolbar. onCreate inflates the shared layout, binds the views, sets up the recycler view and
 * hands off a runnable that re-enables pull mode together with the animation duration plus ten.
 * After that edit mode drives pull mode: entering it disables pulling at once, leaving it hands
 * off a reset to whatever getRefreshMode returns, which is disabled unless a subclass overrides
 * it. A back press first tries to leave edit mode.
 */
package com.drarino.wencang.category.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.c_2;
import com.c.a.d_2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.drarino.picker.R;
import com.drarino.wencang.BackPressHandler;
import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.helper.view.EditModeChangeListener;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;
import com.drarino.wencang.helper.view.ListDividerItemDecoration;
import com.drarino.wencang.helper.view.ListEditModeToolbarContainer;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;

public abstract class ListActivity extends TransitionActivity implements PullToRefreshBase.OnRefreshListener2<HasEmptyViewRecyclerView>,
        EditModeChangeListener, BackPressHandler {

    @Bind(R.id.pull_to_refresh_list)
    public PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Bind(R.id.back)
    protected View mBackButton;

    @Bind(R.id.title)
    protected TextView mTitle;

    @Bind(R.id.toolbar_container)
    protected ListEditModeToolbarContainer mToolbarContainer;
    /**
     * The list inside the pull-to-refresh wrapper; it is set in onCreate and is null before that.
     */
    public RecyclerView recyclerView;
    /**
     * Created once and reused, so a pending reset can be removed by identity.
     */
    private Runnable pullModeRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity_main);
        // Binding must come before any use of the @Bind fields below.
        ButterKnife.bind(this, this);
        addBackPressHandler(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        ListDividerItemDecoration dividerItemDecoration = new ListDividerItemDecoration(this, R.drawable.divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Tells the list that item changes don't change its own size.
        recyclerView.setHasFixedSize(true);
        mToolbarContainer.setDisableToolBarScroll(true);
        mToolbarContainer.setListener(this);
        // Ten beyond the configured animation length; a resource value of 300 gives 310.
        int duration = getResources().getInteger(R.integer.activity_aniamtion_duration) + 10;
        c_2.a(new EnablePullRefreshRunnable(this), duration);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HasEmptyViewRecyclerView> refreshView) {
    }

    @Override
    public final void onEditModeChanged(boolean editMode) {
        // Edit mode and pulling exclude each other: entering edit mode disables pull mode, leaving
        // it restores it.
        setPullModeEnabled(!editMode);
    }

    final void setPullModeEnabled(boolean isEnable) {
        // A pending reset is removed first, so a disable that follows an enable is not undone by
        // the earlier runnable.
        d_2.a().removeCallbacks(pullModeRunnable);
        if (isEnable) {
            if (pullModeRunnable == null) {
                pullModeRunnable = new ResetPullModeRunnable(this);
            }
            c_2.b(pullModeRunnable);
        } else {
            // Disabling takes effect immediately rather than through the runnable.
            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HasEmptyViewRecyclerView> refreshView) {
    }

    public final void setTitleText(String title) {
        mTitle.setText(title);
    }

    @OnClick(R.id.back)
    void onBack(View view) {
        finish();
    }

    @OnClick(R.id.title)
    void onTitle(View view) {
        // Direction -1 asks whether the list can still scroll up; at the top the tap does nothing.
        if (recyclerView.canScrollVertically(-1)) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Pulling stays disabled unless a subclass overrides this.
     */
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public final boolean consumesBackPress() {
        // The toolbar container's exitEditMode decides whether the back press is consumed instead
        // of finishing the screen.
        return mToolbarContainer.exitEditMode();
    }
}
