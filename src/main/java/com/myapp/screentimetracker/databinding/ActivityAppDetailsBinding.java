/*
 * Binds the views of the app details layout to typed, non-null fields in one pass. inflate builds
 * the layout and passes its root to bind. bind looks up each required child by id in field order
 * and calls the private constructor only when every lookup succeeds. A failed lookup leaves the
 * labeled block with id still holding the missing view's id, and that id is turned into a resource
 * name in the thrown exception. getRoot returns the LinearLayout that the layout was inflated
 * into.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.screentimetracker.R;

public final class ActivityAppDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIconDetail;

  @NonNull
  public final LinearLayout lSession;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout rAddLimit;

  @NonNull
  public final RelativeLayout rSessionClick;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final RecyclerView recycleLimitData;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtAvgDailyUsage;

  @NonNull
  public final TextView txtDailyUsageHeight;

  @NonNull
  public final TextView txtInstallDate;

  @NonNull
  public final TextView txtTodaySession;

  @NonNull
  public final TextView txtTodayUsage;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private ActivityAppDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull ImageView imgBack,
      @NonNull ImageView imgIconDetail, @NonNull LinearLayout lSession,
      @NonNull LineChart lineChart, @NonNull RelativeLayout rAddLimit,
      @NonNull RelativeLayout rSessionClick, @NonNull RadarChart radarChart,
      @NonNull RecyclerView recycleLimitData, @NonNull TextView txtAppName,
      @NonNull TextView txtAvgDailyUsage, @NonNull TextView txtDailyUsageHeight,
      @NonNull TextView txtInstallDate, @NonNull TextView txtTodaySession,
      @NonNull TextView txtTodayUsage) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgBack = imgBack;
    this.imgIconDetail = imgIconDetail;
    this.lSession = lSession;
    this.lineChart = lineChart;
    this.rAddLimit = rAddLimit;
    this.rSessionClick = rSessionClick;
    this.radarChart = radarChart;
    this.recycleLimitData = recycleLimitData;
    this.txtAppName = txtAppName;
    this.txtAvgDailyUsage = txtAvgDailyUsage;
    this.txtDailyUsageHeight = txtDailyUsageHeight;
    this.txtInstallDate = txtInstallDate;
    this.txtTodaySession = txtTodaySession;
    this.txtTodayUsage = txtTodayUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view tree with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params for
    // the root, and addView below attaches the root once when asked. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    // Any break skips the return and falls through to the exception, and views later in the order
    // are not searched.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the root's descendants by id and yields null when none matches.
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_icon_detail;
      ImageView imgIconDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDetail == null) {
        break missingId;
      }

      id = R.id.lSession;
      LinearLayout lSession = ViewBindings.findChildViewById(rootView, id);
      if (lSession == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rAddLimit;
      RelativeLayout rAddLimit = ViewBindings.findChildViewById(rootView, id);
      if (rAddLimit == null) {
        break missingId;
      }

      id = R.id.rSession_click;
      RelativeLayout rSessionClick = ViewBindings.findChildViewById(rootView, id);
      if (rSessionClick == null) {
        break missingId;
      }

      id = R.id.radarChart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.recycle_limit_data;
      RecyclerView recycleLimitData = ViewBindings.findChildViewById(rootView, id);
      if (recycleLimitData == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_avg_daily_usage;
      TextView txtAvgDailyUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgDailyUsage == null) {
        break missingId;
      }

      id = R.id.txt_daily_usage_height;
      TextView txtDailyUsageHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyUsageHeight == null) {
        break missingId;
      }

      id = R.id.txt_install_date;
      TextView txtInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallDate == null) {
        break missingId;
      }

      id = R.id.txt_today_session;
      TextView txtTodaySession = ViewBindings.findChildViewById(rootView, id);
      if (txtTodaySession == null) {
        break missingId;
      }

      id = R.id.txt_today_usage;
      TextView txtTodayUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayUsage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppDetailsBinding((LinearLayout) rootView, adView, imgBack, imgIconDetail,
          lSession, lineChart, rAddLimit, rSessionClick, radarChart, recycleLimitData, txtAppName,
          txtAvgDailyUsage, txtDailyUsageHeight, txtInstallDate, txtTodaySession, txtTodayUsage);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception tells the caller that the inflated layout lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
