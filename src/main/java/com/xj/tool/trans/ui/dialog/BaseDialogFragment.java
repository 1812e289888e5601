package com.xj.tool.trans.ui.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Superclass of the app's dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {
}
