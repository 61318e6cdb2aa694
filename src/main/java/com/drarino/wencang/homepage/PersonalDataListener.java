/*
 * Callback for a personal data load: when the code equals ResultCodes.SUCCESS it rebinds the
 * page's user stats, and any other code does nothing.
 */
package com.drarino.wencang.homepage;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;

import java.util.List;

final class PersonalDataListener implements ListResultCallback<Void> {
    final PersonalPageProvider provider;

    PersonalDataListener(PersonalPageProvider provider) {
        this.provider = provider;
    }

    @Override public void onResult(int code, List<Void> data) {
        if (code == ResultCodes.SUCCESS) {
            provider.bindUserStats();
        }
    }
}
