/*
 * Holds typed references to the eleven views of the main screen layout: an ad view, a bar chart,
 * two images, two LinearLayouts, a RecyclerView and four text views. Both inflate overloads end in
 * bind. bind resolves the views in declaration order and returns a binding only if none is
 * missing. The first absent view stops the search, and its id becomes the name in the
 * NullPointerException.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.screentimetracker.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final ImageView imgCal;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout lFilter;

  @NonNull
  public final LinearLayout lPeriod;

  @NonNull
  public final RecyclerView recycleApps;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtLast7period;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtTotalUsage;

  /**
   * Private, so bind is the only route and every field it receives is non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull GoogleNativeAdView adView,
      @NonNull BarChart barchart, @NonNull ImageView imgCal, @NonNull ImageView imgSetting,
      @NonNull LinearLayout lFilter, @NonNull LinearLayout lPeriod,
      @NonNull RecyclerView recycleApps, @NonNull TextView txtFilter,
      @NonNull TextView txtLast7period, @NonNull TextView txtPeriod,
      @NonNull TextView txtTotalUsage) {
    this.rootView = rootView;
    this.adView = adView;
    this.barchart = barchart;
    this.imgCal = imgCal;
    this.imgSetting = imgSetting;
    this.lFilter = lFilter;
    this.lPeriod = lPeriod;
    this.recycleApps = recycleApps;
    this.txtFilter = txtFilter;
    this.txtLast7period = txtLast7period;
    this.txtPeriod = txtPeriod;
    this.txtTotalUsage = txtTotalUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root is added at most once, by the addView
    // below when requested. Passing parent lets the inflater derive layout params, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up; after a break, this is the missing one.
    int id;
    // Every null check breaks out of this block, which skips the return and reaches the error
    // path.
    missingId: {
      id = R.id.adView;
      // Returns null when no descendant of rootView has this id.
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.img_cal;
      ImageView imgCal = ViewBindings.findChildViewById(rootView, id);
      if (imgCal == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.lFilter;
      LinearLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.lPeriod;
      LinearLayout lPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lPeriod == null) {
        break missingId;
      }

      id = R.id.recycle_apps;
      RecyclerView recycleApps = ViewBindings.findChildViewById(rootView, id);
      if (recycleApps == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_last7period;
      TextView txtLast7period = ViewBindings.findChildViewById(rootView, id);
      if (txtLast7period == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextView txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.txt_total_usage;
      TextView txtTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalUsage == null) {
        break missingId;
      }

      // Casting assumes the inflated layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityMainBinding((LinearLayout) rootView, adView, barchart, imgCal, imgSetting,
          lFilter, lPeriod, recycleApps, txtFilter, txtLast7period, txtPeriod, txtTotalUsage);
    }
    // The resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
