/*
 * Builds and shows a centered poster dialog with a company name and house number, and lets the
 * user save the rendered poster as an image. The save button copies the poster layout into a
 * bitmap. A posted task then checks storage permission and writes the bitmap to the gallery, while
 * the dialog is dismissed right away.
 */
package com.alibaba.wireless.anchor.publish;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.PhotoUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

import pub.devrel.easypermissions.EasyPermissions;

public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * 房间号海报弹窗
     * */
    public static void showHouseNoPoster(final Activity activity, final String houseNo, final String companyName) {
        final Dialog dialog = new Dialog(activity, R.style.anchor_grade_dialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_room_no_poster, null);
        TextView companyNameTxv = view.findViewById(R.id.companyName);
        companyNameTxv.setText(companyName);
        dialog.setContentView(view);
        // If showWithState reports false, the method returns before sizing the window or wiring
        // the save button, so the house number is never filled in either.
        if (!DialogUtil.showWithState(dialog)) {
            return;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is five sixths of the display with integer division, e.g. 1080 - 1080/6 = 900
        // pixels.
        lp.width = display.getWidth() - display.getWidth() / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        View.OnClickListener l = (v) -> {
            if (v.getId() == R.id.save) {
                final View lay = view.findViewById(R.id.poster_lay);
                // The drawing cache must be on while the copy is made; the bitmap is copied before
                // the cache is switched off again.
                lay.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(lay.getDrawingCache());
                lay.setDrawingCacheEnabled(false);
                Handler_.getInstance(false).post(() -> {
                    if (bitmap != null) {
                        // Without storage permission the request is made with code 100 and this
                        // bitmap is dropped; nothing here retries the save after the grant.
                        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            EasyPermissions.requestPermissions(activity, "“手机阿里”想访问您的手机存储，为了把图片等资源保存到您的手机", 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            return;
                        }
                        if (PhotoUtil.saveImageToGallery(activity, bitmap)) {
                            ToastUtil.showToast("保存成功");
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
                // Dismissal does not wait for the posted save task.
                DialogUtil.dimiss(dialog);
            }
        };

        Button saveBtn = (Button) view.findViewById(R.id.save);
        saveBtn.setOnClickListener(l);

        TextView houseNoTxv = (TextView) view.findViewById(R.id.house_no);
        // An empty or null house number leaves the layout's own text in place, while the company
        // name is set as given.
        if (!TextUtils.isEmpty(houseNo)) {
            houseNoTxv.setText(houseNo);
        }
    }
}
