/*
 * Groups the app's runtime permission sets and pairs each with a check method and a request
 * method. Checks go through PermissionsDispatcher's hasSelfPermissions and return true only when
 * every permission in the set is granted. Request methods store the caller's responder in one
 * static field and then ask the system through ActivityCompat.requestPermissions, which later
 * delivers the answer to the activity's onRequestPermissionsResult with the request code given
 * here. Several request methods share code 1, so the code alone does not show which set was
 * requested.
 */
package com.xj.tool.trans.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public class PermissionMgr {
    /**
     * Callback for the outcome of a permission request, where reqId carries the request code; none
     * of its methods is invoked in this class.
     */
    public interface PermissionResponder{
        void permissionGranted(int reqId);
        void permissionDeny(int reqId);
        void hasPermission(int reqId);
    }
    /**
     * Storage read and write plus microphone, requested under code 1.
     */
    private static final String[] PERMISSION_REALTIME_AUDIO_TRANSCRIBER = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO,
    };
    public static final int REQUEST_REALTIME_AUDIO_TRANSCRIBER = 1;
    public static final int REQUEST_PERMISSION_IMPORT_FILE = 2;
    public static final int REQUEST_PERMISSION_MODIFY_AUDIO_SETTINGS = 3;
    /**
     * Storage read and write only; this set backs the import-file, audio-to-text and text-to-audio
     * checks alike.
     */
    private static final String[] PERMISSION_IMPORT_FILE = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private static final String[] PERMISSION_MODIFY_AUDIO_SETTINGS = new String[]{
            android.Manifest.permission.MODIFY_AUDIO_SETTINGS//用来调整音量的权限配置
    };
    private static final String[] PERMISSION_MODIFY_PHONE_STATE = new String[]{
            android.Manifest.permission.READ_PHONE_STATE//读取电话状态的权限配置
    };

    /**
     * Shared by every request method and overwritten by each, so only the most recent caller's
     * responder is kept; nothing here sets it back to null.
     */
    public static PermissionResponder responder = null;
    public static boolean hasPermissionRealtimeAudioTranscriber(Activity activity){
        return PermissionUtils.hasSelfPermissions(activity, PERMISSION_REALTIME_AUDIO_TRANSCRIBER);
    }

    public static void requestPermissionAudioTranscriber(Activity activity,PermissionResponder _responder){
        responder = _responder;
        ActivityCompat.requestPermissions(activity,
                PERMISSION_REALTIME_AUDIO_TRANSCRIBER,
                REQUEST_REALTIME_AUDIO_TRANSCRIBER);
    }

    public static boolean hasaudiototext(Activity activity){
        return PermissionUtils.hasSelfPermissions(activity, PERMISSION_IMPORT_FILE);
    }
    public static boolean phoneset(Activity activity){
        return PermissionUtils.hasSelfPermissions(activity, PERMISSION_MODIFY_PHONE_STATE);
    }

    public static void requestphoneset(Activity activity,PermissionResponder _responder){
        responder = _responder;
        // Asks only for phone state, but under code 1, the same code as the audio transcriber
        // request.
        ActivityCompat.requestPermissions(activity,
                PERMISSION_MODIFY_PHONE_STATE,
                REQUEST_REALTIME_AUDIO_TRANSCRIBER);
    }

    public static void requestaudiototext(Activity activity,PermissionResponder _responder){
        responder = _responder;
        // Requests the storage pair under code 1 rather than REQUEST_PERMISSION_IMPORT_FILE, so a
        // result handler matching code 2 will not see it.
        ActivityCompat.requestPermissions(activity,
                PERMISSION_IMPORT_FILE,
                REQUEST_REALTIME_AUDIO_TRANSCRIBER);
    }

    public static boolean hastexttoaudio(Activity activity){
        return PermissionUtils.hasSelfPermissions(activity, PERMISSION_IMPORT_FILE);
    }

    public static void requesttexttoaudio(Activity activity,PermissionResponder _responder){
        responder = _responder;
        // Same permissions and code 1 as requestaudiototext, so the two results cannot be told
        // apart by code.
        ActivityCompat.requestPermissions(activity,
                PERMISSION_IMPORT_FILE,
                REQUEST_REALTIME_AUDIO_TRANSCRIBER);
    }

    public static boolean hasPermissionImportFile(Activity activity){
        return PermissionUtils.hasSelfPermissions(activity, PERMISSION_IMPORT_FILE);
    }

    public static void requestPermissionImportFile(Activity activity,PermissionResponder _responder){
        responder = _responder;
        // Same storage pair as requestaudiototext, but under code 2.
        ActivityCompat.requestPermissions(activity,
                PERMISSION_IMPORT_FILE,
                REQUEST_PERMISSION_IMPORT_FILE);
    }

    public static void setRequestPermissionModifyAudioSettings(Activity activity,PermissionResponder _responder){
        responder = _responder;
        // Uses code 3 and the single MODIFY_AUDIO_SETTINGS permission.
        ActivityCompat.requestPermissions(activity,
                PERMISSION_MODIFY_AUDIO_SETTINGS,
                REQUEST_PERMISSION_MODIFY_AUDIO_SETTINGS);
    }

    public static boolean hasPermissionModifyAudioSettings(Activity activity){
        return PermissionUtils.hasSelfPermissions(activity, PERMISSION_MODIFY_AUDIO_SETTINGS);
    }

}
