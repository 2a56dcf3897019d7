/*
 * Lists the usage limits set for one app. Each row shows the warning type and either a time limit
 * or a launch-count limit. Its delete and edit icons call back into the hosting AppDetailsActivity
 * with the limit's id. The context passed in must be that activity, because both click handlers
 * cast it.
 */
package com.myapp.screentimetracker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.activity.AppDetailsActivity;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.model.AppLimitModel;

import java.util.ArrayList;

public class LimitDataAdapter extends RecyclerView.Adapter<LimitDataAdapter.ViewHolder> {

    Context context;
    ArrayList<AppLimitModel> list;

    public LimitDataAdapter(Context context, ArrayList<AppLimitModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public LimitDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.limit_data_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LimitDataAdapter.ViewHolder holder, int position) {
        holder.txtType.setText(list.get(position).getWarning_type());
        // A zero duration means no time limit, so that text is only set when non-zero.
        if (list.get(position).getLimit_duration() != 0) {
            holder.txtDuration.setText(Constant.getLimitDuration(list.get(position).getLimit_duration(), false));
        }
        // Checked after the duration. If both values are non-zero, the launch count text replaces
        // the duration text, for example "3 launch".
        if (list.get(position).getLaunch_countLimit() != 0) {
            holder.txtDuration.setText(list.get(position).getLaunch_countLimit() + " " + context.getString(R.string.launch));
        }

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws ClassCastException if the adapter was built with any context other than
                // AppDetailsActivity.
                AppDetailsActivity activity = (AppDetailsActivity) context;
                // position is captured at bind time, so the id passed is the one bound to this row
                // then.
                activity.deleteItem(list.get(position).getId());

            }
        });

        holder.imgEdit.setOnClickListener(run -> {
            AppDetailsActivity activity = (AppDetailsActivity) context;
            // The activity is given the limit's id and opens its bottom dialog for that limit.
            activity.setBottomDialogForLimit(list.get(position).getId());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtType, txtDuration;
        ImageView imgEdit, imgDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtType = itemView.findViewById(R.id.txtlimit_warn_item);
            txtDuration = itemView.findViewById(R.id.txtlimit_duration_item);
            imgEdit = itemView.findViewById(R.id.img_edit);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
