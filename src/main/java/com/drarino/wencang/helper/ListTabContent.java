/*
 * A tab page showing a RecyclerView list with a divider decoration and an optional empty view. The
 * adapter and title are fixed at construction. createView inflates the layout and attaches the
 * layout manager, divider, empty view, adapter and scroll listener, in that order. The fields
 * emptyIcon, emptyText and listener are package-visible so TabPageFactory and TabCallbackImpl can
 * set them, and both update methods check for a missing view, so values set before createView are
 * held and applied there.
 */
package com.drarino.wencang.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;
import com.drarino.wencang.helper.view.ListDividerItemDecoration;
import com.drarino.wencang.helper.view.ScrollStateListener;

public final class ListTabContent extends TabItemBase {
    /**
     * Null until createView inflates the layout.
     */
    HasEmptyViewRecyclerView recyclerView;
    Drawable emptyIcon;
    String emptyText;
    private final String title;
    private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    private ListDividerItemDecoration dividerDecoration;
    private int dividerResId = R.drawable.divider;
    private View rootView;
    /**
     * Scroll listener set by TabCallbackImpl; it is stored here so createView can attach it when
     * it was set before the view existed.
     */
    ScrollStateListener listener;
    private TextView emptyTextView;

    public ListTabContent(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, String title) {
        this.adapter = adapter;
        this.title = title;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final Drawable getIcon(Context context) {
        return null;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        this.rootView = inflater.inflate(R.layout.list_view, parent, false);
        this.recyclerView = (HasEmptyViewRecyclerView) this.rootView.findViewById(R.id.list);
        this.emptyTextView = (TextView) this.rootView.findViewById(R.id.empty_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Values set earlier through setDividerResId or addTab were only stored, so they are
        // applied now that the list exists.
        updateDivider();
        updateEmptyView();
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setListener(this.listener);
        return this.rootView;
    }

    @Override
    public final View getCustomView() {
        return this.rootView;
    }

    @Override
    public final void onReselected() {
        // Reselecting the tab smoothly scrolls back to the first item.
        this.recyclerView.smoothScrollToPosition(0);
    }

    public final void setDividerResId(int resId) {
        // A resource id of 0 removes the divider without adding a new one.
        this.dividerResId = resId;
        updateDivider();
    }

    private void updateDivider() {
        if (this.recyclerView != null) {
            // The previous decoration is removed first so repeated calls do not stack dividers; on
            // the first call it is still null.
            this.recyclerView.removeItemDecoration(this.dividerDecoration);
            if (this.dividerResId != 0) {
                this.dividerDecoration = new ListDividerItemDecoration(this.recyclerView.getContext(), this.dividerResId);
                this.recyclerView.addItemDecoration(this.dividerDecoration);
            }
        }
    }

    final void updateEmptyView() {
        // The empty view is attached only when there is text or an icon to show; otherwise the
        // list gets no empty view.
        if (this.emptyTextView != null && (!TextUtils.isEmpty(this.emptyText) || this.emptyIcon != null)) {
            this.emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, this.emptyIcon, null, null);
            this.emptyTextView.setText(this.emptyText);
            this.recyclerView.setEmptyView(this.emptyTextView);
        } else if (this.recyclerView != null) {
            this.recyclerView.setEmptyView(null);
        }
    }
}
