/*
 * Shows a dialog with the user's current level and the progress toward the next one. onCreate sets
 * the content layout, binds the top views, then builds one row holder per next-level requirement,
 * each bound inside its own sub-layout. The top views get a progress fraction, a level badge taken
 * from LEVEL_DRAWABLES and the next level's number. Each holder then fills its row through
 * bindProgress, which sets its labels and the fill level of its background layers.
 */
package com.drarino.wencang.personal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.helper.BaseDialog;
import com.drarino.wencang.helper.view.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to display the details info of personal's level.
 *
 */
public class PersonalLevelInfoDialog extends BaseDialog {
    /**
     * Drawables for levels.
     */
    private final static int[] LEVEL_DRAWABLES = new int[] {R.drawable.lv_00,
            R.drawable.lv_01, R.drawable.lv_02, R.drawable.lv_03,
            R.drawable.lv_04, R.drawable.lv_05, R.drawable.lv_06,
            R.drawable.lv_07, R.drawable.lv_08, R.drawable.lv_09,
            R.drawable.lv_10,};

    @Bind(R.id.current_level_percentage)
    CircleProgressView mCurrentPercentage;
    @Bind(R.id.current_level)
    ImageView mCurrentLevelView;
    @Bind(R.id.next_level)
    TextView mNextLevelView;

    /**
     * Row holders in the order shared, liked, signed in; onCreate fills this list and reads it
     * back by the same indices.
     */
    private final List<NextLevelInfoViewHolder> holders = new ArrayList<NextLevelInfoViewHolder>();

    /**
     * Constructor of this dialog
     *
     * @param context the Context to retrieve the current theme.
     */
    public PersonalLevelInfoDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // TODO: bind all status.
        setContentLayout(R.layout.personal_level_info_dialog_content);
        // Binding needs the content layout to be set first, or the required views are not found
        // and binding throws.
        ButterKnife.bind(this);

        holders.add(0, new NextLevelInfoViewHolder(findViewById(R.id.next_level_shared_layout), R.string.next_level_shared));
        holders.add(1, new NextLevelInfoViewHolder(findViewById(R.id.next_level_liked_layout), R.string.next_level_liked));
        holders.add(2, new NextLevelInfoViewHolder(findViewById(R.id.next_level_singed_in_layout), R.string.next_level_signed_in));

        final Resources res = getContext().getResources();

        // TODO: remove these hard-coded tow lines.
        int level = 1;
        int currentProgress = 50;

        // The view takes a fraction, so a percentage of 50 becomes 0.5.
        mCurrentPercentage.setProgress(currentProgress / 100.0f);
        // Only indices 0 to 10 are valid, and any other level throws
        // ArrayIndexOutOfBoundsException; level 1 gives lv_01, and the text below names level 2.
        mCurrentLevelView.setImageResource(LEVEL_DRAWABLES[level]);
        mNextLevelView.setText(res.getString(R.string.next_level_info, level + 1));

        // TODO: remove these hard-coded lines.
        holders.get(0).bindProgress(60, 60);
        holders.get(1).bindProgress(22, 100);
        holders.get(2).bindProgress(22, 100);
    }

    class NextLevelInfoViewHolder  {
        @Bind(R.id.info)
        TextView mInfoView;
        @Bind(R.id.already_label)
        TextView mAlreadyLabel;
        @Bind(R.id.current)
        TextView mCurrentLabel;
        @Bind(R.id.percentage_container)
        View mPercentageContainer;

        final PersonalLevelInfoDialog owner;
        final int infoFormatResId;

        public NextLevelInfoViewHolder(View v, int infoFormatResId) {
            owner = PersonalLevelInfoDialog.this;

            ButterKnife.bind(this, v);
            this.infoFormatResId = infoFormatResId;
        }

        /**
         * Divides level by needed as floats and drives the row from that fraction: for 22 of 100
         * the progress is 0.22, the label shows 22, and the fill layers get level 2200 on the
         * drawable scale of 0 to 10000.
         */
        public final void bindProgress(int level, int needed) {
            final float progress = (float) level / needed;
            final Resources res = owner.getContext().getResources();

            mCurrentLabel.setText(Integer.toString(level));
            // Both labels are hidden only when progress is exactly 1.0, which is when level equals
            // needed.
            mCurrentLabel.setVisibility(progress != 1.0f ? View.VISIBLE : View.GONE);
            mAlreadyLabel.setVisibility(progress != 1.0f ? View.VISIBLE : View.GONE);

            mInfoView.setText(res.getString(infoFormatResId, needed));

            // Set progress for layers.
            LayerDrawable layers = (LayerDrawable) mPercentageContainer.getBackground();
            Drawable layer = layers.findDrawableByLayerId(R.id.level);
            layer.setLevel((int) (10000 * progress));

            layer = layers.findDrawableByLayerId(R.id.level_full_filled);
            if (layer != null) {
                layer.setLevel((int) (10000 * progress));
            }
        }
    }
}
