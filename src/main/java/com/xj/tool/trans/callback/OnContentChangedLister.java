/*
 * Callback with no arguments, signalling that some content has changed.
 */
package com.xj.tool.trans.callback;

public interface OnContentChangedLister {
    void onContentChanged();
}
