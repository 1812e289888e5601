/*
 * Builds and shows toasts made of an icon and a text line. showMoveToast inflates
 * layout_move_toast and picks a success or failure icon and message from its flag. It then passes
 * the view to showImgToast, which wraps it in a short-duration Toast and hands it to
 * ToastUtils.showToast to be centred and shown. A null context or view makes either method return
 * without showing anything.
 */
package com.xj.tool.trans.ui.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.tool.trans.R;

public class ToastExtUtil {

    private ToastExtUtil() {
    }

    public static void showMoveToast(final Context context, boolean success) {
        if (context == null) {
            return;
        }
        // The layout is inflated with no parent because it is used only as the toast's content
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_move_toast, null);
        if (view != null) {
            TextView textView = view.findViewById(R.id.text_view);
            ImageView imageView = view.findViewById(R.id.image_view);
            if (success) {
                imageView.setImageResource(R.mipmap.ic_toast_success);
                textView.setText("操作成功");
            } else {
                imageView.setImageResource(R.mipmap.ic_toast_fail);
                textView.setText("操作失败");
            }
            showImgToast(context, view);
        }
    }

    public static void showImgToast(final Context context, final View view) {
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        // Any exception from building or showing the toast is caught and dropped, so the caller
        // never sees it.
        try {
            final Toast imgToast = new Toast(context);
            imgToast.setDuration(Toast.LENGTH_SHORT);
            imgToast.setView(view);
            ToastUtils.showToast(imgToast);
        } catch (Exception e) {
        }
    }

}
