/*
 * Static dialog helpers shared by the recording fragments. The back key and the close button both
 * open a quit confirmation, and a free-storage check opens a warning. Both dialogs target the
 * calling fragment with REQUEST_QUIT, so their results arrive in that fragment's onActivityResult.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.taobao.orange.OrangeConfig;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.ui.common.AlertDialogFragment;
import com.taobao.taopai.business.util.FileUtil;
import com.taobao.taopai.business.util.OrangeUtil;

class PicassoHelper {

    /**
     * 对话框的请求码
     */
    static final int REQUEST_QUIT = 0x0102;

    static void initBackListener(View view, Fragment fragment) {
        view.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only on ACTION_UP shows one dialog per press, not one on down and another
            // on up. Other keys return false so they keep propagating.
            boolean handled = KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.getAction();
            if (handled) {
                showBackDialog(fragment);
            }
            return handled;
        });
    }

    /**
     * Touches outside the dialog do not dismiss it, and showAllowingStateLoss lets it appear even
     * after the fragment state was saved.
     */
    static void showBackDialog(Fragment fragment) {
        new AlertDialogFragment.Builder()
                .setMessage(R.string.taopai_recorder_dlg_record_quit_message)
                .setPositiveButton(R.string.taopai_recorder_dlg_record_quit_confirm)
                .setNegativeButton(R.string.taopai_cancel).setCanceledOnTouchOutside(false)
                .requestWindowFeature(Window.FEATURE_NO_TITLE)
                .get(fragment, REQUEST_QUIT)
                .showAllowingStateLoss(fragment.getFragmentManager(), null);
    }

    static void checkStorageAvailable(Fragment fragment) {
        int videoAvailableSize = OrangeUtil.getVideoAvailableSize(OrangeConfig.getInstance());
        // The threshold from remote config is compared directly against free megabytes, and
        // equality counts as too little. With 200 configured and exactly 200 free, the warning
        // still shows.
        if (FileUtil.megabytesAvailable() <= videoAvailableSize) {
            new AlertDialogFragment.Builder()
                    .setTitleRes(R.string.taopai_storage_aviable_title)
                    .setMessage(R.string.taopai_storage_aviable_detail)
                    .setPositiveButton(R.string.taopai_storage_aviable_cancel)
                    .setNegativeButton(R.string.taopai_storage_aviable_confim).setCanceledOnTouchOutside(false)
                    .requestWindowFeature(Window.FEATURE_NO_TITLE)
                    .get(fragment, REQUEST_QUIT)
                    .showAllowingStateLoss(fragment.getFragmentManager(), null);
        }
    }

}
