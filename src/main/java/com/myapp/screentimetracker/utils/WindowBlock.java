/*
 * Builds a full-screen overlay that shows an app's limit next to today's usage, with buttons that
 * rewrite that limit row and send the user to the home screen. The constructor loads the row
 * through DatabaseHandler and prepares the view without attaching it. open adds the view to the
 * WindowManager and records it in static fields, so closeBack can later remove it and reset the
 * row without the original instance.
 */
package com.myapp.screentimetracker.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.model.AppLimitModel;

public class WindowBlock {

    /**
     * The layout attached by the most recent successful open. closeBack removes this view.
     */
    @SuppressLint("StaticFieldLeak")
    public static View tempView;
    /**
     * Row id of the overlay most recently opened. closeBack uses it to find the row to reset.
     */
    public static int ids;
    /**
     * Set to true by open after the view is added, and set back to false by close and closeBack.
     */
    public static boolean isOpen = false;
    int id;
    long currentUsage;
    int launchCount;
    private Context context;
    public FrameLayout mLayout;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    int LAYOUT_FLAG;
    private LayoutInflater layoutInflater;
    AppLimitModel model;
    DatabaseHandler databaseHandler;
    private View mView;

    @SuppressLint("SetTextI18n")
    public WindowBlock(Context context, int id, long currentUsage, String pkg, int launchCount) {
        this.context = context;
        this.id = id;
        this.currentUsage = currentUsage;
        this.launchCount = launchCount;
        databaseHandler = new DatabaseHandler(context);
        model = databaseHandler.getLimitData(id);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mLayout = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayout.setLayoutParams(lp);
        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26 on. Older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Covers the whole screen at offset 0,0. FLAG_NOT_FOCUSABLE keeps the window from taking
        // key input focus, and TRANSLUCENT allows transparent pixels in the layout.
        mParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                0,
                0,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
        mParams.gravity = Gravity.CENTER;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(R.layout.block_app_layout, null);
        Button btnCancel = mView.findViewById(R.id.btn_cancel_block);
        Button btnNeverShow = mView.findViewById(R.id.btn_never_show_block);
        Button btnDelay = mView.findViewById(R.id.btn_delay_block);

        TextView txt_usage_App_name = mView.findViewById(R.id.txt_usage_App_name);
        TextView txt_limit_duration = mView.findViewById(R.id.txt_limit_duration);
        TextView txt_today_usage_duration = mView.findViewById(R.id.txt_today_usage_duration);

        TextView txt_limit_count = mView.findViewById(R.id.txt_limit_count);
        TextView txt_today_usage_count = mView.findViewById(R.id.txt_today_usage_count);
        ImageView img_usage_app_icon = mView.findViewById(R.id.img_usage_app_icon);
        LinearLayout lDurationTime = mView.findViewById(R.id.lDurationTime);
        LinearLayout lLaunchCount = mView.findViewById(R.id.lLaunchCount);
        View vSpace = mView.findViewById(R.id.vSpace);
        ImageView img_timeUp = mView.findViewById(R.id.img_timeUp);

        // Example: with currentUsage 0, the launch count section shows, and the delay button and
        // its spacer are hidden. With 1,800,000, the duration section shows along with the delay
        // option.
        if (currentUsage != 0) {
            lDurationTime.setVisibility(View.VISIBLE);
            lLaunchCount.setVisibility(View.GONE);
            btnDelay.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.VISIBLE);
        } else {
            lDurationTime.setVisibility(View.GONE);
            lLaunchCount.setVisibility(View.VISIBLE);
            btnDelay.setVisibility(View.GONE);
            vSpace.setVisibility(View.GONE);
        }

        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.time_up)).into(img_timeUp);
        txt_limit_duration.setText(Constant.getLimitDuration(model.getLimit_duration(), true));
        txt_today_usage_duration.setText(Constant.getLimitDuration(currentUsage, true));
        txt_limit_count.setText(model.getLaunch_countLimit() + " " + context.getString(R.string.launch));
        txt_today_usage_count.setText(launchCount + " " + context.getString(R.string.launch));
        String appName;
        Drawable icon;

        // If the package is not installed, the exception is only printed, and the name and icon
        // keep whatever the layout defines.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (applicationInfo != null) {
            appName = applicationInfo.loadLabel(context.getPackageManager()).toString();
            icon = applicationInfo.loadIcon(context.getPackageManager());
            img_usage_app_icon.setImageDrawable(icon);
            txt_usage_App_name.setText(appName);

        }
        // Only isOpen changes to 0. The other setters write back the values they read. setId is
        // needed because models from getLimitData carry no id, and updateLimit writes APP_ID from
        // the model.
        btnCancel.setOnClickListener(view -> {

            model.setId(id);
            model.setPackageName(model.getPackageName());
            model.setWarning_type(model.getWarning_type());
            model.setLimit_duration(model.getLimit_duration());
            model.setLimitType(model.getLimitType());
            model.setIsOpen(0);
            model.setAppName(model.getAppName());
            model.setLaunch_countLimit(model.getLaunch_countLimit());
            databaseHandler.updateLimit(model, id);
            close();

        });

        // Same row rewrite as cancel, except that isOpen is stored as 1.
        btnNeverShow.setOnClickListener(view -> {
            model.setId(id);
            model.setPackageName(model.getPackageName());
            model.setWarning_type(model.getWarning_type());
            model.setLimit_duration(model.getLimit_duration());
            model.setLimitType(model.getLimitType());
            model.setIsOpen(1);
            model.setAppName(model.getAppName());
            model.setLaunch_countLimit(model.getLaunch_countLimit());
            databaseHandler.updateLimit(model, id);
            close();
        });


        btnDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // extend the limit by five minutes
                long lim = 0;
                // Adds 300,000 to a nonzero limit. Example: 1,800,000 becomes 2,100,000. A limit
                // of 0 stays 0, because lim keeps its initial value.
                if (model.getLimit_duration() != 0) {
                    lim = model.getLimit_duration() + 1000 * 60 * 5;
                }
                model.setId(id);
                model.setPackageName(model.getPackageName());
                model.setWarning_type(model.getWarning_type());
                model.setLimit_duration(lim);
                model.setLimitType(model.getLimitType());
                model.setIsOpen(0);
                model.setAppName(model.getAppName());
                model.setLaunch_countLimit(model.getLaunch_countLimit());
                databaseHandler.updateLimit(model, id);
                close();
            }
        });
        mLayout.addView(mView);
    }


    /**
     * If addView fails, for example without overlay permission or when the view is already
     * attached, the error is logged and the static fields keep their old values.
     */
    public void open() {
        try {
            mWindowManager.addView(mLayout, mParams);
            tempView = mLayout;
            isOpen = true;
            ids = id;
        } catch (Exception e) {
            Log.d("Error1", e.toString());

        }
    }

    public void close() {
        try {
            // isOpen is cleared before removeView, so it reads false even when removal throws. In
            // that case the home screen is not launched.
            isOpen = false;
            mWindowManager.removeView(mLayout);
            mLayout.invalidate();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d("Error2", e.toString());

        }
    }

    /**
     * Acts on the overlay recorded by the last successful open, through ids and tempView. It
     * resets that row's isOpen to 0, removes the view and launches the home screen. If any step
     * throws, for example when no row matches ids, the error is logged and the remaining steps are
     * skipped.
     */
    public static void closeBack(Context context) {
        try {
            Log.d("aaaaaaaaaa", "closeBack: " + ids);
            DatabaseHandler databaseHandler = new DatabaseHandler(context);
            AppLimitModel model = databaseHandler.getLimitData(ids);
            model.setId(ids);
            model.setPackageName(model.getPackageName());
            model.setWarning_type(model.getWarning_type());
            model.setLimit_duration(model.getLimit_duration());
            model.setLimitType(model.getLimitType());
            model.setIsOpen(0);
            model.setAppName(model.getAppName());
            model.setLaunch_countLimit(model.getLaunch_countLimit());
            databaseHandler.updateLimit(model, ids);
            isOpen = false;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(tempView);
            tempView.invalidate();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            Log.d("Error2", e.toString());

        }

    }
}
