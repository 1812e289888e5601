/*
 * Exposes the twenty-two views of the real-time transcriber screen as public final fields and
 * holds the RealTimeTranscriberModel that a concrete subclass binds to them. The inflate methods
 * build the activity_audio_realtime_transcriber layout through inflateInternal. The bind methods
 * wrap a view that is already inflated. Every overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent(). After obtaining the binding, a caller sets the model, and
 * the subclass turns that into rebinding work. The view fields are fixed at construction, while
 * the model field can change as often as setModel is called.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.core.model.RealTimeTranscriberModel;
import com.xj.tool.trans.ui.util.RippleView;
import com.xj.tool.trans.ui.view.EditTextView;
import com.xj.tool.trans.ui.view.TranscriberEditText;
import com.xj.tool.trans.ui.view.TranscriberTickerText;
import com.xj.tool.trans.ui.view.volume.VoiceLineWaveView;

public abstract class ActivityAudioRealtimeTranscriberBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so a binding always refers to the
   * same views for its whole life.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnJoinVip;

  @NonNull
  public final CheckBox cbRecordBtn;

  @NonNull
  public final ImageView editTitle;

  @NonNull
  public final ImageView ivRecordBtn;

  @NonNull
  public final TextView joinVipHintTxt;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Typed as ConstraintLayout, so this layout needs the androidx constraintlayout library at
   * runtime as well as at build time.
   */
  @NonNull
  public final ConstraintLayout layoutNoVipTip;

  @NonNull
  public final TextView lowVoiceTxt;

  @NonNull
  public final TextView noVipHintTxt1;

  @NonNull
  public final TextView noVipHintTxt2;

  @NonNull
  public final ImageView noVipTipImg;

  @NonNull
  public final RippleView rippleBack;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final ScrollView scrollViewRecord;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final EditTextView titleEdit;

  @NonNull
  public final TranscriberEditText transcriberEdit;

  @NonNull
  public final TranscriberTickerText transcriberTicker;

  @NonNull
  public final TextView tvRecordTextCount;

  @NonNull
  public final VoiceLineWaveView volumeView;

  /**
   * Null until setModel runs. getModel hands it back as is, so callers must handle null.
   */
  @Bindable
  protected RealTimeTranscriberModel mModel;

  /**
   * Only stores the references it is given. The subclass casts each of the twenty-two views out of
   * its bindings array in exactly this parameter order, so any change here must be mirrored there.
   */
  protected ActivityAudioRealtimeTranscriberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, Button btnJoinVip, CheckBox cbRecordBtn,
      ImageView editTitle, ImageView ivRecordBtn, TextView joinVipHintTxt,
      LinearLayout layoutContent, ConstraintLayout layoutNoVipTip, TextView lowVoiceTxt,
      TextView noVipHintTxt1, TextView noVipHintTxt2, ImageView noVipTipImg, RippleView rippleBack,
      TextView saveBtn, TextView sceneName, ScrollView scrollViewRecord, RelativeLayout titleBar,
      EditTextView titleEdit, TranscriberEditText transcriberEdit,
      TranscriberTickerText transcriberTicker, TextView tvRecordTextCount,
      VoiceLineWaveView volumeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnJoinVip = btnJoinVip;
    this.cbRecordBtn = cbRecordBtn;
    this.editTitle = editTitle;
    this.ivRecordBtn = ivRecordBtn;
    this.joinVipHintTxt = joinVipHintTxt;
    this.layoutContent = layoutContent;
    this.layoutNoVipTip = layoutNoVipTip;
    this.lowVoiceTxt = lowVoiceTxt;
    this.noVipHintTxt1 = noVipHintTxt1;
    this.noVipHintTxt2 = noVipHintTxt2;
    this.noVipTipImg = noVipTipImg;
    this.rippleBack = rippleBack;
    this.saveBtn = saveBtn;
    this.sceneName = sceneName;
    this.scrollViewRecord = scrollViewRecord;
    this.titleBar = titleBar;
    this.titleEdit = titleEdit;
    this.transcriberEdit = transcriberEdit;
    this.transcriberTicker = transcriberTicker;
    this.tvRecordTextCount = tvRecordTextCount;
    this.volumeView = volumeView;
  }

  /**
   * Abstract so the concrete binding can record the new model in its dirty flags and queue a
   * rebind.
   */
  public abstract void setModel(@Nullable RealTimeTranscriberModel model);

  @Nullable
  public RealTimeTranscriberModel getModel() {
    // Returns the last value setModel stored, including null, without causing any rebind.
    return mModel;
  }

  @NonNull
  public static ActivityAudioRealtimeTranscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root. With false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioRealtimeTranscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the result to activity_audio_realtime_transcriber; the component is
    // forwarded unchanged.
    return ViewDataBinding.<ActivityAudioRealtimeTranscriberBinding>inflateInternal(inflater, R.layout.activity_audio_realtime_transcriber, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioRealtimeTranscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioRealtimeTranscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the returned root detached, so the caller must
    // place it, for example through setContentView.
    return ViewDataBinding.<ActivityAudioRealtimeTranscriberBinding>inflateInternal(inflater, R.layout.activity_audio_realtime_transcriber, null, false, component);
  }

  public static ActivityAudioRealtimeTranscriberBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads, so bindings made either way use
    // the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioRealtimeTranscriberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view passed in is the root of the
    // activity_audio_realtime_transcriber layout.
    return (ActivityAudioRealtimeTranscriberBinding)bind(component, view, R.layout.activity_audio_realtime_transcriber);
  }
}
