/*
 * Int codes for default tip dialogs. SOURCE retention drops the annotation after compilation.
 */
package com.xj.tool.trans.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EnDefaultTipDialog {
    int DIALOG_NULL = 0;
    int DIALOG_TIPS = 1;
    int DIALOG_TIP_RECOGNIZE_FAIL = 100;
}
