/*
 * Copies a string to the system clipboard as plain text labelled "text", routing the write through
 * PrivacyProxyCall instead of calling setPrimaryClip directly, and reports the result with a
 * toast.
 */
package com.xj.tool.trans.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.xj.tool.trans.ui.toast.ToastUtils;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

public class CopyUtil {
    private CopyUtil(){

    }
    /* 复制该内容到剪贴板 */
    public static void onCopyToClip(Context context, String content){
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("text", content);
            PrivacyProxyCall.Proxy.setPrimaryClip(manager ,mClipData);
            ToastUtils.showSingleToast(context, "复制成功");

        }catch (Exception e){
            // Any exception during the copy shows the failure toast instead of propagating.
            ToastUtils.showToast(context, "复制失败");
        }
    }
}
