/*
 * Builds the three tabs of the personal page on top of TabPageFactory: recent history, the shared
 * list and groups. The group adapter is switched to personal display mode before its tab is added.
 * Page 0 gets an extra background view beneath its content. Tab 0's divider follows the tab's
 * enabled state, and selecting tab 0 reloads the history every time.
 */
package com.drarino.wencang.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarino.picker.R;
import com.drarino.wencang.article.ArticleVisitedHistoryRecyclerViewAdapter;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;
import com.drarino.wencang.group.GroupStatus;
import com.drarino.wencang.helper.TabPageFactory;

public final class PersonalPagerAdapter extends TabPageFactory {
    private final ArticleVisitedHistoryRecyclerViewAdapter historyAdapter;
    private final GroupRecyclerViewAdapter groupAdapter;

    public PersonalPagerAdapter(Context context, LayoutInflater inflater,
                                ArticleVisitedHistoryRecyclerViewAdapter historyAdapter,
                                GroupRecyclerViewAdapter groupAdapter) {
        super(context, inflater);
        this.historyAdapter = historyAdapter;
        this.groupAdapter = groupAdapter;

        addTab(0, this.historyAdapter, R.string.recently_visit, R.drawable.empty_personal_article, R.string.empty_article_history).setDividerResId(0);
        // This tab gets no adapter, only its title, its empty-state image and its empty-state
        // text.
        addTab(1, null, R.string.share_list, R.drawable.empty_personal_share, R.string.empty_share_list);
        this.groupAdapter.setDisplayMode(GroupStatus.PERSONAL);
        addTab(2, this.groupAdapter, R.string.my_group, R.drawable.empty_personal_group, R.string.empty_personal_group);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, final int position) {
        ViewGroup v = (ViewGroup) super.instantiateItem(viewGroup, position);
        if (position == 0) {
            View view = inflater.inflate(R.layout.article_history_list_bg_view, v, false);
            // The cast holds only when the page container gives its children FrameLayout params.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.recently_visited_article_bg_divider_top_padding);
            layoutParams.leftMargin += context.getResources().getDimensionPixelSize(R.dimen.recently_visited_article_bg_divider_left_padding);
            // The view is inserted at index 0, so it is drawn first, behind the page's other
            // children. The top margin replaces the value from the inflated layout, while the left
            // margin is added to it.
            v.addView(view, 0, layoutParams);
        }
        return v;
    }

    @Override
    protected final void setTabEnabled(int position, boolean enabled) {
        // An enabled tab hides the divider and a disabled one shows it; the other tabs are left
        // unchanged.
        if (position == 0) getTab(position).getCustomView().findViewById(R.id.divider).setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void selectTab(int i) {
        super.selectTab(i);
        // The reload runs after the base class has switched tabs.
        if (i == 0) historyAdapter.reload();
    }
}
