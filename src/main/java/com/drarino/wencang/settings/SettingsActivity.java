/*
 * Inflates the settings layout, binds its back click, and adds SettingsFragment to
 * settings_container only on a fresh start.
 */
package com.drarino.wencang.settings;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.TransitionActivity;

/**
 * Hosts SettingsFragment under a title bar whose back view closes the screen.
 */
public class SettingsActivity extends TransitionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Comes after setContentView, because the binder's findRequiredView needs R.id.back to be
        // in the layout already.
        ButterKnife.bind(this);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * Closes the screen. The view binder attaches a listener to R.id.back for it.
     */
    void onBack() {
        finish();
    }
}
