/*
 * Gives typed access to the views of the activity_permission layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up seven child views by ID and hands them,
 * with the root cast to RelativeLayout, to the private constructor. A binding can also be made by
 * calling bind directly on a tree already inflated from this layout. Every reference is fixed at
 * construction and is non-null in any returned instance.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.screentimetracker.R;

/**
 * Instances are created only inside bind, because the constructor is private, so a caller never
 * sees a partly filled binding.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imgAccessibility;

  @NonNull
  public final ImageView imgDataUsage;

  @NonNull
  public final ImageView imgDrawOver;

  @NonNull
  public final LinearLayout lAccessibility;

  @NonNull
  public final LinearLayout lDataUsage;

  @NonNull
  public final LinearLayout lDrawOver;

  private ActivityPermissionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView imgAccessibility, @NonNull ImageView imgDataUsage,
      @NonNull ImageView imgDrawOver, @NonNull LinearLayout lAccessibility,
      @NonNull LinearLayout lDataUsage, @NonNull LinearLayout lDrawOver) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgAccessibility = imgAccessibility;
    this.imgDataUsage = imgDataUsage;
    this.imgDrawOver = imgDrawOver;
    this.lAccessibility = lAccessibility;
    this.lDataUsage = lDataUsage;
    this.lDrawOver = lDrawOver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. With true, inflate would return the
    // parent instead of the layout's own root, and bind needs that root. The parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order. Example: if btn_start is found but imgAccessibility is not, the block exits with id
    // equal to R.id.imgAccessibility, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imgAccessibility;
      ImageView imgAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessibility == null) {
        break missingId;
      }

      id = R.id.imgDataUsage;
      ImageView imgDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (imgDataUsage == null) {
        break missingId;
      }

      id = R.id.imgDrawOver;
      ImageView imgDrawOver = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawOver == null) {
        break missingId;
      }

      id = R.id.lAccessibility;
      LinearLayout lAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (lAccessibility == null) {
        break missingId;
      }

      id = R.id.lDataUsage;
      LinearLayout lDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (lDataUsage == null) {
        break missingId;
      }

      id = R.id.lDrawOver;
      LinearLayout lDrawOver = ViewBindings.findChildViewById(rootView, id);
      if (lDrawOver == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a RelativeLayout.
      return new ActivityPermissionBinding((RelativeLayout) rootView, btnStart, imgAccessibility,
          imgDataUsage, imgDrawOver, lAccessibility, lDataUsage, lDrawOver);
    }
    // Turns the numeric ID into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
