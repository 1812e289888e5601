/*
 * Holds the fields of a share upload result: a numeric code, a message, and sharetag, shareurl and
 * getcode strings. Each field has a getter and setter that copy the value with no checks.
 */
package com.xj.tool.trans.ui.share;

public class ShareBlockUploaderResult {

    /**
     * Stays 0 until it is set; the string fields stay null.
     */
    private int code;

    private String sharetag;
    private String message;
    private String shareurl;
    private String getcode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSharetag() {
        return sharetag;
    }

    public void setSharetag(String sharetag) {
        this.sharetag = sharetag;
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

    public String getGetcode() {
        return getcode;
    }

    public void setGetcode(String getcode) {
        this.getcode = getcode;
    }

}
