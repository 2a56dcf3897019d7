/*
 * Guides the user through the accessibility, usage-access and draw-over-other-apps grants before
 * the main screen opens. Each row sends the user to the matching system settings page through one
 * shared BetterActivityResult. On return it marks a preference flag, tints the row's icon and
 * calls startButtonActive. That method checks the real system state each time and shows the start
 * button only when every required grant is present. Pressing start records that all grants are
 * done and moves on to MainActivity.
 */
package com.myapp.screentimetracker.activity;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.databinding.ActivityPermissionBinding;
import com.myapp.screentimetracker.utils.Preference;

public class PermissionActivity extends AppCompatActivity {
    ActivityPermissionBinding permissionBinding;

    Preference mPreference;
    BetterActivityResult<Intent, ActivityResult> betterActivityResult;

    /**
     * The launcher is registered in the constructor because AndroidX needs registration before the
     * activity is started.
     */
    public PermissionActivity() {
        betterActivityResult = BetterActivityResult.registerActivityForResult(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionBinding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(permissionBinding.getRoot());
        // Lets the window extend past the screen bounds, for example behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        mPreference = new Preference(this);

        // Run once at startup so the button is already shown if the grants were given earlier.
        startButtonActive();

        permissionBinding.btnStart.setOnClickListener(view -> {
            // Only reachable when the button is visible, so the flag is stored after
            // startButtonActive found all grants in place.
            mPreference.setBoolean("isAllPermissionGranted", true);
            startActivity(new Intent(PermissionActivity.this, MainActivity.class));
            finish();
        });

        permissionBinding.lAccessibility.setOnClickListener(view -> showAccessblityDialog());

        permissionBinding.lDataUsage.setOnClickListener(view -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.data_usage_permission);
            builder.setMessage(R.string.data_usage_permission_msg);
            builder.setCancelable(false);
            builder.setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                // Declining usage access closes the whole permission screen, not just the dialog.
                finish();
            });
            builder.setPositiveButton(getString(R.string.Continue), (dialogInterface, i) -> {
                Intent intentNew = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // This callback runs on any return from settings, even if the user granted
                // nothing. So the flag and the tint alone do not prove access, while
                // startButtonActive re-reads the real state.
                betterActivityResult.launch(intentNew, result -> {
                    mPreference.setBoolean("isDataUsage", true);
                    permissionBinding.imgDataUsage.setColorFilter(ContextCompat.getColor(PermissionActivity.this, R.color.check_set));
                    startButtonActive();
                });

                dialogInterface.dismiss();

            });
            builder.show();

        });
        permissionBinding.lDrawOver.setOnClickListener(view -> {
            // On versions before M this row does nothing, since the overlay grant is not checked
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                betterActivityResult.launch(intent, result -> {
                    permissionBinding.imgDrawOver.setColorFilter(ContextCompat.getColor(PermissionActivity.this, R.color.check_set));
                    startButtonActive();
                });
            }
        });

    }

    /**
     * On M and later three grants are needed: accessibility, usage access and drawing over other
     * apps. On earlier versions only the first two are needed, because Settings.canDrawOverlays
     * does not exist there.
     */
    private void startButtonActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Constant.isAccessibilityServiceEnabled(this) && isAccessGranted() && Settings.canDrawOverlays(this)) {
                permissionBinding.btnStart.setVisibility(View.VISIBLE);
            } else {
                permissionBinding.btnStart.setVisibility(View.GONE);
            }
        } else {
            if (Constant.isAccessibilityServiceEnabled(this) && isAccessGranted()) {
                permissionBinding.btnStart.setVisibility(View.VISIBLE);
            } else {
                permissionBinding.btnStart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the usage-stats app op for this app's own uid. Only MODE_ALLOWED counts as granted, so
     * MODE_DEFAULT or MODE_IGNORED gives false.
     */
    private boolean isAccessGranted() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName);
            return (mode == AppOpsManager.MODE_ALLOWED);

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Custom dialog with no title bar, a transparent background and its own animation. It cannot
     * be dismissed by tapping outside, so the user must pick OK or cancel.
     */
    public void showAccessblityDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.permission_dailoge);
        dialog.setCancelable(false);

        TextView dialogTitle = dialog.findViewById(R.id.text_dialog);
        TextView dialogText = dialog.findViewById(R.id.text_dialog1);
        dialogTitle.setText(R.string.accessibility_per);
        dialogText.setText(R.string.accessibility);


        Button okButton = dialog.findViewById(R.id.btnOk);
        Button cancleButton = dialog.findViewById(R.id.btnCancle);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the settings screen opens, so it is not showing
                // when the user comes back.
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                betterActivityResult.launch(intent, result -> {
                    mPreference.setBoolean("isAccessible", true);
                    permissionBinding.imgAccessibility.setColorFilter(ContextCompat.getColor(PermissionActivity.this, R.color.check_set));
                    startButtonActive();
                });
            }
        });

        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
