/*
 * Turns a share-count result into feedback: it formats the share_article_to_groups_result string
 * with the count and shows it as a short toast using the repository's context.
 */
package com.drarino.wencang.article;

import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.group.CountListener;

public final class ShareResultListener implements CountListener {

	final ArticleRepository repository;

	public ShareResultListener(ArticleRepository repository) {
		this.repository = repository;
	}

	@Override public final void onCountChanged(int successCount) {
		// successCount fills the format argument of the string resource, for example 2 where the
		// text expects a number.
		String text = repository.context.getResources()
				.getString(R.string.share_article_to_groups_result, successCount);
		Toast.makeText(repository.context, text, Toast.LENGTH_SHORT).show();
	}
}
