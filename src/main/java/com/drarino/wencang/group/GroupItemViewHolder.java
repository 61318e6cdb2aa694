/*
 * Extends the base group row with description and notification text views; CenterTextRunnable
 * aligns the notification view against the title.
 */
package com.drarino.wencang.group;

import android.view.View;
import android.widget.TextView;

import com.drarino.picker.R;

public class GroupItemViewHolder extends BaseGroupViewHolder {

    final TextView description;
    final TextView notification;

    public GroupItemViewHolder(View itemView) {
        super(itemView);
        description = (TextView) itemView.findViewById(R.id.description);
        notification = (TextView) itemView.findViewById(R.id.notification);
    }
}
