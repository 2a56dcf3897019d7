/*
 * Provides typed fields for the four views of R.layout.realme_device_autostart_dialog. inflate
 * builds the layout and hands its root to bind, and bind may also be used on a view inflated
 * elsewhere. It looks up gotoStartupTxt, grant_permission_now3, message_device_specific and skip4
 * under a LinearLayout root. A single missing id makes bind throw, so a binding never holds a null
 * field.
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

public final class RealmeDeviceAutostartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoStartupTxt;

  /**
   * Bound from R.id.grant_permission_now3; the other autostart dialog bindings read
   * grant_permission_now and grant_permission_now2 instead.
   */
  @NonNull
  public final TextView grantPermissionNow3;

  @NonNull
  public final TextView messageDeviceSpecific;

  @NonNull
  public final CheckBox skip4;

  private RealmeDeviceAutostartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotoStartupTxt, @NonNull TextView grantPermissionNow3,
      @NonNull TextView messageDeviceSpecific, @NonNull CheckBox skip4) {
    this.rootView = rootView;
    this.gotoStartupTxt = gotoStartupTxt;
    this.grantPermissionNow3 = grantPermissionNow3;
    this.messageDeviceSpecific = messageDeviceSpecific;
    this.skip4 = skip4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmeDeviceAutostartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps default layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmeDeviceAutostartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching waits for the check below so that
    // inflate returns the dialog's own root.
    View root = inflater.inflate(R.layout.realme_device_autostart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmeDeviceAutostartDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are ordered; each sets id first so that the break reports the first absent view. For
    // example, with only skip4 missing, the three earlier lookups pass and the error names skip4.
    missingId: {
      id = R.id.gotoStartupTxt;
      TextView gotoStartupTxt = ViewBindings.findChildViewById(rootView, id);
      if (gotoStartupTxt == null) {
        break missingId;
      }

      id = R.id.grant_permission_now3;
      TextView grantPermissionNow3 = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionNow3 == null) {
        break missingId;
      }

      id = R.id.message_device_specific;
      TextView messageDeviceSpecific = ViewBindings.findChildViewById(rootView, id);
      if (messageDeviceSpecific == null) {
        break missingId;
      }

      id = R.id.skip4;
      CheckBox skip4 = ViewBindings.findChildViewById(rootView, id);
      if (skip4 == null) {
        break missingId;
      }

      // Throws ClassCastException at this cast if bind receives a root that is not a LinearLayout.
      return new RealmeDeviceAutostartDialogBinding((LinearLayout) rootView, gotoStartupTxt,
          grantPermissionNow3, messageDeviceSpecific, skip4);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
