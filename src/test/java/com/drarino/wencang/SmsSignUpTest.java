/*
 * Walks phone sign-up through LoginActivity's fragments against the stub server. After the phone
 * number is submitted, the container holds VerifySmsFragment. A wrong code shows the server's
 * error, and the code the stub sent leads on to SignUpFragment. The final submit finishes login
 * and starts MainActivity. The guide flag is set first so that the launcher opens login, not the
 * guide, and the result is checked on the home screen and by a fresh password login.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.user.ui.LoginActivity;
import com.drarino.wencang.user.ui.SignUpFragment;
import com.drarino.wencang.user.ui.VerifySmsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Issue 9: sign up from the launcher with the SMS code, a wrong code first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsSignUpTest {
    /**
     * One number serves for the form, for looking up the code the stub sent and for the closing
     * login.
     */
    private static final String PHONE = "13800000901";

    @Test
    public void signsUpWithTheSmsCode() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        WencangApplication.getAppComponent(app).settingsComponent().putBoolean("user_guide_shown", true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertFalse(login.findViewById(R.id.submit).isEnabled()); // nothing typed yet

        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        login.findViewById(R.id.submit).performClick();
        // The fragment changes only after a network reply, so this waits instead of just idling
        // the looper.
        Screens.waitFor("the code screen", () -> shown(login) instanceof VerifySmsFragment);
        // The screen's texts are passed as the failure message, so a failing run shows what was
        // there.
        assertTrue(Screens.texts(login).toString(), Screens.texts(login).toString().contains(PHONE));
        Screens.show(login, "verify_sms");

        ((EditText) login.findViewById(R.id.code)).setText("wrong");
        login.findViewById(R.id.submit).performClick();
        TextView error = (TextView) login.findViewById(R.id.err_label);
        Screens.waitFor("the code error", () -> error.getText().length() > 0);
        // The exact text is the error the stub server returns for a wrong code.
        assertEquals("wrong code", error.getText().toString());

        ((EditText) login.findViewById(R.id.code)).setText(StubServer.smsSentTo(PHONE));
        login.findViewById(R.id.submit).performClick();
        Screens.waitFor("the sign-up screen", () -> shown(login) instanceof SignUpFragment);
        ((EditText) login.findViewById(R.id.nickname)).setText("Reader 901");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        Screens.show(login, "sign_up");
        login.findViewById(R.id.submit).performClick();
        Screens.waitFor("the home screen", login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(Screens.texts(main).contains("Reader 901"));
        // A password login for the phone must return the chosen nickname, which shows that the
        // server stored both nickname and password.
        assertEquals("Reader 901", Accounts.call("login", "{\"phonenumber\":\"" + PHONE + "\",\"password\":\"secret\"}")
                .get("username").getAsString());
    }

    /**
     * The fragment now in the container, or null before one has been added.
     */
    private static Fragment shown(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
