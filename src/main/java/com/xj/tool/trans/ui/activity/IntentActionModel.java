/*
 * Declares no members of its own; all behavior comes from BaseViewModel.
 */
package com.xj.tool.trans.ui.activity;

import com.xj.tool.trans.base.BaseViewModel;

public class IntentActionModel extends BaseViewModel {
}
