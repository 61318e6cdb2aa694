/*
 * Owns the local category table and the icon, color and reserved-category resources it depends on.
 * The constructor reads the name-length limit and the icon and color arrays, then saves the
 * reserved categories. Local writes go through insertCategory, mergeCategory and deleteCategory,
 * and each of these notifies the registered CategoryListeners. addCategory instead checks the name
 * and sends a network request; the local insert happens later, in AddCategoryCallback. Each
 * category's articles come from the category-article join table, except for the two reserved ids,
 * whose lists are the pending or starred articles from ArticleRepository.
 */
package com.drarino.wencang.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.CategoricalArticleDao;
import com.drarino.wencang.CategoryDao;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangDaoSession;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.model.ArticleBase;
import com.drarino.wencang.category.api.CategoryAddRequest;
import com.drarino.wencang.category.api.CategoryApiProvider;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import retrofit.Call;

public final class CategoryManager {
    /**
     * The column category lists are sorted by, in descending order, so higher values come first.
     */
    static final Property sortField = CategoryDao.Properties.SortField;
    /**
     * Static, so every new manager overwrites the value read by validateName and getMaxNameLength.
     */
    private static int maxNameLength;
    final Context context;
    /**
     * Listeners are kept in registration order, and addListener skips any that are already
     * present.
     */
    private final List<CategoryListener> listeners = new LinkedList<>();
    public final WencangDaoSession database;
    public final UserManager userManager;
    /**
     * Names of the non-private icons, in resource order. The first entry is the default icon.
     */
    public List<String> iconNames;
    /**
     * Colors from custom_category_colors, in resource order. The first is the default color, and
     * parseCustomColor accepts only colors in this list.
     */
    public List<Integer> customColors;
    final ArticleRepository articleManager;
    /**
     * Server ids of the two reserved categories, set by loadReservedCategories and compared in
     * isNoCategory and isStarCategory.
     */
    String noCategoryId;
    String starCategoryId;
    /**
     * Icon names mapped to their two drawable resource IDs.
     */
    private Map<String, List<Integer>> iconResources;
    private final Random random = new Random();
    List<Category> recommendedCategories;

    CategoryManager(Context context, WencangDaoSession database, ArticleRepository articleManager, UserManager userManager) {
        this.context = context;
        this.database = database;
        this.articleManager = articleManager;
        this.userManager = userManager;
        maxNameLength = this.context.getResources().getInteger(R.integer.max_category_name_length);
        // loadResources has to run first: saving the reserved categories goes through
        // insertCategory, which reads iconResources, iconNames and customColors.
        loadResources();
        loadReservedCategories();
    }

    /**
     * Integer.toHexString does not pad, so 0xFF00FF00 becomes #ff00ff00 and 0x12 becomes #12.
     */
    public static String toHexColor(int c) {
        return "#" + Integer.toHexString(c);
    }

    public static int getMaxNameLength() {
        return maxNameLength;
    }

    /**
     * Copies the set fields of the second category onto the first, updates the first in the
     * database and reports it to listeners as updated. A null or empty field in the second
     * category keeps the first category's value, so a merge can never clear a title, icon or
     * color.
     */
    final void mergeCategory(Category category, Category category2) {
        WencangDaoSession database = this.database;
        copyCategoryFields(category2, category);
        logCategory(category);
        database.categoryDao.update(category);
        List list = Collections.singletonList(category);
        for (CategoryListener listener : listeners) {
            listener.onCategoriesUpdated(list);
        }
    }

    /**
     * Copies the fields that are set on the first category over the second one.
     */
    private static void copyCategoryFields(Category category, Category category2) {
        String title = category.title;
        if (!TextUtils.isEmpty(title)) {
            category2.title = title;
        }
        String iconName = category.iconName;
        if (!TextUtils.isEmpty(iconName)) {
            category2.iconName = iconName;
        }
        String categoryId = category.categoryId;
        if (!TextUtils.isEmpty(categoryId)) {
            category2.categoryId = categoryId;
        }
        Integer color = category.color;
        // A color of 0 counts as unset, the same as null.
        if (color != null && color.intValue() != 0) {
            category2.color = color;
        }
        // sortField is copied even when it is 0; only null is skipped.
        Long sortValue = category.sortField;
        if (sortValue != null) {
            category2.sortField = sortValue;
        }
    }

    /**
     * Returns EMPTY_NAME for an empty name, NAME_TOO_LONG when the name is longer than
     * maxNameLength, and SUCCESS otherwise. With a limit of 10, a 10-character name passes and an
     * 11-character name fails.
     */
    public static int validateName(String categoryName) {
        if (categoryName.isEmpty()) {
            return ResultCodes.EMPTY_NAME;
        }
        return categoryName.length() > maxNameLength ? ResultCodes.NAME_TOO_LONG : ResultCodes.SUCCESS;
    }

    /**
     * Only title, iconName, categoryId, color and sortField are carried over, and only when they
     * are set. The row id and isReserved are not copied.
     */
    public static Category copyCategory(Category category) {
        Category category2 = new Category();
        copyCategoryFields(category, category2);
        return category2;
    }

    /**
     * Fills in defaults before the insert. An unknown icon becomes the default icon, a null or 0
     * color becomes a random custom color, a null isReserved becomes false, and a null sortField
     * becomes the current time in milliseconds. Newer user categories therefore sort above older
     * ones but stay below the reserved ones, whose values sit near Long.MAX_VALUE.
     */
    final void insertCategory(Category category) {
        WencangDaoSession database = this.database;
        boolean hasIcon = iconResources.get(category.iconName) != null;
        if (!hasIcon) category.iconName = getDefaultIconName();
        Integer color = category.color;
        if (color == null || color.intValue() == 0) {
            category.color = randomCustomColor();
        }
        Object obj = category.isReserved;
        if (obj == null) {
            category.isReserved = false;
        }
        obj = category.sortField;
        if (obj == null) {
            category.sortField = (System.currentTimeMillis());
        }
        logCategory(category);
        database.categoryDao.insert(category);
        List<Category> singletonList = Collections.singletonList(category);
        for (CategoryListener part : listeners)
            part.onCategoriesAdded(singletonList);
    }

    @SuppressLint({"ResourceType"})
    private void loadResources() {
        // Each category_icons entry is a nested typed array: name, then two drawables, then a
        // private flag. Private icons can be looked up but stay out of iconNames, so they
        // never become the default.
        iconNames = new LinkedList<>();
        // iconResources also holds private icons, so getIconResourceId and tintCategoryView can
        // still draw them.
        iconResources = new HashMap<>();

        TypedArray iconsList = context.getResources().obtainTypedArray(R.array.category_icons);
        for (int idx = 0; idx < iconsList.length(); ++idx) {
            int id = iconsList.getResourceId(idx, 0);
            TypedArray icon = context.getResources().obtainTypedArray(id);
            String key = icon.getString(0);
            int background = icon.getResourceId(1, 0);
            int front = icon.getResourceId(2, 0);
            // A missing flag reads as false, which makes the icon public.
            boolean isPrivate = icon.getBoolean(3, false);
            // tintCategoryView draws element 0 of the pair, and getIconResourceId returns element
            // 1. A repeated name replaces the earlier map entry.
            iconResources.put(key, Arrays.asList(background, front));
            if (!isPrivate) iconNames.add(key);
            icon.recycle();
        }
        iconsList.recycle();

        customColors = new ArrayList<>();
        TypedArray colors = context.getResources().obtainTypedArray(R.array.custom_category_colors);
        for (int idx = 0; idx < colors.length(); ++idx) {
            // A color that cannot be resolved is read as 0.
            customColors.add(colors.getColor(idx, 0));
        }
        colors.recycle();
    }

    private static void logCategory(Category category) {
        Object[] fields = new Object[5];
        fields[0] = category.categoryId;
        fields[1] = category.title;
        fields[2] = category.iconName;
        fields[3] = toHexColor(category.color);
        fields[4] = category.sortField;
    }

    /**
     * Uses the default icon's entry when the name is null or unknown, and returns the second
     * resource of the pair.
     */
    public final int getIconResourceId(String iconName) {
        if (iconName == null || iconResources == null || iconResources.get(iconName) == null)
            return iconResources.get(getDefaultIconName()).get(1);
        else
            return iconResources.get(iconName).get(1);
    }

    /**
     * Appends a number to the title until no other category uses it.
     */
    public final String makeUniqueName(String title, String exceptId) {
        QueryBuilder<Category> queryBuilder = database.categoryDao.queryBuilder();
        // LIKE title% finds every title that begins with the given one, which covers all its
        // numbered variants. exceptId stops a category that is being renamed from clashing with
        // itself.
        queryBuilder.where(CategoryDao.Properties.Title.like(title + "%"), new WhereCondition[0]);
        if (!TextUtils.isEmpty(exceptId))
            queryBuilder.where(CategoryDao.Properties.CategoryId.notEq(exceptId), new WhereCondition[0]);
        List<Category> matches = queryBuilder.list();
        List<String> allNames = new ArrayList<>();
        for (Category match : matches)
            allNames.add(match.title);

        // Numbering starts at 2: if Work and Work2 are taken, the result is Work3. If Work itself
        // is free, Work is returned even when Work2 exists.
        if (allNames.contains(title)) {
            int number = 2;
            do {
                String nextName = title + number;
                if (!allNames.contains(nextName))
                    return nextName;
                ++number;
            } while (true);
        }

        return title;
    }

    /**
     * A limit below 0 means no limit. The reserved categories are looked up by server id through
     * ArticleRepository. Other categories join the category-article table on the category's local
     * row id, ordered by ALL_ARTICLES_ORDER descending.
     */
    public final List<Article> getArticles(Category category, int limit) {
        if (isNoCategory(category))
            return articleManager.loadPendingArticles(limit);
        else if (isStarCategory(category))
            return articleManager.loadStarredArticles(limit);
        else {
            QueryBuilder<Article> queryBuilder = database.articleDao.queryBuilder();
            queryBuilder.join(ArticleBase.class, CategoricalArticleDao.Properties.IdOfArticle).where(CategoricalArticleDao.Properties.IdOfCategory.eq(category.id));
            if (limit >= 0)
                queryBuilder.limit(limit);
            return queryBuilder.orderDesc(ArticleRepository.ALL_ARTICLES_ORDER).list();
        }
    }

    /**
     * Builds each reserved category from its nested typed array (id, title, color, icon) and
     * passes it to saveCategory. The first run inserts the row, and later runs merge any resource
     * changes into the existing row.
     */
    public final void loadReservedCategories() {
        noCategoryId = context.getResources().getString(R.string.no_category_id);
        starCategoryId = context.getResources().getString(R.string.star_category_id);
        TypedArray reservedList = context.getResources().obtainTypedArray(R.array.reserved_categories);
        for (int idx = 0; idx < reservedList.length(); ++idx) {
            int resLink = reservedList.getResourceId(idx, 0);
            TypedArray reservedCategory = context.getResources().obtainTypedArray(resLink);
            String key = reservedCategory.getString(0);
            String title = reservedCategory.getString(1);
            int color = reservedCategory.getColor(2, 0);
            String iconName = reservedCategory.getString(3);
            reservedCategory.recycle();

            Category category = new Category();
            category.categoryId = key;
            category.title = title;
            category.color = color;
            category.iconName = iconName;
            category.isReserved = true;
            // Entry 0 gets Long.MAX_VALUE and entry 1 gets Long.MAX_VALUE - 1, so resource order
            // becomes list order at the top.
            category.sortField = Long.MAX_VALUE - idx;
            saveCategory(category);
        }
        reservedList.recycle();
    }

    /**
     * Expects the view background to be a RippleDrawable holding a LayerDrawable with id drawable
     * on API 21 and above, and to be that LayerDrawable itself on older versions. The layer with
     * id color is tinted, and the layer with id icon is replaced by element 0 of the icon's pair,
     * anchored at the bottom center. An unknown icon name falls back to the default icon.
     */
    public final void tintCategoryView(View categoryView, String iconName, int color) {
        Drawable background = categoryView.getBackground();
        LayerDrawable shape;
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            background = ((RippleDrawable) background).findDrawableByLayerId(R.id.drawable);
            shape = (LayerDrawable) background;
        } else
            shape = (LayerDrawable) background;

        GradientDrawable colored = (GradientDrawable) shape.findDrawableByLayerId(R.id.color);
        colored.setColor(color);
        BitmapDrawable foreground = (BitmapDrawable) categoryView.getContext().getResources().getDrawable(
                iconName != null && iconResources != null && iconResources.get(iconName) != null
                        ? iconResources.get(iconName).get(0)
                        : iconResources.get(getDefaultIconName()).get(0));
        foreground.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shape.setDrawableByLayerId(R.id.icon, foreground);
    }

    /**
     * A name that fails validation goes straight to resultCallback, and no request is sent. A
     * valid title is made unique against local titles before the request, so the server and the
     * later local insert both get the numbered name. The local row is written only when
     * AddCategoryCallback sees success.
     */
    public final void addCategory(Category category, ListResultCallback<Category> resultCallback) {
        int code = validateName(category.title);
        if (code == ResultCodes.SUCCESS) {
            category.title = makeUniqueName(category.title, null);
            String token = userManager.getToken();
            String title = category.title;
            String hexColor = toHexColor(category.color);
            String icon = category.iconName;
            AddCategoryCallback callback = new AddCategoryCallback(this, category, resultCallback);
            Call call = CategoryApiProvider.getApi().addCategory(new CategoryAddRequest(token, title, hexColor, icon));
            call.enqueue(new ApiCallback<>(call, callback));
        } else if (resultCallback != null)
            resultCallback.onResult(code, Collections.singletonList(category));
    }

    /**
     * Swaps the two sortField values and saves both rows. No listener is notified, so adapters
     * change only when they next reload.
     */
    public final void swapCategoryOrder(Category category1, Category category2) {
        WencangDaoSession database = this.database;
        long firstSortValue = category1.sortField;
        category1.sortField = category2.sortField;
        category2.sortField = firstSortValue;
        database.categoryDao.update(category1);
        database.categoryDao.update(category2);
    }

    public final void addListener(CategoryListener categoryListener) {
        if (!listeners.contains(categoryListener)) {
            listeners.add(categoryListener);
        }
    }

    public final boolean isNoCategory(Category category) {
        return noCategoryId.equals(category.categoryId);
    }

    /**
     * Returns the parsed color only when it appears in customColors, and 0 otherwise. Text that
     * cannot be parsed also gives 0, because the exception is swallowed. insertCategory treats 0
     * as unset and picks a random custom color.
     */
    public final int parseCustomColor(String inputColor) {
        int rawColor = 0;
        try {
            rawColor = Color.parseColor(inputColor);
        } catch (Exception ignore) {
        }
        int parsedColor = customColors.indexOf(rawColor);

        return parsedColor < 0 ? 0 : rawColor;
    }

    public final void removeListener(CategoryListener categoryListener) {
        if (categoryListener != null) {
            listeners.remove(categoryListener);
        }
    }

    public final boolean isStarCategory(Category category) {
        return starCategoryId.equals(category.categoryId);
    }

    /**
     * Returns the first row with that server id, or null when no row matches.
     */
    public final Category findCategoryById(String categoryId) {
        QueryBuilder<Category> queryBuilder = database.categoryDao.queryBuilder();
        queryBuilder.where(CategoryDao.Properties.CategoryId.eq((Object) categoryId), new WhereCondition[0]);
        List<Category> categories = queryBuilder.list();
        return categories != null && categories.size() > 0 ? categories.get(0) : null;
    }

    /**
     * Needs at least one non-private icon in category_icons.
     */
    public final String getDefaultIconName() {
        return iconNames.get(0);
    }

    /**
     * Upserts by server id and by title. A category with an empty title is ignored.
     */
    public final void saveCategory(Category category) {
        if (!TextUtils.isEmpty(category.title)) {
            WencangDaoSession database = this.database;
            Category sameId = findCategoryById(category.categoryId);
            List<Category> sameTitle = database.categoryDao.queryBuilder().where(CategoryDao.Properties.Title.eq((Object) category.title), new WhereCondition[0]).list();
            // No row matches either key, so this is a new category. If the id matches and the
            // title is unused or belongs to that same row, the values are merged into it. If the
            // title belongs to another row, or only the title matches, nothing is written.
            if (sameId == null && sameTitle.size() == 0) {
                insertCategory(category);
            } else if (sameId == null || (sameTitle.size() != 0 && !sameTitle.get(0).id.equals(sameId.id))) {
                Object[] conflictArgs = new Object[2];
                conflictArgs[0] = category.categoryId;
                conflictArgs[1] = category.title;
            } else {
                mergeCategory(sameId, category);
            }
        }
    }

    /**
     * Picks uniformly from customColors, or returns 0 when the list is empty.
     */
    public final int randomCustomColor() {
        return customColors.size() > 0 ? customColors.get(random.nextInt(customColors.size())) : 0;
    }

    /**
     * Deletes the row and its join-table links, passes the category's former articles to
     * notifyArticlesAdded, and fires onCategoriesChanged.
     */
    public final void deleteCategory(Category category) {
        if (category != null) {
            WencangDaoSession database = this.database;
            logCategory(category);
            database.categoryDao.delete(category);
            // This has to run before the join rows are deleted, or the join query would find no
            // articles.
            List<Article> removedArticles = getArticles(category, -1);
            QueryBuilder<ArticleBase> queryBuilder = articleManager.daoSession.categoricalArticleDao.queryBuilder();
            queryBuilder.where(CategoricalArticleDao.Properties.IdOfCategory.eq(category.id), new WhereCondition[0]);
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            articleManager.notifyArticlesAdded(removedArticles);
            List<Category> categories = Collections.singletonList(category);
            for (CategoryListener categoryListener : listeners) {
                categoryListener.onCategoriesChanged();
            }
        }
    }

    /**
     * Needs at least one entry in custom_category_colors.
     */
    public final int getDefaultColor() {
        return customColors.get(0);
    }

    /**
     * Only non-reserved categories are returned, highest sortField first.
     */
    public final List<Category> loadPendingCategories() {
        QueryBuilder<Category> queryBuilder = database.categoryDao.queryBuilder();
        queryBuilder.where(CategoryDao.Properties.IsReserved.eq(Boolean.valueOf(false)), new WhereCondition[0]);
        return queryBuilder.orderDesc(sortField).list();
    }
}
