/*
 * Lays out a scrolling child below an AppBarLayout and also gives the child bottom padding equal
 * to how far the app bar can still collapse. This lets the end of the child's content be scrolled
 * into view while the bar is expanded. The dependency is cached on the first call, and the base
 * layout runs before the padding is checked.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {

    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the first dependency seen is cast and kept; later calls measure that cached bar
        // even if a different dependency is passed.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean result = super.onDependentViewChanged(parent, child, dependency);
        boolean paddingChanged = false;
        // Example: a scroll range of 200 with the bar at top 0 gives padding 200; once the bar has
        // moved to top -120 it gives 80.
        int bottomPadding = calculateBottomPadding(appBarLayout);
        if (bottomPadding != child.getPaddingBottom()) {
            paddingChanged = true;
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottomPadding);
            // A padding change alone does not resize the child, so a new layout pass is requested.
            child.requestLayout();
        }
        // True when either the base behaviour moved the child or the padding changed, so
        // CoordinatorLayout treats the child as changed in both cases.
        return paddingChanged || result;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

}
