/*
 * Looks up the detail activity's toolbar and WebView by id, casts them into its fields, and clears
 * both fields again on unbind.
 */
package com.drarino.wencang.article.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the view is missing from the
    // layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.article_content, "field 'mContentWebView'");
    target.mContentWebView = finder.castView(view, R.id.article_content, "field 'mContentWebView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mContentWebView = null;
  }
}
