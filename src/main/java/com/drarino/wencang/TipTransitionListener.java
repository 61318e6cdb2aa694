package com.drarino.wencang;

import android.support.v4.view.eh;
import android.view.View;

/* package */ final class TipTransitionListener extends eh {
    final MainActivity activity;

    TipTransitionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        // Schedules deferredTask 5000 ms (five seconds) later. TipDismissListener removes it
        // again.
        activity.mTipContainer.postDelayed(activity.deferredTask, 5000);
    }

    @Override
    public void b(View view) {
        // Both end callbacks report the tip as dismissed.
        MainActivity.onTipDismissed(activity);
    }

    @Override
    public void c(View view) {
        MainActivity.onTipDismissed(activity);
    }
}
