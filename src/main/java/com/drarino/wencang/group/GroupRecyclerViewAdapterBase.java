/*
 * Base RecyclerView adapter for lists of groups, with an optional trailing footer row that invites
 * the user to find more groups. The display mode picks one row layout for the whole list, and
 * onBindViewHolder fills whatever fields that holder type has. Each row's position is stored as a
 * view tag so onClick can find its group. Selection and edit mode live in a SelectionManager;
 * outside edit mode a click posts an EventBus event for the group, or for the footer. Subclasses
 * supply loadData, which the constructor calls.
 */
package com.drarino.wencang.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.group.ui.GroupHolder;
import com.drarino.wencang.group.ui.GroupUiModule;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.helper.EditModeListener;
import com.drarino.wencang.helper.EditableList;
import com.drarino.wencang.helper.SelectionManager;
import com.drarino.wencang.util.HashUtils;

import java.util.List;

public abstract class GroupRecyclerViewAdapterBase extends RecyclerView.Adapter
        implements View.OnClickListener, EditableList<Group> {

    protected final DialogManager provider;

    public final GroupRepository repository;

    /**
     * May be null until data arrives; getItemCount and getGroup treat null as empty.
     */
    public List<Group> groups;

    /**
     * When true, one extra row follows the groups and is bound as the footer, since getGroup
     * returns null for it.
     */
    protected boolean showFooter = false;
    protected int displayMode = GroupStatus.DEFAULT;

    public GroupRecyclerViewAdapterBase(
            GroupRepository repository, DialogManager helper) {
        this.repository = repository;
        this.provider = helper;
        // Runs before subclass field initializers, so loadData cannot rely on fields a subclass
        // initializes in their declarations.
        loadData();
    }

    /**
     * Null covers both no data and the footer position, e.g. position 3 with 3 groups; negative
     * positions are not checked.
     */
    private Group getGroup(int position) {
        if (groups == null
                || position >= groups.size()) return null;
        return groups.get(position);
    }

    @Override
    public final int getItemCount() {
        int count = (groups != null ? groups.size() : 0);
        // E.g. 3 groups with the footer shown gives 4 rows.
        if (showFooter) count++;
        return count;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * The view type argument i is ignored, so every row, footer included, gets the same holder
     * type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        BaseGroupViewHolder holder;
        // the display mode decides which item layout is used
        switch (displayMode) {
            case GroupStatus.CHOOSE: case GroupStatus.PERSONAL:
                holder = new BaseGroupViewHolder(inflater
                        .inflate(R.layout.concise_group_item, viewGroup, false));
                break;
            case GroupStatus.DEFAULT:
                holder = new GroupItemViewHolder(inflater
                        .inflate(R.layout.group_item, viewGroup, false));
                break;
            default:
                holder = new GroupRecyclerViewAdapterBase$GroupListViewHolder(inflater
                        .inflate(R.layout.group_list_item, viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder made above is a BaseGroupViewHolder; the instanceof checks below go from
        // GroupItemViewHolder to its subclass GroupListViewHolder.
        BaseGroupViewHolder holder = (BaseGroupViewHolder) viewHolder;
        Group group = getGroup(i);
        if (group != null) {
            bindText(holder.title, group.title);
            // The placeholder background and cleared image come first, so a recycled row does not
            // keep the previous group's picture while the new one loads, or when the icon is
            // empty.
            holder.picture.setBackgroundResource(R.drawable.picture_bg);
            holder.picture.setImageDrawable(null);
            if (!TextUtils.isEmpty(group.icon)) {
                String imageUri = "http://images.example/dl/210/210/" + group.icon;
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUri,
                        new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(holder.picture), null, null);
            }

            if (holder instanceof GroupItemViewHolder) {
                GroupItemViewHolder listViewModel = (GroupItemViewHolder) holder;
                bindText(listViewModel.description, group.description);
                if (holder instanceof GroupRecyclerViewAdapterBase$GroupListViewHolder) {
                    GroupRecyclerViewAdapterBase$GroupListViewHolder gholder =
                            (GroupRecyclerViewAdapterBase$GroupListViewHolder) holder;
                    Context context = holder.root.getContext();
                    gholder.mUserInfoView.setText(context.getResources().getString(
                            R.string.group_user_info, group.userNumber));
                    gholder.mArticleInfoView.setText(context.getResources().getString(
                            R.string.group_article_info, group.articleNumber));
                    // The join button is hidden only in HIDE_JOIN mode.
                    gholder.mJoinButton.setVisibility(displayMode != GroupStatus.HIDE_JOIN ? View.VISIBLE : View.GONE);
                    boolean joined = group.joinState;
                    gholder.mJoinButton.setActivated(joined);
                    gholder.mJoinButton.setText(joined ? R.string.joined : R.string.join);
                    // A new listener is made on each bind with the join state at this moment, so a
                    // later joinState change needs a rebind; GroupPresenter triggers it with
                    // notifyItemChanged.
                    gholder.mJoinButton.setOnClickListener(new GroupItemClickListener(this, joined, group));
                } else {
                    // The badge shows the update count, or the too-many string from 100 up: 7
                    // shows "7", 150 shows the string, and 0 hides the badge.
                    int updateCount = HashUtils.toInt(group.updateCount);
                    listViewModel.notification.setVisibility(updateCount != 0 ? View.VISIBLE : View.GONE);
                    if (updateCount != 0) {
                        listViewModel.notification.setText(updateCount >= 100
                                ? listViewModel.notification.getContext().getString(R.string.group_notification_too_many)
                                : Integer.toString(updateCount));
                    }

                    com.c.a.c_2.b(new CenterTextRunnable(this, listViewModel));
                }
            } else {
                // Concise rows get the header padding on top only at position 0, and no bottom
                // padding.
                holder.root.setPadding(holder.root.getPaddingLeft(),
                        i == 0 ? holder.root.getResources().getDimensionPixelSize(R.dimen.group_concise_list_item_header_padding) : 0,
                        holder.root.getPaddingRight(), 0);
            }

            // Activation mirrors the selection, so a recycled row does not keep another group's
            // highlight.
            holder.root.setActivated(selection.isSelected(group));
            // onClick reads this position back; the footer's null tag tells it apart from group
            // rows.
            holder.root.setTag(R.id.home_page_view_item_tag_key, Integer.valueOf(i));
        } else {
            // Footer row: shows the find-group prompt with its own icon, and setImageResource(0)
            // clears any image loaded into the recycled view.
            holder.title.setText(R.string.find_group);
            holder.picture.setBackgroundResource(R.drawable.more_group_icon);
            holder.picture.setImageResource(0);
            holder.root.setTag(R.id.home_page_view_item_tag_key, null);

            if (holder instanceof GroupItemViewHolder) {
                GroupItemViewHolder listViewModel = (GroupItemViewHolder) holder;
                listViewModel.notification.setVisibility(View.GONE);
                listViewModel.description.setText(null);
                if (holder instanceof GroupRecyclerViewAdapterBase$GroupListViewHolder) {
                    GroupRecyclerViewAdapterBase$GroupListViewHolder gholder =
                            (GroupRecyclerViewAdapterBase$GroupListViewHolder) holder;
                    gholder.mUserInfoView.setText(null);
                    gholder.mArticleInfoView.setText(null);
                    gholder.mJoinButton.setVisibility(View.GONE);
                }
            }
        }
        holder.root.setOnClickListener(this);
    }

    public void bindText(TextView view, String text) {
        view.setText(text);
    }

    //以下是和 EditableList 相关的代码
    public final SelectionManager<Group> selection = new SelectionManager<>();

    @Override
    public final void setListener(EditModeListener listener) {
        selection.setListener(listener);
    }

    @Override
    public final boolean toggleEditMode(boolean enabled) {
        // Rebinds all rows only when the selection manager reports a mode change, so every row
        // refreshes its activated state.
        if (selection.toggleEditMode(enabled)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public final void showLoadMore() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public final void setDisplayMode(int mode) {
        // onCreateViewHolder reads the mode only when it creates a holder, so holders already
        // created keep their layout.
        displayMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public final boolean isEditMode() {
        return selection.isEditMode();
    }

    @Override
    public final List<Group> getSelectedItems() {
        return selection.getSelectedItems();
    }

    @Override
    public void onClick(View view) {
        // In edit mode a tagged row toggles that group's selection, judged by the view's activated
        // state. Outside edit mode a tagged row posts a GroupHolder event carrying the group. An
        // untagged view, the footer, posts a GroupUiModule event in either mode.
        Object tag = view.getTag(R.id.home_page_view_item_tag_key);
        if (selection.isEditMode() && tag != null) {
            Group group = getGroup((Integer) tag);
            if (view.isActivated()) {
                selection.removeSelected(group);
            } else {
                selection.addSelected(group);
            }
            // The view's activation is flipped after the selection change, so both agree on the
            // next click.
            view.setActivated(!view.isActivated());
        } else if (!selection.isEditMode() && tag != null) {
            Group group = getGroup((Integer) tag);
            de.greenrobot.event.EventBus.getDefault().post(new GroupHolder(group));
        } else {
            de.greenrobot.event.EventBus.getDefault().post(new GroupUiModule());
        }
    }

    /**
     * Called from the constructor, and by subclasses to load the groups again.
     */
    public abstract void loadData();
}
