/*
 * Each row of the settings screen fires an implicit intent: a plain-text share through a chooser,
 * a mailto feedback message, the policy page and the developer's store page. The store links are
 * built by appending the application id, or the encoded developer name, to the two URL prefixes.
 * The review row goes through a confirm dialog before it opens the app's page.
 */
package com.myapp.screentimetracker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.myapp.screentimetracker.BuildConfig;
import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.databinding.ActivitySettingsBinding;
import com.myapp.screentimetracker.databinding.RateDBinding;
import com.myapp.screentimetracker.googlead.GoogleNativeAdManager;

/**
 * Share, review, feedback, privacy policy and the developer's other apps.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Ends with "id=" so the application id can be appended directly.
     */
    static final String STORE_APP_URL = "https://play.google.com/store/apps/details?id=";
    static final String STORE_DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=";
    ActivitySettingsBinding settingsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(settingsBinding.getRoot());
        settingsBinding.adView.setHeight(Constant.dpToPx(60));
        settingsBinding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd5(), true);
        settingsBinding.adView.show();

        // The back arrow reuses onBackPressed, so it behaves like the system back key.
        settingsBinding.imgBackSetting.setOnClickListener(view -> onBackPressed());

        settingsBinding.rShare.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is the localized message followed by the store link to this package.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.menu_share_link) + STORE_APP_URL + BuildConfig.APPLICATION_ID);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        });

        settingsBinding.rReview.setOnClickListener(view -> showRateDialog());

        settingsBinding.rFeedback.setOnClickListener(view -> {
            // ACTION_SENDTO with a mailto URI is offered to email apps; the subject is the app's
            // name followed by the feedback word.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.company_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback));
            startActivity(intent);
        });

        settingsBinding.rPrivacyPolicy.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url)))));

        settingsBinding.rMoreApp.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_DEVELOPER_URL + Uri.encode(getString(R.string.dev_name))))));
    }

    /**
     * Okay opens the app's store page; cancel and close only dismiss.
     */
    void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RateDBinding rateBinding = RateDBinding.inflate(getLayoutInflater());
        dialog.setContentView(rateBinding.getRoot());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rateBinding.okay.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP_URL + BuildConfig.APPLICATION_ID)));
        });
        rateBinding.cancel.setOnClickListener(view -> dialog.dismiss());
        rateBinding.loutClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
