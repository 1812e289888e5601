/*
 * Abstract binding for the item_text_template layout, keeping an expand button and four text views
 * as final fields, with no bindable variable. The inflate overloads lead to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, each passing
 * this layout id. The overloads without a component argument supply DataBindingUtil's default
 * component.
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

public abstract class ItemTextTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentSimple;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView title;

  /**
   * Four of the five views are TextViews passed by position, so the caller must keep content,
   * contentSimple, select and title in this order.
   */
  protected ItemTextTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnExpand, TextView content, TextView contentSimple, TextView select,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.content = content;
    this.contentSimple = contentSimple;
    this.select = select;
    this.title = title;
  }

  @NonNull
  public static ItemTextTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTextTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_text_template; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<ItemTextTemplateBinding>inflateInternal(inflater, R.layout.item_text_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTextTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root stands alone until a caller
    // adds it somewhere.
    return ViewDataBinding.<ItemTextTemplateBinding>inflateInternal(inflater, R.layout.item_text_template, null, false, component);
  }

  @NonNull
  public static ItemTextTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemTextTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast narrows the result of the generic bind.
    return (ItemTextTemplateBinding)bind(component, view, R.layout.item_text_template);
  }
}
