/*
 * Debounced click handler that forwards each accepted click to PersonalPageProvider.onAvatar,
 * after the base class has filtered out rapid repeat clicks.
 */
package com.drarino.wencang.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AvatarClickListener extends DebouncingOnClickListener {
    final PersonalPageProvider$$ViewBinder viewBinder;
    final PersonalPageProvider provider;

    AvatarClickListener(PersonalPageProvider$$ViewBinder viewBinder, PersonalPageProvider provider) {
        this.viewBinder = viewBinder;
        this.provider = provider;
    }

    @Override public void doClick(View view) {
        provider.onAvatar();
    }
}
