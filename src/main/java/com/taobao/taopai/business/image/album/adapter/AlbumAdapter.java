/*
 * Binds album rows from a cursor to list items. newView inflates the item layout, and bindView
 * turns the current row into a MediaAlbums through MediaAlbums.valueOf. It then fills in the
 * album's display name and a formatted total count, and asks Pissarro's image loader to draw the
 * cover at thumbnail size.
 */
package com.taobao.taopai.business.image.album.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.Pissarro;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.album.entities.MediaAlbums;

public class AlbumAdapter extends CursorAdapter {
    private Context mContext;
    /**
     * One options object is shared by every bound row, so each cover is requested with the same
     * 300 by 300 override.
     */
    private ImageOptions mOptions = new ImageOptions.Builder()
            .asThembnail()
            .override(300, 300)
            .build();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Both constructors pass straight through to CursorAdapter and keep the context, which
     * bindView uses for names and resource strings.
     */
    public AlbumAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.mContext = context;
    }

    public AlbumAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        this.mContext = context;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passes false for attachToRoot because the list attaches the returned view to the parent
        // itself.
        return LayoutInflater.from(context).inflate(R.layout.taopai_album_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        MediaAlbums mediaAlbums = MediaAlbums.valueOf(cursor);
        TextView albumName = ((TextView) view.findViewById(R.id.album_display_name));
        albumName.setText(mediaAlbums.getBucketDisplayName(mContext));

        TextView albumTotal = ((TextView) view.findViewById(R.id.album_total));
        // The resource string is a format pattern, and the album's count fills its single
        // argument.
        albumTotal.setText(String.format(mContext.getString(R.string.taopai_pissarro_album_total),
                                         mediaAlbums.getCount()));

        ImageView cover = ((ImageView) view.findViewById(R.id.album_cover));
        Pissarro.getImageLoader().display(mediaAlbums.getCoverPath(), mOptions, cover);
    }

}
