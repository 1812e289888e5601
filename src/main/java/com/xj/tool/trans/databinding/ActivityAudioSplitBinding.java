/*
 * Declares the typed handle to the audio split screen's views. Each public field holds one view
 * from the activity_audio_split layout, and mModel holds the FenGeViewModel that the layout reads.
 * The static inflate and bind methods all delegate to ViewDataBinding, which builds the subclass
 * for this layout, and that subclass's constructor hands the views up to this constructor.
 * setModel is left to the subclass, which records the change and schedules a rebind; getModel only
 * returns the stored field.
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
import com.xj.tool.trans.ui.activity.fenge.ClipsSplitLayout;
import com.xj.tool.trans.ui.activity.fenge.FenGeViewModel;
import com.xj.tool.trans.ui.util.RippleView;

public abstract class ActivityAudioSplitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCut;

  @NonNull
  public final RelativeLayout btnFastBackward;

  @NonNull
  public final RelativeLayout btnFastForward;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ClipsSplitLayout clipsFrame;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final ImageView ivFastBackward;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final LinearLayout layoutEditFileName;

  @NonNull
  public final RippleView rippleBack;

  @NonNull
  public final TextView startTimeTxt;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleEdit;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvFileName;

  /**
   * Set through the subclass's setModel and null until then, so getModel returns null before the
   * first setModel call.
   */
  @Bindable
  protected FenGeViewModel mModel;

  /**
   * Stores each view as handed over. The subclass must pass the views in exactly this parameter
   * order, because several share a type and a swap would still compile. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected ActivityAudioSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnCut, RelativeLayout btnFastBackward,
      RelativeLayout btnFastForward, ImageView btnPlay, ClipsSplitLayout clipsFrame,
      TextView endTimeTxt, ImageView ivFastBackward, ImageView ivFastForward,
      LinearLayout layoutEditFileName, RippleView rippleBack, TextView startTimeTxt,
      RelativeLayout titleBar, TextView titleEdit, View topLine, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCut = btnCut;
    this.btnFastBackward = btnFastBackward;
    this.btnFastForward = btnFastForward;
    this.btnPlay = btnPlay;
    this.clipsFrame = clipsFrame;
    this.endTimeTxt = endTimeTxt;
    this.ivFastBackward = ivFastBackward;
    this.ivFastForward = ivFastForward;
    this.layoutEditFileName = layoutEditFileName;
    this.rippleBack = rippleBack;
    this.startTimeTxt = startTimeTxt;
    this.titleBar = titleBar;
    this.titleEdit = titleEdit;
    this.topLine = topLine;
    this.tvFileName = tvFileName;
  }

  public abstract void setModel(FenGeViewModel Model);

  public FenGeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the root view is inflated detached, the
    // same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return com.xj.tool.trans.databinding.ActivityAudioSplitBinding.inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id picks what is inflated, and root with
    // attachToRoot follow LayoutInflater's rules for parent and attachment.
    return ViewDataBinding.<com.xj.tool.trans.databinding.ActivityAudioSplitBinding>inflateInternal(inflater, R.layout.activity_audio_split, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioSplitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one; the cast relies on
    // that view coming from activity_audio_split.
    return (ActivityAudioSplitBinding)bind(component, view, R.layout.activity_audio_split);
  }
}
