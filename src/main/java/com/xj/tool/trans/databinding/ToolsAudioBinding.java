/*
 * Holds typed references to the views of the tools_audio layout and the ToolFragmentModel bound to
 * them, and offers static factories that inflate that layout or attach to an already inflated
 * view. Subclasses receive the views through the protected constructor and must implement
 * setViewModelChild. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel;

public abstract class ToolsAudioBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so each points at the same view for the
   * binding's whole life.
   */
  @NonNull
  public final TextView audioSplitTv;

  @NonNull
  public final TextView audioSplitTv2;

  @NonNull
  public final TextView audioSplitTv3;

  @NonNull
  public final TextView audioSplitTv4;

  @NonNull
  public final TextView audioSplitTv5;

  @NonNull
  public final TextView audioSplitTv6;

  @NonNull
  public final View bgView;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final ImageView itemAudioSplit;

  @NonNull
  public final ImageView itemAudioSplit2;

  @NonNull
  public final ImageView itemAudioSplit3;

  @NonNull
  public final ImageView itemAudioSplit4;

  @NonNull
  public final ImageView itemAudioSplit5;

  @NonNull
  public final ImageView itemAudioSplit6;

  @NonNull
  public final ImageView itemVideoToAudio;

  @NonNull
  public final ImageView itemVideoToText;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView videoToAudioTv;

  @NonNull
  public final TextView videoToTextTv;

  @Bindable
  protected ToolFragmentModel mViewModelChild;

  protected ToolsAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioSplitTv, TextView audioSplitTv2, TextView audioSplitTv3,
      TextView audioSplitTv4, TextView audioSplitTv5, TextView audioSplitTv6, View bgView,
      Flow flow2, ImageView itemAudioSplit, ImageView itemAudioSplit2, ImageView itemAudioSplit3,
      ImageView itemAudioSplit4, ImageView itemAudioSplit5, ImageView itemAudioSplit6,
      ImageView itemVideoToAudio, ImageView itemVideoToText, TextView titleTv,
      TextView videoToAudioTv, TextView videoToTextTv) {
    // _localFieldCount tells the base class how many observable fields to track; the views are
    // then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSplitTv = audioSplitTv;
    this.audioSplitTv2 = audioSplitTv2;
    this.audioSplitTv3 = audioSplitTv3;
    this.audioSplitTv4 = audioSplitTv4;
    this.audioSplitTv5 = audioSplitTv5;
    this.audioSplitTv6 = audioSplitTv6;
    this.bgView = bgView;
    this.flow2 = flow2;
    this.itemAudioSplit = itemAudioSplit;
    this.itemAudioSplit2 = itemAudioSplit2;
    this.itemAudioSplit3 = itemAudioSplit3;
    this.itemAudioSplit4 = itemAudioSplit4;
    this.itemAudioSplit5 = itemAudioSplit5;
    this.itemAudioSplit6 = itemAudioSplit6;
    this.itemVideoToAudio = itemVideoToAudio;
    this.itemVideoToText = itemVideoToText;
    this.titleTv = titleTv;
    this.videoToAudioTv = videoToAudioTv;
    this.videoToTextTv = videoToTextTv;
  }

  /**
   * Implementations record the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setViewModelChild(@Nullable ToolFragmentModel viewModelChild);

  @Nullable
  public ToolFragmentModel getViewModelChild() {
    return mViewModelChild;
  }

  @NonNull
  public static ToolsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tools_audio and returns its binding cast to this type.
    return ViewDataBinding.<ToolsAudioBinding>inflateInternal(inflater, R.layout.tools_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ToolsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any parent.
    return ViewDataBinding.<ToolsAudioBinding>inflateInternal(inflater, R.layout.tools_audio, null, false, component);
  }

  public static ToolsAudioBinding bind(@NonNull View view) {
    // For a view tree that already exists; the default component is looked up and passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolsAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.tools_audio and casts the result to this type.
    return (ToolsAudioBinding)bind(component, view, R.layout.tools_audio);
  }
}
