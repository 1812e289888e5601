/*
 * Scrolls a RecyclerView so that a given adapter position comes into view, using the layout
 * manager's first and last visible positions to choose how.
 */
package com.xj.tool.trans.ui.share;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {
    public static void scrollToPosition(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int position) {
        if (linearLayoutManager != null) {
            // Any exception, such as a null child, is swallowed. Example: first=5, last=10,
            // position=7 gives child index 2; if its top is 300 px, the list scrolls down 300 px
            // so that row sits at the top. With an empty list both positions are -1, so position 0
            // takes the final scrollToPosition branch.
            try {
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (position <= firstItemPosition) {
                    recyclerView.scrollToPosition(position);
                } else if (position <= lastItemPosition) {
                    int top = recyclerView.getChildAt(position - firstItemPosition).getTop();
                    recyclerView.scrollBy(0, top);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            } catch (Exception ignored) {

            }
        }
    }
}
