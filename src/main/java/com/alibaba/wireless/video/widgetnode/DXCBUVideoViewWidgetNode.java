/*
 * Declares a DinamicX widget node that shows an HVideoView with a cover image, playback flags and
 * an optional scale type, sized from an aspect ratio. The attribute hooks store template values in
 * fields. Several of these start as the sentinel NO_DEFINED or -1, so onRenderView can tell an
 * attribute the template never set from one it did. Each render pushes data, tracking info, play
 * flags and cover to the view, but releases and restarts playback only when the URL differs from
 * the view's current one. onMeasure derives the missing dimension from aspectRatio.
 */
package com.alibaba.wireless.video.widgetnode;

import android.content.Context;
import android.view.View;

import com.alibaba.android.bindingx.core.LogProxy;
import com.alibaba.android.bindingx.core.internal.Utils;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.video.util.ScaleTypeUtil;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

import java.util.Map;

public class DXCBUVideoViewWidgetNode extends DXWidgetNode{

    /**
     * Zero, the default, makes onMeasure keep the framework's own measurement.
     */
    private double aspectRatio = 0.0d;
    private boolean canPlay = true;
    /**
     * Only the exact string "true" turns on setAutoPlayIn4G; null or any other text turns it off.
     */
    private String canPlayIn4G;
    /**
     * Stays NO_DEFINED until the template sets it, and then onRenderView does not touch the view's
     * cover.
     */
    private String coverUrl = NO_DEFINED;
    /**
     * Passed to setDelayTime on every render; arrives as a long attribute.
     */
    private long coverShowTime;
    private String duration = NO_DEFINED;
    /**
     * -1 means the template gave no scale type, so the view's current one is kept.
     */
    private int scaleType = -1;
    /**
     * Starting as NO_DEFINED instead of null gives the equals call in onRenderView a non-null
     * receiver before the template sets a URL.
     */
    private String videoUrl = NO_DEFINED;

    private Object data;
    private Map<String, Object> trackInfo;

    /**
     * Keys compared in the attribute hooks; the aspect ratio, canPlay, duration and data keys hold
     * the same values as the matching keys in DXCBUVideoPlayerViewWidgetNode.
     */
    public static final long DXCBUVIDEOVIEW_CBUVIDEOVIEW = 1725520605520943992L;
    public static final long DXCBUVIDEOVIEW_ASPECTRATIO = 7594222789952419722L;
    public static final long DXCBUVIDEOVIEW_CANPLAY = 4728577732966363983L;
    public static final long DXCBUVIDEOVIEW_CANPLAYIN4G = -1856305852398254075L;
    public static final long DXCBUVIDEOVIEW_COVERURL = 1756289496339923034L;
    public static final long DXCBUVIDEOVIEW_DURATION = 2057626925900400238L;
    public static final long DXCBUVIDEOVIEW_SCALETYPE = 1015096712691932083L;
    /**
     * Accepted scaleType values, converted by ScaleTypeUtil before they reach the view.
     */
    public static final int DXCBUVIDEOVIEW_SCALETYPE_CENTERCROP = 2;
    public static final int DXCBUVIDEOVIEW_SCALETYPE_FITCENTER = 0;
    public static final int DXCBUVIDEOVIEW_SCALETYPE_FITXY = 1;
    public static final long DXCBUVIDEOVIEW_VIDEOURL = 7344459856848172626L;
    public static final long DXCBUVIDEOVIEW_COVERSHOWTIME = 5116417889787135836L;
    public static final long DXCBUVIDEOVIEW_DATA = 33556442494L;
    public static final long DXCBUVIDEOVIEW_TRACKINFO = -5120052440427199286L;

    /**
     * Sentinel marking a string attribute the template never set.
     */
    private static final String NO_DEFINED = "noDefined";
    private static final String TAG = "DXCBUVideoViewWidgetNode";

    @Override
    public DXWidgetNode build(Object param) {
        return new DXCBUVideoViewWidgetNode();
    }

    /**
     * Copies all ten attribute fields when node is this type; for null or any other type nothing
     * is copied, superclass state included.
     */
    @Override
    public void onClone(DXWidgetNode node, boolean deepClone) {
        if ((node != null) && (node instanceof DXCBUVideoViewWidgetNode)) {
            super.onClone(node, deepClone);
            DXCBUVideoViewWidgetNode n = (DXCBUVideoViewWidgetNode) node;
            this.aspectRatio = n.aspectRatio;
            this.canPlay = n.canPlay;
            this.canPlayIn4G = n.canPlayIn4G;
            this.coverUrl = n.coverUrl;
            this.duration = n.duration;
            this.scaleType = n.scaleType;
            this.videoUrl = n.videoUrl;
            this.data = n.data;
            this.trackInfo = n.trackInfo;
            this.coverShowTime = n.coverShowTime;
        }
    }

    @Override
    protected View onCreateView(Context context) {
        HVideoView tv = new HVideoView(context);
        tv.setId(1002);
        return tv;
    }

    @Override
    protected void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        if (view == null){
            return;
        }

        HVideoView videoView = (HVideoView) view;
        // Same conversion as the player node: only a Map is forwarded, and a failed conversion is
        // logged and leaves null.
        Map<String, Object> data = null;
        if (this.data != null && this.data instanceof Map) {
            try {
                data = Utils.toMap(new org.json.JSONObject((Map) this.data));
            } catch (Exception e) {
                LogProxy.e("parse external config failed.\n", e);
            }
        }
        videoView.setData(data, trackInfo);

        videoView.canPlay(canPlay);
        videoView.setAutoPlayIn4G("true".equals(canPlayIn4G));
        videoView.setDelayTime(coverShowTime);
        // Unlike the player node, the cover is applied on every render, not only when the URL
        // changes.
        if (!NO_DEFINED.equals(coverUrl)) {
            videoView.setCoverImage(coverUrl);
        }

        // If the view has no URL yet, equals returns false, so the first render always releases
        // and starts playback.
        boolean urlChanged = !videoUrl.equals(videoView.getVideoUrl());
        if (urlChanged) {
            // Release runs for any change, including a change back to NO_DEFINED; then no URL is
            // set, but playVideo is still called.
            videoView.release();
            if (!NO_DEFINED.equals(videoUrl)) {
                videoView.setVideoUrl(videoUrl);
                Log.i(TAG, "video_load_url=" + videoUrl);
            }
            // The scale type is applied only together with a URL change, so changing scaleType
            // alone on the same URL leaves the view unchanged.
            if (scaleType != -1) {
                videoView.setScaleType(ScaleTypeUtil.getActualScaleType(scaleType));
            }
            videoView.playVideo();
        }
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    /**
     * Example: exact height 600 with ratio 1.7778 gives 1066.68, truncated to an exact width of
     * 1066; both-exact or both-loose specs pass through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Double.compare(aspectRatio, 0) <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == View.MeasureSpec.EXACTLY
                && heightMode != View.MeasureSpec.EXACTLY) {
            height = (int) (mWidth / aspectRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }

        if (widthMode != View.MeasureSpec.EXACTLY
                && heightMode == View.MeasureSpec.EXACTLY) {
            mWidth = (int) (height * aspectRatio);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    /**
     * Stores the four string attributes; unknown keys go to the superclass.
     */
    @Override
    protected void onSetStringAttribute(long key, String attr) {
        if (DXCBUVIDEOVIEW_CANPLAYIN4G == key) {
            canPlayIn4G = attr;
        } else if (DXCBUVIDEOVIEW_COVERURL == key) {
            coverUrl = attr;
        } else if (DXCBUVIDEOVIEW_DURATION == key) {
            duration = attr;
        } else if (DXCBUVIDEOVIEW_VIDEOURL == key) {
            videoUrl = attr;
        } else {
            super.onSetStringAttribute(key, attr);
        }
    }

    @Override
    protected void onSetObjAttribute(long key, Object attr) {
        if (DXCBUVIDEOVIEW_DATA == key) {
            data = attr;
        } else {
            super.onSetObjAttribute(key, attr);
        }
    }

    @Override
    protected void onSetMapAttribute(long key, com.alibaba.fastjson.JSONObject attr) {
        super.onSetMapAttribute(key, attr);
        if (DXCBUVIDEOVIEW_TRACKINFO == key) {
            trackInfo = attr;
        } else {
            super.onSetObjAttribute(key, attr);
        }
    }

    @Override
    protected void onSetDoubleAttribute(long key, double attr) {
        if (DXCBUVIDEOVIEW_ASPECTRATIO == key) {
            aspectRatio = attr;
        } else {
            super.onSetDoubleAttribute(key, attr);
        }
    }

    /**
     * canPlay counts any non-zero int as true; scaleType keeps the raw value, so the template can
     * override the -1 default.
     */
    @Override
    protected void onSetIntAttribute(long key, int attr) {
        if (DXCBUVIDEOVIEW_CANPLAY == key) {
            canPlay = attr != 0;
        } else if (DXCBUVIDEOVIEW_SCALETYPE == key) {
            scaleType = attr;
        } else {
            super.onSetIntAttribute(key, attr);
        }
    }

    /**
     * Default 0.0 matches the field initialiser, so an unset ratio leaves ratio sizing off.
     */
    @Override
    public double getDefaultValueForDoubleAttr(long key) {
        if (DXCBUVIDEOVIEW_ASPECTRATIO == key) {
            return 0.0;
        }
        return super.getDefaultValueForDoubleAttr(key);
    }

    /**
     * canPlay defaults to 1, matching the field's true initialiser.
     */
    @Override
    public int getDefaultValueForIntAttr(long key) {
        if (DXCBUVIDEOVIEW_CANPLAY == key) {
            return 1;
        }
        return super.getDefaultValueForIntAttr(key);
    }

    /**
     * Only the cover show time arrives as a long; other long keys go to the superclass.
     */
    @Override
    protected void onSetLongAttribute(long key, long attr) {
        if (DXCBUVIDEOVIEW_COVERSHOWTIME == key) {
            coverShowTime = attr;
        } else {
            super.onSetLongAttribute(key, attr);
        }
    }

    /**
     * Factory the framework can call to create nodes; it returns a fresh node with sentinel
     * defaults.
     */
    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object param) {
            return new DXCBUVideoViewWidgetNode();
        }
    }

}
