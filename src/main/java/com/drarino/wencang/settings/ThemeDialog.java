/*
 * Lets the user pick a theme from ThemeHelper's list in a RecyclerView, with the adapter starting
 * on the name saved under "theme". On confirm, the chosen name is saved and a ThemeChangedEvent is
 * posted. Both buttons then close the dialog.
 */
package com.drarino.wencang.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

import de.greenrobot.event.EventBus;

import com.drarino.picker.R;
import com.drarino.wencang.ThemeChangedEvent;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.helper.BaseDialog;
import com.drarino.wencang.theme.ThemeAdapter;
import com.drarino.wencang.theme.ThemeHelper;

public final class ThemeDialog extends BaseDialog implements DialogInterface.OnClickListener {
    private final SettingsStore store;
    private final ThemeAdapter themeAdapter;

    public ThemeDialog(Activity context) {
        super(context);
        setOwnerActivity(context);
        this.store = WencangApplication.getAppComponent(context).settingsComponent();
        this.themeAdapter = new ThemeAdapter(ThemeHelper.getThemes(context), this.store.getString("theme"));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The positive button confirms, and cancel only dismisses. selectedPosition must
        // index into themes.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // putString also posts a SettingChangedEvent, but only when the name differs from the
            // stored one; ThemeChangedEvent is posted on every confirm.
            this.store.putString("theme", this.themeAdapter.themes.get(this.themeAdapter.selectedPosition).name);
            EventBus.getDefault().post(new ThemeChangedEvent());
        }
        dismiss();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.pref_theme_content);
        setTitle(R.string.theme_color);
        setPositiveButton(R.string.confirm, this);
        // This same object handles both buttons through onClick.
        setCancelButton(this);
        RecyclerView content = (RecyclerView) findViewById(R.id.content);
        // The RecyclerView needs a layout manager before it can lay out the adapter's rows.
        content.setLayoutManager(new LinearLayoutManager(content.getContext()));
        content.setAdapter(this.themeAdapter);
    }
}
