/*
 * Gives the app session screen typed access to its seven views: an ad view, back and icon images,
 * a RecyclerView and three text views. inflate creates the layout and hands its root to bind. bind
 * resolves each id in turn and builds the binding only when all seven are found; otherwise it
 * throws and names the first absent id.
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

import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.screentimetracker.R;

public final class ActivityAppSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIconDetail;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtLaunchCount;

  @NonNull
  public final TextView txtNoData;

  /**
   * Reached only through bind, once all seven views have been found.
   */
  private ActivityAppSessionBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull ImageView imgBack,
      @NonNull ImageView imgIconDetail, @NonNull RecyclerView recycler,
      @NonNull TextView txtAppName, @NonNull TextView txtLaunchCount, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgBack = imgBack;
    this.imgIconDetail = imgIconDetail;
    this.recycler = recycler;
    this.txtAppName = txtAppName;
    this.txtLaunchCount = txtLaunchCount;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_app_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSessionBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the exception can name the view that broke the chain.
    int id;
    // A break from any null check jumps past the return straight to the exception.
    missingId: {
      id = R.id.adView;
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_launch_count;
      TextView txtLaunchCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLaunchCount == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAppSessionBinding((LinearLayout) rootView, adView, imgBack, imgIconDetail,
          recycler, txtAppName, txtLaunchCount, txtNoData);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
