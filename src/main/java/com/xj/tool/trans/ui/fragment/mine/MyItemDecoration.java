package com.xj.tool.trans.ui.fragment.mine;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the Mine tab's rows.
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
