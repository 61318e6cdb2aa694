/*
 * Robolectric tests that log a fresh account in against StubServer and open an article's detail
 * screen from the home list. They check the star button, the preview URL and error page, a link
 * shared in through PickActivity and AddArticleService, and the share dialog. open and tapRow
 * build MainActivity and follow the Intent its row tap records. tap idles the main looper after
 * each click, and later steps rely on that.
 */
package com.drarino.wencang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.drarino.picker.R;
import com.drarino.wencang.article.AddArticleService;
import com.drarino.wencang.article.ui.ArticleDetailActivity;
import com.drarino.wencang.user.model.SignUpData;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;

import stubserver.StubServer;

/** Reading an article: a tap on a home list row opens the detail screen; its toolbar acts on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleDetailTest {
    private static ArticleDetailActivity open(String phone) throws Exception {
        StubServer.start();
        SignUpData user = Accounts.loggedIn(phone);
        // The article is filed on the server before MainActivity is built, so the home list can
        // show its row.
        Accounts.call("fav/url", "{\"token\":\"" + user.token + "\",\"url\":\"https://example.org/read\",\"title\":\"Worth reading\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull-to-refresh spinner's scroll
        return tapRow(main, "Worth reading");
    }

    /** Taps the home list row showing the title; returns the detail screen it opens. */
    private static ArticleDetailActivity tapRow(MainActivity main, String title) throws Exception {
        // After the title appears, the loop climbs from the matched text view to the direct child
        // of the RecyclerView, which is the row view that gets tapped.
        Screens.waitFor("the home list", () -> Screens.texts(main).contains(title));
        View row = Screens.find(main.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        // Under Robolectric the row's click only records an Intent. The detail activity is built
        // from that Intent so it sees the same extras, such as id.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
    }

    /** A tap, then the main looper runs as between two taps (ButterKnife lets the next click through then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOnARowShowsThePreviewAndTheStarReachesTheServer() throws Exception {
        ArticleDetailActivity detail = open("13900000151");
        WebView page = (WebView) detail.findViewById(R.id.article_content);
        String aid = detail.getIntent().getStringExtra("id");
        // The WebView loads StubServer's article/preview for the id extra, not the article's own
        // URL.
        assertEquals(StubServer.start() + "article/preview?id=" + aid, shadowOf(page).getLastLoadedUrl());
        String token = WencangApplication.getAppComponent(detail).userComponent().getToken();

        View star = detail.findViewById(R.id.star);
        tap(star);
        // waitFor polls until the button is activated. Only then is star/index queried, and it
        // must list this article's id at index 0.
        Screens.waitFor("starred", star::isActivated);
        assertEquals(aid, Accounts.call("star/index", "{\"token\":\"" + token + "\"}")
                .getAsJsonArray("article").get(0).getAsJsonObject().get("id").getAsString());
        Screens.show(detail, "article-detail");
        tap(star);
        Screens.waitFor("unstarred", () -> !star.isActivated());
        // A second tap removes the star, so star/index must return an empty article array.
        assertEquals(0, Accounts.call("star/index", "{\"token\":\"" + token + "\"}").getAsJsonArray("article").size());

        // The proxy answers getUrl with the last loaded URL and every other method, such as
        // isForMainFrame, with true.
        String failing = shadowOf(page).getLastLoadedUrl();
        // The WebView engine (not run under Robolectric) reports that the page could not be reached.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(failing) : true);
        shadowOf(page).getWebViewClient().onReceivedError(page, request, new WebResourceError() {
            @Override public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // The client responds by loading the bundled error.html asset, with the localized
        // network_error string in its errMsg query parameter.
        Uri shown = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("/android_asset/error.html", shown.getPath());
        assertEquals(detail.getString(R.string.network_error), shown.getQueryParameter("errMsg"));
    }

    @Test
    public void anArticleSavedInTheAppAsksTheServerForItsPreviewAndStoresItsTitle() throws Exception {
        // Nothing is filed on the server first in this test; the article begins as a link saved in
        // the app.
        StubServer.start();
        SignUpData user = Accounts.loggedIn("13900000171");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String url = "https://example.org/saved";
        // An ACTION_SEND text share aimed at PickActivity. Its subject is the title the home row
        // shows later.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                .putExtra(Intent.EXTRA_SUBJECT, "Saved here").setClassName(main, PickActivity.class.getName());
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, send).setup().get();
        tap(pick.findViewById(R.id.save));
        // Robolectric only records the service start, so the service is built from that Intent and
        // its command is run by hand.
        Robolectric.buildService(AddArticleService.class, shadowOf(pick).getNextStartedService()).create().startCommand(0, 1);
        // The lookup key is the shared URL. A non-null articleId shows that the server's id has
        // been stored locally.
        Screens.waitFor("server id stored", () -> main.articleRepository.findArticleByKey(url).articleId != null);
        String aid = main.articleRepository.findArticleByKey(url).articleId;
        // The user saves the same link again elsewhere under another title: the server's copy is newer.
        Accounts.call("fav/url", "{\"token\":\"" + user.token + "\",\"url\":\"" + url + "\",\"title\":\"Renamed\"}");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's delayed refresh
        // The row still shows the local title at this point, because the server's newer title has
        // not been read yet.
        ArticleDetailActivity detail = tapRow(main, "Saved here");
        // No preview_url extra is passed, so the preview address has to come from the stored
        // server id, which the next wait checks.
        assertNull(detail.getIntent().getStringExtra("preview_url"));
        WebView page = (WebView) detail.findViewById(R.id.article_content);
        Screens.waitFor("the preview", () -> (StubServer.start() + "article/preview?id=" + aid).equals(shadowOf(page).getLastLoadedUrl()));
        // Opening the detail replaced the shared subject in the local record with the server's
        // title.
        assertEquals("Renamed", main.articleRepository.findArticleByKey(url).title);
    }

    /** The more menu's share_to_third_party item, clicked as the user does; returns the dialog it opens. */
    private static android.app.Dialog shareDialog(ArticleDetailActivity detail) {
        // The more button opens a popup whose content view is a ListView of MenuItems. The share
        // item is clicked by its position in that list.
        tap(detail.findViewById(R.id.more));
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.share_to_third_party) {
                menu.performItemClick(null, i, 0);
            }
        }
        // Idling lets the item's click handler show the dialog before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareToOtherAppsSendsTheArticlesLink() throws Exception {
        ArticleDetailActivity detail = open("13900000161");
        // Copy link puts the article's original URL on the clipboard, not the preview URL.
        tap(shareDialog(detail).findViewById(R.id.copy_link));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/read", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(shareDialog(detail).findViewById(R.id.share_to_weixin));
        // The request recorded by IWXAPI.lastRequest must carry the article's URL and its title.
        SendMessageToWX.Req sent = (SendMessageToWX.Req) IWXAPI.lastRequest;
        assertEquals("https://example.org/read", sent.message.mediaObject.webpageUrl);
        assertEquals("Worth reading", sent.message.title);
        assertEquals(0, sent.scene);
    }
}
