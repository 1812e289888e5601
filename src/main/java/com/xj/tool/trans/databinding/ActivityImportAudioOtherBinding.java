/*
 * Declares the typed view holder for the activity_import_audio_other layout: a title bar with a
 * back control, a search box with a clear icon, tabs over a pager and a tips label. It also holds
 * an ImportFileModel variable. Callers get an instance from inflate or bind, then hand it a model
 * through the abstract setModel, which a subclass fills in. getModel reads the stored field. The
 * short inflate and bind overloads supply the default binding component and defer to the
 * deprecated forms that accept it as an Object.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.importfile.ImportFileModel;

public abstract class ActivityImportAudioOtherBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnTitleBarBack;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView imgClearEdit;

  @NonNull
  public final ImageView ivBtnTitleBarBack;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ImportFileModel mModel;

  /**
   * Each view is stored once in a final field, so the references never change after construction.
   */
  protected ActivityImportAudioOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnTitleBarBack, ImageView iconSearch,
      ImageView imgClearEdit, ImageView ivBtnTitleBarBack, RelativeLayout layoutTitleBar,
      EditText searchEdit, RelativeLayout searchView, TabLayout tabLayout, TextView titleBarText,
      TextView tvTips, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleBarBack = btnTitleBarBack;
    this.iconSearch = iconSearch;
    this.imgClearEdit = imgClearEdit;
    this.ivBtnTitleBarBack = ivBtnTitleBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.searchEdit = searchEdit;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.titleBarText = titleBarText;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
  }

  /**
   * Left to the subclass, which must store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable ImportFileModel model);

  /**
   * May be null until setModel has been called with a model.
   */
  @Nullable
  public ImportFileModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; attachToRoot chooses between adding the view to root and only
   * borrowing root's layout parameters.
   */
  @NonNull
  public static ActivityImportAudioOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImportAudioOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end in this call with this layout's resource id.
    return ViewDataBinding.<ActivityImportAudioOtherBinding>inflateInternal(inflater, R.layout.activity_import_audio_other, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: null root, attachToRoot false.
   */
  @NonNull
  public static ActivityImportAudioOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImportAudioOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImportAudioOtherBinding>inflateInternal(inflater, R.layout.activity_import_audio_other, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ActivityImportAudioOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityImportAudioOtherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view's layout to be activity_import_audio_other.
    return (ActivityImportAudioOtherBinding)bind(component, view, R.layout.activity_import_audio_other);
  }
}
