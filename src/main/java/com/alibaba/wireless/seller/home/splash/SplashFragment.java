/*
 * A full-screen splash view that shows a promotional image saved on an earlier launch, together
 * with a skip label, plus the static routine that fetches the next image. On construction it
 * inflates the layout and reads the bitmap stored under "SPLASH_IMAGE" and a background colour
 * from shared preferences; the skip label is visible only when an image was found.
 * downloadDynamicSplash runs saveBitmapResource on a background thread. That routine asks the
 * server for the boot-screen resource, downloads its image and stores image and colour for the
 * next construction, or deletes the stored image when no valid resource comes back. After a
 * successful save it sends a feedback request and an exposure log for the resource.
 */
package com.alibaba.wireless.seller.home.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.mtop.RequestService;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceData;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceFeedbackData;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceFeedbackResponse;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceRequest;
import com.alibaba.wireless.seller.home.homepage.mtop.ResourceResponse;
import com.alibaba.wireless.seller.util.SharePreferenceUtil;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.FileUtil;
import com.alibaba.wireless.util.ImageUtils;

import java.util.HashMap;

public class SplashFragment extends FrameLayout {

    private TextView tvSkip;
    private Context mContext;
    private ImageView mImgLogo;
    /**
     * True only when a saved image was found and shown; hasAdSplash reports it to callers.
     */
    private boolean hasSplashImage = false;
    private Bitmap splashImage;
    private FrameLayout splashLayout;

    public SplashFragment(Context context) {
        super(context);
        onCreateView();
    }

    public SplashFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreateView();
    }

    /**
     * Recycles only a live bitmap, then clears the ImageView so it does not draw the recycled one;
     * a second call does nothing.
     */
    public void releaseBitmap() {
        if (splashImage != null && !splashImage.isRecycled()) {
            splashImage.recycle();
            splashImage = null;
            if (mImgLogo != null) {
                mImgLogo.setImageDrawable(null);
            }
        }
    }

    /**
     * Called from both constructors, so each instance inflates the layout into itself once.
     */
    public void onCreateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.v5_splash_new, this);
        mImgLogo = (ImageView) this.findViewById(R.id.v5_splash_ad);
        splashLayout = (FrameLayout) this.findViewById(R.id.v5_splash_layout);
        // Reads what saveBitmapResource stored; null when nothing was saved or the file was
        // deleted.
        splashImage = FileUtil.readBitmapFromFile(AppUtil.getApplication(), "SPLASH_IMAGE");

        if (splashImage != null && mImgLogo != null) {
            // The colour string is saved alongside the image; the empty default leaves the
            // layout's background unchanged.
            String background = (String) SharePreferenceUtil.getValueWithKey(AppUtil.getApplication(), "resourceData", "data", "");
            if (!TextUtils.isEmpty(background)) {
                try {
                    splashLayout.setBackgroundColor(Color.parseColor(background));
                } catch (IllegalArgumentException e) {
                    // Keep the layout's default background.
                }
            }
            hasSplashImage = true;
            mImgLogo.setImageBitmap(splashImage);
        }
        // Looked up whether or not an image exists, so setOverClick and setOverText act on it in
        // both cases.
        tvSkip = (TextView) findViewById(R.id.v5_splash_over);
        if (hasSplashImage) {
            tvSkip.setVisibility(View.VISIBLE);
        } else {
            tvSkip.setVisibility(View.GONE);
        }
    }

    public boolean hasAdSplash() {
        return hasSplashImage;
    }

    public void setOverClick(View.OnClickListener listener) {
        tvSkip.setOnClickListener(listener);
    }

    public void setOverText(String text) {
        tvSkip.setText(text);
    }

    /**
     * Consumes every touch that reaches this view, so taps on the splash do not fall through to
     * the views beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * The network request and the synchronous image download inside saveBitmapResource run off the
     * calling thread.
     */
    public static void downloadDynamicSplash() {
        AliThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                saveBitmapResource();
            }
        });
    }

    private static final String SPLASH_PLACE = "splash";

    public static void saveBitmapResource() {
        ResourceRequest request = new ResourceRequest();
        request.setTaskSceneCode("1688_merchant_app_boot_screen");
        AliApiProxy apiProxy = new AliApiProxy();
        apiProxy.asyncApiCall(request, ResourceResponse.class, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {

                ResourceResponse response = (ResourceResponse) netResult.getData();
                ResourceData resourceData = response.getData();

                // A missing or unsuccessful resource deletes the stored image, so the next splash
                // shows none.
                if (resourceData == null || !resourceData.isSuccess) {
                    FileUtil.deleteBitmapFile(AppUtil.getApplication(), "SPLASH_IMAGE");
                    return;
                }

                // A null anywhere in this field chain throws, and the outer catch then deletes the
                // stored image.
                try {
                    String url = resourceData.data.viewTemplate.dataValues.url.value;
                    String background = resourceData.data.viewTemplate.dataValues.background.value;

                    if (url != null) {
                        ImageService imageService = ServiceManager.get(ImageService.class);
                        // Requests the image at the full screen width and the screen height minus
                        // 120 dp.
                        byte[] image = imageService.syncDownloadImageData(url, DisplayUtil.getScreenWidth(),
                                DisplayUtil.getScreenHeight() - DisplayUtil.dipToPixel(120.0f));
                        // An empty download returns early without deleting anything, so the
                        // previously stored image stays.
                        if (image == null || image.length == 0) {
                            return;
                        }
                        // Image and colour are written here and are read only when a splash view
                        // is next constructed.
                        FileUtil.saveBitmapToFile(AppUtil.getApplication(), "SPLASH_IMAGE", ImageUtils.Bytes2Bimap(image));
                        SharePreferenceUtil.putValueWithKey(AppUtil.getApplication(), "resourceData", "data", background);

                        try {
                            exposeFeedback(resourceData);
                        } catch (Exception e) {
                            // The saved image and colour stay in place.
                        }
                    } else {
                        FileUtil.deleteBitmapFile(AppUtil.getApplication(), "SPLASH_IMAGE");
                        return;
                    }

                } catch (Exception e) {
                    FileUtil.deleteBitmapFile(AppUtil.getApplication(), "SPLASH_IMAGE");
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * Sends the resource feedback request with the five task trace values, then logs a
     * screenResource exposure carrying logMeta. If the feedback call throws, the log is skipped
     * and the exception reaches the caller.
     */
    private static void exposeFeedback(ResourceData resourceData) {
        ResourceData.DataDTO.TaskTraceDTO taskTrace = resourceData.data.taskTrace;
        RequestService.resourceFeedback(
                taskTrace.feedGroup,
                taskTrace.feedScene,
                taskTrace.projectGroupId,
                taskTrace.projectId,
                taskTrace.taskId,
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        ResourceFeedbackResponse response = (ResourceFeedbackResponse) netResult.getData();
                        ResourceFeedbackData data = response.getData();
                        if (data != null) {
                            data.getSuccess();
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });

        HashMap<String, String> map = new HashMap<>();
        map.put("logMeta", resourceData.data.logMeta);
        UTLog.viewExpose("screenResource", map);
    }

}
