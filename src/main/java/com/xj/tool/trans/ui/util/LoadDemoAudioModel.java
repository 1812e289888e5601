/*
 * Copies three bundled demo assets into the app's internal files folder on first run: an audio
 * file, a transcript text and a timing text. It then records them as one FileItem in the database.
 * A "first" value in UserManage gates this: an empty value means not done yet, and it is set to
 * "yes" before any copying, so a failed copy is not retried on later calls. The copies are nested,
 * so each step runs only after the one before it succeeded, and any IOException silently ends the
 * rest.
 */
package com.xj.tool.trans.ui.util;

import android.app.Activity;
import android.content.res.AssetManager;

import com.xj.tool.trans.R;
import com.xj.tool.trans.data.bean.FileType;
import com.xj.tool.trans.data.database.FileItem;
import com.xj.tool.trans.data.sp.UserManage;
import com.xj.tool.trans.db.DbManager;
import com.xj.tool.trans.tool.FileUtils;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LoadDemoAudioModel {
    private String tag = "LoadDemoAudioModel";

    public void initDemoAudio(Activity activity) {
        // The flag is saved before the copy starts, so even a copy that throws leaves the demo
        // marked as done.
        if (UserManage.ins().getFirst().equals("")) {
            UserManage.ins().saveFirst("yes");
            AssetManager assetManager = activity.getAssets();
            try {
                File file = activity.getFilesDir();
                // The target file names come from string resources and so follow the app's locale,
                // while the asset paths below are fixed.
                String audioPath = file + File.separator + activity.getString(R.string.sample_audio) + ".mp3";
                String translatePath = file + File.separator + activity.getString(R.string.sample_txt) + ".txt";
                String sentencesPath = file + File.separator + activity.getString(R.string.time_txt) + ".txt";
                String audioName = "demo" + File.separator + "示例音频.mp3";
                String txtName = "demo" + File.separator + "示例文本.txt";
                String sentencesName = "demo" + File.separator + "时间文本.txt";

                try (FileOutputStream audioFile = new FileOutputStream(audioPath);
                     InputStream dis = assetManager.open(audioName)) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream. Only len
                    // bytes are written each time, because the last read may fill just part of the
                    // buffer.
                    byte[] bytes = new byte[1024];
                    int len;
                    while (true) {
                        len = dis.read(bytes);
                        if (len == -1) {
                            break;
                        }
                        audioFile.write(bytes, 0, len);
                    }
                    audioFile.flush();


                    // Any existing transcript file is deleted through FileUtils.safeDelete before
                    // a new stream opens that path.
                    PrivacyFile  txtlFile = new PrivacyFile(translatePath);

                    FileUtils.safeDelete(txtlFile);

                    try (FileOutputStream txtFile = new FileOutputStream(txtlFile);
                         InputStream txtInput = assetManager.open(txtName)) {

                        byte[] txtBytes = new byte[1024];
                        int txtLen;
                        while (true) {
                            txtLen = txtInput.read(txtBytes);
                            if (txtLen == -1) {
                                break;
                            }
                            txtFile.write(txtBytes, 0, txtLen);
                        }
                        txtFile.flush();

                        // Reached only after the audio and the transcript have both been copied.
                        PrivacyFile  sentencesFile = new PrivacyFile(sentencesPath);

                        FileUtils.safeDelete(sentencesFile);

                        try (FileOutputStream sentencesOut = new FileOutputStream(sentencesFile);
                             InputStream sentencesInput = assetManager.open(sentencesName)) {

                            byte[] sentencesBytes = new byte[1024];
                            int sentencesLen;
                            while (true) {
                                sentencesLen = sentencesInput.read(sentencesBytes);
                                if (sentencesLen == -1) {
                                    break;
                                }
                                sentencesOut.write(sentencesBytes, 0, sentencesLen);
                            }
                            sentencesOut.flush();

                            // The database record is built only after all three files are written.
                            // Its display name is fixed and does not follow the localized file
                            // names.
                            FileItem fileItem = new FileItem();
                            fileItem.setFileName("示例音频.mp3");
                            fileItem.setMp3FilePath(audioPath);
                            fileItem.setCreateTime(System.currentTimeMillis());
                            fileItem.setTranslateResultPath(translatePath);
                            fileItem.setSentencesPath(sentencesPath);
                            // The demo entry is filed as a VIDEO_TO_TEXT item.
                            fileItem.setFileType(FileType.VIDEO_TO_TEXT);

                            // insert returns the new row id, which the next line uses for a lookup
                            // whose result is not stored.
                            long id = DbManager.getInstance().insert(fileItem);

                            DbManager.getInstance().getFileItem(id);
                        }

                    }
                }

            } catch (IOException e) {
                // demo files are optional; copy failures are ignored
            }

        }
    }
}
