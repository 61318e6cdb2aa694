/*
 * View holder for full group rows: adds user info and article info texts and a join button to
 * GroupItemViewHolder, filled by ButterKnife.bind from the row view in the constructor.
 */
package com.drarino.wencang.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;

public class GroupRecyclerViewAdapterBase$GroupListViewHolder extends GroupItemViewHolder {

    @Bind(R.id.user_info)
    TextView mUserInfoView;
    @Bind(R.id.article_info)
    TextView mArticleInfoView;
    @Bind(R.id.join_button)
    TextView mJoinButton;

    public GroupRecyclerViewAdapterBase$GroupListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
