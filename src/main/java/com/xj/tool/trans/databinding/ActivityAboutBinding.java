/*
 * Base binding for the activity_about layout that keeps typed references to its views and the
 * AboutActivityModel variable. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_about, and the concrete subclass fills the view fields and implements
 * setModel. getModel returns whatever model was last passed to setModel, which may be null.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.ui.activity.about.AboutActivityModel;
import com.xj.tool.trans.ui.util.RippleView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * Bindable so setModel can report changes through notifyPropertyChanged; the subclass reads it
     * during executeBindings.
     */
    @Bindable
    protected AboutActivityModel mModel;

    /**
     * Views arrive already located by the subclass; the parameter order must match the casts in
     * ActivityAboutBindingImpl's constructor.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnPrivateLink
            , LinearLayout btnServerProtocol
            , RelativeLayout layoutTitleBar
            , RippleView rippleBack
            , TextView titleBarText
            , TextView tvAppVersion
            , LinearLayout zxLayoutShare
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrivateLink = btnPrivateLink;
        this.btnServerProtocol = btnServerProtocol;
        this.layoutTitleBar = layoutTitleBar;
        this.rippleBack = rippleBack;
        this.titleBarText = titleBarText;
        this.tvAppVersion = tvAppVersion;
        this.zxLayoutShare = zxLayoutShare;
    }
    public final LinearLayout btnPrivateLink;
    public final LinearLayout btnServerProtocol;
    public final RelativeLayout layoutTitleBar;
    public final RippleView rippleBack;
    public final TextView titleBarText;
    public final TextView tvAppVersion;
    public final LinearLayout zxLayoutShare;

    /**
     * The subclass stores the model, marks the bindings dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable com.xj.tool.trans.ui.activity.about.AboutActivityModel model);
    @Nullable
    public com.xj.tool.trans.ui.activity.about.AboutActivityModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the deprecated overloads let callers
        // pass their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, com.xj.tool.trans.R.layout.activity_about, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller receives a detached root to place
        // itself.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, com.xj.tool.trans.R.layout.activity_about, null, false, component);
    }
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view came from activity_about.
        return (ActivityAboutBinding)bind(component, view, com.xj.tool.trans.R.layout.activity_about);
    }
}
