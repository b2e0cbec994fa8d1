/*
 * Binds a list of daily tasks into RecyclerView rows, each showing an icon, a title, a score line
 * and an action button whose background reflects completion and day. The constructor copies the
 * given list, so later edits to the caller's list are not seen. onCreateViewHolder inflates a row
 * and its holder wires the button click, while onBindViewHolder fills the row from the TaskItem at
 * that position. Button taps go to the optional OnItemClickListener together with the item at the
 * holder's current adapter position.
 */
package com.alibaba.wireless.anchor.publish.component.level;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.publish.component.level.data.TaskItem;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.uikit.component.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {

    /**
     * Optional; while it is null, button taps are ignored.
     */
    private OnItemClickListener<TaskItem> listener;
    private List<TaskItem> data;
    /**
     * Looked up once from ServiceManager and reused for every row's icon.
     */
    private ImageService imageService;

    public TaskAdapter(List<TaskItem> data) {
        // Copies the list; a null argument makes the ArrayList constructor throw
        // NullPointerException.
        this.data = new ArrayList<>(data);
        imageService = ServiceManager.get(ImageService.class);
    }

    public void setOnItemClickListener(OnItemClickListener<TaskItem> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_station_level_task_item, parent, false);
        TaskHolder holder = new TaskHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        TaskItem item = data.get(position);
        imageService.bindImage(holder.taskIcon, item.icon);
        holder.taskName.setText(item.title);
        holder.taskScore.setText(getScoreText(item.score));
        holder.actionBtn.setText(item.completeActionTitle);
        // The drawable depends on both the completed flag and the day status; see
        // getActionBtnBackground.
        holder.actionBtn.setBackgroundDrawable(getActionBtnBackground(item.completed, item.timeStatus));
    }

    /**
     * Builds the text "积分+" followed by the score, with only the score part colored; a null score
     * is concatenated as the text "null".
     */
    private SpannableString getScoreText(String score) {
        SpannableString spannableStr = new SpannableString("积分+" + score);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#6B81FA"));

        // Start index 3 skips the three-character prefix "积分+". For score "20" the text has length
        // 5, so the span covers indices 3 to 5 and colors just "20".
        spannableStr.setSpan(colorSpan, 3, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStr;
    }

    /**
     * A completed task always gets the done background, whatever its day. An incomplete task gets
     * the do background only on the current day and the dont background otherwise. A null or
     * unrecognized timeStatus takes the otherwise branch, because "curDay".equals(null) is false.
     */
    private Drawable getActionBtnBackground(boolean completed, String timeStatus) {
        if ("curDay".equals(timeStatus)) {

            if (completed) {
                return AppUtil.getApplication().getResources().getDrawable(R.drawable.anchor_station_task_action_done);
            }

            return AppUtil.getApplication().getResources().getDrawable(R.drawable.anchor_station_task_action_do);
        }

        //过去或未来
        if (completed) {
            return AppUtil.getApplication().getResources().getDrawable(R.drawable.anchor_station_task_action_done);
        }

        return AppUtil.getApplication().getResources().getDrawable(R.drawable.anchor_station_task_action_dont);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    class TaskHolder extends RecyclerView.ViewHolder {

        AlibabaImageView taskIcon;
        TextView taskName;
        TextView taskScore;
        TextView actionBtn;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            taskIcon = itemView.findViewById(R.id.task_icon);
            taskName = itemView.findViewById(R.id.task_name);
            taskScore = itemView.findViewById(R.id.task_score);
            actionBtn = itemView.findViewById(R.id.action_btn);
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    // Reads the position at click time, because rows are recycled and the position
                    // they were bound at can change.
                    listener.onClick(v, data.get(getAdapterPosition()));
                }
            });
        }
    }


    private String getActionBtnName(int status) {
       return (status == 1) ? "去开播" : (status == 2 ? "已获得" : "未完成");
    }


}
