/*
 * Lets the user pick categories in a dialog and reports the choice through a list callback. When
 * non-reserved categories exist, one adapter lists them and confirm reports the selection at once.
 * Otherwise a second adapter is shown with a hint message, the dialog listens for new categories,
 * and confirm adds a copy of each chosen recommendation, reporting only after every add has
 * answered. The adapter is replaced whenever the presence of non-reserved categories flips.
 * dismiss detaches the listener and notifies the adapter, so results are reported before it.
 */
package com.drarino.wencang.category.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.CategoryDao;
import com.drarino.wencang.IntPair;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.category.CategoryListener;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.CategoryRecyclerViewAdapterBase;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.helper.BaseDialog;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public final class ChooseCategoryDialog extends BaseDialog implements DialogInterface.OnClickListener {
    private final CategoryManager categoryManager;
    private final ListResultCallback<Category> resultListener;
    /**
     * The list passed in and shown at creation; on confirm with existing categories it is replaced
     * by the selection.
     */
    private List<Category> pendingCategories;
    /**
     * Whether at least one non-reserved category existed at the last load; it picks the adapter
     * and the confirm path.
     */
    private boolean hasCategories;
    private CategoryRecyclerViewAdapterBase adapter;
    private CategoryListener categoryObserver;
    /**
     * True while a batch of recommended copies is being added, so the category listener ignores
     * those add events instead of rebuilding the list mid-batch.
     */
    boolean isAddingRecommended;

    public ChooseCategoryDialog(Context context, List<Category> categories, ListResultCallback<Category> callback) {
        super(context);
        resultListener = callback;
        categoryManager = WencangApplication.getAppComponent(getContext()).categoryComponentProvided();
        pendingCategories = categories;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.choose_category_dialog_content);
        setTitle(R.string.choose_category_title);
        setPositiveButton(R.string.confirm, this);
        String createNew = getContext().getString(R.string.create_new);
        menuButton.setButton(createNew, this);
        if (!inAppStyle) {
            setCancelButton(this);
        }
        // On this first call the adapter is still null, so the list is always built here.
        loadCategories(pendingCategories);
    }

    void loadCategories(List<Category> categories) {
        QueryBuilder<Category> query = categoryManager.database.categoryDao.queryBuilder();
        // Only rows with IsReserved false count toward hasCategories.
        query.where(CategoryDao.Properties.IsReserved.eq(Boolean.valueOf(false)), new WhereCondition[0]);
        boolean hasCategories = query.count() != 0;
        // Rebuilds only on the first load or when the presence of non-reserved categories flips;
        // otherwise the passed list is ignored. Example: opened with none gives the hint adapter,
        // then the user creates one, the listener calls again, the count becomes 1, the flag
        // flips, and the list is rebuilt.
        if (this.adapter == null || hasCategories != this.hasCategories) {
            // The old observer is removed before a new one may be added, so this dialog keeps at
            // most one registered.
            categoryManager.removeListener(categoryObserver);
            if (adapter != null) {
                adapter.onDataChanged();
            }
            this.hasCategories = hasCategories;
            adapter = hasCategories ?
                    WencangApplication.getAppComponent(getContext()).categoryComponent() :
                    WencangApplication.getAppComponent(getContext()).categoryListComponent();
            // Both adapters run in edit mode, and confirm reads the choice through
            // getSelectedItems.
            adapter.toggleEditMode(true);
            adapter.setItems(categories);
            if (!hasCategories) {
                // Only the no-categories state listens for additions, so a category created from
                // this dialog can trigger the switch.
                categoryObserver = new DialogCategoryListener(this);
                categoryManager.addListener(categoryObserver);
            }
            RecyclerView list = (RecyclerView) findViewById(R.id.category);
            list.getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(list.getContext());
            list.setLayoutManager(linearLayoutManager);
            list.setAdapter(adapter);
            // The hint message shows only while no non-reserved categories exist.
            findViewById(R.id.hot_category_msg).setVisibility(hasCategories ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stays null for every button except a confirmed selection, so cancel reports failure with
        // a null list.
        List<Category> categories = null;
        switch (which) {
            // opens the editor for a new category
            case -4:
                EditCategoryDialog editCategoryDialog = new EditCategoryDialog(getContext());
                if (inAppStyle) {
                    editCategoryDialog.applyInAppStyle();
                }
                editCategoryDialog.show();
                break;
            // With existing categories this case falls through into default and reports success
            // with the selection at once.
            case BUTTON_POSITIVE:
                categories = adapter.getSelectedItems();
                if (hasCategories) {
                    pendingCategories = categories;
                } else {
                    // the chosen recommended categories are added first; the result is reported once all are done
                    ListResultCallback<Category> callback = new AddCategoryCallback(this);
                    if (!hasCategories) {
                        int size = categories.size();
                        // first counts answers and second counts successes, shared by every
                        // per-category callback; success gathers the added categories. With
                        // nothing selected no add is issued, so nothing is reported and the dialog
                        // stays open.
                        IntPair result = new IntPair();
                        ArrayList success = new ArrayList();
                        // Set before the first add, so add events are ignored even if an add
                        // answers before the loop ends.
                        isAddingRecommended = true;
                        for (Category category : categories) {
                            // Each add receives the result of copyCategory rather than the item
                            // shown in the list.
                            categoryManager.addCategory(CategoryManager.copyCategory(category), new RecommendedCategoryCallback(this, result, success, size, callback));
                        }
                    }
                    // The result comes later through AddCategoryCallback, which reports it and
                    // closes the dialog.
                    break;
                }
            default:
                // Confirm reports success with the selection; any other button reports failure.
                notifyResult(which == BUTTON_POSITIVE, categories);
                dismiss();
        }
    }

    void notifyResult(boolean success, List<Category> categories) {
        // With no listener the result is dropped.
        if (resultListener != null) {
            resultListener.onResult(ResultCodes.fromSuccess(success), categories);
        }
    }

    @Override
    public final void dismiss() {
        // Removing the observer keeps add events from reaching a closed dialog.
        categoryManager.removeListener(categoryObserver);
        adapter.onDataChanged();
        super.dismiss();
    }
}
