/*
 * Keys for LifecycleEventBus listener groups; the one constant stands for the main activity's
 * destruction.
 */
package com.drarino.wencang;

public enum ActivityLifecycleEvent {
    MainActivityDestroy
}
