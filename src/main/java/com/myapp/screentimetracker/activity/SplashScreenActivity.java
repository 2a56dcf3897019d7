/*
 * After a two-second delay on the main looper, reads the saved "isAllPermissionGranted" flag,
 * opens MainActivity or PermissionActivity accordingly, then finishes so back does not return
 * here.
 */
package com.myapp.screentimetracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.myapp.screentimetracker.databinding.ActivitySplashScreenBinding;
import com.myapp.screentimetracker.utils.Preference;

/**
 * The launcher: shows the spinner, then opens MainActivity once every permission was granted, else
 * PermissionActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * In milliseconds, as postDelayed expects.
     */
    static final long SPLASH_DELAY = 2000;
    ActivitySplashScreenBinding splashBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashBinding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(splashBinding.getRoot());

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            boolean isAllPermissionGranted = new Preference(this).getBoolean("isAllPermissionGranted");
            startActivity(new Intent(this, isAllPermissionGranted ? MainActivity.class : PermissionActivity.class));
            finish();
        }, SPLASH_DELAY);
    }
}
