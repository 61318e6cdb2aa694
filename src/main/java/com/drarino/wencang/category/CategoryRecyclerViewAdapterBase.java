/*
 * Base RecyclerView adapter for a category list, with an optional trailing add row and an edit
 * mode run by a SelectionManager. Category rows are tagged with their position so clicks can find
 * their category, and a row without that tag is the add button. In edit mode, clicks toggle
 * selection, reserved categories cannot be selected or dragged, and drag moves are mirrored into
 * the CategoryManager. Outside edit mode, a click posts the category on the default EventBus, and
 * a long click starts edit mode.
 */
package com.drarino.wencang.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.category.ui.CategoryWrapper;
import com.drarino.wencang.category.ui.EditCategoryDialog;
import com.drarino.wencang.helper.EditModeListener;
import com.drarino.wencang.helper.EditableList;
import com.drarino.wencang.helper.SelectionManager;
import com.drarino.wencang.helper.TouchActionListener;

import java.util.Collections;
import java.util.List;

public abstract class CategoryRecyclerViewAdapterBase extends RecyclerView.Adapter
        implements View.OnClickListener, View.OnLongClickListener, EditableList<Category>, TouchActionListener {

    /**
     * onCreateViewHolder gives grid rows for CategorySortMode.SECOND_MODE and list rows for any
     * other value.
     */
    protected int viewMode = CategorySortMode.FIRST_MODE; // 默认风格为列表风格
    protected final SelectionManager<Category> selection = new SelectionManager<>();

    protected List<Category> items;
    protected final CategoryManager tracker;
    private final boolean addable;

    public CategoryRecyclerViewAdapterBase(CategoryManager tracker, boolean addable) {
        this.tracker = tracker;
        this.addable = addable;
        // reloadLayout runs here, from the base constructor, before any subclass field initializer
        // has run.
        reloadLayout();
    }

    protected abstract void reloadLayout();

    public void onDataChanged() {
        // Do nothing
    }

    public final void setViewMode(int mode) {
        viewMode = mode;
        reloadLayout();
    }

    @Override
    public final boolean isEditMode() {
        return selection.isEditMode();
    }

    @Override
    public final List<Category> getSelectedItems() {
        return selection.getSelectedItems();
    }


    @Override
    public final int getItemCount() {
        // One add row follows the categories when the adapter is addable and not editing. For
        // example, 5 categories give 6 rows, and position 5 is the add row; edit mode hides it.
        return (items != null ? items.size() : 0) + (addable && !selection.isEditMode() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions inside items are category rows, and the one past the end is the add row.
        return position < items.size() ? CategoryViewMode.FIRST_MODE - 1 : CategoryViewMode.SECOND_MODE - 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The add row always uses the new-item grid layout with a plain CategoryItemViewHolder.
        if (viewType == CategoryViewMode.FIRST_MODE - 1) {
            if (viewMode == CategorySortMode.SECOND_MODE) {
                view = inflater.inflate(R.layout.category_grid_item, parent, false);
                holder = new CategoryIconViewHolder(view);
            } else {
                view = inflater.inflate(R.layout.category_list_item, parent, false);
                holder = new CategoryViewHolder(view);
            }
        } else {
            view = inflater.inflate(R.layout.category_grid_item_new, parent, false);
            holder = new CategoryItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        CategoryItemViewHolder baseHolder = (CategoryItemViewHolder) holder_;
        // Any holder that is not a CategoryViewHolder is bound as the add row. It gets no position
        // tag, which is how onClick recognises it, and long press is cleared.
        if (!(baseHolder instanceof CategoryViewHolder)) {
            baseHolder.rootView.setOnClickListener(this);
            baseHolder.rootView.setOnLongClickListener(null);
            return;
        }
        CategoryViewHolder holder = (CategoryViewHolder) baseHolder;
        final Category category = getItem(position);
        if (category != null) {
            new StringBuilder().append("get category:").append(position)
                    .append(",").append(category.id)
                    .append(",").append(category.title)
                    .append(",").append(category.isReserved);
            holder.mTitleView.setText(category.title);
            holder.bindCategory(tracker, category);

            View view = holder.rootView;
            // onClick and toggleSelection read this position back to find the category.
            view.setTag(R.id.home_page_view_item_tag_key, position);
            view.setActivated(selection.isSelected(category));
            // In edit mode reserved categories are disabled, in line with toggleSelection, which
            // never selects them.
            view.setEnabled(!selection.isEditMode() || !category.isReserved);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }

    private void toggleSelection(View view) {
        int position = (Integer) view.getTag(R.id.home_page_view_item_tag_key);
        Category category = getItem(position);
        if (!category.isReserved) {
            // The view's activated state stands for the current selection. The manager is updated
            // first, and then the view is flipped to match.
            if (view.isActivated()) {
                selection.removeSelected(category);
            } else {
                selection.addSelected(category);
            }
            view.setActivated(!view.isActivated());
        }
    }

    private Category getItem(int position) {
        // Returns null when there is no list or the position is past its end, as for the add row.
        return items != null && position < items.size() ? items.get(position) : null;
    }


    @Override
    public final void setListener(EditModeListener listener) {
        this.selection.setListener(listener);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag(R.id.home_page_view_item_tag_key);
        // An edit-mode click on a category toggles it, a normal click posts a CategoryWrapper, and
        // a view with no tag is the add row.
        if (selection.isEditMode() && tag != null) {
            toggleSelection(view);
        } else if (!selection.isEditMode() && tag != null) {
            int position = (Integer) tag;
            Category category = getItem(position);
            EventBus.getDefault().post(new CategoryWrapper(category));
        } else {    // 添加分类按钮:弹出编辑分类对话框
            final Context context = view.getContext();
            EditCategoryDialog dialog = new EditCategoryDialog(context);
            dialog.show();
        }
    }

    @Override
    public final boolean onItemMove(int from, int to) {
        int target;
        // Moving down swaps each adjacent pair from from up to to, telling the tracker before the
        // list swap so that it gets the pre-swap pair.
        if (from < to) {
            for (int i = from; i < to; i++) {
                tracker.swapCategoryOrder(items.get(i), items.get(i + 1));
                Collections.swap(items, i, i + 1);
            }
            target = to;
        } else {
            // 向前移动时不越过固定分类
            for (target = from; target > to && !items.get(target - 1).isReserved; target--) {
                // Moving up stops below the first reserved item, so the item may land short of to.
                // For example, from 4 to 1 with item 2 reserved swaps 4 and 3 once and ends at 3.
                tracker.swapCategoryOrder(items.get(target), items.get(target - 1));
                Collections.swap(items, target, target - 1);
            }
        }

        new StringBuilder("onItemMove:").append(from).append(",").append(to).append(",").append(target);
        // The move reported is the actual landing position, not the requested one.
        notifyItemMoved(from, target);

        return true;
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press starts edit mode and selects the pressed row only when selection is enabled
        // and not already editing. Otherwise it returns false, and the event stays unconsumed.
        if (selection.enabled && !selection.isEditMode()) {
            toggleEditMode(true);
            toggleSelection(view);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isDragEnabled() {
        return selection.isEditMode();
    }

    @Override
    public final boolean isPinned(RecyclerView.ViewHolder holder) {
        // Holders that are not a CategoryItemViewHolder are always pinned. Reserved categories are
        // pinned, and a position with no category, such as the add row, is not.
        if (!(holder instanceof CategoryItemViewHolder)) {
            return true;
        }
        Category category = getItem(holder.getAdapterPosition());
        return category != null && category.isReserved;
    }

    @Override
    public final long getItemId(int position) {
        // Ids follow position, so an item's id changes when it moves.
        return position;
    }

    @Override
    public final boolean toggleEditMode(boolean enabled) {
        // Redraws all rows only when the selection manager reports a change, which also shows or
        // hides the add row through getItemCount.
        if (selection.toggleEditMode(enabled)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }


    public final void setItems(List<Category> items) {
        selection.setSelectedItems(items);
        notifyDataSetChanged();
    }

    public static class CategoryViewHolder extends CategoryItemViewHolder {

        @Bind(R.id.category_title)
        TextView mTitleView;

        public CategoryViewHolder(View view) {
            super(view);

            mTitleView = (TextView) view.findViewById(R.id.category_title);
        }

        protected void bindCategory(CategoryManager categoryManager, Category category) {
            // The manager supplies the icon resource by icon name, drawn left of the title; the
            // zeros leave the other three sides empty.
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(categoryManager.getIconResourceId(category.iconName), 0, 0, 0);
        }
    }

}
