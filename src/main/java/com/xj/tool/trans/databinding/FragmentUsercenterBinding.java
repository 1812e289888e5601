/*
 * Declares the typed view fields and the model slot for the user center layout, and offers the
 * ways to obtain a binding for it. The inflate overloads inflate R.layout.fragment_usercenter
 * through ViewDataBinding.inflateInternal, while the bind overloads wrap a view that is already
 * inflated. The overloads that take no component pass DataBindingUtil's default one. A subclass
 * finds the views, passes them to the constructor and implements setModel, which stores the model
 * that getModel returns.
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

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.fragment.mine.MineFragmentModel;

/**
 * The public final fields give callers direct access to the views without casts; each is assigned
 * once in the constructor.
 */
public abstract class FragmentUsercenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnOpenVip;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivUcfTopBg;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutHelper;

  @NonNull
  public final LinearLayout layoutOnlineService;

  @NonNull
  public final RelativeLayout layoutOpenVip;

  @NonNull
  public final LinearLayout layoutQqGroup;

  @NonNull
  public final LinearLayout layoutSet;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutVipDescription;

  @NonNull
  public final TextView tvPreLoginType;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Current model, written by a subclass's setModel and null until one is set; getModel returns it
   * as is.
   */
  @Bindable
  protected MineFragmentModel mModel;

  /**
   * Subclasses pass views they have already found in the layout, and _localFieldCount is the
   * number of observable fields the binding will track.
   */
  protected FragmentUsercenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnOpenVip, RelativeLayout headLayout, ImageView ivUcfTopBg, ImageView ivUserImage,
      LinearLayout layoutAboutUs, LinearLayout layoutFeedback, LinearLayout layoutHelper,
      LinearLayout layoutOnlineService, RelativeLayout layoutOpenVip, LinearLayout layoutQqGroup,
      LinearLayout layoutSet, LinearLayout layoutUserInfo, LinearLayout layoutVipDescription,
      TextView tvPreLoginType, TextView tvUserId, TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenVip = btnOpenVip;
    this.headLayout = headLayout;
    this.ivUcfTopBg = ivUcfTopBg;
    this.ivUserImage = ivUserImage;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutFeedback = layoutFeedback;
    this.layoutHelper = layoutHelper;
    this.layoutOnlineService = layoutOnlineService;
    this.layoutOpenVip = layoutOpenVip;
    this.layoutQqGroup = layoutQqGroup;
    this.layoutSet = layoutSet;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVipDescription = layoutVipDescription;
    this.tvPreLoginType = tvPreLoginType;
    this.tvUserId = tvUserId;
    this.tvVipTime = tvVipTime;
  }

  /**
   * FragmentUsercenterBindingImpl stores the model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setModel(@Nullable MineFragmentModel model);

  @Nullable
  public MineFragmentModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding class to the fragment_usercenter layout; the generic argument types the
    // result.
    return ViewDataBinding.<FragmentUsercenterBinding>inflateInternal(inflater, R.layout.fragment_usercenter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.<FragmentUsercenterBinding>inflateInternal(inflater, R.layout.fragment_usercenter, null, false, component);
  }

  @NonNull
  public static FragmentUsercenterBinding bind(@NonNull View view) {
    // For a view inflated without data binding, such as one from a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsercenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for view using the fragment_usercenter layout ID and casts it to this
    // type.
    return (FragmentUsercenterBinding)bind(component, view, R.layout.fragment_usercenter);
  }
}
