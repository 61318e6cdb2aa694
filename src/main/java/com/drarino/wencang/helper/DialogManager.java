/*
 * Opens the article, category and group dialogs and gives each one a callback object built from
 * this manager and the caller's ListResultCallback, which receives the result. The repositories
 * given at construction are read here or kept for those callback objects; the dialog field is not
 * written in this class. The category and group pickers take a list of articles, leaving a group
 * asks for confirmation while joining one does not, and deletion always asks for confirmation.
 */
package com.drarino.wencang.helper;

import android.app.Dialog;
import android.content.Context;

import com.drarino.picker.R;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.ui.ChooseCategoryDialog;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.group.ui.GroupChooseDialog;

import java.util.List;

public final class DialogManager {

    Dialog dialog;

    final ArticleRepository articleRepository;

    final CategoryManager categoryRepository;

    final GroupRepository groupRepository;

    public DialogManager(ArticleRepository articleRepo, CategoryManager
            categoryRepository, GroupRepository groupRepository) {
        this.articleRepository = articleRepo;
        this.categoryRepository = categoryRepository;
        this.groupRepository = groupRepository;
    }

    public final void showCategoryPicker(Context context, List<Article> articles,
            ListResultCallback<Article> callback) {
        // A null list opens nothing and calls no callback, unlike showGroupPicker.
        if (articles == null) {
            return;
        }
        // Only a single article preloads its current categories; with zero or several articles the
        // picker gets null and the callback is built as multi-choice, so an empty list also counts
        // as multi-choice.
        boolean isMultiChoose = articles.size() != 1;
        List categories = isMultiChoose
                ? null : new java.util.ArrayList<>(articleRepository.loadCategories(articles.get(0)));
        ChooseCategoryDialog dialog = new ChooseCategoryDialog(context, categories,
                new ArticleCategoryCallback(this, isMultiChoose, articles, callback));
        dialog.show();
    }

    public final void showLeaveGroup(Context context, boolean joined, Group group,
                               ListResultCallback<Group> callback) {
        // False means leaving, which shows a confirmation dialog first; true calls setJoined on
        // the repository straight away with no dialog.
        if (!joined) {
            BaseDialog dialog = new BaseDialog(context);
            dialog.setTitle(R.string.leave_group);
            dialog.setMessage(context.getString(R.string.leave_group_info, group.title));
            LeaveGroupConfirmListener listener = new LeaveGroupConfirmListener(
                    this, joined, group, callback, dialog);
            // The same listener object is given to both buttons, which call it with different
            // which values.
            dialog.setCancelButton(listener);
            dialog.setPositiveButton(R.string.exit, listener);
            dialog.show();
        } else {
            groupRepository.setJoined(joined, group, callback);
        }
    }

    public final <T> void showDeleteDialog(Context context, boolean isArticle, List<T> itemList,
                                           ListResultCallback<T> callback) {
        BaseDialog dialog = new BaseDialog(context);
        // isArticle selects the article strings; false selects the category strings for both title
        // and message.
        dialog.setTitle(isArticle ? R.string.delete_article : R.string.delete_category);
        int message = isArticle ? R.string.delete_article_info : R.string.delete_category_info;
        dialog.setMessage(dialog.getContext().getString(message));
        DeleteClickListener listener = new DeleteClickListener(
                this, context, isArticle, callback, itemList, dialog);
        dialog.setCancelButton(listener);
        dialog.setPositiveButton(R.string.delete, listener);

        dialog.show();
    }

    public final void showGroupPicker(Context context, List<Article> articles,
            ListResultCallback<Article> callback) {
        // A null list reports CANCELED with that null list, if a callback is given, and opens no
        // dialog.
        if (articles != null) {
            GroupChooseDialog dialog = new GroupChooseDialog(context, null,
                    new ShareToGroupCallback(
                            this, articles, context, callback));
            dialog.show();
        } else if (callback != null) {
            callback.onResult(ResultCodes.CANCELED, articles);
        }
    }
}
