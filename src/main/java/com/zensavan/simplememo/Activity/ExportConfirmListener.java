/*
 * Exports the checked memos once the user confirms, after first making sure external storage may
 * be written.
 */
package com.zensavan.simplememo.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zensavan.simplememo.dialog.ConfirmListener;

class ExportConfirmListener implements ConfirmListener {

    final ActionModeCallback callback;

    ExportConfirmListener(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // Before API 23 the storage permission is granted at install, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.listener.activity.exportSelectedMemos();
        } else {
            int permissionCheck = callback.listener.activity.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                callback.listener.activity.exportSelectedMemos();
            } else {
                // This path only asks for the permission, with request code 0; no export starts
                // from here.
                callback.listener.activity.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
