/*
 * Wraps R.layout.permission_dailoge, whose root is a RelativeLayout. The binding exposes an
 * ImageView, two Buttons, a nested RelativeLayout and two TextViews. The inflate overloads create
 * the tree and forward its root to bind. bind finds six children by id and builds the holder only
 * when all of them are present; otherwise it throws and names the first one missing. Because the
 * constructor is private, every instance passes through those checks.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.screentimetracker.R;

public final class PermissionDailogeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ImageView that bind finds under R.id.a.
   */
  @NonNull
  public final ImageView a;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout loutMain;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView textDialog1;

  /**
   * The ImageView parameter is called dialogImage but is stored in field a; bind passes the view
   * found for R.id.a into this slot.
   */
  private PermissionDailogeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogImage,
      @NonNull Button btnCancle, @NonNull Button btnOk, @NonNull RelativeLayout loutMain,
      @NonNull TextView textDialog, @NonNull TextView textDialog1) {
    this.rootView = rootView;
    this.a = dialogImage;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.loutMain = loutMain;
    this.textDialog = textDialog;
    this.textDialog1 = textDialog1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDailogeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ size attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDailogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can build layout params; attaching is handled
    // separately below so that the layout's root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.permission_dailoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDailogeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order starting with R.id.a. Each sets id first so that a break leaves
      // id naming the absent view; if both btnOk and text_dialog1 were missing, btnOk would be
      // reported.
      id = R.id.a;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.btnCancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // loutMain is a RelativeLayout found below the root, so it is a separate view from the root
      // that getRoot returns.
      id = R.id.loutMain;
      RelativeLayout loutMain = ViewBindings.findChildViewById(rootView, id);
      if (loutMain == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog1;
      TextView textDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (textDialog1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type given to bind throws ClassCastException
      // at this cast.
      return new PermissionDailogeBinding((RelativeLayout) rootView, dialogImage, btnCancle, btnOk,
          loutMain, textDialog, textDialog1);
    }
    // Reached only through a break; the resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
