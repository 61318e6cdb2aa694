/*
 * Login screen host. On creation and on every resume it asks the UserManager whether a user is
 * already logged in and, if so, leaves at once through finishLogin. Otherwise it inflates the
 * layout, binds the dimmer that child fragments show while loading, places LoginMainFragment in
 * the fragment container, and opens the user guide until the setting user_guide_shown is true.
 */
package com.drarino.wencang.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.MainActivity;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.userguide.UserGuideActivity;

import java.util.LinkedList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    private UserManager userManager;

    @Bind(R.id.dimmer)
    View mDimmer;

    /**
     * True when the launching intent's extras set invoke_by_pick; a login then returns RESULT_OK
     * to the caller instead of opening MainActivity.
     */
    private boolean invokedByPick;

    boolean paused;

    /**
     * Each queued task is run once, in order, by onPostResume, and then the list is emptied.
     */
    final List<Runnable> pendingTasks = new LinkedList<>();

    private boolean tryAutoLogin() {
        if (userManager.isLoggedIn()) {
            finishLogin();
            // finishLogin only requests finishing, so this check still runs after it.
            if (shouldShowUserGuide()) {
                com.c.a.c_2.a(new LoginActivityRunnable(this), 10L);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean shouldShowUserGuide() {
        return !WencangApplication.getAppComponent(this)
                .settingsComponent().getBoolean("user_guide_shown");
    }

    final void showUserGuide() {
        startActivity(new Intent(getBaseContext(), UserGuideActivity.class));
    }

    final void finishLogin() {
        if (invokedByPick) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        invokedByPick = extras != null && extras.getBoolean("invoke_by_pick", false);

        userManager = WencangApplication.getAppComponent(this).userComponent();
        // Returns before setContentView, so a user who is already logged in never sees the form.
        if (tryAutoLogin()) {
            // auto-login
            return;
        }

        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the binder requires the dimmer view and throws if it
        // is absent.
        ButterKnife.bind(this);

        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, new LoginMainFragment());
            transaction.commit();
            // Applies the add immediately, so the fragment is attached before the user guide is
            // started.
            getSupportFragmentManager().executePendingTransactions();
        }

        if (shouldShowUserGuide()) {
            showUserGuide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        for (Runnable runnable : pendingTasks) {
            runnable.run();
        }
        pendingTasks.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (tryAutoLogin()) {
            return;
        }
    }
}
