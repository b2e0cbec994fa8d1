/*
 * Binds a list of PhaseResult groups to rows that show the group name. An icon appears only on the
 * row whose position equals currentSelected. Clicks are passed to a single listener with the row
 * position and group. The adapter does not change the selection itself; callers write it into
 * currentSelected.
 */
package com.alibaba.wireless.im.feature.reply.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.feature.reply.model.PhaseResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import java.util.List;

public class GroupSelectAdapter extends RecyclerView.Adapter<GroupSelectAdapter.GroupViewHolder> {
    private List<PhaseResult> data;
    /**
     * Starts at 0, so the first row shows the icon until a caller sets another index.
     */
    public int currentSelected;
    private OnItemClickListener onItemClickListener;

    public List<PhaseResult> getData() {
        return data;
    }

    public void setData(List<PhaseResult> data) {
        this.data = data;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item,parent,false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        PhaseResult result = data.get(position);
        holder.name.setText(result.getGroupName());
        if (currentSelected == position) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // The listener captures the position and group as they were at bind time. A new listener
        // is set on each bind, and a click does nothing if no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // When no list is set, each call shows a toast asking the user to add a group and reports
        // zero rows. An empty list reports zero without the toast.
        if(data == null){
            ToastUtil.showToast("当前短语分组为空，请先添加一个分组");
            return 0;
        }
        return data.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;

        public GroupViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, PhaseResult result);
    }
}
