/*
 * Exposes the views of the audio cut screen as public final fields and holds the CutAudioViewModel
 * that a concrete subclass binds to them. The static inflate methods build the activity_audio_cut
 * layout through inflateInternal. The bind methods attach to a view that is already inflated.
 * Every overload without a component argument forwards DataBindingUtil.getDefaultComponent().
 * After creating the binding, a caller hands the model to setModel, whose implementation decides
 * what gets rebound. getModel only reads back the field that setModel fills.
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
import com.xj.tool.trans.ui.activity.cut.CutAudioViewModel;
import com.xj.tool.trans.ui.util.AudioPlayButton;
import com.xj.tool.trans.ui.util.RippleView;
import com.xj.tool.trans.ui.view.cut.ClipsFrameLayout;

public abstract class ActivityAudioCutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ClipsFrameLayout clipsFrame;

  @NonNull
  public final TextView cutBtn;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final ImageView handsetIcon;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout layoutEditFileName;

  @NonNull
  public final RippleView rippleBack;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final AudioPlayButton startPauseBtn;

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
   * Stays null until setModel runs, and getModel returns it unchanged, so any reader must allow
   * for null.
   */
  @Bindable
  protected CutAudioViewModel mModel;

  /**
   * Only stores the references it is given. The subclass casts each view out of its mapped
   * bindings array in exactly this parameter order, so reordering parameters here breaks that
   * call.
   */
  protected ActivityAudioCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, ClipsFrameLayout clipsFrame, TextView cutBtn, TextView endTimeTxt,
      ImageView handsetIcon, ImageView ivEnd, ImageView ivStart, LinearLayout layoutEditFileName,
      RippleView rippleBack, ImageView speedIcon, AudioPlayButton startPauseBtn,
      TextView startTimeTxt, RelativeLayout titleBar, TextView titleEdit, View topLine,
      TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.clipsFrame = clipsFrame;
    this.cutBtn = cutBtn;
    this.endTimeTxt = endTimeTxt;
    this.handsetIcon = handsetIcon;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.layoutEditFileName = layoutEditFileName;
    this.rippleBack = rippleBack;
    this.speedIcon = speedIcon;
    this.startPauseBtn = startPauseBtn;
    this.startTimeTxt = startTimeTxt;
    this.titleBar = titleBar;
    this.titleEdit = titleEdit;
    this.topLine = topLine;
    this.tvFileName = tvFileName;
  }

  /**
   * Left abstract so that the concrete binding can mark the model dirty and queue a rebind
   * whenever the model is replaced.
   */
  public abstract void setModel(@Nullable CutAudioViewModel model);

  @Nullable
  public CutAudioViewModel getModel() {
    // Returns whatever the last setModel stored, including null, without triggering any rebind.
    return mModel;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new tree to root. With false, root only
    // supplies layout parameters and may itself be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id here ties the returned binding to activity_audio_cut; the caller's
    // component is forwarded untouched.
    return ViewDataBinding.<ActivityAudioCutBinding>inflateInternal(inflater, R.layout.activity_audio_cut, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching. The returned root therefore has no parent, and
    // the caller must add it to a hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityAudioCutBinding>inflateInternal(inflater, R.layout.activity_audio_cut, null, false, component);
  }

  public static ActivityAudioCutBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads, so bindings made either way
    // resolve adapters the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioCutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type only holds when the view passed in is the root of the
    // activity_audio_cut layout.
    return (ActivityAudioCutBinding)bind(component, view, R.layout.activity_audio_cut);
  }
}
