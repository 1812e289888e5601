/*
 * Actions FenGeViewModel calls for click codes 1 to 4, 6 and 7, in declaration order.
 */
package com.xj.tool.trans.ui.activity.fenge;

public interface FengeCommands {
     void cancelCut();
     void doCut();
     void exit();
     void toggle();
     void tenSecondsBack();
     void tenSecondsFast();
}
