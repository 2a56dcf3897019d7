/*
 * Gives typed access to the views of R.layout.honor_device_autostart_dialog so callers can avoid
 * separate findViewById calls. Both inflate overloads create the layout and pass its root to bind.
 * bind can also be called on a view that is already inflated: it looks up three TextViews and one
 * CheckBox below that root and stores them in an immutable holder. The root must be a LinearLayout
 * and all four ids must exist under it, or bind throws before any instance is made.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.screentimetracker.R;

public final class HonorDeviceAutostartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoStartupTxt;

  @NonNull
  public final TextView grantPermissionNow2;

  @NonNull
  public final TextView messageDeviceSpecific;

  /**
   * Bound from R.id.skip3, which differs from the skip ids read by the other autostart dialog
   * bindings, so each layout must keep its own id.
   */
  @NonNull
  public final CheckBox skip3;

  private HonorDeviceAutostartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotoStartupTxt, @NonNull TextView grantPermissionNow2,
      @NonNull TextView messageDeviceSpecific, @NonNull CheckBox skip3) {
    this.rootView = rootView;
    this.gotoStartupTxt = gotoStartupTxt;
    this.grantPermissionNow2 = grantPermissionNow2;
    this.messageDeviceSpecific = messageDeviceSpecific;
    this.skip3 = skip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HonorDeviceAutostartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot apply the root element's layout_ attributes, so the
    // caller's container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonorDeviceAutostartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false here so that the explicit addView below is the single place the root joins the parent.
    View root = inflater.inflate(R.layout.honor_device_autostart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HonorDeviceAutostartDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result leaves id holding the absent view's id
    // when the block is exited. Lookups run in field order: if grant_permission_now2 and skip3
    // were both absent, the error would name grant_permission_now2.
    missingId: {
      id = R.id.gotoStartupTxt;
      TextView gotoStartupTxt = ViewBindings.findChildViewById(rootView, id);
      if (gotoStartupTxt == null) {
        break missingId;
      }

      id = R.id.grant_permission_now2;
      TextView grantPermissionNow2 = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionNow2 == null) {
        break missingId;
      }

      id = R.id.message_device_specific;
      TextView messageDeviceSpecific = ViewBindings.findChildViewById(rootView, id);
      if (messageDeviceSpecific == null) {
        break missingId;
      }

      id = R.id.skip3;
      CheckBox skip3 = ViewBindings.findChildViewById(rootView, id);
      if (skip3 == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is handed a root that is not a LinearLayout.
      return new HonorDeviceAutostartDialogBinding((LinearLayout) rootView, gotoStartupTxt,
          grantPermissionNow2, messageDeviceSpecific, skip3);
    }
    // Turns the numeric id into its package:type/name resource string so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
