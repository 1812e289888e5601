/*
 * Exposes the views of the tools_hot_recommend_other layout as final fields along with the
 * ToolFragmentModel bound to them, plus static helpers to inflate that layout or bind an existing
 * view tree. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the ones that take it. Subclasses fill the fields through the protected constructor
 * and implement setViewModelChild.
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

public abstract class ToolsHotRecommendOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioSplitTv;

  @NonNull
  public final TextView audioSplitTv2;

  @NonNull
  public final View bgView;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final ImageView itemAudioSplit;

  @NonNull
  public final ImageView itemAudioSplit2;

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

  protected ToolsHotRecommendOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioSplitTv, TextView audioSplitTv2, View bgView, Flow flow2,
      ImageView itemAudioSplit, ImageView itemAudioSplit2, ImageView itemVideoToAudio,
      ImageView itemVideoToText, TextView titleTv, TextView videoToAudioTv,
      TextView videoToTextTv) {
    // _localFieldCount is the number of observable fields the base class tracks; each view is then
    // stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSplitTv = audioSplitTv;
    this.audioSplitTv2 = audioSplitTv2;
    this.bgView = bgView;
    this.flow2 = flow2;
    this.itemAudioSplit = itemAudioSplit;
    this.itemAudioSplit2 = itemAudioSplit2;
    this.itemVideoToAudio = itemVideoToAudio;
    this.itemVideoToText = itemVideoToText;
    this.titleTv = titleTv;
    this.videoToAudioTv = videoToAudioTv;
    this.videoToTextTv = videoToTextTv;
  }

  /**
   * Implementations record the model and schedule a rebind instead of touching views directly.
   */
  public abstract void setViewModelChild(@Nullable ToolFragmentModel viewModelChild);

  @Nullable
  public ToolFragmentModel getViewModelChild() {
    return mViewModelChild;
  }

  @NonNull
  public static ToolsHotRecommendOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsHotRecommendOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tools_hot_recommend_other and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ToolsHotRecommendOtherBinding>inflateInternal(inflater, R.layout.tools_hot_recommend_other, root, attachToRoot, component);
  }

  @NonNull
  public static ToolsHotRecommendOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsHotRecommendOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned binding's root is not attached to any parent.
    return ViewDataBinding.<ToolsHotRecommendOtherBinding>inflateInternal(inflater, R.layout.tools_hot_recommend_other, null, false, component);
  }

  public static ToolsHotRecommendOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolsHotRecommendOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against this layout and casts the result to this type.
    return (ToolsHotRecommendOtherBinding)bind(component, view, R.layout.tools_hot_recommend_other);
  }
}
