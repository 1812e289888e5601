/*
 * Static checks that gate uploading or importing a local audio file by its duration and its byte
 * size; the two differ only in the size cap.
 */
package com.xj.tool.trans.ui.util;

import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;

public class UploadLimitConfig {
    private UploadLimitConfig() {
    }

    public static boolean isUploadLimitCheckPass(String originPath) {
        File file = new PrivacyFile(originPath);
        long millionSeconds = MediaPlayerFileUtils.getAudioDuration(file.getAbsolutePath());
        // The duration is divided by 1000 using integer division, so 7200999 gives 7200 and still
        // passes; both conditions must hold.
        boolean result = millionSeconds / 1000 <= 7200 && file.length() <= 200 * ByteConst.MB;
        return result;
    }

    public static boolean isImportLimitCheckPass(String originPath) {
        File file = new PrivacyFile(originPath);
        long millionSeconds = MediaPlayerFileUtils.getAudioDuration(file.getAbsolutePath());
        boolean result = millionSeconds / 1000 <= 7200 && file.length() <= 512 * ByteConst.MB;
        return result;
    }
}
