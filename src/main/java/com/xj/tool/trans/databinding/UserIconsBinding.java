/*
 * Holds typed, non-null references to the views of the user_icons layout, plus the bindable
 * MineFragmentModel variable. It also offers static factories that either inflate that layout or
 * attach to an existing view. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * passes R.layout.user_icons to ViewDataBinding. The concrete subclass supplies the view instances
 * through the constructor and implements setViewModelChild, while getViewModelChild only reads the
 * field that setter writes.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.fragment.mine.MineFragmentModel;

public abstract class UserIconsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgBarVipIv;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnOpenVip;

  @NonNull
  public final ImageView diamondIv;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView icon1Iv;

  @NonNull
  public final ImageView icon2Iv;

  @NonNull
  public final ImageView icon3Iv;

  @NonNull
  public final ImageView icon4Iv;

  @NonNull
  public final ImageView icon5Iv;

  @NonNull
  public final ImageView icon6Iv;

  @NonNull
  public final ImageView icon7Iv;

  @NonNull
  public final ImageView icon8Iv;

  @NonNull
  public final Flow iconsFlow;

  @NonNull
  public final ConstraintLayout permanentVipLayout;

  @NonNull
  public final TextView vipDecTv;

  @NonNull
  public final ImageView vipImg;

  /**
   * Written by the subclass's setViewModelChild and read by getViewModelChild; it stays null until
   * a model is set.
   */
  @Bindable
  protected MineFragmentModel mViewModelChild;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields, and
   * UserIconsBindingImpl passes 0. Each view argument is stored in the field of the same name, so
   * a subclass must pass the views in this parameter order.
   */
  protected UserIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBarVipIv, ImageView bgView, ConstraintLayout bottomLayout,
      ImageView btnOpenVip, ImageView diamondIv, Guideline guideEnd, Guideline guideStart,
      ImageView icon1Iv, ImageView icon2Iv, ImageView icon3Iv, ImageView icon4Iv,
      ImageView icon5Iv, ImageView icon6Iv, ImageView icon7Iv, ImageView icon8Iv,
      Flow iconsFlow, ConstraintLayout permanentVipLayout, TextView vipDecTv,
      ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBarVipIv = bgBarVipIv;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.btnOpenVip = btnOpenVip;
    this.diamondIv = diamondIv;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.icon1Iv = icon1Iv;
    this.icon2Iv = icon2Iv;
    this.icon3Iv = icon3Iv;
    this.icon4Iv = icon4Iv;
    this.icon5Iv = icon5Iv;
    this.icon6Iv = icon6Iv;
    this.icon7Iv = icon7Iv;
    this.icon8Iv = icon8Iv;
    this.iconsFlow = iconsFlow;
    this.permanentVipLayout = permanentVipLayout;
    this.vipDecTv = vipDecTv;
    this.vipImg = vipImg;
  }

  public abstract void setViewModelChild(@Nullable MineFragmentModel viewModelChild);

  @Nullable
  public MineFragmentModel getViewModelChild() {
    return mViewModelChild;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; the default component is
   * fetched here so callers need not supply one.
   */
  @NonNull
  public static UserIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserIconsBinding>inflateInternal(inflater, R.layout.user_icons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not added to any
   * container.
   */
  @NonNull
  public static UserIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserIconsBinding>inflateInternal(inflater, R.layout.user_icons, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one; R.layout.user_icons is passed along
   * with it, so the view is expected to be that layout's root.
   */
  public static UserIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserIconsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserIconsBinding)bind(component, view, R.layout.user_icons);
  }
}
