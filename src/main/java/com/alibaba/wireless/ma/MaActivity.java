/*
 * Shows the scan viewfinder and handles its three buttons: back finishes, torch toggles the flash
 * of the first listed camera, and album opens an image picker. The picked image's URI comes back
 * through onActivityResult and is decoded to a bitmap. The picture engine processes that bitmap on
 * the calling thread. Any single result is wrapped in a MultiMaScanResult for the subclass's
 * handleMaResult. mTorchOn is the only state kept between button presses.
 */
package com.alibaba.wireless.ma;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.ma.ui.ViewfinderTaobaoView;
import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;

import java.io.InputStream;

/**
 * The scan screen: the viewfinder with its back, torch and album buttons. The codes found go to
 * handleMaResult, which the app's scan screen implements. Live decoding of the camera picture is
 * the scan engine's camera service, not part of the app; a picture picked from the album is
 * decoded with the picture engine.
 */
public abstract class MaActivity extends Activity implements ViewfinderTaobaoView.BtnClickListener {

    private static final String TAG = "MaActivity";
    /**
     * Request code that onActivityResult matches to spot the album picker's answer; results for
     * other request codes are ignored.
     */
    private static final int REQUEST_ALBUM = 0x1001;

    private final MaPictureEngineService mPictureEngine = new MaPictureEngineServiceImpl();
    /**
     * Holds what the torch was last set to; it starts false, so the first press asks to turn the
     * torch on.
     */
    private boolean mTorchOn;

    /**
     * The codes found in one picture; true when the app handled them.
     */
    protected abstract boolean handleMaResult(MultiMaScanResult maScanResults);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewfinderTaobaoView viewfinder = new ViewfinderTaobaoView(this, null);
        viewfinder.setBtnClickListener(this);
        setContentView(viewfinder);
    }

    @Override
    public void onBackBtn() {
        finish();
    }

    @Override
    public void onLedBtn() {
        try {
            CameraManager cameraManager = getSystemService(CameraManager.class);
            // A null CameraManager is treated like a device with no cameras, so both cases end in
            // the toast below.
            String[] ids = cameraManager == null ? new String[0] : cameraManager.getCameraIdList();
            if (ids.length == 0) {
                Toast.makeText(this, "没有可用的闪光灯", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first listed camera is used, and the flag flips only after setTorchMode
            // returns, so a call that throws leaves mTorchOn unchanged.
            cameraManager.setTorchMode(ids[0], !mTorchOn);
            mTorchOn = !mTorchOn;
        } catch (Exception e) {
            Log.w(TAG, "torch: " + e.getMessage());
        }
    }

    @Override
    public void onLocalPhotoBtn() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and answers without a content URI are dropped without any message.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodePicture(data.getData());
        }
    }

    private void decodePicture(Uri uri) {
        MaScanResult result = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                result = mPictureEngine.process(bitmap);
            }
        } catch (Exception e) {
            Log.w(TAG, "picture " + uri + ": " + e.getMessage());
        }
        MultiMaScanResult results = new MultiMaScanResult();
        // An empty array stands for no result; with a null result the || short-circuits, so
        // handleMaResult is not called and the toast shows at once.
        results.maScanResults = result == null ? new MaScanResult[0] : new MaScanResult[]{result};
        if (result == null || !handleMaResult(results)) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        }
    }
}
