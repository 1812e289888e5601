/*
 * Holds typed references to the two views of fragment_import_file_list, an empty-state layout and
 * a RecyclerView, and declares no bindable variables. Static inflate and bind methods create the
 * binding or attach it to a view. The overloads without a component argument use DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

/**
 * Views of fragment_import_file_list: one tab of scanned audio files. It has no variables.
 */
public abstract class FragmentImportFileListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * The concrete subclass passes views already cast from its mapped array, together with a local
     * field count of zero.
     */
    protected FragmentImportFileListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyView
        , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.list = list;
    }

    @NonNull
    public static FragmentImportFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentImportFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<FragmentImportFileListBinding>inflateInternal(inflater, R.layout.fragment_import_file_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentImportFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentImportFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout params.
        return ViewDataBinding.<FragmentImportFileListBinding>inflateInternal(inflater, R.layout.fragment_import_file_list, null, false, component);
    }
    @NonNull
    public static FragmentImportFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentImportFileListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_import_file_list layout for the cast
        // to hold.
        return (FragmentImportFileListBinding)bind(component, view, R.layout.fragment_import_file_list);
    }
}
