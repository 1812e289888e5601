/*
 * Typed access to the views of the file_wj_item row. It has the same name, time, duration, size
 * and divider fields as the plain file row, but uses an itemTitle text instead of the share and
 * more icons. The inflate and bind factories resolve R.layout.file_wj_item through
 * ViewDataBinding, and the concrete subclass supplies the located views to the protected
 * constructor, which keeps them in final public fields.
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

public abstract class FileWjItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView operationIcon;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Each view argument is assigned to its same-named field, and _localFieldCount goes to the
   * superclass unchanged.
   */
  protected FileWjItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView createTime, TextView duration, TextView fileName,
      TextView itemTitle, ImageView operationIcon, TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.createTime = createTime;
    this.duration = duration;
    this.fileName = fileName;
    this.itemTitle = itemTitle;
    this.operationIcon = operationIcon;
    this.tvFileSize = tvFileSize;
  }

  @NonNull
  public static FileWjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null, and delegates to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FileWjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the row becomes its child only if attachToRoot is true.
    return ViewDataBinding.<FileWjItemBinding>inflateInternal(inflater, R.layout.file_wj_item, root, attachToRoot, component);
  }

  @NonNull
  public static FileWjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FileWjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row keeps only its own layout attributes and is left
    // unattached.
    return ViewDataBinding.<FileWjItemBinding>inflateInternal(inflater, R.layout.file_wj_item, null, false, component);
  }

  public static FileWjItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FileWjItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing file_wj_item view, for example one being reused by a list, rather than
    // inflating it again.
    return (FileWjItemBinding) ViewDataBinding.<FileWjItemBinding>bind(component, view, R.layout.file_wj_item);
  }
}
