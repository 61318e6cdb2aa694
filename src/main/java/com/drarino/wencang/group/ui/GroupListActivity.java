/*
 * Discover list screen: it injects a GroupPresenter, shows it in the inherited recycler view, and
 * refreshes it when the user pulls down from the top.
 */
package com.drarino.wencang.group.ui;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.category.ui.ListActivity;
import com.drarino.wencang.group.GroupPresenter;

public class GroupListActivity extends ListActivity {

    GroupPresenter groupAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because groupAdapter is only assigned there and is used on
        // the next line.
        WencangApplication.getAppComponent(this).inject(this);
        recyclerView.setAdapter(groupAdapter);
        setTitleText(getString(R.string.discover));
    }

    @Override
    public final PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<com.drarino.wencang.helper.view.HasEmptyViewRecyclerView> refreshView) {
        boolean shouldRefresh = groupAdapter.refresh(new GroupListLoadListener(this));
        // When refresh returns false, the pull indicator is completed right here instead of being
        // left spinning.
        if (!shouldRefresh) {
            mPullToRefreshRecyclerView.onRefreshComplete();
        }
    }
}
