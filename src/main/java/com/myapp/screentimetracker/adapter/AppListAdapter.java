/*
 * Binds a list of AppData to rows showing each app's name, usage time, icon and open count. Icons
 * are looked up from the package manager on each bind. Taps go through the row's ViewHolder, which
 * passes the adapter position to the AppClickListener set with setClickListener. The list is held
 * by reference, so the caller decides what is in it and when to notify.
 */
package com.myapp.screentimetracker.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.interfaces.AppClickListener;
import com.myapp.screentimetracker.model.AppData;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    Context context;
    ArrayList<AppData> list;
    /**
     * Must be set before any row is tapped, because ViewHolder.onClick calls it without a check.
     */
    AppClickListener appClickListener;

    public AppListAdapter(Context context, ArrayList<AppData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_item_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.appName.setText(list.get(position).mName);

        // mUsageTime is formatted by Constant.getLimitDuration with the flag true;
        // LimitDataAdapter passes false for limit values.
        holder.usedTime.setText(Constant.getLimitDuration(list.get(position).mUsageTime, true));

        Drawable icon = null;
        // If the package cannot be found, the row shows no icon and the exception is only logged.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(list.get(position).mPackageName, 0);
            icon = ai.loadIcon(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        holder.icon.setImageDrawable(icon);
        // The count is followed by the localized "opened" label, for example "5 opened".
        holder.txtCount.setText(list.get(position).mCount + " " + context.getResources().getString(R.string.opened));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClickListener(AppClickListener appClickListener) {
        this.appClickListener = appClickListener;
    }

    /**
     * Each row's own click listener forwards taps, so the position handed out is the adapter
     * position at tap time, not at bind time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView appName, usedTime;
        ImageView icon;
        TextView txtCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            appName = itemView.findViewById(R.id.txt_appname);
            usedTime = itemView.findViewById(R.id.txt_used_time);
            icon = itemView.findViewById(R.id.img_icon);
            txtCount = itemView.findViewById(R.id.txt_count_main);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            appClickListener.onClick(getAdapterPosition());
        }
    }
}
