/*
 * Feeds a caller-owned list of fragments to a ViewPager: the page count is the list size and page
 * i is the fragment at index i, held for the adapter's whole life.
 */
package com.xj.tool.trans.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each.
 */
public class FragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<F> fragments;

    public FragmentAdapter(FragmentManager fm, List<F> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
