/*
 * Binds the fragment_tool2 layout. It keeps final references to its views, to two included
 * sub-layout bindings (ToolsAudioBinding and ToolsHotRecommendOtherBinding), and to a bindable
 * ToolFragmentModel. A concrete subclass supplies setModel, and getModel reads back whatever that
 * subclass last stored in mModel. Instances come from the static inflate overloads, which inflate
 * R.layout.fragment_tool2, or from bind on an existing view. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its deprecated sibling.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.scrollview.OverScrollLayout;
import com.xj.tool.trans.ui.fragment.tool.ToolFragmentModel;

public abstract class FragmentTool2Binding extends ViewDataBinding {
  @NonNull
  public final Group btnBuy;

  @NonNull
  public final ImageView diamondIv;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ConstraintLayout layoutAOrB;

  @NonNull
  public final ConstraintLayout layoutB;

  /**
   * This field holds the binding of an included sub-layout, not a view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final ToolsAudioBinding layoutToolsTransferAudio;

  @NonNull
  public final ToolsHotRecommendOtherBinding layoutToolsTransferText;

  @NonNull
  public final OverScrollLayout overScrollLayout;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final TextView vipTv;

  /**
   * Stays null until setModel is called. It is marked bindable so that notifyPropertyChanged can
   * report changes to it.
   */
  @Bindable
  protected ToolFragmentModel mModel;

  /**
   * Receives every view already resolved from the inflated hierarchy. _localFieldCount sets how
   * many observed-field slots ViewDataBinding keeps for this binding.
   */
  protected FragmentTool2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group btnBuy, ImageView diamondIv, Guideline guideEnd, Guideline guideStart,
      ConstraintLayout layoutAOrB, ConstraintLayout layoutB,
      ToolsAudioBinding layoutToolsTransferAudio,
      ToolsHotRecommendOtherBinding layoutToolsTransferText, OverScrollLayout overScrollLayout,
      TextView tvToolTitle, ImageView vipBg, ImageView vipIv, TextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.diamondIv = diamondIv;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.layoutAOrB = layoutAOrB;
    this.layoutB = layoutB;
    this.layoutToolsTransferAudio = layoutToolsTransferAudio;
    this.layoutToolsTransferText = layoutToolsTransferText;
    this.overScrollLayout = overScrollLayout;
    this.tvToolTitle = tvToolTitle;
    this.vipBg = vipBg;
    this.vipIv = vipIv;
    this.vipTv = vipTv;
  }

  /**
   * Abstract here. FragmentTool2BindingImpl implements it by storing the model in mModel, setting
   * a dirty bit and requesting a rebind.
   */
  public abstract void setModel(@Nullable ToolFragmentModel model);

  @Nullable
  public ToolFragmentModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTool2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTool2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_tool2 into root. When attachToRoot is false, the view is returned
    // unattached.
    return ViewDataBinding.<FragmentTool2Binding>inflateInternal(inflater, R.layout.fragment_tool2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTool2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTool2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the inflated hierarchy is returned detached.
    return ViewDataBinding.<FragmentTool2Binding>inflateInternal(inflater, R.layout.fragment_tool2, null, false, component);
  }

  public static FragmentTool2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTool2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_tool2. The cast relies on the view having come
    // from that layout.
    return (FragmentTool2Binding)bind(component, view, R.layout.fragment_tool2);
  }
}
