/*
 * Takes a link shared as text, lets the user adjust its title, categories and groups, and stores
 * it as a local article. onCreate injects and binds, then either sends a logged-out user to
 * LoginActivity with request code 1 or handles the intent at once; onActivityResult resumes
 * handling only after a successful login. handleSharedUrl fills sourceUrl and the title, and asks
 * a title service over HTTP when the intent brought no subject. onSave writes a new article or
 * revives a removed one, shares it to the chosen groups, and always finishes.
 */
package com.drarino.wencang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.ShareResultListener;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.category.ui.ChooseCategoryDialog;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.group.ui.GroupChooseDialog;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.ui.LoginActivity;
import com.drarino.wencang.util.HashUtils;
import com.drarino.wencang.util.TitleFetchCallback;

import java.util.Collections;
import java.util.List;

public class PickActivity extends BaseActivity {

    @Bind(R.id.title) TextView mTitleView;
    @Bind(R.id.url) TextView mUrlView;
    @Bind(R.id.category) TextView mCategoryView;
    @Bind(R.id.group) View mGroupButton;
    UserManager userSession;
    GroupRepository groupRepository;
    List<Category> categories;
    List<Group> groups;
    private boolean invokedByPick;

    static void applyTitle(PickActivity activity, String title) {
        activity.setTitleText(title);
    }

    /**
     * Stores the chosen list and summarises it: a single category shows its title alone, and more
     * than one fills category_text with the first title and the count, e.g. 3 categories give the
     * first title and 3. A null or empty list shows no_category.
     */
    static void updateCategories(PickActivity activity, List<Category> categories) {
        activity.categories = categories;
        if (activity.categories != null && activity.categories.size() > 0) {
            String firstName = activity.categories.get(0).title;
            String text = activity.categories.size() > 1
                    ? activity.getResources().getString(R.string.category_text, firstName, Integer.valueOf(activity.categories.size()))
                    : firstName;
            activity.mCategoryView.setText(text);
        } else {
            activity.mCategoryView.setText(R.string.no_category);
        }
    }

    /**
     * The group button is activated only when at least one group is chosen.
     */
    static void updateGroups(PickActivity activity, List<Group> groups) {
        activity.groups = groups;
        activity.mGroupButton.setActivated(activity.groups != null && activity.groups.size() != 0);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WencangApplication.getAppComponent(this).inject(this);
        setContentView(R.layout.pick_main);
        ButterKnife.bind(this);

        // Request code 1 is the only code that onActivityResult accepts.
        if (!userSession.isLoggedIn()) {
            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
            intent.putExtra("invoke_by_pick", true);
            startActivityForResult(intent, 1);
        } else {
            handleSharedUrl();
        }
    }

    ArticleRepository articleRepository;

    private void handleSharedUrl() {
        Intent intent = getIntent();
        intent.getExtras();

        // Decides later whether the category and group dialogs get the in-app style.
        invokedByPick = intent.getBooleanExtra("invoke_by_pick", false);

        String intentText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String sharedUrl = intent.getStringExtra("url");
        // An explicit url extra wins; otherwise the URL is extracted from the shared text.
        if (TextUtils.isEmpty(sharedUrl)) {
            sharedUrl = HashUtils.extractUrl(intentText);
        }
        // A URL that is already stored shows article_existed and calls finish(), which only
        // schedules the close, so the lines below still run.
        if (!TextUtils.isEmpty(sharedUrl) && articleRepository.containsArticle(sharedUrl)) {
            Toast.makeText(PickActivity.this, R.string.article_existed, Toast.LENGTH_SHORT).show();
            finish();
        }

        if (!TextUtils.isEmpty(sharedUrl)) {
            sourceUrl = sharedUrl;
            mUrlView.setVisibility(View.VISIBLE);
            mUrlView.setText(HashUtils.prettifyUrl(sharedUrl));
        }

        // The title comes from EXTRA_SUBJECT, then from EXTRA_TITLE.
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (TextUtils.isEmpty(subject)) {
            subject = intent.getStringExtra(Intent.EXTRA_TITLE);
        }
        if (!TextUtils.isEmpty(subject)) {
            setTitleText(subject);
        } else if (sourceUrl != null) {
            String url = sourceUrl;
            final PickErrorListener errListener = new PickErrorListener(this);
            // ask the title service for the page title
            Uri.Builder builder = Uri.parse(System.getProperty("wencang.server", "http://titles.example/") + "search").buildUpon();
            builder.appendPath(url);
            String hash = HashUtils.hash("YOUR_HASH_SALT" + url, "SHA-1");
            builder.appendQueryParameter("hash", hash == null ? "" : hash);
            builder.appendQueryParameter("version", "2");
            String requestUrl = builder.build().toString();
            new com.squareup.okhttp.OkHttpClient().newCall(new com.squareup.okhttp.Request.Builder().url(requestUrl).build()).enqueue(new TitleFetchCallback(url, errListener));
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than a successful request 1 by a user who is now logged in closes the
        // activity.
        if (requestCode != 1 || resultCode != RESULT_OK || !userSession.isLoggedIn()) {
            finish();
        } else {
            handleSharedUrl();
        }
    }

    /**
     * Trims the title, and the trimmed text is what onSave stores.
     */
    private void setTitleText(String title) {
        pickedTitle = title.trim();
        mTitleView.setText(pickedTitle);
    }

    @OnClick(R.id.save) void onSave(View view) {
        boolean groupsHandled = true;
        Article article = new Article();
        article.url = sourceUrl;
        article.title = pickedTitle;
        // Creation time is kept in whole seconds, e.g. 12,345 ms becomes "12".
        article.createTime = String.valueOf(System.currentTimeMillis() / 1000);
        article.syncStatus = "local";

        ArticleRepository repository = articleRepository;
        List<Category> categories = this.categories;
        List<Group> groups = this.groups;
        // look for an article already stored under the same url
        List list = repository.daoSession.articleDao.queryBuilder().where(ArticleDao.Properties.Url.eq(article.url)).list();
        boolean saved;
        // No match: save locally with categories and add from the URL with the joined group ids,
        // so groups need no separate share.
        if (list.size() == 0) {
            repository.saveArticleWithCategories(article, categories);
            repository.addArticleFromUrl(article.url, article.title, GroupRepository.joinIds(groups));
            saved = true;
        } else if ("removed".equals(((Article) list.get(0)).syncStatus)) {
            Article removed = (Article) list.get(0);
            if (removed.articleId != null) {
                article.syncStatus = "synced";
            }
            repository.applyChanges(removed, article);
            repository.replaceCategories(removed, categories);
            if (removed.articleId == null) {
                repository.addArticleFromUrl(article.url, article.title, GroupRepository.joinIds(groups));
                groupsHandled = true;
            } else {
                groupsHandled = false;
            }
            List<Article> changed = Collections.singletonList(removed);
            repository.notifyArticlesUpdated(changed);
            saved = true;
        } else {
            // An existing, not removed article is not written again, but it is still shared to the
            // chosen groups.
            groupsHandled = false;
            saved = false;
        }
        if (!groupsHandled && groups != null && groups.size() > 0) {
            // list.get(0) is the stored row; it always exists here, because groupsHandled is false
            // only in branches where the list is non-empty.
            groupRepository.addArticlesToGroups(groups, (Article) list.get(0), new ShareResultListener(repository));
        }
        // The saved toast appears only for a new or revived article; the activity finishes either
        // way.
        if (saved) {
            Toast.makeText(PickActivity.this, R.string.saved, Toast.LENGTH_SHORT).show();
        }

        finish();
    }

    private String sourceUrl;
    private String pickedTitle;

    @OnClick(R.id.category) void onCategory(View view) {
        ChooseCategoryDialog dialog = new ChooseCategoryDialog(this, categories, new PickCategoryListCallback(this));
        // The in-app style is applied only when invoke_by_pick was absent or false.
        if (!invokedByPick) {
            dialog.applyInAppStyle();
        }
        dialog.show();
    }

    @OnClick(R.id.group) void onShareToGroup(View view) {
        GroupChooseDialog dialog = new GroupChooseDialog(this, groups, new PickGroupListCallback(this));
        if (!invokedByPick) {
            dialog.applyInAppStyle();
        }
        dialog.show();
    }
}
