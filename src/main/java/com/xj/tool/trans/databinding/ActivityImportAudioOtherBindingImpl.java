/*
 * Fills the import-audio holder and wires three clickable views to the ImportFileModel's
 * clickedManager command. Slots 0–3 hold the root, btnTitleBarBack, a LinearLayout kept only here
 * and imgClearEdit; slots 4–12 hold views found by id. setModel stores the model, sets bit 0x1 and
 * requests a rebind. executeBindings takes the bits under the lock and passes the model's command
 * to the three views, each with its own number.
 */
package com.xj.tool.trans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.importfile.ImportFileModel;

public class ActivityImportAudioOtherBindingImpl extends ActivityImportAudioOtherBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids start at slot 4 because slots 0–3 are the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 4);
        sViewsWithIds.put(R.id.iv_btn_title_bar_back, 5);
        sViewsWithIds.put(R.id.title_bar_text, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.icon_search, 8);
        sViewsWithIds.put(R.id.search_edit, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 view; this class holds its only reference, since the parent declares no field for it.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings sizes the array at 13: four tagged slots plus nine id slots.
     */
    public ActivityImportAudioOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The indices here must match the layout's tags and the id table, or a cast fails or the wrong
     * view is bound.
     */
    private ActivityImportAudioOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clears the placeholder tags on the four tagged views now that their slots are read.
        this.btnTitleBarBack.setTag(null);
        this.imgClearEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so bind(root) finds it later.
        setRootTag(root);
        // Schedules a first pass so the click commands are attached before any model is set.
        invalidateAll();
    }

    /**
     * Sets bit 0x2, which the 0x3 mask in executeBindings treats like a model change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the model variable; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null argument of another type makes this cast throw ClassCastException.
        if (1 == variableId) {
            setModel((ImportFileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next pass then passes a null command to all three views.
     */
    public void setModel(@Nullable ImportFileModel Model) {
        this.mModel = Model;
        // Under the same lock as executeBindings, so the bit is never lost between the read and
        // the clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observed fields, so nothing here ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, then works from the copy so changes made during
     * the pass schedule another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a concurrent setModel cannot change the model partway through.
        ImportFileModel model = mModel;
        com.xj.tool.trans.binding.command.BindingCommand modelClickedManagerBindingCommandNull = null;

        // Either bit triggers the rebind, e.g. flags 0x2 from construction give 0x2 & 0x3 = 0x2,
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each view gets the same command with a distinct number: the slot 2 LinearLayout
                // 1, btnTitleBarBack 2, imgClearEdit 3.
                if (model != null) {
                    // read model.clickedManager
                    modelClickedManagerBindingCommandNull = model.clickedManager;
                }


                // read ViewAdapter.onClickCommand(btnTitleBarBack, modelClickedManagerBindingCommandNull, false, 0, 2)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.btnTitleBarBack, modelClickedManagerBindingCommandNull, false, 0, 2);

                // read ViewAdapter.onClickCommand(imgClearEdit, modelClickedManagerBindingCommandNull, false, 0, 3)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.imgClearEdit, modelClickedManagerBindingCommandNull, false, 0, 3);

                // read ViewAdapter.onClickCommand(mboundView2, modelClickedManagerBindingCommandNull, false, 0, 1)
                com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.mboundView2, modelClickedManagerBindingCommandNull, false, 0, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
