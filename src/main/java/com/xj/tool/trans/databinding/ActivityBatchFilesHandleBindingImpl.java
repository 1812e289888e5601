/*
 * Links the batch file screen's views to BatchFilesModel. The constructor gathers fourteen views
 * into slots and keeps the root and two unnamed views, a LinearLayout and an ImageView, in private
 * fields. executeBindings attaches the model's clickedManager command to three views with click
 * ids 1, 2 and 3. Rebinding is driven by two dirty bits, 0x1 from setModel and 0x2 from
 * invalidateAll, which each pass checks together. No observable fields are watched, so changes
 * inside the model do not rebind by themselves.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ActivityBatchFilesHandleBindingImpl extends ActivityBatchFilesHandleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4–13 are found by id. Slots 0–3 are the root, mboundView1, btnTitleBarCancel and
        // mboundView3, which are the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.select_all, 5);
        sViewsWithIds.put(R.id.select_all_txt, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.recycler_view_empty, 8);
        sViewsWithIds.put(R.id.img_no_file, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.layout_bottom_view, 12);
        sViewsWithIds.put(R.id.unenable, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActivityBatchFilesHandleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBatchFilesHandleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the views in the order the parent constructor expects. mboundView1 and mboundView3
        // are not passed up and exist only in this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[13]
            );
        this.btnTitleBarCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and sets only bit 0x2, which is enough for the
        // first pass because the pass checks 0x3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setModel; any other id is reported as not set.
        if (1 == variableId) {
            setModel((com.xj.tool.trans.ui.activity.file.BatchFilesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.xj.tool.trans.ui.activity.file.BatchFilesModel Model) {
        this.mModel = Model;
        // Uses the same lock as executeBindings, so the bit cannot slip between its read and its
        // clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears under the lock, so work requested during the pass leaves fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.binding.command.BindingCommand androidViewViewOnClickCommandModelClickedManager = null;
        com.xj.tool.trans.ui.activity.file.BatchFilesModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model means a null command for all three views below, but the pass still
                // runs.
                if (model != null) {
                    // read model.clickedManager
                    androidViewViewOnClickCommandModelClickedManager = model.clickedManager;
                }


                // each view passes its own click id to the shared command
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnTitleBarCancel, androidViewViewOnClickCommandModelClickedManager, false, 0, 1);
                // mboundView1 gets click id 2 and mboundView3 gets id 3; they are reachable only
                // through these private fields.
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView1, androidViewViewOnClickCommandModelClickedManager, false, 0, 2);
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView3, androidViewViewOnClickCommandModelClickedManager, false, 0, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
