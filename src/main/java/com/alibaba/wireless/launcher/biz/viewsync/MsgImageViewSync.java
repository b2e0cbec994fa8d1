package com.alibaba.wireless.launcher.biz.viewsync;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.MVVM;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.sync.AttributeUtil;
import com.alibaba.wireless.mvvm.sync.ImageViewSync;
import com.alibaba.wireless.mvvm.util.StringUtil;
import com.alibaba.wireless.util.AppUtil;

/**
 * ImageView 控件的数据同步器
 */
public class MsgImageViewSync extends ImageViewSync {

    private static final String TAG = "ImageViewSync";

    /**
     * 配置访问互联网的图片头
     */
    private static String[] IMG_INTERNET_HOST = {"https", "http", "//", "file"};

    /**
     * 配置本地图片名称头
     */
    private static String[] IMG_LOCAL_HOST = {"local"};

    protected Class viewType() {
        return AlibabaImageView.class;
    }

    @Override
    public void buildSyncs() {
        super.buildSyncs();

        bind("srcNoStrategy", new ISyncToView() {
            @Override
            public void syncToView(View view, String attrName, IViewModel viewModel, Object changeInfo) {
                Object object = AttributeUtil.getAttrValue(attrName, viewModel);
                if (object != null) {
                    ImageView imageView = (ImageView) view;
                    String url = object.toString();

                    if (StringUtil.containHost(url, IMG_INTERNET_HOST)) {
                        ImageService imageService = ServiceManager.get(ImageService.class);
                        // Both sizes come from dip2px of 55 dp, so at density 2.0 the image is
                        // requested at 110 by 110 pixels.
                        imageService.bindImageWithoutStrategy(imageView, url, dip2px(AppUtil.getApplication(), 55f), dip2px(AppUtil.getApplication(), 55f));
                    } else if (StringUtil.containHost(url, IMG_LOCAL_HOST)) {
                        try {
                            String tempUrl = "res://" + imageView.getContext().getPackageName() + "/" + Integer.parseInt(url.replace(IMG_LOCAL_HOST[0], ""));
                            MVVM.instance().getImageService().bindImage(imageView, tempUrl);
                        } catch (NumberFormatException e) {
                            Log.e(TAG, "you have set a unformatable value to bind a local image", e);
                        } catch (Exception e) {
                            Log.e(TAG, "you have set a unformatable value to bind a local image", e);
                        }
                    } else {
                        if (object instanceof Integer) {
                            imageView.setImageResource(((Integer) object).intValue());
                        }
                    }
                }
            }
        });
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 55 dp at
        // density 1.5 gives 82.5 + 0.5 = 83.
        return (int) (dpValue * scale + 0.5f);

    }
}
