/*
 * Declares the binding for the activity_switch_voice_speaker layout. It holds final references to
 * a RippleView, a TabLayout, a ViewPager, a title RelativeLayout and a plain View named topLine.
 * Static factories inflate that layout or bind an already inflated root. It declares no model
 * variable, so no setModel or getModel exists here.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public abstract class ActivitySwitchVoiceSpeakerBinding extends ViewDataBinding {
    /**
     * All five fields are final and set once in the constructor.
     */
    @NonNull
    public final com.xj.tool.trans.ui.util.RippleView exitImage;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final View topLine;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameter order matches the fields, and the subclass must pass the views in this order.
     */
    protected ActivitySwitchVoiceSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xj.tool.trans.ui.util.RippleView exitImage
        , com.google.android.material.tabs.TabLayout tabLayout
        , RelativeLayout titleLayout
        , View topLine
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitImage = exitImage;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.topLine = topLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySwitchVoiceSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySwitchVoiceSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySwitchVoiceSpeakerBinding>inflateInternal(inflater, R.layout.activity_switch_voice_speaker, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySwitchVoiceSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySwitchVoiceSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is not attached to anything.
        return ViewDataBinding.<ActivitySwitchVoiceSpeakerBinding>inflateInternal(inflater, R.layout.activity_switch_voice_speaker, null, false, component);
    }
    @NonNull
    public static ActivitySwitchVoiceSpeakerBinding bind(@NonNull View view) {
        // Binds an existing root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySwitchVoiceSpeakerBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an activity_switch_voice_speaker layout.
        return (ActivitySwitchVoiceSpeakerBinding)bind(component, view, R.layout.activity_switch_voice_speaker);
    }
}
