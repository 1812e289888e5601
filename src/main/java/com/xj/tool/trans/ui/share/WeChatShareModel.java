/*
 * Sends text, web-link, music and image messages to WeChat through the WeChat Open SDK's IWXAPI.
 * The API object is one static field shared by every instance and static method. request either
 * reports the existing API at once through WeChatSharePrepareCallback, or creates it with
 * initWXAction and then reports it. Each send first checks that WeChat is installed and shows a
 * toast otherwise. Each send builds a WXMediaMessage in a SendMessageToWX.Req whose scene comes
 * from ShareType.value().
 */
package com.xj.tool.trans.ui.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.toast.ToastUtils;
import com.xj.tool.trans.wxapi.WXApiConsts;

import java.io.ByteArrayOutputStream;

/**
 * @className: WeChatShareModel
 * @packageName: com.xj.tool.trans.ui.share
 * @description: 微信分享工具
 */

public class WeChatShareModel {
    private static final String TAG = "WeChatShareModel";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, which is 10 MiB.
     */
    public static final long WECHAT_VIDEO_SIZE_LIMIT = 10 * 1024 * 1024;
    /**
     * 5 * 60 * 1000 = 300,000 ms, which is five minutes.
     */
    public static final long WECHAT_VIDEO_TIME_LIMIT = 5 * 60 * 1000;

    /**
     * Thumbnail target in pixels: 80 wide by 150 high, used by shareFile.
     */
    private static final int THUMB_SIZE_WIDTH = 80;
    private static final int THUMB_SIZE_HEIGHT = 150;
    /**
     * Read from WXApiConsts when the class loads and possibly null until initWXAction assigns it.
     * It is static, so an assignment by one instance is seen by all the others.
     */
    private static IWXAPI iwxapi = WXApiConsts.getInstance().getWXAPIInstance();
    private WeChatSharePrepareCallback mCallback;

    public WeChatShareModel(WeChatSharePrepareCallback callback) {
        mCallback = callback;
    }

    /**
     * The callback fires synchronously in both branches, on whatever thread calls request.
     */
    public void request(Context context) {
        if (iwxapi == null) {
            initWXAction(context, "YOUR_WX_APP_ID");
        } else {
            if (mCallback != null) {
                mCallback.onWeChatSharePrepareReady(iwxapi);
            }
        }
    }

    public static void WxTextShare(Context context,final String text,final ShareType shareType) {
        if (!isWeChatInstalled(context)){
            return;
        }

        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // 用WXTextObject 对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        //设置文本
        msg.mediaObject = textObj;
        // The same text serves as both the message body and its description.
        msg.description = text;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // ShareType maps to the SDK scene: WE_CHAT_FRIEND gives 0 (friend chat) and WE_CHAT_MOMENT
        // gives 1 (moments).
        req.scene = shareType.value();
        iwxapi.sendReq(req);
    }

    /**
     * Shares url as a web page card with the given title and description. The transaction id is
     * the current time in milliseconds with no prefix.
     */
    public static void share(Context context, final String url, final String title, final String desc, final ShareType shareType) {
        if (!isWeChatInstalled(context)) {
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareType.value();
        iwxapi.sendReq(req);
    }

    public void shareMusic(Context context, final String musicUrl, final String title, final String desc, final ShareType shareType){
        if (!isWeChatInstalled(context)) {
            return;
        }
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = title;
        msg.description = desc;
        // The launcher icon is the thumbnail. It is PNG-encoded, and the bitmap is recycled after
        // encoding because needRecycle is true.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "music" followed by the current millisecond count.
        req.transaction = buildTransaction("music");
        req.message = msg;
        req.scene = shareType.value();
        iwxapi.sendReq(req);
    }



    /**
     * Sends the bundled share_img drawable as an image message. fileType only sets the transaction
     * id prefix.
     */
    public static void shareFile(Context context, final String fileType, final ShareType shareType) {
        if (!isWeChatInstalled(context)) {
            return;
        }

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_img);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The scaled thumbnail has to be made before bmp.recycle(), because a recycled bitmap can
        // no longer be read.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(fileType);
        req.message = msg;
        req.scene = shareType.value();
        iwxapi.sendReq(req);
    }



    /**
     * A null type gives just the millisecond count. Otherwise the type is prefixed, so "image"
     * gives "image" followed by the digits.
     */
    private static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. This variant neither recycles
     * the bitmap nor closes the stream.
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * With needRecycle set to true, the caller's bitmap is recycled after encoding and must not be
     * used again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream releases nothing, and any exception from close is
        // ignored; the bytes were already copied out.
        try {
            output.close();
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Returns false and shows a "WeChat not installed" toast when WeChat is missing, which makes
     * each send method return without sending.
     */
    private static boolean isWeChatInstalled(Context context) {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(context, R.string.we_chat_not_install);
            return false;
        } else {
            return true;
        }
    }


    /**
     * A null context returns before the API is created, so no callback fires.
     */
    public void initWXAction(Context context, String appId) {
        if (context == null) {

            return;
        }

        // The static field is overwritten, so later instances and static share calls all use the
        // newly created API.
        iwxapi = WXApiConsts.getInstance().initWXAction(context, appId);

        if (mCallback != null) {
            mCallback.onWeChatSharePrepareReady(iwxapi);
        }
    }

    public interface WeChatSharePrepareCallback {
        void onWeChatSharePrepareReady(IWXAPI api);
    }
}
