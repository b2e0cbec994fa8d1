/*
 * Produces an upload-ready Image for one picked media item on a background thread. GIFs (when the
 * shared config supports them) keep their source file. So do images that are already within the
 * target size, of a supported type and unrotated. All other images are decoded with downsampling,
 * rotated by their EXIF angle and written to the disk cache. Every return passes through
 * supportAndroidQ_CopyImage, which on Android Q copies the file into app cache. Only the first
 * argument passed to execute is read.
 */
package com.taobao.taopai.business.image.task;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.Pissarro;
import com.taobao.taopai.business.image.edit.crop.util.BitmapLoadUtils;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.external.BitmapSize;
import com.taobao.taopai.business.image.external.Config;
import com.taobao.taopai.business.image.external.Image;
import com.taobao.taopai.business.image.util.BitmapSizeUtil;
import com.taobao.taopai.business.image.util.Utils;
import com.taobao.taopai.business.image.util.disk.DiskLruCacheHelper;
import com.taobao.taopai.business.util.FileUtil;
import com.taobao.taopai.utils.NormalUtil;

import java.io.File;

public class CompressTask extends AsyncTask<MediaImage, Void, Image> {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private Context mContext;
    private Config mConfig;

    public CompressTask(Context context){
        mContext = context;
        // The config is read once here, so a task already built does not see later config changes.
        mConfig = Pissarro.instance().getConfig();
    }

    @Override
    protected Image doInBackground(MediaImage... params) {
        MediaImage media = params[0];

        String path = media.getPath();

        Image image = new Image();
        image.setPath(path);
        image.setSequence(media.getSequence());
        // The id is the media id as a string, and the sequence carries the caller's ordering into
        // the result.
        image.id = "" + media.getId();


        int exifRotation = Utils.readExifInterface(path);

        // GIFs skip decoding, so the file is kept byte for byte and is not flattened into a single
        // decoded frame.
        if (mConfig.isSupportGif() && MimeTypeCompat.isGIFType(media.getMimeType())){
            return supportAndroidQ_CopyImage(image);
        }
        BitmapSize bSize = BitmapSizeUtil.getSize(mContext);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // All four conditions must hold to skip re-encoding. For example, an 800x600 image of a
        // supported type under a 1080x1920 limit with rotation 0 is returned unchanged. The same
        // file with rotation 90 is decoded and rotated.
        if (opts.outWidth <= bSize.getWidth() && opts.outHeight <= bSize.getHeight()  && MimeTypeCompat.isSupportType(media.getMimeType()) && exifRotation == 0){
            return supportAndroidQ_CopyImage(image);
        }
        // The sample size is derived from the bounds and the target size. inJustDecodeBounds must
        // then be turned off, or the second decode would return no pixels.
        opts.inSampleSize = BitmapLoadUtils.calculateInSampleSize(opts, bSize.getWidth(), bSize.getHeight());
        opts.inJustDecodeBounds = false;

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);

            if(exifRotation != 0) {
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.setRotate(exifRotation);
                // The rotation is applied with filtering, and it produces a new bitmap sized for
                // the rotated frame.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // The key is the numeric sum of the time and this task's hash code, not a
            // concatenation: 1000 + 5 gives "1005". Tasks finishing in the same millisecond
            // usually still differ.
            String key = String.valueOf(System.currentTimeMillis()+hashCode());
            String cachePath = DiskLruCacheHelper.syncStoreBitmap(mContext,bitmap,key);
            image.setPath(cachePath);
        }catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return supportAndroidQ_CopyImage(image);
    }

    private Image supportAndroidQ_CopyImage(Image image) {
        // Below Android Q the path is returned as is; on Q it is copied to cache/q_copy/<millis>_<task hash>,
        // and any failure leaves the path unchanged.
        if (!NormalUtil.isAndroidQ()){
            return image;
        }
        try {
            // The path is parsed as a URI and opened read-only through the content resolver, so it
            // must be in a form the resolver accepts.
            AssetFileDescriptor fd = mContext.getContentResolver().openAssetFileDescriptor(Uri.parse(image.getPath()),"r");
            File out = new File(mContext.getCacheDir(),"q_copy/"+System.currentTimeMillis()+"_"+hashCode());
            // The q_copy directory is created first so the copy has a folder to write into.
            out.getParentFile().mkdirs();
            FileUtil.copy(out,fd.getParcelFileDescriptor());
            image.setPath(out.getAbsolutePath());

        } catch (Throwable e) {
            e.toString();
        }
        return image;
    }
}
