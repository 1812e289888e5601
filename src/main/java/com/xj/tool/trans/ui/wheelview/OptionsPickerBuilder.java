/*
 * Holds the settings an OptionsPickerView reads once, in its constructor, straight from these
 * package-private fields: the preselected index of each of the three columns, plus the center text
 * color, text size and divider color. build passes the builder itself to that constructor.
 */
package com.xj.tool.trans.ui.wheelview;

import android.content.Context;

import com.xj.tool.trans.ui.wheelview.listener.OnOptionsSelectListener;

/**
 * Collects the options of an OptionsPickerView. The picker shows three rows a column at a fixed
 * spacing, so the visible count and line spacing leave it as it is.
 */
public class OptionsPickerBuilder {

    final Context context;
    final OnOptionsSelectListener listener;
    int option1;
    int option2;
    int option3;
    /**
     * -1 has full alpha, so by default the view keeps its divider; only a color whose alpha is 0
     * removes it.
     */
    int dividerColor = -1;
    int textColorCenter;
    int contentTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /**
     * An index that is out of range for the lists later given to setPicker falls back to 0 in that
     * column.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
