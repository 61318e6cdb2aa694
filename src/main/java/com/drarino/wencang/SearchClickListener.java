/*
 * ButterKnife debouncing click listener that forwards a click to MainActivity.onSearch and drops
 * clicks that arrive in rapid succession.
 */
package com.drarino.wencang;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/* package */ final class SearchClickListener extends DebouncingOnClickListener {

    final MainActivity$$ViewBinder viewBinder;
    final MainActivity activity;

    SearchClickListener(MainActivity$$ViewBinder viewBinder, MainActivity target) {
        this.viewBinder = viewBinder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onSearch(view);
    }
}
