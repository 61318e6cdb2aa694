/*
 * Shows the general preferences from an XML resource and handles taps on four keys itself: theme,
 * feedback, about and logout. Taps on any other preference go to PreferenceFragment. The
 * progressDialog field is shared with the logout listener and callback, which replace and dismiss
 * it.
 */
package com.drarino.wencang.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.feedback.FeedbackDispatcher;
import com.drarino.wencang.helper.BaseDialog;

public final class SettingsFragment extends PreferenceFragment {
    /**
     * Loading dialog shown during logout, or null when none is showing. LogoutClickListener sets
     * it and LogoutCallback clears it.
     */
    Dialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View result = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        if (result != null) {
            View list = result.findViewById(android.R.id.list);
            if (list != null) {
                // Left and right padding of the list drop to zero while top and bottom stay, so
                // rows reach both side edges of the fragment.
                list.setPadding(0, list.getPaddingTop(), 0, list.getPaddingBottom());
            }
        }
        return result;
    }

    @Override
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        boolean handled = true;
        // A null preference, or one without a key, skips the switch and gets the default handling.
        String key = preference != null ? preference.getKey() : null;
        if (key != null) {
            switch (key) {
                case "pref_key_theme":
                    new ThemeDialog(getActivity()).show();
                    break;
                case "pref_key_feedback":
                    Activity activity = getActivity();
                    FeedbackDispatcher.startFeedback(activity, WencangApplication.getAppComponent(activity).userComponent().currentUser);
                    break;
                case "pref_key_about":
                    // Formats three fixed strings into the build text, so nothing here is read at
                    // run time.
                    Toast.makeText(getActivity(), String.format("Build %s (%s/%s)", "0.9.10", "umengInternal", ""), Toast.LENGTH_LONG).show();
                    break;
                case "pref_key_logout":
                    Context context = getActivity();
                    BaseDialog dialog = new BaseDialog(context);
                    dialog.setTitle(R.string.logout);
                    dialog.setMessage(context.getString(R.string.logout_confirm));
                    // One listener serves both buttons and holds the dialog, so it can close the
                    // dialog after either choice.
                    LogoutClickListener listener = new LogoutClickListener(this, context, dialog);
                    dialog.setCancelButton(listener);
                    dialog.setPositiveButton(R.string.exit, listener);
                    dialog.show();
                    break;
                default:
                    handled = false;
                    break;
            }
        } else {
            handled = false;
        }
        // Unknown keys fall through to PreferenceFragment, and its result is returned instead of
        // true.
        if (!handled) {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        return handled;
    }
}
