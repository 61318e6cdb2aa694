/*
 * Drives one feedback flow end to end. A logged-in user opens an article screen with the same
 * extras a group article gets, opens the toolbar's more popup and taps its first entry. The test
 * then fills the FeedbackActivity that entry starts and submits it. It checks the toast, that the
 * feedback screen finishes, and what the feedback library's local store now holds. findList digs
 * the popup's ListView out of whatever view tree the popup window shows.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.drarino.picker.R;
import com.drarino.wencang.article.ui.ArticleDetailActivity;
import com.drarino.wencang.article.ui.ArticleMode;
import com.drarino.wencang.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Feedback about an open article, from its toolbar's more menu, through the Umeng feedback stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    @Test
    public void commentFromTheArticleToolbarReachesTheConversation() throws Exception {
        StubServer.start();
        Accounts.loggedIn("13800000221");
        Context app = RuntimeEnvironment.getApplication();
        // StubServer.start() also returns the base URL that the preview address is built on.
        String url = "https://news.example/story/1";
        // the extras MainActivity.openArticle sends for an article of a group
        Intent open = new Intent(app, ArticleDetailActivity.class).putExtra("origin_url", url)
                .putExtra("preview_url", StubServer.start() + "article/preview?id=1").putExtra("origin", ArticleMode.Group.toString());
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().visible().get();

        article.findViewById(R.id.more).performClick();
        // Running the main looper's queued tasks lets the popup window appear before its content
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The popup comes from the application shadow, and the menu list may sit inside wrapper
        // views, which is why the search is recursive.
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getChildAt(0), 0, 0); // "Feedback"
        // Robolectric does not launch the started intent itself, so the test replays it into a new
        // FeedbackActivity by hand.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(article).getNextStartedActivity()).setup().visible().get();

        feedback.findViewById(R.id.issue_other).performClick();
        ((EditText) feedback.findViewById(R.id.comment)).setText("Pictures are missing");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the debounced clicks take one at a time
        Screens.show(feedback, "feedback");
        feedback.findViewById(R.id.submit).performClick();
        // The answer to the submit arrives asynchronously, so the test waits for any toast before
        // checking its text.
        Screens.waitFor("the feedback answer", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.feedback_received), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        com.umeng.fb.a.i store = com.umeng.fb.a.i.a(app);
        com.umeng.fb.a.h reply = store.a(store.b().get(0)).b.get(0);
        assertEquals(url + ";Pictures are missing", reply.a);
        assertEquals("sent", reply.g);
    }

    /**
     * Depth-first search that returns the first ListView found. It checks the view itself first,
     * then its children in index order. A view that is not a ViewGroup ends the loop at once, and
     * null comes back when no list exists.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
