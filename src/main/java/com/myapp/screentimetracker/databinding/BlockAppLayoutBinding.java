/*
 * Gives typed access to the views of block_app_layout, whose root must be a LinearLayout. inflate
 * creates the tree unattached, optionally adds it to a parent, then calls bind. bind resolves
 * thirteen child views by ID: three Buttons, two ImageViews, two LinearLayouts, five TextViews and
 * a plain View. It returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID in its lookup order.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.screentimetracker.R;

/**
 * Only bind creates instances, because the constructor is private, so all thirteen child fields
 * are checked non-null.
 */
public final class BlockAppLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout rather than the View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelBlock;

  @NonNull
  public final Button btnDelayBlock;

  @NonNull
  public final Button btnNeverShowBlock;

  @NonNull
  public final ImageView imgTimeUp;

  @NonNull
  public final ImageView imgUsageAppIcon;

  @NonNull
  public final LinearLayout lDurationTime;

  @NonNull
  public final LinearLayout lLaunchCount;

  @NonNull
  public final TextView txtLimitCount;

  @NonNull
  public final TextView txtLimitDuration;

  @NonNull
  public final TextView txtTodayUsageCount;

  @NonNull
  public final TextView txtTodayUsageDuration;

  @NonNull
  public final TextView txtUsageAppName;

  /**
   * Declared as plain View, so any view class carrying the ID vSpace satisfies bind.
   */
  @NonNull
  public final View vSpace;

  private BlockAppLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelBlock,
      @NonNull Button btnDelayBlock, @NonNull Button btnNeverShowBlock,
      @NonNull ImageView imgTimeUp, @NonNull ImageView imgUsageAppIcon,
      @NonNull LinearLayout lDurationTime, @NonNull LinearLayout lLaunchCount,
      @NonNull TextView txtLimitCount, @NonNull TextView txtLimitDuration,
      @NonNull TextView txtTodayUsageCount, @NonNull TextView txtTodayUsageDuration,
      @NonNull TextView txtUsageAppName, @NonNull View vSpace) {
    this.rootView = rootView;
    this.btnCancelBlock = btnCancelBlock;
    this.btnDelayBlock = btnDelayBlock;
    this.btnNeverShowBlock = btnNeverShowBlock;
    this.imgTimeUp = imgTimeUp;
    this.imgUsageAppIcon = imgUsageAppIcon;
    this.lDurationTime = lDurationTime;
    this.lLaunchCount = lLaunchCount;
    this.txtLimitCount = txtLimitCount;
    this.txtLimitDuration = txtLimitDuration;
    this.txtTodayUsageCount = txtTodayUsageCount;
    this.txtTodayUsageDuration = txtTodayUsageDuration;
    this.txtUsageAppName = txtUsageAppName;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.block_app_layout, parent, false);
    // Attaching here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAppLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the written order and stop at the first null. Example: if the three Buttons
    // and img_timeUp are found but img_usage_app_icon is not, id is R.id.img_usage_app_icon at the
    // break. None of the later views are looked up.
    missingId: {
      id = R.id.btn_cancel_block;
      Button btnCancelBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBlock == null) {
        break missingId;
      }

      id = R.id.btn_delay_block;
      Button btnDelayBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnDelayBlock == null) {
        break missingId;
      }

      id = R.id.btn_never_show_block;
      Button btnNeverShowBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnNeverShowBlock == null) {
        break missingId;
      }

      id = R.id.img_timeUp;
      ImageView imgTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeUp == null) {
        break missingId;
      }

      id = R.id.img_usage_app_icon;
      ImageView imgUsageAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUsageAppIcon == null) {
        break missingId;
      }

      id = R.id.lDurationTime;
      LinearLayout lDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (lDurationTime == null) {
        break missingId;
      }

      id = R.id.lLaunchCount;
      LinearLayout lLaunchCount = ViewBindings.findChildViewById(rootView, id);
      if (lLaunchCount == null) {
        break missingId;
      }

      // The five TextView lookups run only after both LinearLayouts were found. A missing TextView
      // is therefore reported only when every earlier view exists.
      id = R.id.txt_limit_count;
      TextView txtLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitCount == null) {
        break missingId;
      }

      id = R.id.txt_limit_duration;
      TextView txtLimitDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitDuration == null) {
        break missingId;
      }

      id = R.id.txt_today_usage_count;
      TextView txtTodayUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayUsageCount == null) {
        break missingId;
      }

      id = R.id.txt_today_usage_duration;
      TextView txtTodayUsageDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayUsageDuration == null) {
        break missingId;
      }

      id = R.id.txt_usage_App_name;
      TextView txtUsageAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtUsageAppName == null) {
        break missingId;
      }

      // Checked last. If vSpace is the only absent view, it is the one named in the exception.
      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new BlockAppLayoutBinding((LinearLayout) rootView, btnCancelBlock, btnDelayBlock,
          btnNeverShowBlock, imgTimeUp, imgUsageAppIcon, lDurationTime, lLaunchCount, txtLimitCount,
          txtLimitDuration, txtTodayUsageCount, txtTodayUsageDuration, txtUsageAppName, vSpace);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
