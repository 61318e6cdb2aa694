/*
 * A RecyclerView that manages an optional empty-state view through an AdapterDataObserver that is
 * re-registered on each adapter change. After every layout it posts a check that counts the list
 * as empty when there is nothing to scroll. It reports changes in that state, and whether the
 * empty view is visible, to a ScrollStateListener. isEmpty and emptyStateChecked are shared
 * between the posted check and notifyEmptyStateChanged.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.drarino.wencang.util.ViewUtils;

public class HasEmptyViewRecyclerView extends RecyclerView {
    private final RecyclerView.AdapterDataObserver dataObserver = new EmptyViewObserver(this);
    View emptyView;
    ScrollStateListener emptyStateListener;
    /**
     * isEmpty starts true and emptyStateChecked starts false, so the first completed check always
     * notifies, even if it also finds the list empty.
     */
    boolean isEmpty = true, emptyStateChecked;

    public HasEmptyViewRecyclerView(Context context) {
        super(context);
    }

    public HasEmptyViewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HasEmptyViewRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    static void dispatchEmptyViewVisibility(HasEmptyViewRecyclerView view) {
        // Reports nothing unless both a listener and an empty view are set.
        if (view.emptyStateListener != null && view.emptyView != null) {
            view.emptyStateListener.onRefreshingChanged(
                    view.emptyView.getVisibility() == VISIBLE);
        }
    }

    // The state counts as empty when there are no items or the first and last items are both fully shown.
    static void checkEmptyState(HasEmptyViewRecyclerView view) {
        boolean empty = false;
        // Before the first layout no view holders exist, so the check is skipped and no state is
        // recorded.
        if (ViewCompat.isLaidOut(view)) {
            RecyclerView.Adapter adapter = view.getAdapter();
            if (adapter != null && adapter.getItemCount() != 0) {
                RecyclerView.ViewHolder firstHolder = view.findViewHolderForAdapterPosition(0);
                boolean firstShown = firstHolder != null && ViewUtils.isFullyVisible(firstHolder.itemView);
                // With a single item, both lookups return the same holder.
                RecyclerView.ViewHolder lastHolder = view.findViewHolderForAdapterPosition(view.getAdapter().getItemCount() - 1);
                boolean lastShown = lastHolder != null && ViewUtils.isFullyVisible(lastHolder.itemView);
                if (firstShown && lastShown) {
                    empty = true;
                }
            } else {
                empty = true;
            }
            // For example, going from 0 items to 20 items with only the first one on screen flips
            // empty from true to false and notifies. A repeated layout that gives the same result
            // stays silent.
            if (!view.emptyStateChecked || view.isEmpty != empty) {
                view.isEmpty = empty;
                view.emptyStateChecked = true;
                view.notifyEmptyStateChanged();
            }
        }
    }

    final void notifyEmptyStateChanged() {
        if (emptyStateListener != null) {
            emptyStateListener.onPullChanged(isEmpty);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The check is posted rather than run inline so that it sees the holders in their final
        // positions after this layout pass.
        post(new EmptyViewCheckRunnable(this));
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is removed from the old adapter first, so that adapter no longer drives
        // this view after the swap.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Running onChanged directly updates the empty-view state for the new adapter, null
        // included, without waiting for a data change.
        dataObserver.onChanged();
    }

    public void setEmptyView(View view) {
        if (view != emptyView) {
            // The outgoing empty view is hidden and the list is made visible, so switching empty
            // views never leaves both hidden.
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
                setVisibility(VISIBLE);
            }
            emptyView = view;
            dataObserver.onChanged();
        }
    }

    public void setListener(ScrollStateListener listener) {
        emptyStateListener = listener;
        // A new listener gets the current state at once, which is true before any check has run.
        notifyEmptyStateChanged();
    }
}
