package com.drarino.wencang.helper;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;

/**
 * The item animator's listeners: the support library's empty listener, under the name they extend.
 */
class AnimatorListenerBase extends ViewPropertyAnimatorListenerAdapter {
}
