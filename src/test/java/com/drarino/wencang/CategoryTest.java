/*
 * Robolectric tests of the home page's category grid, run end to end against StubServer. Each test
 * first calls home, which logs a fresh account in and sets the fields that every helper reads. The
 * tests then create, open, rename, delete and reorder tiles with clicks and synthetic touch
 * events, and check both the grid and the server's folders list. tile and find locate views by
 * their visible text, order reads titles from the grid's RecyclerView, and settle advances the
 * main looper so delayed work runs between steps.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.category.ui.CategoryDetailActivity;
import com.drarino.wencang.helper.view.PullToRefreshRecyclerView;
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

/** Categories on the home page's category grid: create, open, rename, delete, the name rules; recommended, reserved, reorder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTest {
    /**
     * Login token of the account that home created, used to query the server directly.
     */
    private String token;
    private MainActivity main;
    /**
     * The PullToRefreshRecyclerView holding the tiles; tile, order, drag and pullDown all search
     * it or touch it.
     */
    private View grid;

    @Test
    public void createOpenRenameAndDeleteACategory() throws Exception {
        home("13900000017");
        Dialog create = typeInAddDialog("Work");
        create.findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the new tile", () -> tile("Work") != null);
        Screens.show(main, "category_created");
        // The server's folders list is checked directly: its first entry must be the new category,
        // and its id is needed to file an article under it.
        String cid = folders().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("Work", folders().get(0).getAsJsonObject().get("name").getAsString());

        // Another device files an article under Work; the category's screen shows it after a pull.
        Accounts.call("fav/url", "{\"token\":\"" + token + "\",\"url\":\"https://example.org/a\",\"title\":\"Filed article\",\"categorylist\":\"" + cid + "\"}");
        tile("Work").performClick();
        // The tile's click only records an Intent. The screen is built from it and made visible so
        // its views are laid out and have the sizes that pullDown uses for coordinates.
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        settle();   // the screen's entry animation, after which pulling is on
        // The article filed by the direct server call appears only after this pull fetches the
        // category's contents.
        pullDown(detail.mPullToRefreshRecyclerView);
        Screens.waitFor("the filed article", () -> find(detail.recyclerView, "Filed article") != null);
        Screens.show(detail, "category_detail");
        assertEquals("Work", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        detail.findViewById(R.id.back).performClick();

        // Long press: edit mode with Work selected; edit renames it, delete removes it.
        tile("Work").performLongClick();
        // The edit view may not exist before edit mode starts, so it is null-checked before
        // isShown.
        Screens.waitFor("the edit toolbar", () -> main.findViewById(R.id.edit) != null && main.findViewById(R.id.edit).isShown());
        main.findViewById(R.id.edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.category_title)).setText("Reading");
        rename.findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the renamed tile", () -> tile("Reading") != null);
        assertEquals("Reading", folders().get(0).getAsJsonObject().get("name").getAsString());

        // Delete opens a confirmation dialog, and its positive button confirms the removal.
        main.findViewById(R.id.delete_items).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the tile gone", () -> tile("Reading") == null);
        Screens.show(main, "category_deleted");
        assertEquals(0, folders().size());
    }

    @Test
    public void categoryNameRules() throws Exception {
        home("13900000018");
        // The same name is added twice. Each pass waits for the dialog to close before the next
        // add, so the second request is made after the first category exists.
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

    @Test
    public void recommendedReservedAndReorderedTiles() throws Exception {
        home("13900000019");
        assertTrue(tile("No category") == null && tile("Starred") == null);   // reserved tiles hide while empty
        // auth is a JSON prefix that ends inside the url string. Each fav/url call appends a path
        // digit, a closing quote and its own fields, while the star/add calls close the string at
        // once and leave the url as the bare prefix.
        String auth = "{\"token\":\"" + token + "\",\"url\":\"https://example.org/";
        String loose = Accounts.call("fav/url", auth + "1\",\"title\":\"Loose\"}").get("aid").getAsString();
        String shiny = Accounts.call("fav/url", auth + "2\",\"title\":\"Shiny\"}").get("aid").getAsString();
        // Starring Shiny gives the Starred tile content, while Loose stays without a category.
        Accounts.call("star/add", auth + "\",\"aid\":\"" + shiny + "\"}");

        pullDown(grid);   // on the grid: the reserved tiles come once their articles arrive
        Screens.waitFor("the reserved tiles", () -> tile("No category") != null && tile("Starred") != null);

        // No own category yet: "add to category" on a selected article offers the recommended ones.
        main.findViewById(R.id.switch_view_type_click_area).performClick();
        settle();
        SelectedArticlesTest.press(find(grid, "Loose"));
        main.findViewById(R.id.add_to_category).performClick();
        // A visible hot_category_msg is the check that recommended names are offered;
        // SaveUrlTest.choose then picks Tech from among them.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.hot_category_msg).isShown());
        SaveUrlTest.choose("Tech", R.id.category);
        Screens.waitFor("the added toast", () -> "1 categories added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Tech", folders().get(0).getAsJsonObject().get("name").getAsString());

        // Tech shows in the grid; Work comes from the add tile.
        main.findViewById(R.id.switch_view_type_click_area).performClick();
        Screens.waitFor("the Tech tile", () -> tile("Tech") != null);
        typeInAddDialog("Work").findViewById(R.id.dialog_button_positive).performClick();
        Screens.waitFor("the Work tile", () -> tile("Work") != null);
        // The reserved tiles lead, followed by the own categories with the newer one first: Work
        // was added after Tech, so it comes before it.
        assertEquals("[No category, Starred, Work, Tech]", order());

        // Edit mode, Tech dragged onto Starred: it stops below the reserved tiles; the order is stored.
        tile("Work").performLongClick();
        settle();
        drag(tile("Tech"), tile("Starred"));
        // Tech moves from index 3 to index 2, the first slot after the two reserved tiles, and
        // Work shifts to index 3.
        assertEquals("[No category, Starred, Tech, Work]", order());
        main.findViewById(R.id.exit_editmode).performClick();
        for (int i = 0; i < 2; i++) {   // articles, then the grid again, read anew
            main.findViewById(R.id.switch_view_type_click_area).performClick();
            settle();
        }
        // Because the grid was rebuilt after leaving it, this order comes from stored data rather
        // than the view left by the drag.
        assertEquals("[No category, Starred, Tech, Work]", order());
        Screens.show(main, "category_reordered");

        // The reserved tiles' screens pull from /star/index and /detail/list.
        Accounts.call("star/add", auth + "\",\"aid\":\"" + loose + "\"}");
        // Loose is now starred as well, and Fresh arrives without a category. Each reserved tile's
        // screen must show its newcomer after a pull.
        Accounts.call("fav/url", auth + "3\",\"title\":\"Fresh\"}");
        for (String[] t : new String[][] {{"Starred", "Loose"}, {"No category", "Fresh"}}) {
            tile(t[0]).performClick();
            CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class, shadowOf(main).getNextStartedActivity())
                    .setup().visible().get();
            settle();
            pullDown(detail.mPullToRefreshRecyclerView);
            Screens.waitFor(t[1] + " in " + t[0], () -> find(detail.recyclerView, t[1]) != null);
            Screens.show(detail, "category_detail_" + t[0]);
            detail.findViewById(R.id.back).performClick();
            settle();   // ButterKnife's click debounce is static: let it re-arm before the next tap (or test)
        }
    }

    /** Logs a new account in from the launcher and switches the home article page to the category grid. */
    private void home(String phone) throws Exception {
        StubServer.start();
        token = Accounts.loggedIn(phone).token;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A login is already stored, so LoginActivity, launched with the package's launcher
        // intent, starts another activity; MainActivity is built from the Intent it recorded.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().visible().get();
        main.findViewById(R.id.switch_view_type_click_area).performClick();
        grid = main.findViewById(R.id.pull_to_refresh_list);
        // The add tile appearing is the sign that the grid is showing.
        Screens.waitFor("the add tile", () -> tile("Add") != null);
    }

    /** Taps the add tile and types a name into the dialog it opens. */
    private Dialog typeInAddDialog(String name) throws Exception {
        tile("Add").performClick();
        // The dialog the add tile just showed is taken as Robolectric's latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.category_title)).setText(name);
        return dialog;
    }

    private JsonArray folders() throws Exception {
        // Each entry in folders carries the category's id and name.
        return Accounts.call("category", "{\"token\":\"" + token + "\"}").getAsJsonArray("folders");
    }

    private View tile(String text) {
        return find(grid, text);
    }

    /** The clickable view around the shown text (a tap on the label lands there), or null. */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on substrings, so a search for Work also
        // matches Work2. The first hit is taken, and the loop then climbs to its first clickable
        // ancestor.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.isEmpty() ? null : found.get(0);
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The tiles' titles in grid order. */
    private String order() {
        ArrayList<String> out = new ArrayList<>();
        // Only children currently attached to the RecyclerView are read, and children without a
        // category_title are skipped; the expected lists show that the add tile is left out.
        RecyclerView list = (RecyclerView) ((PullToRefreshRecyclerView) grid).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.category_title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out.toString();
    }

    /** A finger held on one tile until the long press, moved onto another (a quarter tile to its right) and lifted. */
    private void drag(View from, View onto) {
        View list = ((PullToRefreshRecyclerView) grid).getRefreshableView();
        long t = SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        // Positions are the tiles' layout coordinates inside the list that receives the events.
        // The end point is onto's centre shifted a quarter tile to the right. Example: with 100 px
        // tiles, from at left 300 and onto at left 100, x starts at 350, dx is -175, and x ends at
        // 175, which is onto's centre of 150 plus 25.
        float dx = onto.getLeft() - from.getLeft() + from.getWidth() / 4f, dy = onto.getTop() - from.getTop();
        // All events share down time t. The first move is stamped 1000 ms later, after settle has
        // advanced the clock by a second, so the hold passes the long-press delay before any
        // movement.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle();
        // Ten steps of one tenth each, with a settle after every step, let the grid react to each
        // intermediate position.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** A finger drag down the list: down in the middle, moved 300 px, up. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre and moves 30 px per step over ten steps, 10 ms
        // apart, then lifts 300 px lower at 120 ms. For a view 1000 px high, y goes from 500 to
        // 800.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + 30 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 300, 0));
        settle();
    }

    /**
     * Advances the main looper clock by one second and runs every task that falls due in that
     * window, delayed ones included.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
