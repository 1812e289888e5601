/*
 * Adapter base whose item layout depends on the view type: each item binding is inflated from
 * getLayoutId(viewType), not attached to the parent.
 */
package com.xj.tool.trans.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMultipleBindingAdapter<T> extends BaseBindingAdapter<T, ViewDataBinding> {
    @Override
    public ViewDataBinding getItemViewDataBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public abstract int getLayoutId(int viewType);
}
