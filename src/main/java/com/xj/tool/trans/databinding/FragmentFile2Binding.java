/*
 * Typed access to the fragment_file2 screen: title bar controls, a search bar, folder and cloud
 * shortcuts, an over-scrolling RecyclerView list and an empty-state panel. It also holds one
 * bindable variable, a FileFragmentModel. The inflate and bind factories resolve
 * R.layout.fragment_file2 through ViewDataBinding, and the concrete subclass passes every located
 * view, plus a nested binding for the search bar, into the protected constructor, which stores
 * them in final public fields. Code that shows the screen sets the model with setModel, which the
 * subclass implements, and can read it back through getModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.R;
import com.xj.tool.trans.scrollview.OverScrollLayout;
import com.xj.tool.trans.ui.fragment.file.FileFragmentModel;

public abstract class FragmentFile2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView addFolderIv;

  @NonNull
  public final TextView addFolderTv;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView cloudTv;

  @NonNull
  public final View divideView1;

  @NonNull
  public final View divideView2;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * The two guidelines only position other views; they are kept like any other view that has an
   * id.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView imgNoFile;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView numbers;

  /**
   * The scroll container comes from the app's own OverScrollLayout class, not a platform widget.
   */
  @NonNull
  public final OverScrollLayout overScrollLayout;

  @NonNull
  public final TextView placeView1;

  @NonNull
  public final TextView placeView2;

  @NonNull
  public final View placeView3;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is a nested binding for an included search layout, not a view; reach its views through
   * this object.
   */
  @NonNull
  public final ViewSearchFakeBinding searchView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleBarBack;

  @NonNull
  public final ImageView titleBarImportAudio;

  @NonNull
  public final LinearLayout titleBarRootFolder;

  @NonNull
  public final LinearLayout titleMenuFileSort;

  @NonNull
  public final LinearLayout titleMenuMultiSelect;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvRecyclerViewEmpty;

  /**
   * Written by the subclass's setModel and read by getModel; null until a model is set.
   */
  @Bindable
  protected FileFragmentModel mModel;

  /**
   * The argument list is alphabetical by field name, and a subclass must pass the views in exactly
   * this order because several arguments share a type and a swap would not fail to compile.
   */
  protected FragmentFile2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addFolderIv, TextView addFolderTv, ImageView cloudIv, TextView cloudTv,
      View divideView1, View divideView2, LinearLayout emptyView, Guideline guideEnd,
      Guideline guideStart, ImageView imgNoFile, RecyclerView list, TextView moreTv,
      TextView numbers, OverScrollLayout overScrollLayout, TextView placeView1, TextView placeView2,
      View placeView3, ConstraintLayout rootLayout, ViewSearchFakeBinding searchView,
      RelativeLayout titleBar, LinearLayout titleBarBack, ImageView titleBarImportAudio,
      LinearLayout titleBarRootFolder, LinearLayout titleMenuFileSort,
      LinearLayout titleMenuMultiSelect, TextView tvMenuTitle, TextView tvRecyclerViewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFolderIv = addFolderIv;
    this.addFolderTv = addFolderTv;
    this.cloudIv = cloudIv;
    this.cloudTv = cloudTv;
    this.divideView1 = divideView1;
    this.divideView2 = divideView2;
    this.emptyView = emptyView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgNoFile = imgNoFile;
    this.list = list;
    this.moreTv = moreTv;
    this.numbers = numbers;
    this.overScrollLayout = overScrollLayout;
    this.placeView1 = placeView1;
    this.placeView2 = placeView2;
    this.placeView3 = placeView3;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarImportAudio = titleBarImportAudio;
    this.titleBarRootFolder = titleBarRootFolder;
    this.titleMenuFileSort = titleMenuFileSort;
    this.titleMenuMultiSelect = titleMenuMultiSelect;
    this.tvMenuTitle = tvMenuTitle;
    this.tvRecyclerViewEmpty = tvRecyclerViewEmpty;
  }

  /**
   * Each subclass decides how storing the model marks bindings dirty and triggers a rebind.
   */
  public abstract void setModel(@Nullable FileFragmentModel model);

  /**
   * Returns whatever was last set, or null if setModel has not been called.
   */
  @Nullable
  public FileFragmentModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the full screen under root, usually the fragment's container; pass false for
    // attachToRoot when the caller adds the view itself.
    return ViewDataBinding.<FragmentFile2Binding>inflateInternal(inflater, R.layout.fragment_file2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the screen with no parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<FragmentFile2Binding>inflateInternal(inflater, R.layout.fragment_file2, null, false, component);
  }

  public static FragmentFile2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentFile2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_file2; the returned binding still needs
    // setModel before the model is available through getModel.
    return (FragmentFile2Binding) ViewDataBinding.<FragmentFile2Binding>bind(component, view, R.layout.fragment_file2);
  }
}
