/*
 * Holds typed references to the audio tool screen's views: a title text, a back ripple view, a tab
 * strip, a title bar and a view pager from the activity_audio_tool layout. It also holds the
 * AudioModel that the layout reads. The inflate and bind helpers all delegate to ViewDataBinding
 * with that layout id, and the concrete subclass supplies setModel.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.voicetool.AudioModel;
import com.xj.tool.trans.ui.util.RippleView;

public abstract class ActivityAudioToolBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioToolTitle;

  @NonNull
  public final RippleView rippleBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setModel is called on the subclass; getModel returns it as it is.
   */
  @Bindable
  protected AudioModel mModel;

  /**
   * Argument order must match the subclass's call, which casts each view from its slot before
   * handing it here.
   */
  protected ActivityAudioToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioToolTitle, RippleView rippleBack, TabLayout tabLayout,
      RelativeLayout titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioToolTitle = audioToolTitle;
    this.rippleBack = rippleBack;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setModel(AudioModel Model);

  public AudioModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAudioToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return com.xj.tool.trans.databinding.ActivityAudioToolBinding.inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityAudioToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, the default one from DataBindingUtil is used; the deprecated overloads
    // exist to accept an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<com.xj.tool.trans.databinding.ActivityAudioToolBinding>inflateInternal(inflater, R.layout.activity_audio_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioToolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from activity_audio_tool instead of inflating a new
    // one.
    return (ActivityAudioToolBinding)bind(component, view, R.layout.activity_audio_tool);
  }
}
