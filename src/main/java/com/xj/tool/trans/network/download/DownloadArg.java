/*
 * Holds the source URL and absolute local path of one download. DownloadStreamTask passes this
 * object to each of its callbacks, so a listener can tell which transfer an event belongs to.
 */
package com.xj.tool.trans.network.download;

public class DownloadArg {

    //文件url
    private String urlStr;
    //文件存放地址的绝对路径
    private String targetFileAbsPath;

    public DownloadArg(String urlStr, String targetFileAbsPath) {
        this.urlStr = urlStr;
        this.targetFileAbsPath = targetFileAbsPath;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    public String getTargetFileAbsPath() {
        return targetFileAbsPath;
    }

    public void setTargetFileAbsPath(String targetFileAbsPath) {
        this.targetFileAbsPath = targetFileAbsPath;
    }

    @Override
    public String toString() {
        // Prints both values on separate lines, which is handy for logging a failed download.
        return "urlStr:" + urlStr + " \ntargetFileAbsPath:" + targetFileAbsPath;
    }

}
