/*
 * Requests together every permission in a fixed set of five (external storage read and write,
 * camera, audio recording, phone state) that is not yet granted. It returns true when nothing is
 * missing or on systems before runtime permissions (API 23). Otherwise it starts the request and
 * returns false, and the user's answer arrives later in the activity's onRequestPermissionsResult
 * under PERMISSION_REQUEST_CODE.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.image.ContextProvider;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final String DEFAULT_TAG = "";
    /**
     * Callers compare against this value (256) in onRequestPermissionsResult to recognise this
     * request.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x100;  // 权限请求码

    public static boolean requestAllPermissions(Activity res) {
        // Below API 23 permissions are granted at install time, so the method falls through and
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needPermission = new ArrayList<String>();
            // Grant state is checked against the context from ContextProvider; the passed activity
            // is used only to launch the request.
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//检查权限
                needPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                needPermission.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(),
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                needPermission.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(),
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                needPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (needPermission.size() != 0) {
                // toArray grows the array to fit, since the list holds at least one entry here.
                // Returning false means the permissions are still pending, not that they were
                // denied.
                ActivityCompat.requestPermissions(res, needPermission.toArray(new String[1]), PERMISSION_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

}
