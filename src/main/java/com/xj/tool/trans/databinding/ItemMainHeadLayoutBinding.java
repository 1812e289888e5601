/*
 * Binds item_main_head_layout and keeps final references to its text views, image views, two
 * guidelines, a Flow helper and plain views. It also holds a bindable HomeFragmentModel in
 * mViewModelChild. setViewModelChild is abstract and left to a concrete subclass, while
 * getViewModelChild returns whatever was last stored. Instances come from the static inflate
 * overloads for R.layout.item_main_head_layout or from bind on an existing view. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to its deprecated sibling.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.fragment.home.HomeFragmentModel;

public abstract class ItemMainHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final TextView excelHomepageTxt;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references and shows no content of
   * its own.
   */
  @NonNull
  public final Flow flow;

  /**
   * Guidelines are ConstraintLayout anchors that other views are constrained to; they are not
   * drawn.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView homeTopLeftAlbumDesc;

  @NonNull
  public final TextView homeTopLeftAlbumTxt;

  @NonNull
  public final TextView homeTopRightAlbumDesc;

  @NonNull
  public final TextView homeTopRightAlbumTxt;

  @NonNull
  public final TextView listMoreTv;

  /**
   * Declared as an ImageView, like the other ll fields, so callers get ImageView methods directly.
   */
  @NonNull
  public final ImageView llExcelPage;

  @NonNull
  public final ImageView llOcrPage;

  @NonNull
  public final ImageView llPdfPage;

  @NonNull
  public final ImageView llScanPage;

  @NonNull
  public final ImageView llWordPage;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ImageView ocrHomepageImg;

  @NonNull
  public final TextView ocrHomepageImgTxt;

  /**
   * Another plain View, typed like bgView.
   */
  @NonNull
  public final View placeView;

  @NonNull
  public final TextView txtAllOfficeHomepage;

  @NonNull
  public final TextView wordHomepageImgTxt;

  /**
   * Stays null until setViewModelChild is called. It is bindable so that property-change
   * notifications can refer to it.
   */
  @Bindable
  protected HomeFragmentModel mViewModelChild;

  /**
   * Receives all twenty-three views already resolved from the inflated layout and stores them
   * unchanged.
   */
  protected ItemMainHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIv, View bgView, ConstraintLayout conLayout, TextView excelHomepageTxt,
      Flow flow, Guideline guideEnd, Guideline guideStart, TextView homeTopLeftAlbumDesc,
      TextView homeTopLeftAlbumTxt, TextView homeTopRightAlbumDesc, TextView homeTopRightAlbumTxt,
      TextView listMoreTv, ImageView llExcelPage, ImageView llOcrPage, ImageView llPdfPage,
      ImageView llScanPage, ImageView llWordPage, TextView moreTv, ImageView ocrHomepageImg,
      TextView ocrHomepageImgTxt, View placeView, TextView txtAllOfficeHomepage,
      TextView wordHomepageImgTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIv = arrowIv;
    this.bgView = bgView;
    this.conLayout = conLayout;
    this.excelHomepageTxt = excelHomepageTxt;
    this.flow = flow;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.homeTopLeftAlbumDesc = homeTopLeftAlbumDesc;
    this.homeTopLeftAlbumTxt = homeTopLeftAlbumTxt;
    this.homeTopRightAlbumDesc = homeTopRightAlbumDesc;
    this.homeTopRightAlbumTxt = homeTopRightAlbumTxt;
    this.listMoreTv = listMoreTv;
    this.llExcelPage = llExcelPage;
    this.llOcrPage = llOcrPage;
    this.llPdfPage = llPdfPage;
    this.llScanPage = llScanPage;
    this.llWordPage = llWordPage;
    this.moreTv = moreTv;
    this.ocrHomepageImg = ocrHomepageImg;
    this.ocrHomepageImgTxt = ocrHomepageImgTxt;
    this.placeView = placeView;
    this.txtAllOfficeHomepage = txtAllOfficeHomepage;
    this.wordHomepageImgTxt = wordHomepageImgTxt;
  }

  /**
   * The implementation lives in a concrete subclass. This class only holds the field that the
   * getter reads back.
   */
  public abstract void setViewModelChild(@Nullable HomeFragmentModel viewModelChild);

  @Nullable
  public HomeFragmentModel getViewModelChild() {
    return mViewModelChild;
  }

  @NonNull
  public static ItemMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null if none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_main_head_layout into root. The view is added only when attachToRoot is true.
    return ViewDataBinding.<ItemMainHeadLayoutBinding>inflateInternal(inflater, R.layout.item_main_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the inflated hierarchy comes back detached.
    return ViewDataBinding.<ItemMainHeadLayoutBinding>inflateInternal(inflater, R.layout.item_main_head_layout, null, false, component);
  }

  public static ItemMainHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMainHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_main_head_layout. The cast assumes the view came
    // from that layout.
    return (ItemMainHeadLayoutBinding)bind(component, view, R.layout.item_main_head_layout);
  }
}
