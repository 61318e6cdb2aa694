/*
 * onLoadFinished does nothing by default; subclasses override it to react.
 */
package com.drarino.wencang.data;

/**
 * Registered with DataManager; told on the main thread each time a load has ended.
 */
public class DataObserver {
    public void onLoadFinished() {
    }
}
