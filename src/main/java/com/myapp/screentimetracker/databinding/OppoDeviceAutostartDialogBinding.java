/*
 * Exposes the four views of R.layout.oppo_device_autostart_dialog through typed final fields.
 * inflate creates the layout and passes its root to bind; calling bind directly on an inflated
 * view gives the same result. bind requires a LinearLayout root holding gotoStartupTxt,
 * grant_permission_now, message_device_specific and skip2. If any of them is absent it throws, so
 * no partly filled binding is ever returned.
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

public final class OppoDeviceAutostartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoStartupTxt;

  /**
   * Bound from R.id.grant_permission_now with no numeric suffix, unlike the numbered ids used by
   * the other autostart dialog bindings.
   */
  @NonNull
  public final TextView grantPermissionNow;

  @NonNull
  public final TextView messageDeviceSpecific;

  @NonNull
  public final CheckBox skip2;

  private OppoDeviceAutostartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotoStartupTxt, @NonNull TextView grantPermissionNow,
      @NonNull TextView messageDeviceSpecific, @NonNull CheckBox skip2) {
    this.rootView = rootView;
    this.gotoStartupTxt = gotoStartupTxt;
    this.grantPermissionNow = grantPermissionNow;
    this.messageDeviceSpecific = messageDeviceSpecific;
    this.skip2 = skip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppoDeviceAutostartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root stands alone
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppoDeviceAutostartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is deferred to the check below so that the
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.oppo_device_autostart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppoDeviceAutostartDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break carry the failing id out of the block. For
    // example, if message_device_specific is the only one absent, the two lookups before it
    // succeed and the error names message_device_specific.
    missingId: {
      id = R.id.gotoStartupTxt;
      TextView gotoStartupTxt = ViewBindings.findChildViewById(rootView, id);
      if (gotoStartupTxt == null) {
        break missingId;
      }

      id = R.id.grant_permission_now;
      TextView grantPermissionNow = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionNow == null) {
        break missingId;
      }

      id = R.id.message_device_specific;
      TextView messageDeviceSpecific = ViewBindings.findChildViewById(rootView, id);
      if (messageDeviceSpecific == null) {
        break missingId;
      }

      id = R.id.skip2;
      CheckBox skip2 = ViewBindings.findChildViewById(rootView, id);
      if (skip2 == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new OppoDeviceAutostartDialogBinding((LinearLayout) rootView, gotoStartupTxt,
          grantPermissionNow, messageDeviceSpecific, skip2);
    }
    // Converts the failing id into its resource name so the NullPointerException text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
