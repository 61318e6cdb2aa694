/*
 * Holds the row view of a group list item and caches its picture and title views, looked up once
 * by id so binding code does not search the view tree again.
 */
package com.drarino.wencang.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarino.picker.R;

public class BaseGroupViewHolder extends RecyclerView.ViewHolder {

    public final View root;
    final ImageView picture;
    final TextView title;

    public BaseGroupViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        picture = (ImageView) itemView.findViewById(R.id.picture);
        title = (TextView) itemView.findViewById(R.id.title);
    }
}
