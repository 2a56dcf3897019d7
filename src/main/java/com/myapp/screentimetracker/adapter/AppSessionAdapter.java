/*
 * Shows one row per app session, where each inner TimeLine list holds the launch event at index 0
 * and the exit event at index 1. A missing or null event is shown as "in use". A duration is shown
 * only when both times are known. Dates and times use the device's default locale. Returning the
 * position as the view type gives every row its own type.
 */
package com.myapp.screentimetracker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.model.TimeLine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppSessionAdapter extends RecyclerView.Adapter<AppSessionAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; each inner list is one session.
     */
    private List<List<TimeLine>> mDividedList;

    public AppSessionAdapter(Context context, List<List<TimeLine>> dividedList) {
        this.context = context;
        this.mDividedList = dividedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.timeline_item_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        List<TimeLine> item = mDividedList.get(position);
        long launchTime = 0;
        long exitTime = 0;
        // Each inner list must be non-empty, since entry 0 is read here before the size checks
        // below. Only items whose first event is there with a non-zero mDateTime show a date
        // header.
        if (item.get(0) != null && item.get(0).mDateTime != 0) {
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(readDateTitle(item.get(0).mDateTime));
        }
        if (item.size() >= 1) {
            if (item.get(0) != null) {
                // mEventTime is epoch milliseconds and is shown as a 24-hour clock time.
                holder.launchTime.setText(readDate(item.get(0).mEventTime));
                launchTime = item.get(0).mEventTime;
            } else {
                holder.launchTime.setText(context.getResources().getString(R.string.in_use));
            }
        } else {
            holder.launchTime.setText(context.getResources().getString(R.string.in_use));
        }

        if (item.size() >= 2) {
            if (item.get(1) != null) {
                holder.exitTime.setText(readDate(item.get(1).mEventTime));
                exitTime = item.get(1).mEventTime;
            } else {
                holder.exitTime.setText(context.getResources().getString(R.string.in_use));
            }
        } else {
            holder.exitTime.setText(context.getResources().getString(R.string.in_use));
        }

        // Both ends must be positive. For example, a launch at 10:00:00 and an exit at 10:05:30
        // give 330000 ms for humanReadableMillis.
        if (launchTime > 0 && exitTime > 0) {
            holder.usageTime.setText(Constant.humanReadableMillis(exitTime - launchTime));
        }

    }

    /**
     * A new formatter is built on each call, so none is shared between binds.
     */
    private String readDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    private String readDateTitle(long millis) {
        // Gives titles such as "04 Mar,2024", with the month name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM,yyyy", Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    @Override
    public int getItemCount() {
        return mDividedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView launchTime, exitTime, usageTime;
        TextView txtDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            launchTime = itemView.findViewById(R.id.launch_time);
            exitTime = itemView.findViewById(R.id.exit_time);
            usageTime = itemView.findViewById(R.id.usage_time);
            txtDate = itemView.findViewById(R.id.txt_date);

        }
    }


}
