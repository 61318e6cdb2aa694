/*
 * Wires six share views of ShareDialog to its click handlers, giving each view its own debounced
 * listener that calls one dialog method. ButterKnife.bind in ShareDialog.onCreate runs this
 * binder.
 */
package com.drarino.wencang.share;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required: findRequiredView throws when an id is missing from the source, and
     * the string names the method for that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.share_to_weixin, "method 'onShareToWeixin'")).setOnClickListener(new WeixinClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.share_to_weixin_timeline, "method 'onShareToWeixinTimeline'")).setOnClickListener(new WeixinTimelineClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.share_to_weibo, "method 'onShareToWeibo'")).setOnClickListener(new WeiboClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.open_with_browser, "method 'onOpenWithBrowser'")).setOnClickListener(new OpenBrowserClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.copy_link, "method 'onCopyLink'")).setOnClickListener(new CopyLinkClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.more, "method 'onMore'")).setOnClickListener(new MoreClickListener(this, target));
    }

    /**
     * No views were stored in fields, so there is nothing to clear.
     */
    @Override
    public void unbind(T target) {
    }
}
