/*
 * Exposes the sixteen views of the activity_fast_login layout as public final fields and keeps the
 * SmsLoginActivityModel they bind to. Callers obtain an instance through the static inflate or
 * bind methods, which all end in ViewDataBinding's inflateInternal or bind keyed by
 * R.layout.activity_fast_login. They then supply the model through setModel, which
 * ActivityFastLoginBindingImpl implements. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.xj.tool.trans.ui.activity.login.SmsLoginActivityModel;

public abstract class ActivityFastLoginBinding extends ViewDataBinding {
  /**
   * This is a LinearLayout rather than a button widget; the subclass makes it clickable only
   * through the model's command.
   */
  @NonNull
  public final LinearLayout btnClearPhoneNumEdit;

  @NonNull
  public final LinearLayout btnClearSmsCodeEdit;

  @NonNull
  public final TextView btnGetSmsCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnOneKeyLogin;

  @NonNull
  public final ImageView btnTitleBarBack;

  /**
   * The binding attaches no command and no state to this checkbox, so its checked state lives only
   * in the view.
   */
  @NonNull
  public final CheckBox cbProtocol;

  /**
   * The binding neither writes nor reads this field's text; the text lives only in the view.
   */
  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final EditText editSmsVerCode;

  @NonNull
  public final RelativeLayout layoutSmsVerCode;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSlogan1;

  @NonNull
  public final TextView tvSlogan2;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Null until setModel assigns it; getModel returns whatever is here.
   */
  @Bindable
  protected SmsLoginActivityModel mModel;

  /**
   * Arguments are positional and many share a type, so a swapped pair still compiles but fills the
   * wrong fields; the order must match the subclass's casts.
   */
  protected ActivityFastLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnClearPhoneNumEdit, LinearLayout btnClearSmsCodeEdit, TextView btnGetSmsCode,
      TextView btnLogin, TextView btnOneKeyLogin, ImageView btnTitleBarBack, CheckBox cbProtocol,
      EditText editPhoneNum, EditText editSmsVerCode, RelativeLayout layoutSmsVerCode,
      TextView tvPhoneNum, TextView tvPrivacyPolicy, TextView tvSlogan1, TextView tvSlogan2,
      TextView tvSmsCode, TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearPhoneNumEdit = btnClearPhoneNumEdit;
    this.btnClearSmsCodeEdit = btnClearSmsCodeEdit;
    this.btnGetSmsCode = btnGetSmsCode;
    this.btnLogin = btnLogin;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.btnTitleBarBack = btnTitleBarBack;
    this.cbProtocol = cbProtocol;
    this.editPhoneNum = editPhoneNum;
    this.editSmsVerCode = editSmsVerCode;
    this.layoutSmsVerCode = layoutSmsVerCode;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSlogan1 = tvSlogan1;
    this.tvSlogan2 = tvSlogan2;
    this.tvSmsCode = tvSmsCode;
    this.tvUserProtocol = tvUserProtocol;
  }

  public abstract void setModel(@Nullable SmsLoginActivityModel model);

  @Nullable
  public SmsLoginActivityModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityFastLoginBinding>inflateInternal(inflater, R.layout.activity_fast_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityFastLoginBinding>inflateInternal(inflater, R.layout.activity_fast_login, null, false, component);
  }

  public static ActivityFastLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id; the cast assumes view came from
    // activity_fast_login.
    return (ActivityFastLoginBinding)bind(component, view, R.layout.activity_fast_login);
  }
}
