/*
 * Callback the adapter's finish page calls once the guide is completed.
 */
package com.drarino.wencang.userguide;

interface UserGuideFinishListener {

    void onGuideFinished();

}
