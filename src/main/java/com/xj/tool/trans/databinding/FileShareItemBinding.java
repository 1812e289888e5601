/*
 * Typed access to the views of the file_share_item layout: two images, a text label and the
 * RelativeLayout operation1. The inflate and bind factories go through ViewDataBinding with
 * R.layout.file_share_item, and the concrete subclass passes the located views to the protected
 * constructor, which stores them in final public fields. Unlike the file rows, this layout's
 * clickable area is exposed as a container view, operation1.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public abstract class FileShareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBtnToTextLabel;

  @NonNull
  public final RelativeLayout operation1;

  @NonNull
  public final TextView text;

  /**
   * Subclass-only constructor that records the four views in the order given.
   */
  protected FileShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView ivBtnToTextLabel, RelativeLayout operation1, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivBtnToTextLabel = ivBtnToTextLabel;
    this.operation1 = operation1;
    this.text = text;
  }

  @NonNull
  public static FileShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FileShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates file_share_item under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FileShareItemBinding>inflateInternal(inflater, R.layout.file_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static FileShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FileShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout gets no parent layout parameters.
    return ViewDataBinding.<FileShareItemBinding>inflateInternal(inflater, R.layout.file_share_item, null, false, component);
  }

  public static FileShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FileShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from file_share_item in a binding instead of inflating a new
    // one.
    return (FileShareItemBinding) ViewDataBinding.<FileShareItemBinding>bind(component, view, R.layout.file_share_item);
  }
}
