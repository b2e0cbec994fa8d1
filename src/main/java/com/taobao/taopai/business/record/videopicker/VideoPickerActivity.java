/*
 * Queries the media store's external videos into parallel lists and a SimpleAdapter of name and
 * formatted-duration rows, then returns the tapped row's path and duration as the result.
 */
package com.taobao.taopai.business.record.videopicker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.taobao.taopai.business.R;
import com.taobao.taopai.utils.TPStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's videos, newest first; a tap hands the video back as "videoURL" (its path)
 * and "duration" (whole seconds).
 */
public class VideoPickerActivity extends AppCompatActivity {

    /**
     * Kept in step with the adapter rows, so a row's position indexes its path and duration.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<Long> mDurations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taopai_activity_video_picker);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        List<Map<String, String>> rows = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION};
        // The cursor is closed by try-with-resources; a null cursor simply leaves the lists empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection's order: 0 path, 1 name, 2 duration in
                // milliseconds.
                long duration = cursor.getLong(2);
                mPaths.add(cursor.getString(0));
                mDurations.add(duration);
                Map<String, String> row = new HashMap<>();
                row.put("name", cursor.getString(1));
                // The shown duration is truncated to whole seconds, e.g. 75500 ms gives 75.
                row.put("duration", TPStringUtils.formatTime((int) (duration / 1000)));
                rows.add(row);
            }
        }

        ListView list = findViewById(R.id.video_list);
        // The empty view shows when the query returned no videos.
        list.setEmptyView(findViewById(R.id.video_empty));
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "duration"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("videoURL", mPaths.get(position));
            // Same truncation as the list, so a 999 ms video returns 0.
            data.putExtra("duration", (int) (mDurations.get(position) / 1000));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
