/*
 * Keeps one data item per RecyclerView row and forwards taps on the whole row, together with that
 * item, to an overridable hook. Subclasses get an init hook that runs from the constructor and a
 * view lookup that needs no cast.
 */
package com.alibaba.wireless.video.shortvideo.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final String TAG = "BaseViewHolder";
    private T mData;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // This runs before any subclass constructor body, so an override sees subclass fields that
        // are not yet assigned.
        onInitializeView();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(mData);
            }
        });
    }

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void onInitializeView() {

    }

    public void onItemViewClick(T data) {

    }

    /**
     * The method's own T hides the class's T, so the caller's target type picks an unchecked cast;
     * a wrong type fails at the assignment.
     */
    public <T extends View> T findViewById(@IdRes int idRes){
        if(this.itemView != null){
            return (T) this.itemView.findViewById(idRes);
        }
        return null;
    }


    public void setData(T data) {
        // Null is ignored, so the previous item is kept rather than cleared.
        if(data == null){
            return;
        }
        this.mData = data;
    }

    public T getData() {
        return mData;
    }
}
