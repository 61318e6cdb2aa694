/*
 * Lets the user pick a category icon and one of three preset colors, handing both to
 * IconSelectListener when the positive button is pressed. onCreate fills the grid through a
 * CategoryIconAdapter given this dialog, paints the three swatches from
 * CategoryManager.customColors and preselects the incoming color. If the incoming color is not a
 * swatch color, the manager's default is preselected instead. Swatch clicks go to selectColor, and
 * any other clicked view with a new String tag becomes selectedIcon. selectedIndex is the state
 * the positive button reads.
 */
package com.drarino.wencang.category.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.helper.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCategoryIconDialog extends BaseDialog implements
    DialogInterface.OnClickListener, View.OnClickListener {

    final CategoryManager categoryManager;
    private IconSelectListener callback;

    String selectedIcon;
    private int selectedColor;
    /**
     * Read-only view of customColors, set in onCreate; position i matches swatch i in colorViews.
     */
    private List<Integer> colors;
    /**
     * Index into colors of the checked swatch; the positive button returns
     * colors.get(selectedIndex), not selectedColor.
     */
    private int selectedIndex;
    private final List<ImageView> colorViews = new ArrayList<>();
    @Bind(R.id.category_icon_list)
    GridView mGridView;

    public ChooseCategoryIconDialog(Context context, IconSelectListener listener, String selectedIcon, int selectedColor) {
        super(context);
        this.callback = listener;
        this.categoryManager = WencangApplication.getAppComponent(context).categoryComponentProvided();
        this.selectedIcon = selectedIcon;
        this.selectedColor = selectedColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.choose_category_icon_dialog_content);
        // Binding uses the dialog as both target and view source, so it must follow
        // setContentLayout for the views to be found.
        ButterKnife.bind(this, this);
        setTitle(R.string.choose_category_icon_title);
        setPositiveButton(R.string.save_category_icon, this);
        if (!inAppStyle) {
            setCancelButton(this);
        }

        mGridView.setAdapter(new CategoryIconAdapter(this));

        // 初始化自定义的三个颜色视图
        colorViews.add((ImageView)findViewById(R.id.color_1));
        colorViews.add((ImageView)findViewById(R.id.color_2));
        colorViews.add((ImageView)findViewById(R.id.color_3));

        colors = Collections.unmodifiableList(categoryManager.customColors);
        // The loop reads colors.get(i) for i from 0 to 2, so customColors needs at least three
        // entries or this throws IndexOutOfBoundsException.
        for (int i = 0; i < colorViews.size(); i++) {
            ImageView colorView = colorViews.get(i);
            GradientDrawable background = (GradientDrawable)colorView.getBackground();
            background.setColor(colors.get(i));
            colorView.setOnClickListener(this);
        }

        // check whether the color is preset color
        int defaultColorIndex = colors.indexOf(selectedColor);
        // Example: with swatches A, B and C and an incoming color D, indexOf gives -1, so the
        // default color replaces D before selection; an incoming B selects index 1.
        if (defaultColorIndex == -1) {
            selectedColor = categoryManager.getDefaultColor();
        }

        selectColor(colors.indexOf(selectedColor));
    }

    private void selectColor(int index) {
        selectedIndex = index;
        selectedColor = colors.get(selectedIndex);

        // 清空所有的自定义颜色选中状态到未选中状态
        for (ImageView color : colorViews) {
            color.setImageResource(0);
        }

        // 先将中间的颜色视图置顶，再将选中的视图显示到最顶层
        ImageView iv = colorViews.get(1);
        iv.bringToFront();

        // Example: choosing index 0 first raises swatch 1, then swatch 0, giving the order 2 below
        // 1 below 0. The checked swatch is on top, and the middle one stays above the other edge.
        iv = colorViews.get(selectedIndex);
        iv.setImageResource(R.drawable.category_color_selected);
        iv.bringToFront();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;

            case DialogInterface.BUTTON_POSITIVE:
                if (callback != null) {
                    callback.onIconSelected(colors.get(selectedIndex), selectedIcon);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.color_1:
            case R.id.color_2:
            case R.id.color_3:
                selectColor(colorViews.indexOf(v));
                break;

            default:
                Object tag = v.getTag();
                if (tag != null && tag instanceof String && !tag.equals(selectedIcon)) {
                    // 选中新的分类小图标
                    selectedIcon = (String)tag;

                    // 设置分类小图标选中状态
                    GridView gridView = mGridView;
                    for (int i = 0; i < gridView.getChildCount(); i++) {
                        View view = gridView.getChildAt(i);

                        // setActivated selects view
                        Object viewTag = view.getTag();
                        view.setActivated(viewTag != null && viewTag instanceof String &&
                            viewTag.equals(selectedIcon));
                    }
                }
                break;
        }
    }


}
