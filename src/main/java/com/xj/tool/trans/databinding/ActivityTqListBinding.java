/*
 * Declares the binding for the activity_tq_list layout, whose only exposed view is a RecyclerView.
 * Static factories inflate the layout or bind an existing root, and the subclass supplies the view
 * through the constructor. It declares no model variable.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public abstract class ActivityTqListBinding extends ViewDataBinding {
    /**
     * Final and set once, so it refers to the same RecyclerView for the life of the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    protected ActivityTqListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static ActivityTqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes root and attachToRoot straight through to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTqListBinding>inflateInternal(inflater, R.layout.activity_tq_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTqListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<ActivityTqListBinding>inflateInternal(inflater, R.layout.activity_tq_list, null, false, component);
    }
    @NonNull
    public static ActivityTqListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTqListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an activity_tq_list layout for the cast to hold.
        return (ActivityTqListBinding)bind(component, view, R.layout.activity_tq_list);
    }
}
