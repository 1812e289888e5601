/*
 * Concrete binding for file_wj_item with no variables, so executeBindings does nothing beyond
 * clearing its dirty flag. The static table assigns seven view ids to slots 1 to 7, and
 * mapBindings fills an 8-slot array from the inflated tree with the root LinearLayout in slot 0.
 * The private constructor casts each slot into the matching superclass field, tags the root and
 * schedules the first rebind.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class FileWjItemBindingImpl extends FileWjItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers differ from file_item_select's table (operation_icon is 1 here), so
        // each constructor cast must use this table's indices.
        sViewsWithIds.put(R.id.operation_icon, 1);
        sViewsWithIds.put(R.id.file_name, 2);
        sViewsWithIds.put(R.id.create_time, 3);
        sViewsWithIds.put(R.id.tv_file_size, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.item_title, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FileWjItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root plus slots 1 to 7 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FileWjItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: bindings[3] is createTime, bindings[6] is
        // itemTitle and bindings[1] is operationIcon.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then records this binding on the root view
        // so that bind(view) can return it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then asks for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, since the field starts with all bits set, until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set without storing anything, as the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so rebinding amounts to clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
