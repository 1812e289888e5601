/*
 * Holds typed references to the views of fragment_mine, which include an included user-icons
 * binding, and one bindable model. Static inflate and bind methods create the binding or attach it
 * to an existing view. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.fragment_mine. The concrete
 * subclass implements setModel and the binding of data to views.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

/**
 * Views of fragment_mine: the user header, the membership card and the list of rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUserImage;
    @NonNull
    public final UserIconsBinding layoutVipIcons;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvVipEndTime;

    @Bindable
    protected com.xj.tool.trans.ui.fragment.mine.MineFragmentModel mModel;

    /**
     * Views arrive already cast from the subclass's mapped array, and the field count sets how
     * many observed child fields the base class tracks.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivUserImage
        , UserIconsBinding layoutVipIcons
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView tvUserId
        , TextView tvVipEndTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserImage = ivUserImage;
        this.layoutVipIcons = layoutVipIcons;
        this.recyclerView = recyclerView;
        this.tvUserId = tvUserId;
        this.tvVipEndTime = tvVipEndTime;
    }

    /**
     * Implementations store the model and schedule a rebind, so the views update only when
     * bindings next execute.
     */
    public abstract void setModel(@Nullable com.xj.tool.trans.ui.fragment.mine.MineFragmentModel model);

    @Nullable
    public com.xj.tool.trans.ui.fragment.mine.MineFragmentModel getModel() {
        // Returns the last model set, or null before any setModel call.
        return mModel;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root only provides layout params.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the inflated root gets no parent layout params.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_mine layout for the cast to hold.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
