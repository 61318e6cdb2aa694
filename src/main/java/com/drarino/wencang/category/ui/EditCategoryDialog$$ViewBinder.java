/*
 * Connects EditCategoryDialog's image view and title field by id. Clicks on the image go to an
 * EditCategoryImageClickListener, and title edits go to an EditCategoryTitleWatcher, each built
 * with this binder and the dialog. unbind only nulls the two fields.
 */
package com.drarino.wencang.category.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class EditCategoryDialog$$ViewBinder<T extends EditCategoryDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.category_img, "field 'mCategoryImageView' and method 'onCategoryImage'");
        target.mCategoryImageView = view;
        // The image field is a plain View and needs no cast, while the title goes through castView
        // to EditText.
        view.setOnClickListener(new EditCategoryImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.category_title, "field 'mCategoryTitleView' and method 'onTitleChanged'");
        target.mCategoryTitleView = finder.castView(view, R.id.category_title, "field 'mCategoryTitleView'");
        ((TextView) view).addTextChangedListener(new EditCategoryTitleWatcher(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mCategoryImageView = null;
        target.mCategoryTitleView = null;
    }
}
