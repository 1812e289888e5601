/*
 * Exposes the four views of the activity_web layout, together with the H5ActivityModel variable
 * that drives the back button's click handling. The model is held in mModel, read through getModel
 * and written only through the abstract setModel. The implementation of setModel marks the binding
 * dirty and schedules a rebind. The static inflate and bind overloads create the binding from a
 * new or an existing view tree, and the short forms fill in DataBindingUtil.getDefaultComponent().
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

/**
 * Views of activity_web: the title bar with its back button and title, and the web view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnTitleBarBack;
    @NonNull
    public final TextView h5TitleSub;
    @NonNull
    public final RelativeLayout layoutTitleBar;
    @NonNull
    public final WebView webview;

    @Bindable
    protected com.xj.tool.trans.webview.activity.H5ActivityModel mModel;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btnTitleBarBack
        , TextView h5TitleSub
        , RelativeLayout layoutTitleBar
        , WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTitleBarBack = btnTitleBarBack;
        this.h5TitleSub = h5TitleSub;
        this.layoutTitleBar = layoutTitleBar;
        this.webview = webview;
    }

    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind. A null model
     * leaves the back button with a null click command.
     */
    public abstract void setModel(@Nullable com.xj.tool.trans.webview.activity.H5ActivityModel model);

    @Nullable
    public com.xj.tool.trans.webview.activity.H5ActivityModel getModel() {
        // Returns whatever setModel last stored, possibly null. Calling it does not run pending
        // bindings.
        return mModel;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new tree is added to root. Otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root comes back detached.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }
    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_web layout. The base call resolves the binding
        // for that layout id, and the cast narrows it.
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}
