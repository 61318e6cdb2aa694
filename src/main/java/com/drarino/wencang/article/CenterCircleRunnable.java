/*
 * Moves a target view so that its top lines up with the vertical middle of a history row's circle
 * view. It does this by setting the target's RelativeLayout top margin from the circle's laid-out
 * position.
 */
package com.drarino.wencang.article;

import android.view.View;
import android.widget.RelativeLayout;

final class CenterCircleRunnable implements Runnable {
    final ArticleVisitedHistoryRecyclerViewAdapter adapter;
    final ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder holder;
    final View targetView;
    CenterCircleRunnable(ArticleVisitedHistoryRecyclerViewAdapter adapter,
                         ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder holder,
                         View targetView) {
        this.adapter = adapter;
        this.holder = holder;
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        // align the target view with the vertical center of the circle once it has been measured
        if (0 != holder.mCircleView.getHeight()) {
            RelativeLayout.LayoutParams targetLayout = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
            targetLayout.topMargin = holder.mCircleView.getTop() + holder.mCircleView.getHeight() / 2
                    - holder.itemView.getPaddingTop();
            targetView.setLayoutParams(targetLayout);
        }

    }

}
