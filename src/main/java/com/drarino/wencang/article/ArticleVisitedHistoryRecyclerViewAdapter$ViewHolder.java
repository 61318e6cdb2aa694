/*
 * Holds the views of one history row, which ButterKnife.bind fills from the row view. Its itemView
 * field hides the base class field of the same name; both refer to the same view.
 */
package com.drarino.wencang.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.title)
    TextView mTitleView;
    @Bind(R.id.url)
    TextView mUrlView;
    @Bind(R.id.timestamp)
    TextView mTimeStampView;
    @Bind(R.id.circle)
    ImageView mCircleView;
    public final View itemView;

    public ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

}
