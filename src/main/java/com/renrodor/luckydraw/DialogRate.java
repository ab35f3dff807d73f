/*
 * Keeps the given activity so that displayDialog can later build and show a two-button AlertDialog
 * on it; nothing appears until that call.
 */
package com.renrodor.luckydraw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app. "Rate" opens the app's store page, "Later" only closes the dialog.
 */
public class DialogRate {

    Activity activity;

    public DialogRate(Activity activity) {
        this.activity = activity;
    }

    public void displayDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("Enjoying the draw? Please take a moment to rate the app.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
