/*
 * onLoadFinished is final, so subclasses can react only through onDataChanged, once per finished
 * load.
 */
package com.drarino.wencang.data;

/**
 * A DataObserver that takes each finished load as a change of the stored data.
 */
public abstract class DataChangeListener extends DataObserver {
    public abstract void onDataChanged();

    @Override
    public final void onLoadFinished() {
        onDataChanged();
    }
}
