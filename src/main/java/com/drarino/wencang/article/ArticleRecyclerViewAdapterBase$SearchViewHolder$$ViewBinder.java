/*
 * Finds the abstract content text view in the source, casts it and stores it in the holder's
 * mContentView; unbind sets that field back to null.
 */
package com.drarino.wencang.article;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ArticleRecyclerViewAdapterBase$SearchViewHolder$$ViewBinder<T extends ArticleRecyclerViewAdapterBase$SearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abstract_content, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.abstract_content, "field 'mContentView'");
  }

  @Override public void unbind(T target) {
    target.mContentView = null;
  }
}
