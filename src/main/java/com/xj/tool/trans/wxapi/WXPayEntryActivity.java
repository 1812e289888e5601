/*
 * Payment callback entry point; all handling is inherited from WXPayHandlerActivity.
 */
package com.xj.tool.trans.wxapi;

public class WXPayEntryActivity extends WXPayHandlerActivity {

}
