/*
 * Compares a remote version string with the installed one through a VersionManager result. Only
 * when that result reports a newer version does it show a dialog that back or an outside touch
 * can't dismiss. Update opens the result's update link, and Cancel posts a CANCEL
 * IsShowUpdateDialogEvent on the default EventBus so subscribers elsewhere can record the refusal.
 */
package com.lge.graphy.mobile.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.scene.webview.event.IsShowUpdateDialogEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers the store update when the remote version is newer than the installed one.
 */
public class UpdateApp {
    public void checkAppUpdate(final Activity activity, String newVersion, String oldVersion) {
        // Result is an inner class, so a VersionManager instance has to serve as its enclosing
        // object.
        final VersionManager.Result result = new VersionManager(activity).new Result(activity, newVersion, oldVersion);
        // With no newer version the method returns before building any dialog, so nothing is shown
        // and no event is posted.
        if (!result.hasNewVersion()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_popup_update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.openUpdateLink();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new IsShowUpdateDialogEvent(IsShowUpdateDialogEvent.Type.CANCEL));
                    }
                })
                .show();
    }
}
