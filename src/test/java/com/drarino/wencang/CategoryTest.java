package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.category.ui.CategoryDetailActivity;
import com.drarino.wencang.user.ui.LoginActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

/** Categories on the home page's category grid: create, open, rename, delete, and the name rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTest {
    private String token;
    private MainActivity main;
    private View grid;

    @Test
    public void createOpenRenameAndDeleteACategory() throws Exception {
        home("13900000017");
        Dialog create = typeInAddDialog("Work");
        create.findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the new tile", () -> tile("Work") != null);
        Screens.show(main, "category_created");
        String cid = folders().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("Work", folders().get(0).getAsJsonObject().get("name").getAsString());

        // Another device files an article under Work; the category's screen shows it after a pull.
        Accounts.call("fav/url", "{\"token\":\"" + token + "\",\"url\":\"https://example.org/a\",\"title\":\"Filed article\",\"categorylist\":\"" + cid + "\"}");
        tile("Work").performClick();
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        settle();   // the screen's entry animation, after which pulling is on
        pullDown(detail.mPullToRefreshRecyclerView);
        Screens.waitFor("the filed article", () -> find(detail.recyclerView, "Filed article") != null);
        Screens.show(detail, "category_detail");
        assertEquals("Work", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        detail.findViewById(R.id.back).performClick();

        // Long press: edit mode with Work selected; edit renames it, delete removes it.
        tile("Work").performLongClick();
        Screens.waitFor("the edit toolbar", () -> main.findViewById(R.id.edit) != null && main.findViewById(R.id.edit).isShown());
        main.findViewById(R.id.edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.category_title)).setText("Reading");
        rename.findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the renamed tile", () -> tile("Reading") != null);
        assertEquals("Reading", folders().get(0).getAsJsonObject().get("name").getAsString());

        main.findViewById(R.id.delete_items).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the tile gone", () -> tile("Reading") == null);
        Screens.show(main, "category_deleted");
        assertEquals(0, folders().size());
    }

    @Test
    public void categoryNameRules() throws Exception {
        home("13900000018");
        for (String name : new String[] {"Work", "Work"}) {
            typeInAddDialog(name).findViewById(R.id.dialog_button_positive).performClick();
            Screens.waitFor("a new tile", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // A taken name gets a number, on the server and in the grid.
        Screens.waitFor("the numbered tile", () -> tile("Work2") != null);
        assertEquals("Work2", folders().get(1).getAsJsonObject().get("name").getAsString());

        // A blank name leaves save off; a name over 10 characters is refused with a toast and not sent.
        Dialog dialog = typeInAddDialog("   ");
        assertFalse(dialog.findViewById(R.id.dialog_button_positive).isEnabled());
        ((EditText) dialog.findViewById(R.id.category_title)).setText("Much too long");
        dialog.findViewById(R.id.dialog_button_positive).performClick();
        assertEquals("A name can have at most 10 characters", ShadowToast.getTextOfLatestToast());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(2, folders().size());
    }

    /** Logs a new account in from the launcher and switches the home article page to the category grid. */
    private void home(String phone) throws Exception {
        StubServer.start();
        token = Accounts.loggedIn(phone).token;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().visible().get();
        main.findViewById(R.id.switch_view_type_click_area).performClick();
        grid = main.findViewById(R.id.pull_to_refresh_list);
        Screens.waitFor("the add tile", () -> tile("Add") != null);
    }

    /** Taps the add tile and types a name into the dialog it opens. */
    private Dialog typeInAddDialog(String name) throws Exception {
        tile("Add").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.category_title)).setText(name);
        return dialog;
    }

    private JsonArray folders() throws Exception {
        return Accounts.call("category", "{\"token\":\"" + token + "\"}").getAsJsonArray("folders");
    }

    private View tile(String text) {
        return find(grid, text);
    }

    /** The clickable view around the shown text (a tap on the label lands there), or null. */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.isEmpty() ? null : found.get(0);
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A finger drag down the list: down in the middle, moved 300 px, up. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + 30 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 300, 0));
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
