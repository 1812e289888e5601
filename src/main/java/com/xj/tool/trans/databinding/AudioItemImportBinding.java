/*
 * Offers typed access to the six views of the audio_item_import layout and static ways to obtain a
 * binding for it. The inflate overloads build a fresh tree, optionally attached to a parent, and
 * the bind overloads wrap an existing tree. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are set once by the
 * constructor from the views the implementation located.
 */
package com.xj.tool.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

/**
 * Views of audio_item_import, one scanned audio file in the import lists. It has no variables.
 */
public abstract class AudioItemImportBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView tvFileSize;

    /**
     * The implementation calls this with the views in parameter order. The base class records the
     * component, the root and the observed-field count.
     */
    protected AudioItemImportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomDivider
        , TextView createTime
        , TextView duration
        , ImageView icon
        , TextView name
        , TextView tvFileSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.createTime = createTime;
        this.duration = duration;
        this.icon = icon;
        this.name = name;
        this.tvFileSize = tvFileSize;
    }

    @NonNull
    public static AudioItemImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioItemImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root when attachToRoot is true. When it is false, root may be null and
        // only supplies layout params.
        return ViewDataBinding.<AudioItemImportBinding>inflateInternal(inflater, R.layout.audio_item_import, root, attachToRoot, component);
    }
    @NonNull
    public static AudioItemImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioItemImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the item root is returned detached.
        return ViewDataBinding.<AudioItemImportBinding>inflateInternal(inflater, R.layout.audio_item_import, null, false, component);
    }
    @NonNull
    public static AudioItemImportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AudioItemImportBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an audio_item_import layout. The result is narrowed by
        // cast.
        return (AudioItemImportBinding)bind(component, view, R.layout.audio_item_import);
    }
}
