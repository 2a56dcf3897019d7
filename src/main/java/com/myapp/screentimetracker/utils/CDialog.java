/*
 * Holds one static dialog with a spinner. showLoading hides any earlier dialog first, so repeated
 * calls never stack, and hideLoading may be called when nothing is shown.
 */
package com.myapp.screentimetracker.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One loading dialog at a time, shown until hideLoading.
 */
public class CDialog {
    private static Dialog loadingDialog;

    public static void showLoading(Context context) {
        hideLoading();
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(new ProgressBar(context));
        // Back presses and outside touches cannot close it; only hideLoading does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the old context is not kept.
        loadingDialog = null;
    }
}
