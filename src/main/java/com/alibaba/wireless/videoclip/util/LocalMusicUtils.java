/*
 * Queries the shared media store for audio rows flagged as music and copies each row's display
 * name, path and duration into a LocalMusicInfo list. No sort order is passed, so rows come in the
 * provider's default order.
 */
package com.alibaba.wireless.videoclip.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicUtils {
	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	public static List<LocalMusicInfo> getLocalMusicList(Context context) {
		List<LocalMusicInfo> list = new ArrayList<LocalMusicInfo>();
		// IS_MUSIC is passed as the selection, so only music rows are
		// returned.
		final Cursor mMusicCursor = context.getContentResolver().query(

				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,

				MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0", null,

				null);

		// A null cursor yields an empty list; getColumnIndexOrThrow throws
		// IllegalArgumentException if a column is absent.
		if (mMusicCursor != null) {
			int mDisplayNameIndex =mMusicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
			int mPathIndex = mMusicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
			int mDurationIndex = mMusicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);

			while (mMusicCursor.moveToNext()) {
				LocalMusicInfo info = new LocalMusicInfo();
				info.mTitle = mMusicCursor.getString(mDisplayNameIndex);

				info.mPath = mMusicCursor.getString(mPathIndex);

				info.mDuration = mMusicCursor.getLong(mDurationIndex);

				list.add(info);
			}
			// Releases the cursor once every row has been copied.
			mMusicCursor.close();
		}
		return list;
	}
}
