/*
 * Typed access to the views of the file_item_select row, a selectable variant with an ivSelect
 * marker and an icon in place of the action buttons. The inflate and bind factories resolve
 * R.layout.file_item_select through ViewDataBinding, and the concrete subclass passes the found
 * views into the protected constructor. That constructor keeps each one in a final public field
 * for the adapter or caller to fill.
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

public abstract class FileItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFileSize;

  /**
   * The views arrive in the declared parameter order and are stored unchanged; _localFieldCount is
   * passed straight to the superclass.
   */
  protected FileItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView createTime, TextView duration, TextView fileName,
      ImageView icon, ImageView ivSelect, TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.createTime = createTime;
    this.duration = duration;
    this.fileName = fileName;
    this.icon = icon;
    this.ivSelect = ivSelect;
    this.tvFileSize = tvFileSize;
  }

  @NonNull
  public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null; root, when given, supplies layout parameters and is the
    // attach target only if attachToRoot is true.
    return ViewDataBinding.<FileItemSelectBinding>inflateInternal(inflater, R.layout.file_item_select, root, attachToRoot, component);
  }

  @NonNull
  public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FileItemSelectBinding>inflateInternal(inflater, R.layout.file_item_select, null, false, component);
  }

  public static FileItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FileItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from file_item_select instead of inflating a
    // new one.
    return (FileItemSelectBinding) ViewDataBinding.<FileItemSelectBinding>bind(component, view, R.layout.file_item_select);
  }
}
