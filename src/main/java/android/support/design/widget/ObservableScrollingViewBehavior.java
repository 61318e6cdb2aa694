/*
 * Makes findFirstDependency public by overriding it. The override only hands the call to super, so
 * it returns exactly what AppBarLayout.ScrollingViewBehavior would.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * The app's own scrolling-view behaviour, put in the design package so it can open up the
 * package-private findFirstDependency to PullToRefreshRecyclerView's pull check.
 */
public class ObservableScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Takes a Context and an AttributeSet so that a layout can name this behavior and
     * CoordinatorLayout can build it.
     */
    public ObservableScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The AppBarLayout among the dependencies, or null.
     */
    @Override
    public AppBarLayout findFirstDependency(List<View> views) {
        return super.findFirstDependency(views);
    }
}
