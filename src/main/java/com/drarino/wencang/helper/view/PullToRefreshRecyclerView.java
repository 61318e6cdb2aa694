/*
 * A pull-to-refresh wrapper around HasEmptyViewRecyclerView. It decides when a pull may start or
 * end from whichever view is showing, the list or its empty view. At the start edge it also
 * respects a CoordinatorLayout app bar: a pull can begin only when the first dependency is at its
 * top. setHasEmptyView inflates a shared empty-view container into the refreshable view's wrapper
 * once and attaches it to or detaches it from the list.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.ObservableScrollingViewBehavior;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.drarino.picker.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class PullToRefreshRecyclerView extends PullToRefreshBase<HasEmptyViewRecyclerView> {
    /**
     * Created on first need by ensureEmptyView and kept afterwards for reuse.
     */
    public ViewGroup emptyViewContainer;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, PullToRefreshBase.Mode mode,
            PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    /**
     * While the list is hidden, scroll checks run against its empty view instead.
     */
    private View getPullTargetView() {
        return ((HasEmptyViewRecyclerView) getRefreshableView()).getVisibility() == View.VISIBLE
                ? getRefreshableView() : ((HasEmptyViewRecyclerView) getRefreshableView())
                .getEmptyView();
    }

    @Override
    protected final HasEmptyViewRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // API 9 and above get the over-scroll subclass; older versions get the plain list.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? new OverScrollRecyclerView(this, context, attrs)
                : new HasEmptyViewRecyclerView(context, attrs);
    }

    @Override
    protected final boolean isReadyForPullEnd() {
        // Direction 1 is downward, so this branch runs only when the content is already at its
        // bottom.
        if (!getPullTargetView().canScrollVertically(1)) {
            // the bottom edge of this view has to be on screen as well
            Rect rect = new Rect();
            getLocalVisibleRect(rect);
            // The pull may end only when this view's whole bottom edge is on screen; if a parent
            // has scrolled it partly off, the visible bottom is less than the height.
            return rect.bottom == getHeight();
        }
        return false;
    }

    @Override
    protected final boolean isReadyForPullStart() {
        View view = getPullTargetView();
        // Direction -1 is upward, so scrollable means the content is not yet at its top.
        boolean scrollable = view.canScrollVertically(-1);

        if (!scrollable) {
            ViewParent pp = getParent();
            if (pp instanceof CoordinatorLayout) {
                CoordinatorLayout.Behavior baseBehavior =
                        ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
                if (baseBehavior instanceof ObservableScrollingViewBehavior) {
                    // we may have a ObservableScrollingViewBehavior, check it out
                    ObservableScrollingViewBehavior behavior =
                            (ObservableScrollingViewBehavior) baseBehavior;
                    CoordinatorLayout parentCl = (CoordinatorLayout) pp;

                    List<View> deps = parentCl.getDependencies(this);
                    View firstChild = deps.isEmpty() ? null : behavior.findFirstDependency(deps);

                    // With no dependency, or one not yet laid out, the pull is allowed. Otherwise
                    // it waits until that view's top is 0, meaning it is fully expanded.
                    return firstChild == null || !ViewCompat.isLaidOut(firstChild)
                            || firstChild.getTop() == 0;
                }
            }
        }

        // Outside that coordinator case, a pull can start exactly when the content cannot scroll
        // further up.
        return !scrollable;
    }

    public final void ensureEmptyView() {
        if (emptyViewContainer == null) {
            FrameLayout refreshableViewWrapper = getRefreshableViewWrapper();
            // Inflating with attachToRoot false and adding afterwards gives the container layout
            // params built for the wrapper.
            emptyViewContainer = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.pull_to_refresh_recycler_view_empty_view,
                            refreshableViewWrapper, false);
            refreshableViewWrapper.addView(emptyViewContainer);
        }
    }

    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    public void setHasEmptyView(boolean hasEmptyView) {
        HasEmptyViewRecyclerView refreshableView = (HasEmptyViewRecyclerView) getRefreshableView();

        // Acts only when the request differs from the current state, for example asking for an
        // empty view when one is already attached does nothing.
        if (hasEmptyView != (refreshableView.getEmptyView() != null)) {
            ViewGroup viewToSet = null;
            if (hasEmptyView) {
                ensureEmptyView();
                viewToSet = emptyViewContainer;
            }
            // Passing null detaches the container; the list's setEmptyView hides it and shows the
            // list again.
            refreshableView.setEmptyView(viewToSet);
        }
    }
}
