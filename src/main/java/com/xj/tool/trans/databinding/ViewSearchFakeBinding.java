/*
 * Holds references to the view_search_fake layout's clear icon, search field and container, plus
 * the bindable FileFragmentModel variable. Every inflate or bind overload without a component
 * fetches DataBindingUtil's default component and delegates to its counterpart, which passes
 * R.layout.view_search_fake to ViewDataBinding. The concrete subclass supplies the views through
 * the constructor and implements setViewModelChild.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.fragment.file.FileFragmentModel;

public abstract class ViewSearchFakeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClearEdit;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ConstraintLayout viewSearchFake;

  /**
   * Written by the subclass's setViewModelChild and read by getViewModelChild; it is null until a
   * model is set.
   */
  @Bindable
  protected FileFragmentModel mViewModelChild;

  /**
   * Views are stored by parameter position, so the subclass must pass them in this order.
   */
  protected ViewSearchFakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClearEdit, EditText searchEdit, ConstraintLayout viewSearchFake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClearEdit = imgClearEdit;
    this.searchEdit = searchEdit;
    this.viewSearchFake = viewSearchFake;
  }

  public abstract void setViewModelChild(@Nullable FileFragmentModel viewModelChild);

  @Nullable
  public FileFragmentModel getViewModelChild() {
    return mViewModelChild;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static ViewSearchFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchFakeBinding>inflateInternal(inflater, R.layout.view_search_fake, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view is left unattached.
   */
  @NonNull
  public static ViewSearchFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchFakeBinding>inflateInternal(inflater, R.layout.view_search_fake, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of view_search_fake because that
   * layout id is passed with it.
   */
  public static ViewSearchFakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchFakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchFakeBinding)bind(component, view, R.layout.view_search_fake);
  }
}
