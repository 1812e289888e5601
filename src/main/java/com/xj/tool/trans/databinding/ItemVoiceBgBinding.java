/*
 * Abstract binding for the item_voice_bg layout that holds a play button, a check image and two
 * text views as final fields, and declares no bindable variable. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, each with
 * this layout id; the non-deprecated ones pass DataBindingUtil's default component.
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

public abstract class ItemVoiceBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  /**
   * Positional assignment: btnPlay and imgCheck are both ImageViews, and size and title are both
   * TextViews, so the order must match the caller's.
   */
  protected ItemVoiceBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, ImageView imgCheck, TextView size, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.imgCheck = imgCheck;
    this.size = size;
    this.title = title;
  }

  @NonNull
  public static ItemVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component entry point for inflating under a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters and the view stays
    // unattached.
    return ViewDataBinding.<ItemVoiceBgBinding>inflateInternal(inflater, R.layout.item_voice_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with no attaching, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemVoiceBgBinding>inflateInternal(inflater, R.layout.item_voice_bg, null, false, component);
  }

  @NonNull
  public static ItemVoiceBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemVoiceBgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view rather than inflating one; the cast narrows the generic binding.
    return (ItemVoiceBgBinding)bind(component, view, R.layout.item_voice_bg);
  }
}
