/*
 * Abstract binding for the item_text_speaker layout that holds four views as final fields and
 * declares no bindable variable. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the non-deprecated ones pass DataBindingUtil's
 * default component.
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

public abstract class ItemTextSpeakerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  /**
   * The views come in positionally; icon and imgCheck share a type, as do name and type, so
   * swapping them at the call site would still compile.
   */
  protected ItemTextSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView imgCheck, TextView name, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.imgCheck = imgCheck;
    this.name = name;
    this.type = type;
  }

  @NonNull
  public static ItemTextSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTextSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is only used for layout parameters and the new view
    // is not added to it.
    return ViewDataBinding.<ItemTextSpeakerBinding>inflateInternal(inflater, R.layout.item_text_speaker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTextSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemTextSpeakerBinding>inflateInternal(inflater, R.layout.item_text_speaker, null, false, component);
  }

  @NonNull
  public static ItemTextSpeakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemTextSpeakerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns to this layout's type.
    return (ItemTextSpeakerBinding)bind(component, view, R.layout.item_text_speaker);
  }
}
