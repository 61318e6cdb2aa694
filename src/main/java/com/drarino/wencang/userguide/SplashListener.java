/*
 * Callback from SplashView, fired on its first draw only.
 */
package com.drarino.wencang.userguide;

public interface SplashListener {
    public void onSplashShown();
}
