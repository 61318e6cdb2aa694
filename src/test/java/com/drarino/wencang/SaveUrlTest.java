/*
 * Covers saving links from two entry points. On the home screen, a URL in the clipboard appears in
 * a tip whose add button opens PickActivity. From another app, an ACTION_SEND text resolves to
 * PickActivity, where a category and a group are chosen before saving. Saving starts
 * AddArticleService, which uploads the article, stores the server id locally and adds the article
 * to the chosen group. A second share of the same URL is refused. choose taps a labelled row in
 * the latest dialog's list and confirms it.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.article.AddArticleService;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.user.ui.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 14: save a URL from another app's share sheet and from the clipboard tip; AddArticleService uploads it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveUrlTest {
    /**
     * The shared URL is also the key the local article repository is searched by.
     */
    static final String URL = "https://news.example.org/story/42";

    @Test
    public void sharedUrlIsSavedWithCategoryAndGroupAndClipboardTipOpensPick() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        SignUpData user = Accounts.loggedIn("13900000014");
        String auth = "{\"token\":\"" + user.token + "\"";
        // Joining g1 and adding a category first gives PickActivity a group and a category to
        // offer.
        Accounts.call("group/join", auth + ",\"gid\":\"g1\"}");
        String cid = Accounts.call("category/add", auth + ",\"name\":\"Later\",\"color\":\"#ff336699\",\"icon\":\"c1\"}").get("cid").getAsString();
        String clipUrl = "https://blog.example.net/post/7";
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip holds post/6, and the newer clip set after resume must be the one the tip
        // shows.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see https://blog.example.net/post/6"));

        // Launcher -> home: the tip offers the clipboard URL; a URL copied while it still slides in
        // replaces it on return to home, and the add button opens PickActivity with that one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The controller is kept so the home screen can be paused and resumed by hand before it is
        // made visible.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).create().start().postCreate(null).resume();
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see " + clipUrl));
        // Pausing and resuming is how the test returns to home, so the tip can pick up the
        // clipboard that now holds post/7.
        MainActivity main = home.pause().resume().visible().get();
        // Waiting for g1 in the group manager shows the start-up loads are done before the tip is
        // checked.
        Screens.waitFor("joined group and category loaded", () -> main.articleRepository.groupManager.findById("g1") != null);
        assertEquals(View.VISIBLE, main.mTipContainer.getVisibility());
        assertEquals(clipUrl, ((TextView) main.mTipContainer.findViewById(R.id.url)).getText().toString());
        Screens.show(main, "clipboard-tip");
        main.mTipContainer.findViewById(R.id.add_button).performClick();
        Intent inApp = shadowOf(main).getNextStartedActivity();
        assertEquals(PickActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals(clipUrl, inApp.getStringExtra("url"));

        // Another app shares a text with a URL: the system picks PickActivity.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Read this: " + URL)
                .putExtra(Intent.EXTRA_SUBJECT, "Story 42");
        // resolveActivity checks the manifest's intent filter. The class name is then set so
        // Robolectric builds that activity directly.
        assertEquals(PickActivity.class.getName(), app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        send.setClassName(app, PickActivity.class.getName());
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, send).setup().get();
        // The URL is taken out of the surrounding shared text, and the screen shows it without its
        // scheme.
        assertTrue(Screens.texts(pick).contains("news.example.org/story/42"));
        pick.findViewById(R.id.category).performClick();
        // The category dialog's list has the id category, and the group dialog's list has the id
        // list.
        choose("Later", R.id.category);
        pick.findViewById(R.id.group).performClick();
        choose("Reading Club", R.id.list);
        Screens.show(pick, "pick");
        pick.findViewById(R.id.save).performClick();
        // The saved toast and the finish come at once on save, before any upload has answered.
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertTrue(pick.isFinishing());

        // The background upload: POST /fav/url, then the chosen group gets it, even when the
        // service is started again, with no group, before the server answers.
        Intent upload = shadowOf(pick).getNextStartedService();
        // startCommand(0, 1) delivers the intent PickActivity sent as start id 1. onStartCommand
        // is then called directly with start id 2, carrying only the clipboard URL and no group.
        Robolectric.buildService(AddArticleService.class, upload).create().startCommand(0, 1).get()
                .onStartCommand(new Intent(app, AddArticleService.class).putExtra("extra_url", clipUrl), 0, 2);
        // The local article, looked up by its URL, gets an articleId once fav/url has answered.
        Screens.waitFor("server id stored", () -> main.articleRepository.findArticleByKey(URL).articleId != null);
        String aid = main.articleRepository.findArticleByKey(URL).articleId;
        // The expected toast is the share-result string formatted with 1, matching the one group
        // chosen.
        Screens.waitFor("shared to the group", () -> ShadowToast.getTextOfLatestToast().equals(app.getString(R.string.share_article_to_groups_result, 1)));
        // category/list for the new cid must return the saved article first, with the share's
        // subject as its title.
        JsonObject saved = Accounts.call("category/list", auth + ",\"cid\":\"" + cid + "\",\"count\":20}").getAsJsonArray("topic_list").get(0).getAsJsonObject();
        assertEquals(URL, saved.get("url").getAsString());
        assertEquals("Story 42", saved.get("title").getAsString());
        // The group's first topic must carry the same id that the repository stored.
        assertEquals(aid, Accounts.call("group", auth + ",\"gid\":\"g1\"}").getAsJsonArray("topic_list").get(0).getAsJsonObject().get("id").getAsString());

        // The same URL shared again is not saved twice.
        Robolectric.buildActivity(PickActivity.class, send).setup();
        // Building PickActivity again with the same send intent is enough to raise the
        // article_existed toast.
        assertEquals(app.getString(R.string.article_existed), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row showing the text in the latest dialog's list, then the dialog's positive button. */
    static void choose(String text, int listId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup list = (ViewGroup) dialog.findViewById(listId);
        // The list is idled, measured and laid out at 1000 by 1000 so that its rows exist as
        // children before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        View row = Screens.find(list, text);
        // The text found may be a child of the clickable row, so the search climbs to the first
        // ancestor that has a click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        dialog.findViewById(R.id.dialog_button_positive).performClick();
    }
}
