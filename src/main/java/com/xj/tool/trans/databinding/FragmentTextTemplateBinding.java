/*
 * Binds the fragment_text_template layout and exposes its one RecyclerView as list. Callers get an
 * instance either by inflating the layout through a static inflate overload or by wrapping an
 * already inflated view with bind. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one, and that overload calls
 * the ViewDataBinding helper with R.layout.fragment_text_template.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;

/**
 * The class is abstract, so the inflate and bind helpers below return a concrete subclass rather
 * than this type itself.
 */
public abstract class FragmentTextTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Stores the RecyclerView that was already found in the inflated hierarchy and sends the other
   * three arguments straight to ViewDataBinding.
   */
  protected FragmentTextTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FragmentTextTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTextTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_text_template into root. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTextTemplateBinding>inflateInternal(inflater, R.layout.fragment_text_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTextTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view comes back detached from any
    // parent.
    return ViewDataBinding.<FragmentTextTemplateBinding>inflateInternal(inflater, R.layout.fragment_text_template, null, false, component);
  }

  public static FragmentTextTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTextTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_text_template. The cast assumes the
    // view came from that layout.
    return (FragmentTextTemplateBinding)bind(component, view, R.layout.fragment_text_template);
  }
}
