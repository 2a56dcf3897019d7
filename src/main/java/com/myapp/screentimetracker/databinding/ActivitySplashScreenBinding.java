/*
 * Gives typed access to the three child views of the activity_splash_screen layout and its
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up dot_layout1,
 * lin_lay and spin_kit in that order and stops at the first one absent. It then throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.myapp.screentimetracker.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotLayout1;

  @NonNull
  public final LinearLayout linLay;

  /**
   * Declared as SpinKitView, so the view with ID spin_kit must be that class or a subclass.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * Private, so only bind creates instances, and only after all three lookups succeed.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotLayout1, @NonNull LinearLayout linLay, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.dotLayout1 = dotLayout1;
    this.linLay = linLay;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value. Attaching is handled
    // separately just below.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if dot_layout1 is present but lin_lay is not, the block exits with id equal to
    // R.id.lin_lay, and spin_kit is never looked up.
    missingId: {
      id = R.id.dot_layout1;
      LinearLayout dotLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout1 == null) {
        break missingId;
      }

      id = R.id.lin_lay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, dotLayout1, linLay,
          spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
