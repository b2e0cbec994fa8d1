/*
 * A RecyclerView adapter for a grid whose first cell is a fixed item and whose other cells show
 * images for a list of URL strings, loaded through the injected ImageService. getItemCount adds
 * one to the list size, getItemViewType gives position 0 its own type, and onBindViewHolder shifts
 * every later position back by one into the list. Static helpers decode a bitmap from a file path
 * at a reduced sample size.
 */
package com.alibaba.wireless.video.shortvideo.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.video.shortvideo.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_FIRST  =  0;
    private static final int TYPE_NONE_FIRST = 1;
    /**
     * Starts empty so getItemCount works before any data arrives; setGridVideoViewModels stores
     * the caller's list itself, so later addGridVideoViewModels calls append to that same list
     * object.
     */
    private List<String> urls = new ArrayList<>();

    private Activity mContext;

    /**
     * Requested image size passed to ImageService.bindImage for each cell, 150 by 150.
     */
    private static final int REQUEST_WIDTH = 150;
    private static final int REQUEST_HEIGHT = 150;

    private ImageService imageService;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public GridViewAdapter(Activity context, ImageService imageService){
        this.mContext = context;
        this.imageService = imageService;
    }

    public void setGridVideoViewModels(List<String> data){
        this.urls = data;
    }
    public void addGridVideoViewModels(List<String> data){
        // Skipped only when urls is null, which can happen after setGridVideoViewModels(null); a
        // null data argument makes addAll throw.
        if(this.urls != null){
            this.urls.addAll(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType, so TYPE_FIRST arrives only for position 0.
        if (i == TYPE_FIRST) {
            return new MyViewHolderFirst(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_video_item_first, null));

        } else {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_video_item_no_first, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // position 0 is the "add" item, the rest map to urls shifted by one
        if (i != 0) {
            // The cast holds because every nonzero position gets TYPE_NONE_FIRST and so a
            // MyViewHolder; position 3, for example, binds urls.get(2).
            final MyViewHolder viewHolder1 = (MyViewHolder) viewHolder;

            AlibabaImageView imgView = viewHolder1.imageView;
            imageService.bindImage(imgView, urls.get(i - 1), REQUEST_WIDTH, REQUEST_HEIGHT);
        }
    }

    /**
     * Two passes: with inJustDecodeBounds set, the first decode only fills outWidth and outHeight,
     * then the sample size is computed and the second decode loads the reduced bitmap.
     */
    public static Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth, int reqHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    /**
     * Takes the larger of the two integer ratios so the decoded image fits both requested bounds;
     * a 1200 wide by 900 high image at 150 by 150 gives 900/150 = 6 and 1200/150 = 8, returning 8.
     * Images smaller than the request give 0, which BitmapFactory treats as 1; a zero request size
     * throws ArithmeticException.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        int inSampleSize1 = height / reqHeight;
        int inSampleSize2 = width / reqWidth;
        inSampleSize = inSampleSize1 >= inSampleSize2 ? inSampleSize1 : inSampleSize2;
        return inSampleSize;
    }

    @Override
    public int getItemCount() {
        // One extra for the fixed first cell, so an empty list still shows one item.
        return urls.size() + 1;
    }

    /**
     * Grabs a frame from the video, then scales and crops it to width by height;
     * OPTIONS_RECYCLE_INPUT recycles the intermediate frame, and null is returned when no frame
     * can be read.
     */
    private Bitmap getVideoThumbnail(String filePath, int width, int height,
                                     int kind) {
        Bitmap bitmap = null;
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        if(bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_FIRST;
        return TYPE_NONE_FIRST;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        public AlibabaImageView imageView;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public MyViewHolder(View v) {
            super(v);
            imageView = (AlibabaImageView) v.findViewById(R.id.tv_video);
        }
    }

    /**
     * Holder for the fixed first cell; onBindViewHolder never binds anything into it, so it shows
     * whatever the layout defines.
     */
    static class MyViewHolderFirst extends RecyclerView.ViewHolder {

        public AlibabaImageView imageView;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public MyViewHolderFirst(View v) {
            super(v);
            imageView = (AlibabaImageView) v.findViewById(R.id.iv_plus);
        }
    }
}
