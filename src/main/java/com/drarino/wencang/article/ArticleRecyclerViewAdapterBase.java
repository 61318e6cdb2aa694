/*
 * Shared adapter for article lists. Subclasses implement reload to fill articles; rows use the
 * search or normal holder chosen by layoutMode, each row's view is tagged with its article, and
 * the shared click handlers use that tag to toggle selection in edit mode or post an article
 * detail event. step advances loadState and reloads.
 */
package com.drarino.wencang.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.ui.ArticleDetailDependencies;
import com.drarino.wencang.article.ui.ArticleMode;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.helper.EditModeListener;
import com.drarino.wencang.helper.EditableList;
import com.drarino.wencang.helper.SelectionManager;
import com.drarino.wencang.helper.StepCounter;
import com.drarino.wencang.helper.Steppable;

import java.util.List;

import de.greenrobot.event.EventBus;

public abstract class ArticleRecyclerViewAdapterBase extends RecyclerView.Adapter
    implements View.OnClickListener, View.OnLongClickListener, EditableList<Article>, Steppable {

    private final Context context;
    final LayoutInflater inflater;
    public final ArticleRepository articleStore;
    protected final CategoryManager categoryStore;
    /**
     * Null until reload sets it; null counts as an empty list.
     */
    public List<Article> articles;
    /**
     * Used as viewTypeOrdinals[layoutMode - 1], so it must be at least 1.
     */
    public int layoutMode = ViewMode.DEFAULT;
    public final SelectionManager<Article> selection = new SelectionManager<>();
    /**
     * The limit starts at 20 and each step adds 10. It is set in the constructor from loadsInSteps.
     */
    protected final StepCounter loadState = new StepCounter(20);

    protected boolean loadsInSteps() {
        return false;
    }

    public ArticleRecyclerViewAdapterBase(Context context, LayoutInflater inflater,
                                          ArticleRepository articleStore, CategoryManager categoryStore) {
        this.context = context;
        this.inflater = inflater;
        this.articleStore = articleStore;
        this.categoryStore = categoryStore;
        Object[] logArgs = {categoryStore, this.articleStore, this.context, this.inflater};
        // Loading is limited to steps only when the subclass asks for it
        StepCounter counter = this.loadState;
        // loadsInSteps and reload are called from this constructor, so their overrides run before
        // the subclass constructor body and see its fields unset.
        boolean inSteps = loadsInSteps();
        if (inSteps != counter.isActive()) {
            // Only touched when isActive disagrees with the wanted mode: stepping starts the value
            // at maxValue, otherwise -1.
            counter.value = inSteps ? counter.maxValue : -1;
        }
        reload();
    }

    @Override
    public final void setListener(EditModeListener listener) {
        selection.setListener(listener);
    }

    @Override
    public final boolean isEditMode() {
        return selection.isEditMode();
    }

    @Override
    public final List<Article> getSelectedItems() {
        return selection.getSelectedItems();
    }

    public abstract void reload();

    @Override
    public final boolean toggleEditMode(boolean mode) {
        // Rows rebind only when the selection reports a change, which refreshes each row's
        // selected state.
        if (selection.toggleEditMode(mode)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public final boolean step() {
        boolean hasMore = false;
        // True only when the stepped limit equals the reloaded count, a full page: with a limit of
        // 30, 30 items give true and 27 give false.
        if (loadState.step()) {
            reload();
            if (getItemCount() == loadState.value) {
                hasMore = true;
            }
        }
        return hasMore;
    }

    private Article getItem(int position) {
        return articles != null ? articles.get(position) : null;
    }

    @Override
    public final int getItemCount() {
        return articles != null ? articles.size() : 0;
    }

    // Creates the item view holder for the current layout mode
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context rather than the field inflater; viewType is ignored,
        // so the layout depends only on layoutMode when the holder is made.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v;
        ArticleBaseViewHolder vh;
        // layoutMode indexes viewTypeOrdinals starting from 1. A table value of 1 selects the search
        // layout; anything else selects the normal layout.
        switch (ViewTypeIndexMap.viewTypeOrdinals[layoutMode - 1]) {
            case 1:
                v = inflater.inflate(R.layout.search_article_item, viewGroup, false);
                vh = new ArticleRecyclerViewAdapterBase$SearchViewHolder(this, v);
                break;
            default:
                v = inflater.inflate(R.layout.article_item, viewGroup, false);
                vh = new ArticleRecyclerViewAdapterBase$NormalViewHolder(this, v);
                break;
        }
        return vh;
    }

    /**
     * Scans from the front, or from the back when fromFirst is false (count 4 visits 3, 2, 1, 0),
     * skipping null articles and empty ids; returns null for an empty list or no match.
     */
    public final String findFirstArticleId(boolean fromFirst) {
        String articleId = null;
        for (int i = 0, count = getItemCount(); i < count; i++) {
            int pos = fromFirst ? i : (count - 1 - i);
            Article article = getItem(pos);
            if (null != article && !TextUtils.isEmpty(article.articleId)) {
                articleId = article.articleId;
                break;
            }
        }
        return articleId;
    }

    // Binds the article at the position to the holder
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArticleBaseViewHolder articleViewHolder = (ArticleBaseViewHolder) viewHolder;
        Article article = getItem(position);
        articleViewHolder.bindItem(article);
        // The tag is how the shared onClick and onLongClick find this row's article; setSelected
        // matters because reused holders keep the previous row's state.
        articleViewHolder.itemView.setTag(R.id.home_page_view_item_tag_key, article);
        articleViewHolder.itemView.setSelected(selection.isSelected(article));
        articleViewHolder.itemView.setOnClickListener(this);
        articleViewHolder.itemView.setOnLongClickListener(this);
    }

    /**
     * Hook for subclasses; the search holder sets its summary through it.
     */
    public void bindText(TextView contentView, String title) {
        contentView.setText(title);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public void onClick(final View view) {
        Article article = (Article) view.getTag(R.id.home_page_view_item_tag_key);
        if (selection.isEditMode()) {
            // The view's selected flag, set at bind time, decides whether to add or remove, and is
            // then flipped to match.
            final boolean selected = view.isSelected();
            if (selected) {
                selection.removeSelected(article);
            } else {
                selection.addSelected(article);
            }
            view.setSelected(!selected);
        } else {
            // Outside edit mode, posts an ArticleDetailDependencies for the article with
            // ArticleMode.Personal on the default EventBus.
            ArticleDetailDependencies dependencies = new ArticleDetailDependencies(article, ArticleMode.Personal);
            EventBus.getDefault().post(dependencies);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Acts only when selection is enabled and not already editing; returning true consumes the
        // long press so no click follows, and the pressed row becomes the first selection.
        if (selection.enabled && !isEditMode()) {
            toggleEditMode(true);
            Article article = (Article) view.getTag(R.id.home_page_view_item_tag_key);
            selection.addSelected(article);
            view.setSelected(true);
            return true;
        }
        return false;
    }
}
