/*
 * Finds the picture, category separator and category container views in the source and stores them
 * in the holder's fields, casting the first and last to their field types; unbind nulls the same
 * three fields.
 */
package com.drarino.wencang.article;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ArticleRecyclerViewAdapterBase$NormalViewHolder$$ViewBinder<T extends ArticleRecyclerViewAdapterBase$NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.picture, "field 'mPicView'");
    target.mPicView = finder.castView(view, R.id.picture, "field 'mPicView'");
    view = finder.findRequiredView(source, R.id.category_separator, "field 'mCategorySeparator'");
    target.mCategorySeparator = view;
    view = finder.findRequiredView(source, R.id.category_container, "field 'mCategoryContainer'");
    target.mCategoryContainer = finder.castView(view, R.id.category_container, "field 'mCategoryContainer'");
  }

  @Override public void unbind(T target) {
    target.mPicView = null;
    target.mCategorySeparator = null;
    target.mCategoryContainer = null;
  }
}
