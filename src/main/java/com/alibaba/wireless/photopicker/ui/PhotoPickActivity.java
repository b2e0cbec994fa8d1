/*
 * Shows a grid picker of pictures. handleIntent fills mAllImages from the "key_image_urls" extra,
 * or from the device's MediaStore pictures when that extra is absent, before the adapter is built,
 * and the adapter then gets the full list through setData. The adapter caps selection at
 * max_count, and each indicator tap updates the count on the commit button. Commit sends the
 * selected paths, in the order they were picked, through PhotoPickBroadcastManager with isOriginal
 * false, sets RESULT_OK and finishes. Subclasses can change the list or the adapter through
 * handleIntent and getImageAdapter.
 */
package com.alibaba.wireless.photopicker.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.comp.QContentResolver;
import com.alibaba.wireless.photopicker.model.Image;
import com.alibaba.wireless.photopicker.util.PhotoPickBroadcastManager;
import com.alibaba.wireless.photopicker.view.ImageGridAdapter;
import com.alibaba.wireless.photopicker.view.PickerFooterView;
import com.alibaba.wireless.photopicker.view.PickerHeaderView;
import com.alibaba.wireless.seller.R;

import java.util.ArrayList;

/**
 * The photo picker: a grid of the pictures named by extra "key_image_urls" (without that extra,
 * the device's album), of which at most "max_count" (default 9) can be picked. Commit hands the
 * picked pictures, in the order picked, to the opening page ({@link PhotoPickBroadcastManager})
 * and closes.
 */
public class PhotoPickActivity extends AlibabaBaseLibActivity {

    /**
     * Grid columns; FULL_ITEM rows span all of them.
     */
    private static final int SPAN_COUNT = 4;

    protected PickerHeaderView mPickerHeader;
    protected PickerFooterView mPickerFooter;
    protected ArrayList<Image> mAllImages = new ArrayList<>();
    protected ImageGridAdapter mImageAdapter;
    protected int mMaxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pick_activity);
        mPickerHeader = findViewById(R.id.photo_pick_header);
        mPickerFooter = findViewById(R.id.photo_pick_footer);
        mPickerHeader.getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPickerFooter.getBtnCommit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // Must come before getImageAdapter, which is passed the mMaxCount set here.
        handleIntent();
        RecyclerView grid = findViewById(R.id.photo_pick_grid);
        GridLayoutManager gridLayout = new GridLayoutManager(this, SPAN_COUNT);
        grid.setLayoutManager(gridLayout);
        mImageAdapter = getImageAdapter(mMaxCount, gridLayout);
        mImageAdapter.setOnIndicatorClickListener(new ImageGridAdapter.OnIndicatorClickListener() {
            @Override
            public void onIndicatorClick(ArrayList<Image> selectedImages, int index) {
                changeCommit(selectedImages);
            }
        });
        mImageAdapter.setData(mAllImages);
        grid.setAdapter(mImageAdapter);
    }

    protected void handleIntent() {
        // With no extra, the limit is 9.
        mMaxCount = getIntent().getIntExtra("max_count", 9);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("key_image_urls");
        // There are three cases. A list gives one "url" entry per URL, all stamped with the
        // current time. A key present without a list value gives an empty grid. No key at all
        // reads the album.
        if (urls != null) {
            for (String url : urls) {
                mAllImages.add(new Image(url, "url", System.currentTimeMillis()));
            }
        } else if (!getIntent().hasExtra("key_image_urls")) {
            // Opened without a list (the album pick of PhotoNav): the device's pictures, newest first.
            Cursor cursor = QContentResolver.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // Columns 0 and 1 are DATA (the file path) and DATE_ADDED, in projection order; a null
            // cursor leaves the grid empty.
            while (cursor != null && cursor.moveToNext()) {
                mAllImages.add(new Image(cursor.getString(0), "local", cursor.getLong(1)));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    protected ImageGridAdapter getImageAdapter(int maxCount, GridLayoutManager gridLayout) {
        return new ImageGridAdapter(this, maxCount, gridLayout);
    }

    /** Shows the number picked on the commit button. */
    protected void changeCommit(ArrayList<Image> data) {
        // With 2 picked and a maximum of 9, photo_pick_commit_count is formatted with 2 and 9;
        // with none picked, the plain label is shown.
        int count = data == null ? 0 : data.size();
        mPickerFooter.getBtnCommit().setText(count > 0 ? getString(R.string.photo_pick_commit_count, count, mMaxCount)
                : getString(R.string.photo_pick_commit));
    }

    private void commit() {
        ArrayList<String> paths = new ArrayList<>();
        // getAllSelect returns the adapter's own ordered list, so the paths come in the order
        // picked.
        for (Image image : mImageAdapter.getAllSelect()) {
            paths.add(image.mPath);
        }
        PhotoPickBroadcastManager.sendPickedImageArray(this, paths, false);
        // RESULT_OK is for a caller that started the picker for a result; the pictures themselves
        // travel by the broadcast.
        setResult(RESULT_OK);
        finish();
    }
}
