/*
 * Gives typed access to the views of the checkbox layout: a CheckBox and three TextViews under a
 * LinearLayout root. inflate produces the tree and passes its root to bind, or a caller can bind a
 * tree inflated elsewhere. bind looks up skip, tvallow, tvptext and tvptitle in that order. It
 * returns a binding only if all four exist, and otherwise throws with the first missing ID.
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

/**
 * The private constructor means instances come only from bind, with every field non-null.
 */
public final class CheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CheckBox in the layout, because the generic lookup result is cast at the assignment
   * in bind.
   */
  @NonNull
  public final CheckBox skip;

  @NonNull
  public final TextView tvallow;

  @NonNull
  public final TextView tvptext;

  @NonNull
  public final TextView tvptitle;

  private CheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox skip,
      @NonNull TextView tvallow, @NonNull TextView tvptext, @NonNull TextView tvptitle) {
    this.rootView = rootView;
    this.skip = skip;
    this.tvallow = tvallow;
    this.tvptext = tvptext;
    this.tvptitle = tvptitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.checkbox, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if skip and tvallow are found but tvptext is missing, id equals R.id.tvptext at the
    // break, and tvptitle is not looked up.
    missingId: {
      id = R.id.skip;
      CheckBox skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tvallow;
      TextView tvallow = ViewBindings.findChildViewById(rootView, id);
      if (tvallow == null) {
        break missingId;
      }

      id = R.id.tvptext;
      TextView tvptext = ViewBindings.findChildViewById(rootView, id);
      if (tvptext == null) {
        break missingId;
      }

      id = R.id.tvptitle;
      TextView tvptitle = ViewBindings.findChildViewById(rootView, id);
      if (tvptitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new CheckboxBinding((LinearLayout) rootView, skip, tvallow, tvptext, tvptitle);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
