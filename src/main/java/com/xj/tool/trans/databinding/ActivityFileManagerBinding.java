/*
 * Declares the typed view holder for the activity_file_manager layout: a back control, title bar
 * and text, a root-directory label, a horizontally scrolling radio group and the file list. The
 * static inflate and bind methods build or attach an instance for that layout. Their one- and
 * three-argument forms fill in the default binding component and defer to the deprecated overloads
 * that take it as an Object. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.util.RippleView;

public abstract class ActivityFileManagerBinding extends ViewDataBinding {
  @NonNull
  public final RippleView back;

  @NonNull
  public final ListView fileListView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleEdit;

  @NonNull
  public final TextView tvRootDirectory;

  /**
   * Each argument is stored once in a final field, so every view reference is fixed for the life
   * of the binding.
   */
  protected ActivityFileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView back, ListView fileListView, HorizontalScrollView horizontalScrollView,
      RadioGroup radioGroup, RelativeLayout titleBar, TextView titleEdit,
      TextView tvRootDirectory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fileListView = fileListView;
    this.horizontalScrollView = horizontalScrollView;
    this.radioGroup = radioGroup;
    this.titleBar = titleBar;
    this.titleEdit = titleEdit;
    this.tvRootDirectory = tvRootDirectory;
  }

  /**
   * The three-argument form uses the default component; attachToRoot decides whether the inflated
   * view is added to root or only uses root for layout parameters.
   */
  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the shared inflater with this layout's resource id.
    return ViewDataBinding.<ActivityFileManagerBinding>inflateInternal(inflater, R.layout.activity_file_manager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the two-argument form passes a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFileManagerBinding>inflateInternal(inflater, R.layout.activity_file_manager, null, false, component);
  }

  /**
   * For a view that already holds this layout; it uses the default component.
   */
  public static ActivityFileManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityFileManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view's layout to be activity_file_manager.
    return (ActivityFileManagerBinding)bind(component, view, R.layout.activity_file_manager);
  }
}
