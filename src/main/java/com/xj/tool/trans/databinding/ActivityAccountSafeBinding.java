/*
 * Base binding for the activity_account_safe layout, holding typed references to its title bar,
 * back button, phone number text and audio output row plus the AccountActivityModel variable.
 * Every inflate and bind overload ends in ViewDataBinding with R.layout.activity_account_safe, and
 * the subclass supplies the views and implements setModel.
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

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.account.AccountActivityModel;
import com.xj.tool.trans.ui.util.RippleView;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
    /**
     * Bindable model read by the subclass when it rebinds; null until setModel is called.
     */
    @Bindable
    protected AccountActivityModel mModel;

    /**
     * Parameter order must match the casts in ActivityAccountSafeBindingImpl, which passes views
     * taken from its bindings array.
     */
    protected ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout audioOutputFormat
            , RelativeLayout layoutTitleBar
            , TextView phoneNum
            , RippleView rippleBack
            , TextView titleBarText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioOutputFormat = audioOutputFormat;
        this.layoutTitleBar = layoutTitleBar;
        this.phoneNum = phoneNum;
        this.rippleBack = rippleBack;
        this.titleBarText = titleBarText;
    }
    public final LinearLayout audioOutputFormat;
    public final RelativeLayout layoutTitleBar;
    public final TextView phoneNum;
    public final RippleView rippleBack;
    public final TextView titleBarText;

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setModel(@Nullable  AccountActivityModel model);
    @Nullable
    public  AccountActivityModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component path; the deprecated overloads accept an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach, so the returned root is left for the caller to add.
        return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
    }
    public static ActivityAccountSafeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_account_safe.
        return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
    }
}
