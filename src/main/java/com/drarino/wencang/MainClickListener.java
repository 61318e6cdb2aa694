/*
 * Click handler for two buttons. add_button picks the URL stored in its tag and then hides the tip
 * container, while add_url_as_article only hides it.
 */
package com.drarino.wencang;

import android.view.View;

import com.drarino.picker.R;

   /*package*/ final class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_button:
                // The tag under add_url_as_article_tag_key must be a String or null, or the cast
                // throws ClassCastException.
                MainActivity.pickUrl(activity, (String) v.getTag(R.id.add_url_as_article_tag_key));
                // Fall through: hide the tip after adding.
            case R.id.add_url_as_article:
                activity.hideTipContainer(true);
                break;
            default:
                // DO NOTHING
        }
    }
}
