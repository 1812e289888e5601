/*
 * Static helpers for file name strings: getting or removing the extension, removing special
 * characters, and checking that a path exists through PrivacyFile. The private constructor keeps
 * the class from being instantiated.
 */
package com.xj.tool.trans.ui.activity.importfile;

import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.regex.Pattern;

/**
 * 文件工具类
 * 
 */
public class FileModeUtil {
    private static final String TAG = "FileModeUtil";

    private FileModeUtil() {
    }

    /**
     * 文件名后缀
     * 
     * @param filename
     * @return
     */
    public static String getFileNameSuffix(String filename) {
        if (filename == null || filename.length() <= 0) {
            return "";
        }
        // Only the last dot counts: "Song.Live.MP3" gives "mp3". A name with no dot, or one that
        // ends in a dot such as "song.", gives "".
        int dotIndex = filename.lastIndexOf('.');
        if (dotIndex <= -1 || dotIndex >= filename.length() - 1) {
            return "";
        }
        return filename.substring(dotIndex + 1).toLowerCase();
    }

    /**
     * 去掉文件名后缀
     * 
     * @param filename
     * @return
     */
    public static String deleteFileNameSuffix(String filename) {
        if (filename == null || filename.length() <= 0) {
            return filename;
        }
        // Cuts at the last dot, so "a.b.mp3" gives "a.b"; a name with no dot comes back unchanged.
        int dotIndex = filename.lastIndexOf('.');
        if (dotIndex <= -1 || dotIndex >= filename.length()) {
            return filename;
        }
        return filename.substring(0, dotIndex);
    }


    /**
     * 删除特殊字符
     * @param fileName
     * @return
     */
    public static String deleteSpecialChar(String fileName){
        // Matches ASCII and full-width punctuation, plus newline, carriage return and tab
        // characters.
        String regEx="[-_`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\\n|\\r|\\t";
        Pattern p = Pattern.compile(regEx);
        // After the matches are removed, the result is trimmed and all spaces and backslashes are
        // dropped, so "my file (1).mp3" becomes "myfile1mp3".
        String newStr = p.matcher(fileName).replaceAll("").trim().replace(" ","").replace("\\","");
        return newStr;

    }

    public static boolean isFileExisted(String filePath) {
        PrivacyFile file = new PrivacyFile(filePath);
        return file.exists();
    }
}
