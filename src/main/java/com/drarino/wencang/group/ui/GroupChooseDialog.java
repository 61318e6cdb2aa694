/*
 * Dialog that lists groups from an adapter in choose mode, pre-ticks a given selection, and
 * reports the ticked groups through a ListResultCallback. The constructor configures the adapter
 * and onCreate wires it into the list. onClick turns the pressed button into a result code and a
 * selection, then dismisses the dialog.
 */
package com.drarino.wencang.group.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.drarino.picker.R;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.group.GroupRecyclerViewAdapter;
import com.drarino.wencang.group.GroupStatus;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.helper.BaseDialog;
import com.drarino.wencang.helper.view.HasEmptyViewRecyclerView;

import java.util.List;

public final class GroupChooseDialog extends BaseDialog implements DialogInterface.OnClickListener {

    private final ListResultCallback<Group> callback;
    private final GroupRecyclerViewAdapter adapter;

    public GroupChooseDialog(Context context, List<Group> selection, ListResultCallback<Group> callback) {
        super(context);
        this.callback = callback;
        // The adapter comes from the application component. It is switched into edit and choose
        // modes before the preselection is copied into its selection set, and notifyDataSetChanged
        // then redraws it with those ticks.
        adapter = WencangApplication.getAppComponent(context).groupComponent();

        adapter.toggleEditMode(true);
        adapter.setDisplayMode(GroupStatus.CHOOSE);
        // A null selection simply starts with nothing ticked.
        if (selection != null) adapter.selection.selectedItems.addAll(selection);
        // notify the adapter's observers of the changed data
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List<Group> selected = null;
        // Positive gathers the ticked groups and then falls through into default, so it shares the
        // callback and the dismiss. Any other button reports failure with a null list, while which
        // equal to -4 breaks out with no callback and no dismiss.
        switch (which) {
            case -4:
                break;
            case DialogInterface.BUTTON_POSITIVE:
                selected = adapter.getSelectedItems();
            default:
                if (callback != null) {
                    callback.onResult(ResultCodes.fromSuccess(which == DialogInterface.BUTTON_POSITIVE), selected);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.choose_group_dialog_content);
        setTitle(R.string.choose_group_title);
        // With no groups there is nothing to confirm, so the button takes the i_know label instead
        // of confirm; both labels route to the same onClick.
        if (adapter.getItemCount() == 0) {
            setPositiveButton(R.string.i_know, this);
        } else {
            setPositiveButton(R.string.confirm, this);
        }
        if (!inAppStyle) {
            setCancelButton(this);
        }
        HasEmptyViewRecyclerView recyclerView = (HasEmptyViewRecyclerView) findViewById(R.id.list);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The layout's empty view is handed to the list for the case where the adapter has no
        // items.
        recyclerView.setEmptyView(findViewById(R.id.empty_view));
        recyclerView.setAdapter(adapter);
    }
}
