/*
 * Runs one account load as a fixed chain: fetch the categories, then, once their sync callback
 * returns, start the article pull and the joined-group pull side by side. Both pulls end in
 * loadFinished. That calls notifyObservers, which hands c_2.b a Runnable that clears the loading
 * flag and calls every registered observer. The loading flag is the only guard against overlapping
 * refreshes, and registerObserver reads it to decide whether to start one.
 */
package com.drarino.wencang.data;

import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.SyncCategoriesCallback;
import com.drarino.wencang.category.api.CategoryApiProvider;
import com.drarino.wencang.category.api.CategoryListRequest;
import com.drarino.wencang.category.api.CategoryListResponse;
import com.drarino.wencang.group.FetchGroupListCallback;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.MyGroupListRequest;
import com.drarino.wencang.group.api.MyGroupListResponse;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.util.HashUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

/**
 * The account's loader: pulls the categories, the articles and the joined groups from the server
 * into the local store (the repositories tell their own listeners), then tells the registered
 * observers, on the main thread, that the load has ended, whether it worked or not.
 */
public final class DataManager {
    final ArticleRepository articleRepository;
    final CategoryManager categoryManager;
    final GroupRepository groupRepository;
    final SettingsStore settings;
    final UserManager userManager;
    /**
     * equals keeps duplicates out. notifyObservers iterates over a copy, so observers may register
     * or unregister from inside onLoadFinished.
     */
    private final List<DataObserver> observers = new ArrayList<>();
    /**
     * True from refresh until the first queued notification runs. load(false) never sets it, so a
     * page that registers during a next-page pull starts a full refresh.
     */
    private boolean loading;
    /** Ends a load, worked or not. */
    private final ListResultCallback loadFinished = new ListResultCallback() {
        @Override
        public void onResult(int code, List list) {
            // Both the article pull and the group pull of a refresh call this, so observers are
            // told once for each pull that calls back. The code and the list are ignored.
            notifyObservers();
        }
    };

    public DataManager(ArticleRepository articleRepository, CategoryManager categoryManager, GroupRepository groupRepository,
                       SettingsStore settings, UserManager userManager) {
        this.articleRepository = articleRepository;
        this.categoryManager = categoryManager;
        this.groupRepository = groupRepository;
        this.settings = settings;
        this.userManager = userManager;
    }

    /**
     * A page registered while no load runs starts one, so each new home screen gets its first load
     * (its pages show their spinner until then); one registered during a load waits for its end.
     */
    public void registerObserver(DataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        if (!loading) {
            refresh();
        }
    }

    public void unregisterObserver(DataObserver observer) {
        observers.remove(observer);
    }

    /**
     * Pulls everything from the start. The categories come first, because the articles name
     * theirs in their tags; then the articles and the joined groups.
     */
    public void refresh() {
        // Set before any request is made, so a registerObserver call that arrives while the
        // category request is in flight does not start a second chain.
        loading = true;
        final String token = userManager.getToken();
        Call<CategoryListResponse> categories = CategoryApiProvider.getApi().requestCategoryList(new CategoryListRequest(token));
        categories.enqueue(new ApiCallback<>(categories, new SyncCategoriesCallback(categoryManager, new ListResultCallback() {
            @Override
            public void onResult(int code, List list) {
                // The code is not checked, so articles and groups are pulled whatever outcome the
                // category sync reports.
                load(true);
                // A missing or non-numeric stored time falls back to 0; for example, "abc" gives a
                // cursor of 0.
                long cursor = HashUtils.parseLong(settings.getString("last_personal_group_list_pull_time"), 0L);
                Call<MyGroupListResponse> groups = GroupApi.getService().requestMyGroupList(new MyGroupListRequest(token, cursor));
                // The server answers with the whole joined list; the callback drops local groups not in it.
                groups.enqueue(new ApiCallback<>(groups, new FetchGroupListCallback(groupRepository, loadFinished)));
            }
        })));
    }

    /**
     * Pulls the articles: from the start, or the next page after the last pull.
     */
    public void load(boolean fromStart) {
        articleRepository.pullArticleList(fromStart, loadFinished);
    }

    void notifyObservers() {
        com.c.a.c_2.b(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Iterates over a snapshot, so an observer that unregisters itself mid-loop causes
                // no ConcurrentModificationException and is still called this round.
                for (DataObserver observer : new ArrayList<>(observers)) {
                    observer.onLoadFinished();
                }
            }
        });
    }
}
