/*
 * Abstract binding for the item_translate layout, holding a single TextView and declaring no
 * bindable variable. All six static factories resolve to ViewDataBinding's inflateInternal or bind
 * with the item_translate id, and the three non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public abstract class ItemTranslateBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Stores the one view after the base class has been given the component, root and local field
   * count.
   */
  protected ItemTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component version of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_translate under the given parent; the parent is only measured against, not
    // attached to, when attachToRoot is false.
    return ViewDataBinding.<ItemTranslateBinding>inflateInternal(inflater, R.layout.item_translate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view has no container-derived layout parameters.
    return ViewDataBinding.<ItemTranslateBinding>inflateInternal(inflater, R.layout.item_translate, null, false, component);
  }

  @NonNull
  public static ItemTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists instead of inflating a new one; the cast narrows the
    // general return type.
    return (ItemTranslateBinding)bind(component, view, R.layout.item_translate);
  }
}
