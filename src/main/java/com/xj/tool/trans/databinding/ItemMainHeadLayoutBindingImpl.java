/*
 * Binds a header layout's views to a HomeFragmentModel by installing the model's clickedManager
 * command as the click handler on eight views, each with its own integer argument. The public
 * constructor maps 23 view slots out of the inflated root, clears tags, marks every binding dirty
 * and schedules a rebind. setViewModelChild stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the dirty flags under a lock and reapplies the click
 * commands when either bit of 0x3 is set. mDirtyFlags is the only shared state, and every
 * read-modify-write of it synchronizes on this.
 */
package com.xj.tool.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.R;

public class ItemMainHeadLayoutBindingImpl extends ItemMainHeadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; only slots 9 to 22 come from this
        // table, and slots 0 to 8 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_top_left_album_txt, 9);
        sViewsWithIds.put(R.id.home_top_left_album_desc, 10);
        sViewsWithIds.put(R.id.home_top_right_album_txt, 11);
        sViewsWithIds.put(R.id.home_top_right_album_desc, 12);
        sViewsWithIds.put(R.id.bg_view, 13);
        sViewsWithIds.put(R.id.flow, 14);
        sViewsWithIds.put(R.id.place_view, 15);
        sViewsWithIds.put(R.id.txt_allOffice_homepage, 16);
        sViewsWithIds.put(R.id.word_homepage_img_txt, 17);
        sViewsWithIds.put(R.id.excel_homepage_txt, 18);
        sViewsWithIds.put(R.id.more_tv, 19);
        sViewsWithIds.put(R.id.ocr_homepage_img_txt, 20);
        sViewsWithIds.put(R.id.guide_start, 21);
        sViewsWithIds.put(R.id.guide_end, 22);
    }

    public ItemMainHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 23 must stay above the highest index used (22 in the table); adding a
        // view at index 23 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemMainHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, which matches
        // onFieldChange always returning false; the casts are positional and must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Once the array has been mapped, the root layout and the eight click-bound views are
        // reset to carry no tag.
        this.arrowIv.setTag(null);
        this.conLayout.setTag(null);
        this.listMoreTv.setTag(null);
        this.llExcelPage.setTag(null);
        this.llOcrPage.setTag(null);
        this.llPdfPage.setTag(null);
        this.llScanPage.setTag(null);
        this.llWordPage.setTag(null);
        this.ocrHomepageImg.setTag(null);
        setRootTag(root);
        // Runs last in construction, so the first executeBindings sees bit 0x2 and applies the
        // click handlers even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops bit 0x1, which changes nothing because
                // executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted, and any other id returns false; a value of the wrong
        // type under id 2 fails at the cast.
        if (2 == variableId) {
            setViewModelChild((com.xj.tool.trans.ui.fragment.home.HomeFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelChild(@Nullable com.xj.tool.trans.ui.fragment.home.HomeFragmentModel ViewModelChild) {
        // The field is written outside the lock and only the flag update is synchronized;
        // notifyPropertyChanged uses the same id 2 that setVariable accepts.
        mViewModelChild = ViewModelChild;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter running during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xj.tool.trans.ui.fragment.home.HomeFragmentModel viewModelChild = mViewModelChild;
        com.xj.tool.trans.binding.command.BindingCommand clickedManagerViewModelChild = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, the command stays null and that null is what every view below
                // receives.
                if (viewModelChild != null) {
                    // read viewModelChild.clickedManager
                    clickedManagerViewModelChild = viewModelChild.clickedManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view gets the same command with false and 0, and only the last argument
            // differs: 5 for both arrowIv and listMoreTv, then 3, 2, 8, 1, 7 and 4 for the
            // remaining six views.
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.arrowIv, clickedManagerViewModelChild, false, 0, 5);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.listMoreTv, clickedManagerViewModelChild, false, 0, 5);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.llExcelPage, clickedManagerViewModelChild, false, 0, 3);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.llOcrPage, clickedManagerViewModelChild, false, 0, 2);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.llPdfPage, clickedManagerViewModelChild, false, 0, 8);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.llScanPage, clickedManagerViewModelChild, false, 0, 1);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.llWordPage, clickedManagerViewModelChild, false, 0, 7);
            com.xj.tool.trans.binding.adapter.ViewAdapter.onClickCommand(this.ocrHomepageImg, clickedManagerViewModelChild, false, 0, 4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
