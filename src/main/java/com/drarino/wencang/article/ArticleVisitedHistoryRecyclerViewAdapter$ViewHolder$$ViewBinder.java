/*
 * Finds the title, URL and timestamp text views and the circle image view in the source, casts
 * each to its field type and stores them in the holder; unbind sets all four fields back to null.
 */
package com.drarino.wencang.article;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the row layout lacks the id, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.url, "field 'mUrlView'");
    target.mUrlView = finder.castView(view, R.id.url, "field 'mUrlView'");
    view = finder.findRequiredView(source, R.id.timestamp, "field 'mTimeStampView'");
    target.mTimeStampView = finder.castView(view, R.id.timestamp, "field 'mTimeStampView'");
    view = finder.findRequiredView(source, R.id.circle, "field 'mCircleView'");
    target.mCircleView = finder.castView(view, R.id.circle, "field 'mCircleView'");
  }

  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mUrlView = null;
    target.mTimeStampView = null;
    target.mCircleView = null;
  }
}
