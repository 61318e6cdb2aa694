/*
 * Binds WebViewActivity's views for Butter Knife. bind finds each required view by id, casts it
 * into the matching field, and attaches debounced click listeners for the title and back views;
 * unbind clears the four view fields. Each description string names the field or method, and a
 * missing view fails the bind with that string in its message.
 */
package com.drarino.wencang;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitleView' and method 'onTitle'");
        target.mTitleView = (TextView) finder.castView(view, R.id.title, "field 'mTitleView'");
        // The title view is looked up once and serves both as the mTitleView field and as the
        // click source for onTitle.
        view.setOnClickListener(new WebViewTitleClickListener(this, target));
        target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'"), R.id.progressbar, "field 'mProgressBar'");
        target.mContentWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.article_content, "field 'mContentWebView'"), R.id.article_content, "field 'mContentWebView'");
        target.mContentWebViewWrapper = (View) finder.findRequiredView(source, R.id.article_content_wrapper, "field 'mContentWebViewWrapper'");
        ((View) finder.findRequiredView(source, R.id.back, "method 'onBack'")).setOnClickListener(new WebViewBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared. The click listeners stay attached to their views.
        target.mTitleView = null;
        target.mProgressBar = null;
        target.mContentWebView = null;
        target.mContentWebViewWrapper = null;
    }
}
