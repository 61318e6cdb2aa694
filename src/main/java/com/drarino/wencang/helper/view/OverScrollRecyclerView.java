/*
 * RecyclerView with an empty-view base that keeps the standard over-scroll handling. It also
 * reports every over-scroll to the pull-to-refresh library's OverscrollHelper, which lets the
 * enclosing PullToRefreshRecyclerView react when the list is scrolled past an edge.
 */
package com.drarino.wencang.helper.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
final class OverScrollRecyclerView extends HasEmptyViewRecyclerView {
    final PullToRefreshRecyclerView pullToRefreshView;

    public OverScrollRecyclerView(PullToRefreshRecyclerView pullToRefreshView, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pullToRefreshView = pullToRefreshView;
    }

    @Override
    protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                         int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The superclass runs first and its result is returned unchanged, so the helper call only
        // adds the pull effect.
        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

        // OverscrollHelper takes the X delta and position before the Y pair, unlike the parameter
        // order of overScrollBy itself.
        com.handmark.pulltorefresh.library.OverscrollHelper.overScrollBy(pullToRefreshView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

        return returnValue;
    }
}
