/*
 * ButterKnife binder for the article edit mode toolbar. bind looks up each view by id in source,
 * stores six of them in the target's fields and attaches seven click listeners, each built with
 * this binder and the target. unbind only clears the fields.
 */
package com.drarino.wencang.helper.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class ArticleEditModeToolbarContainer$$ViewBinder<T extends ArticleEditModeToolbarContainer> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not found in source, and its text names the field
        // or method in that error. castView checks the view against the field's type, here
        // ProgressBar and later TextView.
        target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'"), R.id.progressbar, "field 'mProgressBar'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.star, "field 'mStarButton' and method 'onStar'");
        target.mStarButton = view;
        view.setOnClickListener(new ArticleStarClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.choose_category,
                "field 'mChooseCategoryButton' and method 'onChooseCategory'");
        target.mChooseCategoryButton = view;
        view.setOnClickListener(new ChooseCategoryClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.share_to_group,
                "field 'mShareToGroupButton' and method 'onShareToGroup'");
        target.mShareToGroupButton = view;
        view.setOnClickListener(new ShareToGroupClickListener(this, target));
        view = (View) finder.findRequiredView(source,
                R.id.pick, "field 'mPickButton' and method 'onPickArticle'");
        target.mPickButton = (TextView) finder.castView(view, R.id.pick, "field 'mPickButton'");
        view.setOnClickListener(new PickArticleClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.like,
                "field 'mLikeButton' and method 'onLikeArticle'");
        target.mLikeButton = view;
        view.setOnClickListener(new LikeArticleClickListener(this, target));
        // back and more get only listeners and no fields, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onBack'");
        view.setOnClickListener(new BackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.more, "method 'onMore'");
        view.setOnClickListener(new MoreClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mProgressBar = null;
        target.mStarButton = null;
        target.mChooseCategoryButton = null;
        target.mShareToGroupButton = null;
        target.mPickButton = null;
        target.mLikeButton = null;
    }
}
