/*
 * Binds the timeline row layout to typed references for its four text views, for a LinearLayout
 * root. Callers either inflate the layout through one of the inflate overloads or pass an existing
 * root view to bind; both routes end in bind, which looks up every child by ID before it builds
 * the object.
 */
package com.myapp.screentimetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.screentimetracker.R;

/**
 * Fields are set once in the private constructor, so a binding always holds the same views it was
 * created with.
 */
public final class TimelineItemLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView exitTime;
    @NonNull
    public final TextView launchTime;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView usageTime;
    @NonNull
    private final LinearLayout rootView;

    private TimelineItemLayoutBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView exitTime, @NonNull TextView launchTime, @NonNull TextView txtDate, @NonNull TextView usageTime) {
        this.rootView = rootView;
        this.exitTime = exitTime;
        this.launchTime = launchTime;
        this.txtDate = txtDate;
        this.usageTime = usageTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and then added to the parent by hand when
        // asked, so the binding is built the same way in both cases.
        View root = inflater.inflate(R.layout.timeline_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineItemLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a failed lookup it names the first
        // missing view in the order exit, launch, date, usage.
        int id;
        missingId:
        {
            id = R.id.exit_time;
            TextView exitTime = ViewBindings.findChildViewById(rootView, id);
            if (exitTime != null) {
                id = R.id.launch_time;
                TextView launchTime = ViewBindings.findChildViewById(rootView, id);
                if (launchTime != null) {
                    id = R.id.txt_date;
                    TextView txtDate = ViewBindings.findChildViewById(rootView, id);
                    if (txtDate != null) {
                        id = R.id.usage_time;
                        TextView usageTime = ViewBindings.findChildViewById(rootView, id);
                        if (usageTime != null) {
                            // The root is cast to LinearLayout, so a root of any other type throws
                            // ClassCastException even when all four children exist.
                            return new TimelineItemLayoutBinding((LinearLayout) rootView, exitTime, launchTime, txtDate, usageTime);
                        }
                    }
                }
            }
            // This line is reached only when a lookup returned null, so control skips the return
            // and goes on to report the missing ID.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
