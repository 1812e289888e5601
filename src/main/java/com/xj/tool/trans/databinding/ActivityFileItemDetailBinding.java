/*
 * Holds typed references to the forty views of the activity_file_item_detail layout, plus the
 * FileItemDetailModel they bind to. The views include custom types such as RippleView,
 * VerticalSeekBar, TranscriberEditText and a LottieAnimationView. Instances come from the static
 * inflate and bind methods, each resolving through ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_file_item_detail; the shorter overloads only add DataBindingUtil's default
 * component. The model enters through the abstract setModel, and getModel reads mModel, so an
 * implementation must assign that field for getModel to reflect it.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.FileItemDetailModel;
import com.xj.tool.trans.ui.util.RippleView;
import com.xj.tool.trans.ui.view.TranscriberEditText;
import com.xj.tool.trans.ui.view.VerticalSeekBar;

public abstract class ActivityFileItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioTranscriberLayout;

  @NonNull
  public final LinearLayout audioVipTranscriberLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cancelTranslate;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView duration2;

  /**
   * Declared as an ImageView, as is fzLayout, so only ImageView members are available on it.
   */
  @NonNull
  public final ImageView fyLayout;

  @NonNull
  public final TextView fyTxt;

  @NonNull
  public final ImageView fzLayout;

  @NonNull
  public final TextView fzTxt;

  @NonNull
  public final ImageView handsetIcon;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTranslateStatus;

  /**
   * operation1 to operation4 are four separate RelativeLayouts, each exposed as its own field
   * rather than as a collection.
   */
  @NonNull
  public final RelativeLayout operation1;

  @NonNull
  public final RelativeLayout operation2;

  @NonNull
  public final RelativeLayout operation3;

  @NonNull
  public final RelativeLayout operation4;

  /**
   * Typed only as View, so callers can position or size it, but no widget-specific methods are
   * available.
   */
  @NonNull
  public final View progressLocation;

  @NonNull
  public final RippleView rippleBack;

  @NonNull
  public final ScrollView scrollViewRecord;

  @NonNull
  public final ScrollView scrollViewTranslate;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final ImageView startPauseBtn;

  @NonNull
  public final RelativeLayout timeValue;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View topLine;

  /**
   * Both editors share the TranscriberEditText type, so the compiler would not catch
   * transcriberEdit and translateResultEdit swapped in the constructor call.
   */
  @NonNull
  public final TranscriberEditText transcriberEdit;

  @NonNull
  public final RelativeLayout translateResult;

  @NonNull
  public final TranscriberEditText translateResultEdit;

  /**
   * A Lottie animation view from com.airbnb.lottie, not a platform widget.
   */
  @NonNull
  public final LottieAnimationView translateStatusAni;

  @NonNull
  public final TextView translateStatusTxt;

  @NonNull
  public final TextView tvRecordTextCount;

  @NonNull
  public final TextView txtValueSize;

  /**
   * Null until an implementation of setModel assigns it; getModel returns it as is.
   */
  @Bindable
  protected FileItemDetailModel mModel;

  /**
   * Parameters follow the field names in alphabetical order. Arguments are positional and many
   * share a type, so a misplaced argument compiles but fills the wrong field.
   */
  protected ActivityFileItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioTranscriberLayout,
      LinearLayout audioVipTranscriberLayout, LinearLayout bottomLayout, ImageView cancelTranslate,
      TextView createTime, TextView detailTitle, TextView duration, TextView duration2,
      ImageView fyLayout, TextView fyTxt, ImageView fzLayout, TextView fzTxt,
      ImageView handsetIcon, ImageView imageFour, ImageView imageOne, ImageView imageThree,
      ImageView imageTwo, LinearLayout layoutContent, LinearLayout layoutTranslateStatus,
      RelativeLayout operation1, RelativeLayout operation2, RelativeLayout operation3,
      RelativeLayout operation4, View progressLocation, RippleView rippleBack,
      ScrollView scrollViewRecord, ScrollView scrollViewTranslate, VerticalSeekBar seekBar,
      ImageView speedIcon, ImageView startPauseBtn, RelativeLayout timeValue,
      RelativeLayout titleBar, View topLine, TranscriberEditText transcriberEdit,
      RelativeLayout translateResult, TranscriberEditText translateResultEdit,
      LottieAnimationView translateStatusAni, TextView translateStatusTxt,
      TextView tvRecordTextCount, TextView txtValueSize) {
    // The base class receives the binding component, the root view and the number of observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTranscriberLayout = audioTranscriberLayout;
    this.audioVipTranscriberLayout = audioVipTranscriberLayout;
    this.bottomLayout = bottomLayout;
    this.cancelTranslate = cancelTranslate;
    this.createTime = createTime;
    this.detailTitle = detailTitle;
    this.duration = duration;
    this.duration2 = duration2;
    this.fyLayout = fyLayout;
    this.fyTxt = fyTxt;
    this.fzLayout = fzLayout;
    this.fzTxt = fzTxt;
    this.handsetIcon = handsetIcon;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutContent = layoutContent;
    this.layoutTranslateStatus = layoutTranslateStatus;
    this.operation1 = operation1;
    this.operation2 = operation2;
    this.operation3 = operation3;
    this.operation4 = operation4;
    this.progressLocation = progressLocation;
    this.rippleBack = rippleBack;
    this.scrollViewRecord = scrollViewRecord;
    this.scrollViewTranslate = scrollViewTranslate;
    this.seekBar = seekBar;
    this.speedIcon = speedIcon;
    this.startPauseBtn = startPauseBtn;
    this.timeValue = timeValue;
    this.titleBar = titleBar;
    this.topLine = topLine;
    this.transcriberEdit = transcriberEdit;
    this.translateResult = translateResult;
    this.translateResultEdit = translateResultEdit;
    this.translateStatusAni = translateStatusAni;
    this.translateStatusTxt = translateStatusTxt;
    this.tvRecordTextCount = tvRecordTextCount;
    this.txtValueSize = txtValueSize;
  }

  public abstract void setModel(@Nullable FileItemDetailModel model);

  @Nullable
  public FileItemDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityFileItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityFileItemDetailBinding>inflateInternal(inflater, R.layout.activity_file_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ActivityFileItemDetailBinding>inflateInternal(inflater, R.layout.activity_file_item_detail, null, false, component);
  }

  public static ActivityFileItemDetailBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_file_item_detail, and the cast assumes view was inflated
    // from that layout.
    return (ActivityFileItemDetailBinding)bind(component, view, R.layout.activity_file_item_detail);
  }
}
