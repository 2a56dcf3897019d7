/*
 * Gives typed access to the app_item_layout views: one ImageView and three TextViews under a
 * LinearLayout root. Either inflate overload produces the tree and calls bind. bind can also be
 * called directly on a tree inflated elsewhere. bind checks the four IDs in order and either
 * returns a complete binding or throws for the first ID it cannot find.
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

/**
 * The constructor is private, so every instance has passed bind's checks and holds four non-null
 * child references plus the root.
 */
public final class AppItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtAppname;

  @NonNull
  public final TextView txtCountMain;

  @NonNull
  public final TextView txtUsedTime;

  private AppItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView txtAppname, @NonNull TextView txtCountMain,
      @NonNull TextView txtUsedTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtAppname = txtAppname;
    this.txtCountMain = txtCountMain;
    this.txtUsedTime = txtUsedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own LinearLayout. That is what bind
    // must receive, even when the caller later attaches it.
    View root = inflater.inflate(R.layout.app_item_layout, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned just before each lookup. Example: if img_icon and txt_appname resolve but
    // txt_count_main does not, id is R.id.txt_count_main at the break.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_appname;
      TextView txtAppname = ViewBindings.findChildViewById(rootView, id);
      if (txtAppname == null) {
        break missingId;
      }

      id = R.id.txt_count_main;
      TextView txtCountMain = ViewBindings.findChildViewById(rootView, id);
      if (txtCountMain == null) {
        break missingId;
      }

      id = R.id.txt_used_time;
      TextView txtUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedTime == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires a LinearLayout root.
      return new AppItemLayoutBinding((LinearLayout) rootView, imgIcon, txtAppname, txtCountMain,
          txtUsedTime);
    }
    // The resource name, not the raw integer ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
