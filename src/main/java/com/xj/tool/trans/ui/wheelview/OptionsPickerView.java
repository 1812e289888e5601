/*
 * Shows a bottom dialog of three NumberPickers whose values are indices into nested scene lists.
 * The constructor builds and styles the dialog once, from the builder. setPicker stores the
 * second- and third-level lists that the column listeners read later, so it must run before the
 * user turns a column. Filling cascades from setPicker to fillOptions2 to fillOptions3. Each fill
 * returns the index it actually chose, so the next column is always looked up under a valid
 * parent.
 */
package com.xj.tool.trans.ui.wheelview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.Scene;
import com.xj.tool.trans.data.bean.SceneChild;
import com.xj.tool.trans.data.bean.XScene;

import java.util.List;

/**
 * Bottom sheet with three linked columns of recognition scenes: a first-level scene, one of its
 * scenes, and one of that scene's children. Changing a column refills the ones to its right. ok
 * reports the three indices; cancel, the button or back, reports onOptionCancle.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private final Dialog mDialog;
    private final NumberPicker[] pickers;
    private List<List<Scene>> options2Items;
    private List<List<List<SceneChild>>> options3Items;

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        View content = LayoutInflater.from(builder.context).inflate(R.layout.dialog_options_picker, null);
        pickers = new NumberPicker[]{content.findViewById(R.id.options1), content.findViewById(R.id.options2), content.findViewById(R.id.options3)};
        for (NumberPicker picker : pickers) {
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values are only scrolled, not typed.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // setTextColor, setTextSize and setSelectionDividerHeight exist only from API 29, so
            // older devices keep the platform's look and ignore the builder's styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(builder.textColorCenter);
                // contentTextSize is taken as sp and turned into pixels for
                // NumberPicker.setTextSize; for example, 18 sp at a scale of 2 gives 36 px.
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize, builder.context.getResources().getDisplayMetrics()));
                // Only a fully transparent divider color changes anything, by hiding the divider;
                // the color's RGB is not applied.
                if (Color.alpha(builder.dividerColor) == 0) {
                    picker.setSelectionDividerHeight(0);
                }
            }
        }
        // A new first-column value resets both columns to its right to index 0.
        pickers[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillOptions2(newVal, 0, 0));
        // A new second-column value keeps the first column and resets the third to 0.
        pickers[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillOptions3(pickers[0].getValue(), newVal, 0));
        mDialog = new Dialog(builder.context, R.style.bottom_dialog);
        mDialog.setContentView(content);
        // Reached by the cancel button, through mDialog.cancel, and by the back key. The ok button
        // uses dismiss, which does not fire this listener, so ok never also reports a cancel.
        mDialog.setOnCancelListener(dialog -> builder.listener.onOptionCancle());
        content.findViewById(R.id.cancel).setOnClickListener(v -> mDialog.cancel());
        content.findViewById(R.id.ok).setOnClickListener(v -> {
            mDialog.dismiss();
            // These are positions in the lists given to setPicker; a column with no entries
            // reports 0.
            builder.listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), v);
        });
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Setting the width to the display width makes the bottom sheet span the screen.
        lp.width = builder.context.getResources().getDisplayMetrics().widthPixels;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.bottom_dialog_ani);
    }

    /**
     * options2Items.get(i) are the children of options1Items.get(i), and options3Items.get(i).get(j)
     * the children of options2Items.get(i).get(j). The builder's selection is applied, as far as
     * these lists reach.
     */
    public void setPicker(List<XScene> options1Items, List<List<Scene>> options2Items, List<List<List<SceneChild>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        String[] titles = new String[options1Items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = options1Items.get(i).getTitle();
        }
        // The index fill returns may have been corrected to 0, and column two is looked up under
        // that corrected index, not under builder.option1.
        int option1 = fill(pickers[0], titles, builder.option1);
        fillOptions2(option1, builder.option2, builder.option3);
    }

    private void fillOptions2(int option1, int option2, int option3) {
        // A first-level index with no matching entry in options2Items yields an empty second
        // column instead of an exception.
        List<Scene> scenes = option1 < options2Items.size() ? options2Items.get(option1) : null;
        String[] titles = new String[scenes == null ? 0 : scenes.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = scenes.get(i).getTitle();
        }
        fillOptions3(option1, fill(pickers[1], titles, option2), option3);
    }

    private void fillOptions3(int option1, int option2, int option3) {
        // Both levels are bounds-checked, so a short options3Items gives an empty third column.
        List<SceneChild> children = option1 < options3Items.size() && option2 < options3Items.get(option1).size()
                ? options3Items.get(option1).get(option2) : null;
        String[] titles = new String[children == null ? 0 : children.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = children.get(i).getTitle();
        }
        fill(pickers[2], titles, option3);
    }

    /**
     * Returns the index selected, the wanted one when it exists, else 0.
     */
    private static int fill(NumberPicker picker, String[] titles, int select) {
        // The old displayed values are cleared before the range changes. Otherwise the new,
        // possibly larger, range would be looked up in the old array; for example, going from 2
        // titles to 5 would look up index 4 in a 2-entry array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list still gets the range 0..0, shown as one blank entry, so the column reads
        // 0.
        picker.setMaxValue(Math.max(0, titles.length - 1));
        picker.setDisplayedValues(titles.length == 0 ? new String[]{""} : titles);
        // Wrapping is set after min and max, because NumberPicker recomputes wrapping whenever
        // they change.
        picker.setWrapSelectorWheel(false);
        // For example, select 4 with 3 titles, or select -1, gives 0.
        int value = select >= 0 && select < titles.length ? select : 0;
        picker.setValue(value);
        return value;
    }

    public void show() {
        mDialog.show();
    }
}
