/*
 * Lists ordering floors as RecyclerView rows, each with a multi-colored title and a button. The
 * constructor copies the floor list. Binding builds the title from the floor's word segments and
 * sets the button text from its button bean. Button taps go to the optional listener together with
 * the floor at the holder's current position.
 */
package com.alibaba.wireless.anchor.publish.component.ordering;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.publish.component.ordering.data.OrderingPOJO;
import com.alibaba.wireless.seller.R;
import com.taobao.uikit.component.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderingAdapter extends RecyclerView.Adapter<OrderingAdapter.OrderingHolder> {


    private OnItemClickListener<OrderingPOJO.ResultBean.FloorsBean> listener;
    private List<OrderingPOJO.ResultBean.FloorsBean> data;


    public OrderingAdapter(List<OrderingPOJO.ResultBean.FloorsBean> data) {
        // Copies the list, so later changes to the caller's list are not shown; a null argument
        // throws NullPointerException.
        this.data = new ArrayList<>(data);
    }

    public void setOnItemClickListener(OnItemClickListener<OrderingPOJO.ResultBean.FloorsBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_station_ordering_item_component, parent, false);
        OrderingHolder holder = new OrderingHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderingHolder holder, int position) {
        OrderingPOJO.ResultBean.FloorsBean item = data.get(position);

        holder.taskTitle.setText(getWordText(item.getWord()));
        // Requires the floor to carry a button bean; that bean's word becomes the button label.
        holder.taskButton.setText(item.getButton().getWord());

    }

    /**
     * Joins the value of each segment in order, coloring each one with "#" followed by its color
     * field, so a segment with color "333333" is painted #333333. An empty list gives empty text.
     * A color string that Color.parseColor cannot read throws IllegalArgumentException.
     */
    private SpannableStringBuilder getWordText(List<OrderingPOJO.ResultBean.FloorsBean.WordBean> advertContens) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < advertContens.size(); i++) {
            String context = advertContens.get(i).getValue();
            SpannableStringBuilder tempSsb = new SpannableStringBuilder(context);
            tempSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#" + advertContens.get(i).getColor())), 0, tempSsb.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(tempSsb);
        }
        return ssb;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class OrderingHolder extends RecyclerView.ViewHolder {

        TextView taskTitle;
        Button taskButton;


        public OrderingHolder(@NonNull View itemView) {
            super(itemView);
            taskButton=itemView.findViewById(R.id.bt_enter);
            taskTitle=itemView.findViewById(R.id.tv_title);
            taskButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    // The position is read at click time because rows are recycled.
                    listener.onClick(v, data.get(getAdapterPosition()));
                }
            });
        }
    }



}
