/*
 * An app bar that swaps its normal toolbar for a lazily inflated edit-mode toolbar while an
 * editable list is in selection mode. The list adapter reports back through setEditMode and
 * onSelectionChanged, which toggle the two toolbars and enable actions by selection count. onClick
 * sends delete, edit, share and add-to-category to dialogs built by the injected DialogManager.
 * onArticlePage chooses between article and category behavior, and setOnArticlePage should be
 * called before edit mode is entered. ButterKnife binding and injection happen in onFinishInflate,
 * so inflation from XML is needed before any other call.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.category.ui.EditCategoryDialog;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.helper.EditModeListener;
import com.drarino.wencang.helper.EditableList;
import com.drarino.wencang.util.ViewUtils;

import java.util.List;

public class ListEditModeToolbarContainer extends android.support.design.widget.AppBarLayout
        implements View.OnClickListener, EditModeListener {
    /**
     * Filled by the component injection in onFinishInflate; of these four, only itemOperations is
     * used here.
     */
    DialogManager itemOperations;
    ArticleRepository articleCollection;
    CategoryManager categoryCollection;
    GroupRepository groupCollection;
    @Bind(R.id.toolbar)
    View mToolbar;
    private EditableList<?> adapter;
    /**
     * Null until edit mode is first entered; the action buttons and count text below are null
     * until then too.
     */
    private View editModeToolbar;
    private View addToCategoryButton, shareButton, editButton, deleteButton;
    private TextView selectedCountText;
    private boolean onArticlePage, toolbarScrollDisabled;
    private EditModeChangeListener editModeListener;

    public ListEditModeToolbarContainer(Context context) {
        super(context);
    }

    public ListEditModeToolbarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the action shown only on one kind of page: add-to-category for articles, edit for
     * categories. setEditMode passes this page's set and the other page's set together.
     */
    private View[] getEditActionViews(boolean showingOnArticlePage) {
        return showingOnArticlePage ? new View[]{
                addToCategoryButton
        } : new View[]{
                editButton
        };
    }

    private void updateToolbarLayout() {
        AppBarLayout.LayoutParams layoutParams =
                (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        // With scrolling disabled the flags are 0, which pins the toolbar. Otherwise it scrolls
        // away with the content and comes back on any upward scroll.
        int scrollFlags = toolbarScrollDisabled ? 0 : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;
        // The layout params are reassigned only on a real change, which avoids needless relayout
        // requests.
        if (layoutParams.getScrollFlags() != scrollFlags) {
            layoutParams.setScrollFlags(scrollFlags);
            mToolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onSelectionChanged() {
        // Selection updates that arrive before the edit toolbar is inflated are dropped.
        if (selectedCountText == null || adapter == null) {
            return;
        }
        List selectedItems = adapter.getSelectedItems();
        // A null selection list counts as 0 selected.
        int selectedCount = (selectedItems != null) ? selectedItems.size() : 0;
        selectedCountText.setText(
                selectedCountText.getResources().getString(R.string.selected_count, selectedCount));
        shareButton.setEnabled(selectedCount > 0);
        addToCategoryButton.setEnabled(selectedCount > 0);
        // Editing needs exactly one item. For example, with 2 items selected, share, add and
        // delete are enabled but edit is disabled.
        editButton.setEnabled(selectedCount == 1);
        deleteButton.setEnabled(selectedCount > 0);
    }

    public final boolean exitEditMode() {
        // Returns true only when edit mode was actually active and has now been asked to end.
        boolean exitedEditMode = adapter != null && adapter.isEditMode();
        if (exitedEditMode) {
            adapter.toggleEditMode(false);
        }
        return exitedEditMode;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_editmode:
                exitEditMode();
            break;
            case R.id.delete_items:
                if (adapter != null) {
                    List selectedItems = adapter.getSelectedItems();
                    // Deletion works on both kinds of page; the page flag tells the dialog which
                    // kind of items it is deleting.
                    itemOperations.showDeleteDialog(getContext(), onArticlePage, selectedItems,
                            new ListEditModeCallback(this));
                }
            break;
            case R.id.edit:
                // Only category lists reach this cast to Category; reserved categories are not
                // editable.
                if (!onArticlePage && adapter != null) {
                    List selectedItems = adapter.getSelectedItems();
                    if (selectedItems.size() == 1) {
                        Category category = (Category) selectedItems.get(0);
                        if (!category.isReserved) {
                            new EditCategoryDialog(getContext(), category).show();
                        }
                    }
                }
            break;
            case R.id.share:
                if (onArticlePage && adapter != null) {
                    List selectedItems = adapter.getSelectedItems();
                    if (selectedItems.size() > 0) {
                        itemOperations.showGroupPicker(getContext(), selectedItems,
                                new ToolbarListListener(this));
                    }
                }
            break;
            case R.id.add_to_category:
                if (onArticlePage && adapter != null) {
                    List selectedItems = adapter.getSelectedItems();
                    if (selectedItems.size() > 0) {
                        itemOperations.showCategoryPicker(getContext(), selectedItems,
                                new ArticleListEditModeCallback(this));
                    }
                }
            break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes first because mToolbar must be set before updateToolbarLayout or
        // setEditMode reads it.
        ButterKnife.bind(this);
        WencangApplication.getAppComponent(getContext()).inject(this);
    }

    public void setAdapter(EditableList<?> adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            // Registers this container with the adapter, which is how setEditMode and
            // onSelectionChanged get called.
            this.adapter.setListener(this);
        }
    }

    public void setDisableToolBarScroll(boolean disable) {
        toolbarScrollDisabled = disable;
        updateToolbarLayout();
    }

    @Override
    public void setEditMode(boolean inEditMode) {
        // The main toolbar being visible means edit mode is off, so the body runs only when the
        // requested mode differs from the current one. For example, a visible toolbar with
        // inEditMode false is a no-op, so repeated calls are ignored.
        if ((mToolbar.getVisibility() == VISIBLE) == inEditMode) {
            if (editModeToolbar == null) {
                // A ViewStub can be inflated only once and is replaced by its layout, so the
                // inflated toolbar and its buttons are cached here instead of being looked up
                // again.
                editModeToolbar = ((ViewStub) findViewById(R.id.toolbar_editmode_stub)).inflate();

                editModeToolbar.findViewById(R.id.exit_editmode).setOnClickListener(this);
                addToCategoryButton = editModeToolbar.findViewById(R.id.add_to_category);
                addToCategoryButton.setOnClickListener(this);
                shareButton = editModeToolbar.findViewById(R.id.share);
                shareButton.setOnClickListener(this);
                editButton = editModeToolbar.findViewById(R.id.edit);
                editButton.setOnClickListener(this);
                deleteButton = editModeToolbar.findViewById(R.id.delete_items);
                deleteButton.setOnClickListener(this);
                selectedCountText = (TextView) editModeToolbar.findViewById(R.id.selected);
            }

            mToolbar.setVisibility(inEditMode ? GONE : VISIBLE);
            editModeToolbar.setVisibility(inEditMode ? VISIBLE : GONE);

            if (inEditMode) {
                // Action visibility is set each time edit mode is entered, so a change to
                // onArticlePage takes effect on the next entry.
                ViewUtils.setVisibilityGroups(getEditActionViews(onArticlePage),
                        getEditActionViews(!onArticlePage));
            }

            updateToolbarLayout();
            // Expanding the app bar makes the newly shown toolbar fully visible even if it had
            // been scrolled away.
            setExpanded(true);

            if (editModeListener != null) {
                editModeListener.onEditModeChanged(inEditMode);
            }
        }
    }

    public void setListener(EditModeChangeListener callback) {
        editModeListener = callback;
    }

    public void setOnArticlePage(boolean onArticlePage) {
        this.onArticlePage = onArticlePage;
    }
}
