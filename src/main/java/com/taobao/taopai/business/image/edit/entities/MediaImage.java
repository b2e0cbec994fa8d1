/*
 * Holds one picture's media-store id, file path, mime type, content link and pick sequence. The
 * fields are filled from a cursor row by valueOf or restored from a Parcel. The content link is
 * kept as a string so the object stays Serializable, and getContentUri parses it on demand.
 * Equality and hashing use only the id and path, so two entries for the same file compare equal
 * even when their sequence or mime type differ.
 */
package com.taobao.taopai.business.image.edit.entities;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Serializable;

/** One picture of the album or of the editing pages: its media store row and local file. */
public class MediaImage implements Serializable, Parcelable {
    private String mimeType;

    /**
     * The sequence is not read from the cursor; it stays 0 until setSequence is called.
     */
    private int sequence;

    private String id;

    private String path;

    private String contentUri;

    /** Reads the current row of the image query (id, file, mime type). */
    public static MediaImage valueOf(Cursor cursor) {
        MediaImage image = new MediaImage();
        // Each column is looked up by name and skipped when absent, which leaves that field null.
        int index = cursor.getColumnIndex("_id");
        if (index >= 0) {
            image.id = cursor.getString(index);
            try {
                // The link is built from the numeric id under the external Files collection; an id
                // that is not numeric leaves contentUri null.
                image.contentUri = ContentUris.withAppendedId(
                        MediaStore.Files.getContentUri("external"), Long.parseLong(image.id)).toString();
            } catch (NumberFormatException ignored) {
            }
        }
        index = cursor.getColumnIndex("_data");
        if (index >= 0) {
            image.path = cursor.getString(index);
        }
        index = cursor.getColumnIndex("mime_type");
        if (index >= 0) {
            image.mimeType = cursor.getString(index);
        }
        return image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getContentUri() {
        return contentUri == null ? null : Uri.parse(contentUri);
    }

    public String getPath() {
        return path;
    }

    /** The file path where there is one, else the content link. */
    public String getPathOrUri() {
        // Falls back to the content link when the path is null or empty.
        return !TextUtils.isEmpty(path) ? path : contentUri;
    }

    /** The file to show at full size. */
    public String getRegularPath() {
        return path;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /** Two entries are the same picture when they name the same media row and file. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaImage)) {
            return false;
        }
        MediaImage other = (MediaImage) o;
        return TextUtils.equals(id, other.id) && TextUtils.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // A null part hashes as 0, consistent with equals treating two nulls as equal.
        return (id == null ? 0 : id.hashCode()) * 31 + (path == null ? 0 : path.hashCode());
    }

    public static final Creator<MediaImage> CREATOR = new Creator<MediaImage>() {
        @Override
        public MediaImage createFromParcel(Parcel in) {
            MediaImage image = new MediaImage();
            // Fields must be read in exactly the order writeToParcel writes them.
            image.mimeType = in.readString();
            image.sequence = in.readInt();
            image.id = in.readString();
            image.path = in.readString();
            image.contentUri = in.readString();
            return image;
        }

        @Override
        public MediaImage[] newArray(int size) {
            return new MediaImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mimeType);
        dest.writeInt(sequence);
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(contentUri);
    }
}
