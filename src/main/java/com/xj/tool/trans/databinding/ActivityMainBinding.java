/*
 * Abstract binding for the activity_main layout: it holds a final reference to each view with an
 * id, plus the model variable, which the concrete subclass binds. The static inflate and bind
 * methods all pass R.layout.activity_main to ViewDataBinding, which returns the subclass
 * registered for that layout. setModel is left to that subclass, which stores mModel and schedules
 * a rebind.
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

/**
 * Views of activity_main: the page container and the four bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Animated tab icons, numbered like the nav containers and tvNav labels.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgNav1;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgNav2;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgNav3;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgNav4;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutBottomView;
    /**
     * Holds the pages; typed as the app's own IndexViewPager so its extra methods need no cast.
     */
    @NonNull
    public final com.xj.tool.trans.viewpager.IndexViewPager mPager;
    /**
     * Tab containers, one per tab, numbered 1 to 4.
     */
    @NonNull
    public final RelativeLayout nav1;
    @NonNull
    public final RelativeLayout nav2;
    @NonNull
    public final RelativeLayout nav3;
    @NonNull
    public final RelativeLayout nav4;
    /**
     * Tab labels, numbered like the icons.
     */
    @NonNull
    public final TextView tvNav1;
    @NonNull
    public final TextView tvNav2;
    @NonNull
    public final TextView tvNav3;
    @NonNull
    public final TextView tvNav4;

    /**
     * Bindable, so changes to it can be observed; null until the subclass's setModel stores a
     * model.
     */
    @Bindable
    protected com.xj.tool.trans.ui.activity.main.MainActivityViewModel mModel;

    /**
     * Takes the views in the parent's field order; _localFieldCount is how many observable fields
     * the subclass watches.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView imgNav1
        , com.airbnb.lottie.LottieAnimationView imgNav2
        , com.airbnb.lottie.LottieAnimationView imgNav3
        , com.airbnb.lottie.LottieAnimationView imgNav4
        , RelativeLayout layoutBottom
        , LinearLayout layoutBottomView
        , com.xj.tool.trans.viewpager.IndexViewPager mPager
        , RelativeLayout nav1
        , RelativeLayout nav2
        , RelativeLayout nav3
        , RelativeLayout nav4
        , TextView tvNav1
        , TextView tvNav2
        , TextView tvNav3
        , TextView tvNav4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNav1 = imgNav1;
        this.imgNav2 = imgNav2;
        this.imgNav3 = imgNav3;
        this.imgNav4 = imgNav4;
        this.layoutBottom = layoutBottom;
        this.layoutBottomView = layoutBottomView;
        this.mPager = mPager;
        this.nav1 = nav1;
        this.nav2 = nav2;
        this.nav3 = nav3;
        this.nav4 = nav4;
        this.tvNav1 = tvNav1;
        this.tvNav2 = tvNav2;
        this.tvNav3 = tvNav3;
        this.tvNav4 = tvNav4;
    }

    /**
     * Left abstract so the subclass can mark the model dirty and schedule a rebind.
     */
    public abstract void setModel(@Nullable com.xj.tool.trans.ui.activity.main.MainActivityViewModel model);

    @Nullable
    public com.xj.tool.trans.ui.activity.main.MainActivityViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for its layout
        // id; attachToRoot follows LayoutInflater's rule.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root's XML layout params are not resolved, and the caller must attach
        // the root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // For a view already inflated from activity_main.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from activity_main, whose registered binding is a
        // subclass of this type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
