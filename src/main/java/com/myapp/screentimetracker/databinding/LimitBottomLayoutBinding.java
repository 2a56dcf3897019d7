/*
 * Holds the views of R.layout.limit_bottom_layout: two Buttons, an ImageView, two LinearLayout
 * containers, three NumberPickers, two Spinners and two TextViews. Both inflate overloads create
 * the layout and route its root through bind, which is the only path to the private constructor.
 * bind resolves twelve ids one after another and stops at the first one that is missing. As a
 * result, an instance exists only when every field refers to a real view, which lets callers use
 * the public fields without null checks.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.screentimetracker.R;

public final class LimitBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgAppIcon;

  /**
   * lNumberCount and lNumberTime are typed as LinearLayout, so their ids must sit on LinearLayout
   * elements, or a subclass of it. Any other view class fails with ClassCastException when bind
   * assigns the lookup result.
   */
  @NonNull
  public final LinearLayout lNumberCount;

  @NonNull
  public final LinearLayout lNumberTime;

  /**
   * The three NumberPickers are only located here; their value ranges and listeners are left
   * entirely to the caller.
   */
  @NonNull
  public final NumberPicker numCount;

  @NonNull
  public final NumberPicker numHour;

  @NonNull
  public final NumberPicker numMinut;

  /**
   * The two Spinners are bound without adapters, so the caller must supply their items before they
   * show anything.
   */
  @NonNull
  public final Spinner spinnerLimitType;

  @NonNull
  public final Spinner spinnerWarnType;

  @NonNull
  public final TextView txtSelectTitle;

  @NonNull
  public final TextView txtWarnMsg;

  private LimitBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ImageView imgAppIcon, @NonNull LinearLayout lNumberCount,
      @NonNull LinearLayout lNumberTime, @NonNull NumberPicker numCount,
      @NonNull NumberPicker numHour, @NonNull NumberPicker numMinut,
      @NonNull Spinner spinnerLimitType, @NonNull Spinner spinnerWarnType,
      @NonNull TextView txtSelectTitle, @NonNull TextView txtWarnMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgAppIcon = imgAppIcon;
    this.lNumberCount = lNumberCount;
    this.lNumberTime = lNumberTime;
    this.numCount = numCount;
    this.numHour = numHour;
    this.numMinut = numMinut;
    this.spinnerLimitType = spinnerLimitType;
    this.spinnerWarnType = spinnerWarnType;
    this.txtSelectTitle = txtSelectTitle;
    this.txtWarnMsg = txtWarnMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload with no parent, so the root gets no parent-derived
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params; attachToRoot is kept
    // false so the root is returned itself rather than the parent.
    View root = inflater.inflate(R.layout.limit_bottom_layout, parent, false);
    if (attachToParent) {
      // Adding manually after a non-attaching inflate gives the same tree as attaching during
      // inflate, while the returned view is still the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only way out to the throw: each failed lookup breaks with id set to
    // the view that was not found. With btn_ok and txt_warn_msg both absent, for example, the
    // message names btn_ok, because it is checked second.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.lNumberCount;
      LinearLayout lNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (lNumberCount == null) {
        break missingId;
      }

      id = R.id.lNumberTime;
      LinearLayout lNumberTime = ViewBindings.findChildViewById(rootView, id);
      if (lNumberTime == null) {
        break missingId;
      }

      id = R.id.num_count;
      NumberPicker numCount = ViewBindings.findChildViewById(rootView, id);
      if (numCount == null) {
        break missingId;
      }

      id = R.id.num_hour;
      NumberPicker numHour = ViewBindings.findChildViewById(rootView, id);
      if (numHour == null) {
        break missingId;
      }

      id = R.id.num_minut;
      NumberPicker numMinut = ViewBindings.findChildViewById(rootView, id);
      if (numMinut == null) {
        break missingId;
      }

      id = R.id.spinner_limit_type;
      Spinner spinnerLimitType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLimitType == null) {
        break missingId;
      }

      id = R.id.spinner_warn_type;
      Spinner spinnerWarnType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWarnType == null) {
        break missingId;
      }

      id = R.id.txt_select_title;
      TextView txtSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTitle == null) {
        break missingId;
      }

      id = R.id.txt_warn_msg;
      TextView txtWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtWarnMsg == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. This holds for roots from
      // inflate only while the layout file keeps a LinearLayout as its top element.
      return new LimitBottomLayoutBinding((LinearLayout) rootView, btnCancel, btnOk, imgAppIcon,
          lNumberCount, lNumberTime, numCount, numHour, numMinut, spinnerLimitType, spinnerWarnType,
          txtSelectTitle, txtWarnMsg);
    }
    // Reached only by a break; id then names the first absent view, and its resource name is put
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
