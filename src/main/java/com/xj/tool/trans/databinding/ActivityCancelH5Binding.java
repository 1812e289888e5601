/*
 * Holds typed references to the seven views of the activity_cancel_h5 layout together with the
 * CancelAccountActivityModel they bind to. Instances come from the static inflate and bind
 * methods, which all end in ViewDataBinding's inflateInternal or bind keyed by
 * R.layout.activity_cancel_h5; the shorter overloads only add DataBindingUtil's default component.
 * The model enters through the abstract setModel, which ActivityCancelH5BindingImpl implements by
 * storing it in mModel and requesting a rebind, and getModel reads that field back.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.cancelaccount.CancelAccountActivityModel;

public abstract class ActivityCancelH5Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnTitleBarBack;

  @NonNull
  public final ImageView ivBtnTitleBarBack;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView yyCheck;

  @NonNull
  public final TextView zhuxiaoBtn;

  /**
   * Stays null until setModel runs, so getModel can return null; the subclass's binding pass reads
   * it, not this class.
   */
  @Bindable
  protected CancelAccountActivityModel mModel;

  /**
   * View arguments are positional and several share a type, so their order must match the order
   * the subclass casts them from its slot array.
   */
  protected ActivityCancelH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnTitleBarBack, ImageView ivBtnTitleBarBack, RelativeLayout layoutTitleBar,
      TextView titleBarText, WebView webview, ImageView yyCheck, TextView zhuxiaoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleBarBack = btnTitleBarBack;
    this.ivBtnTitleBarBack = ivBtnTitleBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.titleBarText = titleBarText;
    this.webview = webview;
    this.yyCheck = yyCheck;
    this.zhuxiaoBtn = zhuxiaoBtn;
  }

  public abstract void setModel(@Nullable CancelAccountActivityModel model);

  @Nullable
  public CancelAccountActivityModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityCancelH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityCancelH5Binding>inflateInternal(inflater, R.layout.activity_cancel_h5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root carries no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityCancelH5Binding>inflateInternal(inflater, R.layout.activity_cancel_h5, null, false, component);
  }

  public static ActivityCancelH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_cancel_h5, since the lookup is keyed by
    // that layout id.
    return (ActivityCancelH5Binding)bind(component, view, R.layout.activity_cancel_h5);
  }
}
