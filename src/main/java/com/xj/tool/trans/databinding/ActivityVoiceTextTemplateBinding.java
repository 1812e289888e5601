/*
 * Gives typed access to the five views of the activity_voice_text_template layout and provides the
 * static entry points that create a binding for it. The inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms. Each view field is final and is set once by the constructor, which the concrete subclass
 * calls with the views it found in the inflated tree.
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

/**
 * Views of activity_voice_text_template: the category tabs and their pages. It has no variables.
 */
public abstract class ActivityVoiceTextTemplateBinding extends ViewDataBinding {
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
     * Subclasses pass in the views they located. _localFieldCount is the number of observed fields
     * the base class tracks, and the implementation passes zero for this layout.
     */
    protected ActivityVoiceTextTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ActivityVoiceTextTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default binding component, so callers need not provide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVoiceTextTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new tree is added to root. Otherwise root only supplies
        // layout params, and it may be null.
        return ViewDataBinding.<ActivityVoiceTextTemplateBinding>inflateInternal(inflater, R.layout.activity_voice_text_template, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVoiceTextTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVoiceTextTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must place it.
        return ViewDataBinding.<ActivityVoiceTextTemplateBinding>inflateInternal(inflater, R.layout.activity_voice_text_template, null, false, component);
    }
    @NonNull
    public static ActivityVoiceTextTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVoiceTextTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_voice_text_template layout. The base
        // call resolves the binding for that layout id, and the cast narrows it.
        return (ActivityVoiceTextTemplateBinding)bind(component, view, R.layout.activity_voice_text_template);
    }
}
