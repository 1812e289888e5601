/*
 * Gives typed access to the batch file screen's views from activity_batch_files_handle. These
 * include the file list, the empty-state group, the select-all controls and the bottom bar. It
 * also holds the BatchFilesModel that the layout reads. Callers get an instance through inflate or
 * bind, which delegate to ViewDataBinding to build the layout-specific subclass. That subclass
 * implements setModel and feeds the model's click command to the views.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.file.BatchFilesModel;

public abstract class ActivityBatchFilesHandleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTitleBarCancel;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView imgNoFile;

  @NonNull
  public final RelativeLayout layoutBottomView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout recyclerViewEmpty;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final TextView selectAllTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View unenable;

  /**
   * Stays null until setModel runs; getModel does not create one.
   */
  @Bindable
  protected BatchFilesModel mModel;

  /**
   * Eleven views follow in a fixed order. Several share the TextView or ImageView type, so a
   * misordered call would still compile but would swap the fields.
   */
  protected ActivityBatchFilesHandleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnTitleBarCancel, TextView emptyView, ImageView imgNoFile,
      RelativeLayout layoutBottomView, RecyclerView list, LinearLayout recyclerViewEmpty,
      ImageView selectAll, TextView selectAllTxt, TextView title, RelativeLayout titleBar,
      View unenable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleBarCancel = btnTitleBarCancel;
    this.emptyView = emptyView;
    this.imgNoFile = imgNoFile;
    this.layoutBottomView = layoutBottomView;
    this.list = list;
    this.recyclerViewEmpty = recyclerViewEmpty;
    this.selectAll = selectAll;
    this.selectAllTxt = selectAllTxt;
    this.title = title;
    this.titleBar = titleBar;
    this.unenable = unenable;
  }

  public abstract void setModel(BatchFilesModel Model);

  public BatchFilesModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBatchFilesHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, as inflate(inflater, null, false) would do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchFilesHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return com.xj.tool.trans.databinding.ActivityBatchFilesHandleBinding.inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityBatchFilesHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchFilesHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload arrives here; the layout id selects both which layout is inflated and
    // which binding class wraps it.
    return ViewDataBinding.<com.xj.tool.trans.databinding.ActivityBatchFilesHandleBinding>inflateInternal(inflater, R.layout.activity_batch_files_handle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchFilesHandleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchFilesHandleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast depends on that.
    return (ActivityBatchFilesHandleBinding)bind(component, view, R.layout.activity_batch_files_handle);
  }
}
