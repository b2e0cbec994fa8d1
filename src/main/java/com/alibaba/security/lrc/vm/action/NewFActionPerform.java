/*
 * Handles the reportNewF action: accept reads the live id from the first operand and a liveFm
 * object from the params JSON, converts it into a face result and reports it at once as a
 * single-item new-face upload. In debug builds each reported face is also written as a JPEG under
 * the external cache directory. Upload outcomes are only logged.
 */
package com.alibaba.security.lrc.vm.action;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.security.client.smart.core.wukong.model.Operand;
import com.alibaba.security.common.http.interfaces.OnHttpCallBack;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.common.util.SystemUtils;
import com.alibaba.security.lrc.vm.model.FResultModel;
import com.alibaba.security.lrc.vm.upload.FVmContentData;
import com.alibaba.wireless.depdog.Dog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新脸上报
 *
 */
public class NewFActionPerform extends BaseFActionPerform {

    /**
     * Shared callback for every new-face upload; success and failure are only logged, nothing is
     * retried.
     */
    public OnHttpCallBack mNewFHttpBack = new OnHttpCallBack() {
        @Override
        public void onSuccess(Object obj) {
            Logging.d("WuKongAction", "New f onSuccess");
        }

        @Override
        public void onFail(int errorCode, String message) {
            Logging.e("WuKongAction", "New f errorCode: " + errorCode + " errorMsg: " + message);
        }
    };

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public NewFActionPerform(Context context) {
        super(context);
    }

    /**
     * Expects width*height ARGB_8888 pixels of 4 bytes each; e.g. a 100x80 face needs 32000 bytes,
     * and copyPixelsFromBuffer throws if the buffer is shorter.
     */
    private Bitmap createBitmap(byte[] data, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ByteBuffer buffer = ByteBuffer.wrap(data);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    private void savePic(FResultModel fResultModel) {
        Bitmap bitmap = createBitmap(fResultModel.getImageData(), fResultModel.getWidth(), fResultModel.getHeight());
        // Named fId_timestamp.jpg inside a face_test folder, so two saves with the same id and
        // timestamp overwrite each other.
        File file = new File(mContext.getExternalCacheDir() + File.separator + "face_test" + File.separator + fResultModel.getfId() + "_" + fResultModel.getTimeStamp() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void accept(final String actionCode, String paramsJson, ArrayList<Operand> operands) {
        super.accept(actionCode, paramsJson, operands);
        try {
            // Operand 0 must hold the live id as a decimal string; a missing operand or a
            // non-numeric value throws, is logged below, and nothing is reported.
            long liveId = Long.valueOf(operands.get(0).getValue());
            Map<String, Object> commonMap = JsonUtils.parseObject(paramsJson, Map.class);
            if (commonMap != null && !commonMap.isEmpty()) {
                if (commonMap.get("liveFm") != null) {
                    // liveFm arrives as an untyped map value, so it is serialised back to JSON and
                    // parsed again to get a typed FResultModel.
                    String liveFmStr = JsonUtils.toJSONString(commonMap.get("liveFm"));
                    FResultModel fResultModel = JsonUtils.parseObject(liveFmStr, FResultModel.class);
                    reportNewFace(liveId, fResultModel);
                }
            }
        } catch (Throwable throwable) {
            Logging.e("WuKongAction", throwable);
        }
    }

    /**
     * 新脸上报
     */
    public void reportNewFace(long liveId, FResultModel fResultModel) {
        if (fResultModel == null) {
            return;
        }
        try {
            List<FResultModel> models = new ArrayList<>();
            models.add(fResultModel);
            FVmContentData fVmContentData = create(liveId, models, TYPE_NEW);
            // The upload is started before the debug picture is saved, so an error while saving
            // cannot stop the report.
            reportF(fVmContentData, mNewFHttpBack);
            if (SystemUtils.isApkInDebug(mContext)) {
                savePic(fResultModel);
            }
        } catch (Throwable throwable) {
            Logging.e("WuKongAction", throwable);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public String actionPerformCode() {
        return "reportNewF";
    }
}
