/*
 * Shows a member's QR-code card. onCreate reads the head icon, name and member id from the
 * launching intent, initView binds the icon and name, and makeQrcodeBitmapRunnable builds the QR
 * bitmap on an AliThreadPool thread. It then posts validateQrcodeBitmapRunnable through Handler_
 * to put the bitmap on screen. The share button and the save menu item both copy the container
 * view's drawing cache into a bitmap and write it to a file on a pool thread; share then opens the
 * share activity, while save only shows a toast. Both do nothing until the generator has set
 * winportUrl, and mQrcodeBitmap is recycled in onDestroy and before each regeneration.
 */
package com.alibaba.wireless.workbench.myali.workbench.qr;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.ConverterImageView;
import com.alibaba.wireless.widget.layout.MenuInfo;
import com.alibaba.wireless.workbench.R;
import com.alibaba.wireless.workbench.myali.V6BaseTitleActivity;
import com.alibaba.wireless.workbench.myali.workbench.util.ViewToImageTool;
import com.taobao.ma.encode.InputParameters.Gen0InputParameters;
import com.taobao.ma.encode.MaGenerator;

public class WorkbenchQrCodeActivity extends V6BaseTitleActivity implements View.OnClickListener {
    /**
     * Intent extra keys. onCreate reads them into mUserCardInfo slots 0 (head icon), 1 (name) and
     * 2 (member id).
     */
    public static final String QRCODE_SOURCE_NAME = "workbench_qrcode_source_name";
    public static final String QRCODE_SOURCE_HEAD_ICON = "workbench_qrcode_source_head_icon";
    public static final String QRCODE_SOURCE_MEMBER_ID = "workbench_qrcode_source_member_id";

    /**
     * Looked up once when the activity object is built, then used by initView to load the head
     * icon.
     */
    private ImageService imageService = ServiceManager.get(ImageService.class);
    /**
     * Always three slots: 0 head icon, 1 name, 2 member id. A slot is null when its extra was not
     * supplied.
     */
    private String[] mUserCardInfo;
    /**
     * Written by makeQrcodeBitmapRunnable on a pool thread, put on screen by
     * validateQrcodeBitmapRunnable, and recycled in onDestroy and before each regeneration.
     */
    private Bitmap mQrcodeBitmap;
    /**
     * Set by the generator before encoding. While it is null or empty, share and save return
     * without doing anything.
     */
    private String winportUrl;

    private RelativeLayout mQrcodeContainer;
    private ConverterImageView mHeadIcon;
    private TextView mName;
    private TextView mShare;
    private ImageView mQrcodeImage;

    static {
        // Runs once when the class loads. The same Dog.watch block appears in each class here.
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory, and nulling the field makes later null/isRecycled
        // checks in onClick and validateQrcodeBitmapRunnable treat the code as missing.
        if (mQrcodeBitmap != null) {
            if (mQrcodeBitmap != null && !mQrcodeBitmap.isRecycled()) {
                mQrcodeBitmap.recycle();
                mQrcodeBitmap = null;
                System.gc();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workbench_qr_code);
        // The extras must be read before initView, because initView binds the icon and name from
        // this array and starts generation, which reads slot 2.
        mUserCardInfo = new String[3];
        mUserCardInfo[0] = getIntent().getStringExtra(QRCODE_SOURCE_HEAD_ICON);
        mUserCardInfo[1] = getIntent().getStringExtra(QRCODE_SOURCE_NAME);
        mUserCardInfo[2] = getIntent().getStringExtra(QRCODE_SOURCE_MEMBER_ID);
        initView();
    }

    private void initView() {
        mQrcodeContainer = (RelativeLayout) findViewById(R.id.workbench_seller_qrcode_container);
        mHeadIcon = (ConverterImageView) findViewById(R.id.workbench_seller_qrcode_iv_headicon);
        mName = (TextView) findViewById(R.id.workbench_seller_qrcode_tv_name);
        mShare = (TextView) findViewById(R.id.workbench_seller_qrcode_btn_share);
        mQrcodeImage = (ImageView) findViewById(R.id.workbench_seller_qrcode_image);
        if (mUserCardInfo != null) {
            // One 50dp value, converted to pixels, is used for both width and height, so the head
            // icon is requested as a square.
            int size = DisplayUtil.dipToPixel(50F);
            imageService.bindImage(mHeadIcon, mUserCardInfo[0], size, size);
            mName.setText(mUserCardInfo[1]);
        }
        mShare.setOnClickListener(this);
        mQrcodeImage.setOnClickListener(this);
        // The QR bitmap is generated off the main thread, and the result comes back to the views
        // through Handler_.
        AliThreadPool.instance().runTaskNow(makeQrcodeBitmapRunnable);

        // Adds a save entry at the front of the title bar's more menu. A click first asks for the
        // write-external-storage permission and calls save only if it is granted.
        titleView.addMoreModelFront(new MenuInfo("保存", R.drawable.common_popup_icon_edit, 0, new MenuInfo.MenuClickListener() {
            @Override
            public void OnClickListener(int i) {
                PermissionHelper.buildPermissionTask(AppUtil.getApplication(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .setDescStr("为了使用图片保存服务，需要获得存储权限")
                        .setCancellable(true)
                        .setTaskOnPermissionGranted(new Runnable() {
                            @Override
                            public void run() {
                                save();
                            }
                        })
                        .setTaskOnPermissionDenied(new Runnable() {
                            @Override
                            public void run() {
                                // On denial there are two outcomes: when the rationale check is
                                // true, only a toast is shown; otherwise the user is sent to the
                                // settings screen prompt.
                                if (PermissionHelper.shouldShowRequestPermissionRationale(
                                        WorkbenchQrCodeActivity.this,
                                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE })) {
                                    // The toast is posted through Handler_, the same handler this
                                    // class uses for view work.
                                    Handler_.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("缺少必要权限");
                                        }
                                    });
                                } else {
                                    PermissionHelper.requestPermissionViaSettingScreen(WorkbenchQrCodeActivity.this,
                                            "未取得您的存储权限。请在应用权限设置中打开权限。", true);
                                }
                            }
                        })
                        .execute();
            }
        }));
    }

    /**
     * Returns at once when winportUrl is empty. The snapshot runs through Handler_ because it
     * reads the view's drawing cache.
     */
    private void save() {
        if (!TextUtils.isEmpty(winportUrl)) {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mQrcodeContainer.setDrawingCacheEnabled(true);
                    // The cache is copied with createBitmap before the cache is disabled, because
                    // turning it off destroys the cached bitmap that getDrawingCache returned.
                    final Bitmap snapshot = Bitmap.createBitmap(mQrcodeContainer.getDrawingCache());
                    mQrcodeContainer.setDrawingCacheEnabled(false);
                    AliThreadPool.instance().runTaskNow(new Runnable() {
                        @Override
                        public void run() {
                            // The file name is "image" plus the current millisecond count, for
                            // example "image123456789", so repeated saves get different names.
                            String fileName = "image" + System.currentTimeMillis();
                            Bitmap foreground = ViewToImageTool.toConformBitmap(Color.WHITE, snapshot);
                            String path = ViewToImageTool.saveToImage(foreground, "1688/qrcode", fileName);
                            // An empty path from saveToImage counts as failure.
                            if (TextUtils.isEmpty(path)) {
                                ToastUtil.showToast("保存失败");
                            } else {
                                ToastUtil.showToast("保存成功");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. Share needs winportUrl, and a tap on the QR image only
        // regenerates the code when there is no live bitmap.
        if (view.getId() == R.id.workbench_seller_qrcode_btn_share) {
            if (!TextUtils.isEmpty(winportUrl)) {
                // This is the same copy-before-disable snapshot as in save. It runs directly here
                // because click callbacks arrive on the main thread.
                mQrcodeContainer.setDrawingCacheEnabled(true);
                final Bitmap foreground = Bitmap.createBitmap(mQrcodeContainer.getDrawingCache());
                mQrcodeContainer.setDrawingCacheEnabled(false);
                AliThreadPool.instance().runTaskNow(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = "image" + System.currentTimeMillis();
                        Bitmap conformBitmap = ViewToImageTool.toConformBitmap(Color.WHITE, foreground);
                        final String path = ViewToImageTool.saveToImage(conformBitmap, "1688/qrcode", fileName);

                        ShareModel shareModel = new ShareModel();
                        shareModel.setShareTitle("供应商二维码");
                        shareModel.setShareContent("分享供应商二维码");
                        shareModel.setNativeUrl(true);
                        shareModel.setSharePicUrl(path);
                        // The name extra (slot 1) is sent as the company name.
                        shareModel.setCompanyName(mUserCardInfo[1]);
                        shareModel.setUseToken(true);
                        shareModel.setFromWhere("myali");

                        Intent shareIntent = new Intent(
                                "com.alibaba.android.share.ShareActivity");
                        // setPackage limits the implicit share intent to activities inside this
                        // app.
                        shareIntent.setPackage(getPackageName());
                        shareIntent.putExtra("shareModel", shareModel);
                        startActivity(shareIntent);
                    }
                });
            }
        } else if (view.getId() == R.id.workbench_seller_qrcode_image) {
            // Regenerate the QR code if it is missing or was recycled
            if (mQrcodeBitmap == null || mQrcodeBitmap.isRecycled()) {
                AliThreadPool.instance().runTaskNow(makeQrcodeBitmapRunnable);
            }
        }
    }

    /**
     * One shared instance, submitted both from initView and from taps on the QR image. It returns
     * without change when mUserCardInfo or the member id is missing. Any exception is printed and
     * swallowed, so mQrcodeBitmap can be left null; a later tap on the image then retries.
     */
    private Runnable makeQrcodeBitmapRunnable = new Runnable() {
        @Override
        public void run() {
            if (mUserCardInfo != null) {
                String memberId = mUserCardInfo[2];
                if (!TextUtils.isEmpty(memberId)) {
                    try {
                        // The previous bitmap is recycled first, so after a regeneration only the
                        // new one stays referenced.
                        if (mQrcodeBitmap != null) {
                            if (mQrcodeBitmap != null && !mQrcodeBitmap.isRecycled()) {
                                mQrcodeBitmap.recycle();
                                mQrcodeBitmap = null;
                                System.gc();
                            }
                        }

                        // winportUrl is assigned before encoding, so share and save become active
                        // even if encoding then throws. The member id is inserted as the value of
                        // the memberId query parameter.
                        winportUrl = String.format("http://winport.m.1688.com/page/index.html?memberId=%s",
                                memberId);
                        int width = DisplayUtil.dipToPixel(190F);

                        // The QR image is generated with the same value (190dp converted to
                        // pixels) for its size, and it encodes winportUrl.
                        Gen0InputParameters param = new Gen0InputParameters(width, winportUrl);
                        mQrcodeBitmap = MaGenerator.facade(param);

                        Handler_.getInstance().post(validateQrcodeBitmapRunnable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Runs on the handler thread. It skips a bitmap that is null or already recycled, for example
     * when onDestroy ran between generation and this post.
     */
    private Runnable validateQrcodeBitmapRunnable = new Runnable() {
        @Override
        public void run() {
            if (mQrcodeBitmap != null && mQrcodeBitmap != null && !mQrcodeBitmap.isRecycled()) {
                mQrcodeImage.setImageBitmap(mQrcodeBitmap);
            }
        }
    };

    /**
     * Supplies the fixed title text that V6BaseTitleActivity shows for this screen.
     */
    @Override
    protected String getCommonTitle() {
        return "供应商二维码";
    }
}
