/*
 * Vertically centers a row's notification view against its title by setting the notification's top
 * margin.
 */
package com.drarino.wencang.group;

import android.widget.RelativeLayout;

final class CenterTextRunnable implements Runnable {
    final GroupRecyclerViewAdapterBase adapter;
    final GroupItemViewHolder holder;

    CenterTextRunnable(GroupRecyclerViewAdapterBase adapter, GroupItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void run() {
        GroupItemViewHolder h = holder;
        // A zero height means the notification is not laid out yet, so nothing changes. With a
        // title of height 60 and a notification of height 20, top becomes 20.
        if (h.notification.getHeight() != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.notification.getLayoutParams();
            int top = (h.title.getHeight() - h.notification.getHeight()) / 2;
            if (params.topMargin != top) {
                params.topMargin = top;
                h.notification.setLayoutParams(params);
            }
        }
    }
}
