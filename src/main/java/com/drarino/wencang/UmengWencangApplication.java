/*
 * Application subclass that, while being constructed, passes an analytics event handler built
 * around itself to a.b_2 and installs an intent-based launcher on FeedbackDispatcher, before any
 * activity starts.
 */
package com.drarino.wencang;

import com.drarino.wencang.analytics.UmengEventHandler;
import com.drarino.wencang.feedback.FeedbackDispatcher;
import com.drarino.wencang.feedback.IntentFeedbackLauncher;

public class UmengWencangApplication extends WencangApplication {

    public UmengWencangApplication() {
        super();
        com.c.a.b.b_2.a(new UmengEventHandler(this));

        FeedbackDispatcher.setLauncher(new IntentFeedbackLauncher());
    }
}
