/*
 * Declares the settings screen binding: public references to its views, a bindable
 * SetingActivityModel slot, and static factories that inflate R.layout.activity_set or bind an
 * existing view. The factories go through ViewDataBinding, which creates the concrete subclass for
 * the layout. That subclass supplies the views through the constructor and implements setModel.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, so it points at the same view for
     * the life of the binding.
     */
    @NonNull
    public final LinearLayout aboutUs;
    @NonNull
    public final LinearLayout accountSecurity;
    @NonNull
    public final LinearLayout audioOutputFormat;
    @NonNull
    public final CheckBox cbShowWifi;
    @NonNull
    public final LinearLayout exitLayout;
    @NonNull
    public final LinearLayout itemOnlyWifiEnable;
    @NonNull
    public final RelativeLayout layoutTitleBar;
    @NonNull
    public final com.xj.tool.trans.ui.util.RippleView rippleBack;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final TextView tvOnlyWifiEnable;
    @NonNull
    public final LinearLayout zxLayout;
    /**
     * Holds the model passed to a subclass's setModel. It is null until then, and getModel returns
     * it as is.
     */
    @Bindable
    protected com.xj.tool.trans.ui.activity.setting.SetingActivityModel mModel;

    /**
     * Parameters run in field order. Several share a type, so passing two views of the same type
     * in swapped order compiles but wires the fields to the wrong views.
     */
    protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout aboutUs
        , LinearLayout accountSecurity
        , LinearLayout audioOutputFormat
        , CheckBox cbShowWifi
        , LinearLayout exitLayout
        , LinearLayout itemOnlyWifiEnable
        , RelativeLayout layoutTitleBar
        , com.xj.tool.trans.ui.util.RippleView rippleBack
        , TextView titleBarText
        , TextView tvOnlyWifiEnable
        , LinearLayout zxLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.accountSecurity = accountSecurity;
        this.audioOutputFormat = audioOutputFormat;
        this.cbShowWifi = cbShowWifi;
        this.exitLayout = exitLayout;
        this.itemOnlyWifiEnable = itemOnlyWifiEnable;
        this.layoutTitleBar = layoutTitleBar;
        this.rippleBack = rippleBack;
        this.titleBarText = titleBarText;
        this.tvOnlyWifiEnable = tvOnlyWifiEnable;
        this.zxLayout = zxLayout;
    }

    public abstract void setModel(@Nullable com.xj.tool.trans.ui.activity.setting.SetingActivityModel Model);

    @Nullable
    public com.xj.tool.trans.ui.activity.setting.SetingActivityModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding class comes back, so the cast to
        // ActivitySetBinding depends on it.
        return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attachToRoot, so the returned root view is left
        // unattached.
        return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, null, false, component);
    }
    @NonNull
    public static ActivitySetBinding bind(@NonNull View view) {
        // Binds an already inflated root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an activity_set layout for the cast to hold.
        return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
    }
}
