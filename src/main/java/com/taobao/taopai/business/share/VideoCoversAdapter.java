package com.taobao.taopai.business.share;

import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public class VideoCoversAdapter {
    private List<CoverData> coverDataList;

    private int itemCount;

    public VideoCoversAdapter() {
    }

    public VideoCoversAdapter(RecyclerView arg0, Object arg1) {
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setBitmap(int arg0, Bitmap arg1) {
    }

    public void notifyItemChanged(int arg0) {
    }

    public void notifyDataSetChanged() {
    }

    public void selectCover(int arg0) {
    }

    public Object setOnItemClickListener(OnItemClickListener arg0) {
        return null;
    }

    public void setCoverDataList(List<CoverData> arg0) {
        this.coverDataList = arg0;
    }

    public Object setOnCoverSelectedListener(OnCoverSelectedListener arg0) {
        return null;
    }

    public static interface OnItemClickListener {
    }

    public static class CoverData {
    }

    public static interface OnCoverSelectedListener {
    }
}
