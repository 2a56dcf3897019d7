/*
 * Binds the views of one R.layout.limit_data_item_layout entry: two ImageViews, a LinearLayout and
 * two TextViews. Inflating produces a fresh, separate tree each time. bind can also wrap a root
 * that already exists, such as a recycled item view, and it looks its five children up again on
 * each call. The constructor is private, so every instance comes from bind after all five lookups
 * succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.screentimetracker.R;

public final class LimitDataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * imgEdit, imgDelete and lEditItem are handed over without listeners, so click handling has to
   * be attached by whoever uses the binding.
   */
  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout lEditItem;

  @NonNull
  public final TextView txtlimitDurationItem;

  @NonNull
  public final TextView txtlimitWarnItem;

  private LimitDataItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull LinearLayout lEditItem,
      @NonNull TextView txtlimitDurationItem, @NonNull TextView txtlimitWarnItem) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.lEditItem = lEditItem;
    this.txtlimitDurationItem = txtlimitDurationItem;
    this.txtlimitWarnItem = txtlimitWarnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root's layout_width and layout_height are not turned into layout
    // params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while attachToRoot stays false gives the root layout params that fit
    // that parent. This matters when it is placed in a container that needs its own params type.
    View root = inflater.inflate(R.layout.limit_data_item_layout, parent, false);
    // Attaching is done only on request; if a container adds item views itself, it must pass false
    // here or the view would gain a second parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitDataItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, from img_delete through txtlimit_warn_item. The first absent
    // one ends the block with id still set to it, so only that one view is reported even if
    // several are missing.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.lEdit_item;
      LinearLayout lEditItem = ViewBindings.findChildViewById(rootView, id);
      if (lEditItem == null) {
        break missingId;
      }

      id = R.id.txtlimit_duration_item;
      TextView txtlimitDurationItem = ViewBindings.findChildViewById(rootView, id);
      if (txtlimitDurationItem == null) {
        break missingId;
      }

      id = R.id.txtlimit_warn_item;
      TextView txtlimitWarnItem = ViewBindings.findChildViewById(rootView, id);
      if (txtlimitWarnItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a LinearLayout.
      return new LimitDataItemLayoutBinding((LinearLayout) rootView, imgDelete, imgEdit, lEditItem,
          txtlimitDurationItem, txtlimitWarnItem);
    }
    // Reached only from a break; getResourceName turns the stored integer into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
