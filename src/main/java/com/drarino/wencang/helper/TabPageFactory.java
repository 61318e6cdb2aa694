/*
 * Base tab pager adapter that builds list tabs from resource ids and supplies TabCallbackImpl as
 * its page-change listener.
 */
package com.drarino.wencang.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

public abstract class TabPageFactory extends TabPagerAdapter {
    public TabPageFactory(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    @Override
    protected final PageChangeListener getOnPageChangeListener() {
        return new TabCallbackImpl(this);
    }

    /**
     * No-op hook that TabSelectionAdapter calls with a tab's refreshing state; subclasses override
     * it.
     */
    protected void setTabEnabled(int position, boolean enabled) {
    }

    protected ListTabContent addTab(int position, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int title, int emptyIconResId, int emptyTextResId) {
        String emptyText = null;
        ListTabContent tab = new ListTabContent(adapter, this.context.getString(title));
        // An id of 0 means none: an icon id of 0 with a text id set gives text only, and two zeros
        // skip the empty view entirely.
        if (!(emptyIconResId == 0 && emptyTextResId == 0)) {
            Drawable emptyIcon = emptyIconResId == 0 ? null : ResourcesCompat.getDrawable(this.context.getResources(), emptyIconResId, this.context.getTheme());
            if (emptyTextResId != 0) {
                emptyText = this.context.getString(emptyTextResId);
            }
            tab.emptyIcon = emptyIcon;
            tab.emptyText = emptyText;
            // The tab has no view yet, so this call only stores the values; createView applies
            // them.
            tab.updateEmptyView();
        }
        this.addTab(position, tab);
        return tab;
    }
}
