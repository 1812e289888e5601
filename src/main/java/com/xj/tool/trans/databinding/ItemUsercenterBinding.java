/*
 * Abstract binding for the item_usercenter layout, exposing two image views and two text views as
 * final fields, with no bindable variable. Every static inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind with this layout's id, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public abstract class ItemUsercenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView subTextTv;

  @NonNull
  public final TextView textTv;

  /**
   * Views are assigned by position: the two ImageViews and the two TextViews each share a type, so
   * their order at the call site is not checked by the compiler.
   */
  protected ItemUsercenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, ImageView iconIv, TextView subTextTv, TextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.iconIv = iconIv;
    this.subTextTv = subTextTv;
    this.textTv = textTv;
  }

  @NonNull
  public static ItemUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_usercenter; attachToRoot decides whether the new view is also added to the
    // parent.
    return ViewDataBinding.<ItemUsercenterBinding>inflateInternal(inflater, R.layout.item_usercenter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the root carries no layout parameters from a container.
    return ViewDataBinding.<ItemUsercenterBinding>inflateInternal(inflater, R.layout.item_usercenter, null, false, component);
  }

  @NonNull
  public static ItemUsercenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemUsercenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast narrows the generic binding returned by
    // the base method.
    return (ItemUsercenterBinding)bind(component, view, R.layout.item_usercenter);
  }
}
