/*
 * Binds the fragment_wj_file_list layout. It holds an EditText, three ImageViews, two
 * RelativeLayouts, a RecyclerView and a bindable FileListModel. Instances come from the static
 * inflate overloads, which inflate R.layout.fragment_wj_file_list, or from bind on an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent() through to the
 * deprecated overloads. setModel is left abstract, and getModel returns whatever was last stored
 * in mModel.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.voicetool.FileListModel;

public abstract class FragmentWjFileListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView imgClearEdit;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout serachLayout;

  /**
   * Stays null until setModel runs. It is bindable so that changes can be announced through
   * notifyPropertyChanged.
   */
  @Bindable
  protected FileListModel mModel;

  /**
   * The views arrive already resolved from the inflated hierarchy, and this constructor only
   * stores them.
   */
  protected FragmentWjFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, RelativeLayout emptyView, ImageView iconSearch, ImageView imgClearEdit,
      RecyclerView list, EditText searchEdit, RelativeLayout serachLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyView = emptyView;
    this.iconSearch = iconSearch;
    this.imgClearEdit = imgClearEdit;
    this.list = list;
    this.searchEdit = searchEdit;
    this.serachLayout = serachLayout;
  }

  /**
   * FragmentWjFileListBindingImpl implements this by storing the model and scheduling a rebind.
   */
  public abstract void setModel(@Nullable FileListModel model);

  @Nullable
  public FileListModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWjFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWjFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wj_file_list into root. The view is added only when attachToRoot is true.
    return ViewDataBinding.<FragmentWjFileListBinding>inflateInternal(inflater, R.layout.fragment_wj_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWjFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWjFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the hierarchy is returned detached.
    return ViewDataBinding.<FragmentWjFileListBinding>inflateInternal(inflater, R.layout.fragment_wj_file_list, null, false, component);
  }

  public static FragmentWjFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWjFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_wj_file_list. The cast assumes the view came
    // from that layout.
    return (FragmentWjFileListBinding)bind(component, view, R.layout.fragment_wj_file_list);
  }
}
