/*
 * Shows the launch history of one app for a time range passed in by the caller. onCreate reads the
 * package, range, launch count and a week flag from the Intent, then fills the header with the
 * app's icon, name and count. When the week flag is set, the passed range is replaced by the last
 * seven calendar days. GetAppTimeLine loads the sessions with a callback. That callback picks the
 * list or the empty-state view, attaches an AppSessionAdapter, and closes the loading dialog
 * opened earlier in onCreate.
 */
package com.myapp.screentimetracker.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.adapter.AppSessionAdapter;
import com.myapp.screentimetracker.asyncClass.GetAppTimeLine;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.databinding.ActivityAppSessionBinding;
import com.myapp.screentimetracker.googlead.GoogleNativeAdManager;
import com.myapp.screentimetracker.utils.CDialog;

import java.util.Calendar;

/**
 * The range fields hold epoch milliseconds and are only meaningful after onCreate has read the
 * Intent.
 */
public class AppSessionActivity extends AppCompatActivity {
    long start;
    long end;
    int count;
    String packageName;

    public boolean isWeekData;

    ActivityAppSessionBinding sessionBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionBinding = ActivityAppSessionBinding.inflate(getLayoutInflater());
        setContentView(sessionBinding.getRoot());
        sessionBinding.adView.setHeight(Constant.dpToPx(60));
        // The native ad view is sized to 60dp before its loader is attached and shown.
        sessionBinding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd3(), true);
        sessionBinding.adView.show();

        // Opened before the slow work starts; only the GetAppTimeLine callback below closes it.
        CDialog.showLoading(this);
        // Missing extras fall back to 0 or false, so a caller that sends no range asks for the
        // span starting at epoch 0.
        start = getIntent().getLongExtra("startCal", 0);
        end = getIntent().getLongExtra("endCal", 0);
        packageName = getIntent().getStringExtra("package");
        count = getIntent().getIntExtra("count", 0);
        isWeekData = getIntent().getBooleanExtra("isWeekData", false);


        sessionBinding.txtLaunchCount.setText(count + " " + getString(R.string.time_launch));

        ApplicationInfo ai = null;
        try {
            // If the package is not installed, ai stays null and the header shows no icon.
            ai = getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sessionBinding.imgBack.setOnClickListener(view -> onBackPressed());

        Drawable icon = ai != null ? ai.loadIcon(getPackageManager()) : null;
        sessionBinding.imgIconDetail.setImageDrawable(icon);
        sessionBinding.txtAppName.setText(Constant.parsePackageName(getPackageManager(), packageName));

        if (isWeekData) {
            Calendar oneWeekAgo = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            // Today's day of month minus 6, so with today this spans seven calendar days; on the
            // 10th the start is the 4th at 00:00. Calendar is lenient by default, so on the 3rd
            // the value -3 rolls back into the previous month.
            oneWeekAgo.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) - 6);
            oneWeekAgo.set(Calendar.HOUR_OF_DAY, 0);
            oneWeekAgo.set(Calendar.MINUTE, 0);
            start = oneWeekAgo.getTimeInMillis();
            end = today.getTimeInMillis();
        }


        // The callback receives one inner list per session, which is the shape AppSessionAdapter
        // expects.
        new GetAppTimeLine(this, mArrayList -> {
            if (mArrayList.size() == 0) {
                sessionBinding.recycler.setVisibility(View.GONE);
                sessionBinding.txtNoData.setVisibility(View.VISIBLE);
            } else {
                sessionBinding.recycler.setVisibility(View.VISIBLE);
                sessionBinding.txtNoData.setVisibility(View.GONE);
            }
            AppSessionAdapter adapter = new AppSessionAdapter(this, mArrayList);
            sessionBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
            sessionBinding.recycler.setAdapter(adapter);
            CDialog.hideLoading();
        }, start, end, packageName).execute();

    }
}
