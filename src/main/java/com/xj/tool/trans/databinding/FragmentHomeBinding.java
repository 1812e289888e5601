/*
 * Holds typed references to the views of the fragment_home layout and one bindable model, and
 * offers static methods that either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component argument get the default component from
 * DataBindingUtil and forward to the deprecated overloads, which pass R.layout.fragment_home to
 * the data binding library. bind follows the same path for an existing view. The concrete subclass
 * supplies setModel and the work of putting data into the views.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

/**
 * Views of fragment_home: the collapsing header with the banner and the tool entries, and the recent files list.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbarlayout;
    @NonNull
    public final com.xj.banner.Banner convenientBanner;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final ItemMainHeadLayoutBinding layoutMainHead;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final ImageView logoImg;

    @Bindable
    protected com.xj.tool.trans.ui.fragment.home.HomeFragmentModel mModel;

    /**
     * The subclass passes each view already cast from its mapped bindings array, and the local
     * field count tells the base class how many observed child fields to track.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbarlayout
        , com.xj.banner.Banner convenientBanner
        , LinearLayout emptyView
        , ItemMainHeadLayoutBinding layoutMainHead
        , androidx.recyclerview.widget.RecyclerView list
        , ImageView logoImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarlayout = appbarlayout;
        this.convenientBanner = convenientBanner;
        this.emptyView = emptyView;
        this.layoutMainHead = layoutMainHead;
        this.list = list;
        this.logoImg = logoImg;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind, so the views change
     * only when bindings next execute, not during this call.
     */
    public abstract void setModel(@Nullable com.xj.tool.trans.ui.fragment.home.HomeFragmentModel model);

    @Nullable
    public com.xj.tool.trans.ui.fragment.home.HomeFragmentModel getModel() {
        // Returns whatever setModel last stored, which is null before the first call.
        return mModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root only supplies layout params for the inflated
        // view.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // params.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_home layout for this cast to hold.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
