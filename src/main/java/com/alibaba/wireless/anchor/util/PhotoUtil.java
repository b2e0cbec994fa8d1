package com.alibaba.wireless.anchor.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.privatedomain.publish.utils.FileUploader;
import com.alibaba.wireless.user.LoginStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Picture sources of the live pages: the album, the camera (asking for its permissions first),
 * the system crop step, and saving a picture to the gallery.
 */
public final class PhotoUtil {

    private PhotoUtil() {
    }

    /**
     * Opens the album; the picked picture comes back to onActivityResult under requestCode.
     */
    public static void toPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera writing to a new gallery entry and returns that entry's uri. Without the
     * permissions it asks for them (with the rationale, under permRequestCode) and returns null;
     * the caller takes the photo again once they are granted.
     */
    public static Uri takePhoto(Activity activity, String rationale, int requestCode, int permRequestCode, String... perms) {
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            EasyPermissions.requestPermissions(activity, rationale, permRequestCode, perms);
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "live_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }

    /**
     * Opens the system crop step for a square picture and returns the uri the cropped picture is
     * written to.
     */
    public static Uri startPhotoZoom(Activity activity, Uri uri, int requestCode) {
        File out = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "live_crop_" + System.currentTimeMillis() + ".jpg");
        Uri outUri = Uri.fromFile(out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
        return outUri;
    }

    /**
     * Saves the picture to the gallery; false when there is none or it could not be written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        try {
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "live_" + System.currentTimeMillis(), null);
            return url != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uploads the picture behind the uri to the upload service at url and returns the picture's
     * URL from its reply ("imageUrl" when "success" is true), or null. It blocks: call it off the
     * main thread.
     */
    public static String uploadPhoto(Activity activity, Uri uri, String url) throws IOException {
        if (activity == null || uri == null) {
            return null;
        }
        File file = new File(activity.getCacheDir(), "live_upload_" + System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        String memberId = LoginStorage.getInstance().getUserId();
        FileUploader.Response response = new FileUploader().syncUpload(url, memberId == null ? "" : memberId,
                file.getAbsolutePath(), null);
        file.delete();
        if (response == null || TextUtils.isEmpty(response.getResponse())) {
            return null;
        }
        JSONObject reply = JSON.parseObject(response.getResponse());
        if (reply == null || !reply.getBooleanValue("success")) {
            return null;
        }
        return reply.getString("imageUrl");
    }
}
