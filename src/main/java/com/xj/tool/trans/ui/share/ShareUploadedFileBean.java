/*
 * Data structure for the response to a temporary share-link upload, read through Gson. The top
 * level has a code, message, share URL and tag, plus a list of per-file entries in SharelistBean.
 * Every field is exposed through a plain getter and setter.
 */
package com.xj.tool.trans.ui.share;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @className: ShareUploadedFileBean
 * @packageName: com.xj.tool.trans.ui.share
 * @description: 临时分享链接上传返回的数据结构
 */
public class ShareUploadedFileBean {

    private int code;
    private String message;
    private String shareurl;
    private String sharetag;
    /**
     * Gson leaves this null when the JSON has no sharelist key, so callers must handle null as
     * well as an empty list.
     */
    private List<SharelistBean> sharelist;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getSharetag() {
        return sharetag;
    }

    public void setSharetag(String sharetag) {
        this.sharetag = sharetag;
    }

    public List<SharelistBean> getSharelist() {
        return sharelist;
    }

    public void setSharelist(List<SharelistBean> sharelist) {
        this.sharelist = sharelist;
    }

    /**
     * One shared-file entry in the response list. Its sharetag and shareurl keys have the same
     * names as the outer ones but are stored in fields ending in X.
     */
    public static class SharelistBean {

        @SerializedName("sharetag")
        private String sharetagX;
        @SerializedName("shareurl")
        private String shareurlX;
        /**
         * Integer fields stay 0 when their key is absent, which cannot be told apart from an
         * explicit 0.
         */
        private int filetype;
        private String filename;
        private String getcode;
        private String sharetime;
        private int sharehours;

        public String getSharetagX() {
            return sharetagX;
        }

        public void setSharetagX(String sharetagX) {
            this.sharetagX = sharetagX;
        }

        public int getFiletype() {
            return filetype;
        }

        public void setFiletype(int filetype) {
            this.filetype = filetype;
        }

        public String getShareurlX() {
            return shareurlX;
        }

        public void setShareurlX(String shareurlX) {
            this.shareurlX = shareurlX;
        }

        public String getGetcode() {
            return getcode;
        }

        public void setGetcode(String getcode) {
            this.getcode = getcode;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getSharetime() {
            return sharetime;
        }

        public void setSharetime(String sharetime) {
            this.sharetime = sharetime;
        }

        public int getSharehours() {
            return sharehours;
        }

        public void setSharehours(int sharehours) {
            this.sharehours = sharehours;
        }
    }
}
