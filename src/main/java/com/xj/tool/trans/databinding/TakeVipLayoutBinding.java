/*
 * Abstract binding for the take_vip_layout screen that holds its views as final fields and carries
 * a bindable TakeVipModel in mModel. setModel is abstract, so assigning the model happens in a
 * subclass, while getModel reads the protected field directly. As in the other bindings, the
 * static inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this
 * layout id, and the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.takevip.TakeVipModel;

public abstract class TakeVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final ConstraintLayout btnForeverVip;

  @NonNull
  public final ConstraintLayout btnMonthVip;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final LinearLayout content3;

  @NonNull
  public final LinearLayout content4;

  @NonNull
  public final LinearLayout content5;

  @NonNull
  public final LinearLayout content6;

  @NonNull
  public final LinearLayout content7;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final LinearLayout couponHintLayoutAccept;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivVipCorner2;

  @NonNull
  public final ImageView ivWechatPay;

  @NonNull
  public final LinearLayout layoutAliPay;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutWechatPay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAcceptPrice;

  @NonNull
  public final TextView tvForeverVip1;

  @NonNull
  public final TextView tvForeverVip2;

  @NonNull
  public final TextView tvForeverVip3;

  @NonNull
  public final TextView tvForeverVip4;

  @NonNull
  public final TextView tvMonthVip1;

  @NonNull
  public final TextView tvMonthVip1Price;

  @NonNull
  public final TextView tvMonthVip3;

  @NonNull
  public final TextView tvMonthVip4;

  /**
   * Holds the current model; it is null until something assigns it, and it is protected so the
   * setModel implementation can write it.
   */
  @Bindable
  protected TakeVipModel mModel;

  /**
   * The views arrive by position, and many parameters share a type (eleven LinearLayouts and
   * thirteen TextViews), so swapping two of the same type at the call site would compile and
   * silently bind the wrong view.
   */
  protected TakeVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnClose, ConstraintLayout btnForeverVip, ConstraintLayout btnMonthVip,
      TextView btnPay, CheckBox cbAliPay, CheckBox cbWechatPay, LinearLayout content1,
      LinearLayout content2, LinearLayout content3, LinearLayout content4, LinearLayout content5,
      LinearLayout content6, LinearLayout content7, TextView contentTitle,
      LinearLayout couponHintLayoutAccept, ImageView ivAliPay, ImageView ivVipCorner2,
      ImageView ivWechatPay, LinearLayout layoutAliPay, LinearLayout layoutBottom,
      LinearLayout layoutWechatPay, NestedScrollView scrollView, TextView tvAcceptPrice,
      TextView tvForeverVip1, TextView tvForeverVip2, TextView tvForeverVip3, TextView tvForeverVip4,
      TextView tvMonthVip1, TextView tvMonthVip1Price, TextView tvMonthVip3, TextView tvMonthVip4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnForeverVip = btnForeverVip;
    this.btnMonthVip = btnMonthVip;
    this.btnPay = btnPay;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.contentTitle = contentTitle;
    this.couponHintLayoutAccept = couponHintLayoutAccept;
    this.ivAliPay = ivAliPay;
    this.ivVipCorner2 = ivVipCorner2;
    this.ivWechatPay = ivWechatPay;
    this.layoutAliPay = layoutAliPay;
    this.layoutBottom = layoutBottom;
    this.layoutWechatPay = layoutWechatPay;
    this.scrollView = scrollView;
    this.tvAcceptPrice = tvAcceptPrice;
    this.tvForeverVip1 = tvForeverVip1;
    this.tvForeverVip2 = tvForeverVip2;
    this.tvForeverVip3 = tvForeverVip3;
    this.tvForeverVip4 = tvForeverVip4;
    this.tvMonthVip1 = tvMonthVip1;
    this.tvMonthVip1Price = tvMonthVip1Price;
    this.tvMonthVip3 = tvMonthVip3;
    this.tvMonthVip4 = tvMonthVip4;
  }

  /**
   * Left abstract, so each concrete binding decides how the model is stored and whether a rebind
   * is requested.
   */
  public abstract void setModel(@Nullable TakeVipModel model);

  @Nullable
  public TakeVipModel getModel() {
    // Returns the field as it stands, with no lock and no rebind.
    return mModel;
  }

  @NonNull
  public static TakeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component version of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TakeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates take_vip_layout; attachToRoot decides whether the view is also added to the parent.
    return ViewDataBinding.<TakeVipLayoutBinding>inflateInternal(inflater, R.layout.take_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TakeVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TakeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no container layout parameters.
    return ViewDataBinding.<TakeVipLayoutBinding>inflateInternal(inflater, R.layout.take_vip_layout, null, false, component);
  }

  @NonNull
  public static TakeVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static TakeVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast narrows the general ViewDataBinding result.
    return (TakeVipLayoutBinding)bind(component, view, R.layout.take_vip_layout);
  }
}
