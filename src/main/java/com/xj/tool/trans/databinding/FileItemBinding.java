/*
 * Typed access to the views of the file_item row layout. The static inflate and bind factories
 * pass the layout id to ViewDataBinding, which inflates or attaches the view tree and builds a
 * concrete subclass. That subclass hands the located child views to the protected constructor,
 * which stores them in final public fields. Callers then reach the name, time, duration, size,
 * divider and the three image views directly rather than looking each up by id.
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

public abstract class FileItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView operationIcon;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Only subclasses call this. Each view argument is stored as given, and the count of observed
   * local fields goes to the superclass.
   */
  protected FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView createTime, TextView duration, TextView fileName, ImageView more,
      ImageView operationIcon, ImageView share, TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.createTime = createTime;
    this.duration = duration;
    this.fileName = fileName;
    this.more = more;
    this.operationIcon = operationIcon;
    this.share = share;
    this.tvFileSize = tvFileSize;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the app-wide default binding component, which may be null, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.file_item with root as the parent. When attachToRoot is false, root only
    // supplies layout parameters and the row is not added to it.
    return ViewDataBinding.<FileItemBinding>inflateInternal(inflater, R.layout.file_item, root, attachToRoot, component);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the row detached, so no parent layout parameters are
    // applied.
    return ViewDataBinding.<FileItemBinding>inflateInternal(inflater, R.layout.file_item, null, false, component);
  }

  public static FileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that already exists, such as a recycled item view; the layout id tells the
    // library which binding type to attach to it.
    return (FileItemBinding) ViewDataBinding.<FileItemBinding>bind(component, view, R.layout.file_item);
  }
}
