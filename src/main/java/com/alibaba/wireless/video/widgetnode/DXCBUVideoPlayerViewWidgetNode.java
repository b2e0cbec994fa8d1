/*
 * Declares a DinamicX widget node that renders an HVideoView video card from template attributes.
 * The framework passes each attribute to one of the typed onSet*Attribute hooks, which match it
 * against the long key constants and store it in a field, and onClone copies those fields into
 * another node. onRenderView then pushes the stored state into the HVideoView, but reloads cover,
 * scale type and video only when the URL differs from the one the view already holds. onMeasure
 * turns a loose dimension into an exact one, either from aspectRatio or, when
 * adjustCardHeightToScreen is set, from the screen height minus configured offsets.
 */
package com.alibaba.wireless.video.widgetnode;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.bindingx.core.LogProxy;
import com.alibaba.android.bindingx.core.internal.Utils;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.video.util.ScaleTypeUtil;
import com.taobao.android.dinamic.property.ScreenTool;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

import java.util.Map;

public class DXCBUVideoPlayerViewWidgetNode extends DXWidgetNode{

    /**
     * Top offset in dp, converted with DisplayUtil.dipToPixel and subtracted from the screen
     * height when the card is fitted to the screen.
     */
    private double androidTopOffset;
    /**
     * Width divided by height; zero or a negative value makes onMeasure fall back to the default
     * measurement.
     */
    private double aspectRatio;
    /**
     * Height in template "ap" units, turned into pixels by ScreenTool and subtracted from the
     * screen height in screen-fit mode.
     */
    private double bottomHeight;
    /**
     * Starts true to match the default of 1 that getDefaultValueForIntAttr reports for the canPlay
     * key.
     */
    private boolean canPlay = true;
    /**
     * Raw int mapped through ScaleTypeUtil.getActualScaleType, and applied to the view only when
     * the video URL changes.
     */
    private int coverImageScaleType;
    private String coverImageURL;
    /**
     * Raw object attribute; onRenderView forwards it only when it is a Map, otherwise the view
     * receives null.
     */
    private Object data;
    private int duration;
    private String iconOffsetY;
    private String iconUrl;
    private boolean loop = true;
    private double mutBtnOffsetY;
    /**
     * The progress bar is shown only when this is true and the video URL is non-empty.
     */
    private boolean showProgressBar = false;
    private JSONObject trackInfo;
    private String videoId;
    private int videoScale;
    private String videoURL;

    /**
     * When true, onMeasure takes the height from the screen size instead of from aspectRatio.
     */
    private boolean adjustCardHeightToScreen = false;
    private boolean adjustVideoScaleType = false;

    /**
     * Keys the framework uses for this widget and its attributes; each attribute key is compared
     * in the matching onSet*Attribute hook.
     */
    public static final long DXCBUVIDEOPLAYERVIEW_CBUVIDEOPLAYERVIEW = 9044557377704945131L;
    /**
     * 调整高度到全屏内
     */
    public static final long DXCBUVIDEOPLAYERVIEW_ADJUSTCARDHEIGHTTOSCREEN = -6971009062723284071L;
    public static final long DXCBUVIDEOPLAYERVIEW_ADJUSTVIDEOSCALETYPE = -8908699459474402784L;
    /**
     * 宽高比
     */
    public static final long DXCBUVIDEOPLAYERVIEW_ASPECTRATIO = 7594222789952419722L;
    public static final long DXCBUVIDEOPLAYERVIEW_CANPLAY = 4728577732966363983L;
    public static final long DXCBUVIDEOPLAYERVIEW_DURATION = 2057626925900400238L;
    public static final long DXCBUVIDEOPLAYERVIEW_LOOP = 35880685214L;
    public static final long DXCBUVIDEOPLAYERVIEW_SHOWPROGRESSBAR = -2245649306519542726L;
    public static final long DXCBUVIDEOPLAYERVIEW_VIDEOID = 5435952498458972235L;
    public static final long DXCBUVIDEOPLAYERVIEW_VIDEOURL = 7344459856846050834L;
    /**
     * 视频缩放
     */
    public static final long DXCBUVIDEOPLAYERVIEW_VIDEOSCALE = 6628398531836240393L;
    /**
     * Accepted videoScale values.
     */
    public static final int DXCBUVIDEOPLAYERVIEW_VIDEOSCALE_CENTERCROP = 2;
    public static final int DXCBUVIDEOPLAYERVIEW_VIDEOSCALE_FITCENTER = 0;
    public static final int DXCBUVIDEOPLAYERVIEW_VIDEOSCALE_FITXY = 1;
    public static final long DXCBUVIDEOPLAYERVIEW_TOPOFFSET = -6849377667363847229L;
    public static final long DXCBUVIDEOPLAYERVIEW_TRACKINFO = -5120052719082117974L;
    public static final long DXCBUVIDEOPLAYERVIEW_ANDROIDTOPOFFSET = -4838303268468461173L;
    public static final long DXCBUVIDEOPLAYERVIEW_BOTTOMOFFSET = -4492798024214213624L;
    public static final long DXCBUVIDEOPLAYERVIEW_COVERIMAGESCALETYPE = -2565782663055049569L;
    /**
     * Accepted coverImageScaleType values, converted through ScaleTypeUtil before they reach the
     * view.
     */
    public static final int DXCBUVIDEOPLAYERVIEW_COVERIMAGESCALETYPE_CENTERCROP = 2;
    public static final int DXCBUVIDEOPLAYERVIEW_COVERIMAGESCALETYPE_FITCENTER = 0;
    public static final int DXCBUVIDEOPLAYERVIEW_COVERIMAGESCALETYPE_FITXY = 1;
    public static final long DXCBUVIDEOPLAYERVIEW_DATA = 33556442494L;
    public static final long DXCBUVIDEOPLAYERVIEW_BOTTOMHEIGHT = -4493295627221698310L;
    public static final long DXCBUVIDEOPLAYERVIEW_MUTBTNOFFSETY = 7667319852104496199L;
    public static final long DXCBUVIDEOPLAYERVIEW_ICONOFFSETY = 8577182346642010996L;
    public static final long DXCBUVIDEOPLAYERVIEW_ICONURL = 4951885508200836195L;
    public static final long DXCBUVIDEOPLAYERVIEW_COVERIMAGEURL = 3651736312854563074L;

    /**
     * Returns a node with field defaults only; the framework fills in attributes afterwards
     * through the setter hooks.
     */
    @Override
    public DXWidgetNode build(Object param) {
        return new DXCBUVideoPlayerViewWidgetNode();
    }

    /**
     * Copies every attribute field from n when it is this node type; for null or any other type
     * nothing is copied, not even the superclass state.
     */
    @Override
    public void onClone(DXWidgetNode n, boolean superOnClone) {
        if ((n != null) && (n instanceof DXCBUVideoPlayerViewWidgetNode)) {
            super.onClone(n, superOnClone);
            DXCBUVideoPlayerViewWidgetNode node = (DXCBUVideoPlayerViewWidgetNode) n;
            this.adjustCardHeightToScreen = node.adjustCardHeightToScreen;
            this.adjustVideoScaleType = node.adjustVideoScaleType;
            this.androidTopOffset = node.androidTopOffset;
            this.aspectRatio = node.aspectRatio;
            this.bottomHeight = node.bottomHeight;
            this.canPlay = node.canPlay;
            this.coverImageScaleType = node.coverImageScaleType;
            this.coverImageURL = node.coverImageURL;
            this.data = node.data;
            this.duration = node.duration;
            this.iconOffsetY = node.iconOffsetY;
            this.iconUrl = node.iconUrl;
            this.loop = node.loop;
            this.mutBtnOffsetY = node.mutBtnOffsetY;
            this.showProgressBar = node.showProgressBar;
            this.trackInfo = node.trackInfo;
            this.videoId = node.videoId;
            this.videoScale = node.videoScale;
            this.videoURL = node.videoURL;
        }
    }

    /**
     * Creates the HVideoView that onRenderView later casts back; each instance gets the fixed id
     * 1002.
     */
    @Override
    protected View onCreateView(Context context) {
        HVideoView tv = new HVideoView(context);
        tv.setId(1002);
        return tv;
    }

    @Override
    protected void onRenderView(Context context, View view) {
        if (view == null) {
            return;
        }

        HVideoView videoView = (HVideoView) view;
        // Mute icon, canPlay, data and video id are applied on every render, unlike the
        // URL-dependent settings below.
        videoView.setMuteIconVisible(true);
        videoView.setMuteIconOffsetY(mutBtnOffsetY);
        videoView.canPlay(canPlay);
        // A non-Map value, or one that fails conversion, leaves this null, and null is still
        // passed to setData.
        Map<String, Object> data = null;
        if (this.data != null && this.data instanceof Map) {
            try {
                // Round-trips the Map through org.json.JSONObject so Utils.toMap yields a
                // Map<String, Object>; any exception is logged and data stays null.
                data = Utils.toMap(new org.json.JSONObject((Map) this.data));
            } catch (Exception e) {
                LogProxy.e("parse external config failed.\n", e);
            }
        }
        videoView.setData(data, trackInfo);
        videoView.setVideoId(videoId);
        // TextUtils.equals counts two nulls as equal, so a node without a URL on a view without
        // one skips the reload; an unchanged URL on re-render does not restart the video.
        boolean urlChanged = !TextUtils.equals(videoURL, videoView.getVideoUrl());
        if (urlChanged) {
            // Cover image and scale type are refreshed only together with the URL, so changing
            // just coverImageURL or coverImageScaleType on an unchanged URL keeps the old values
            // on the view.
            videoView.setCoverImage(coverImageURL);
            videoView.release();
            videoView.setScaleType(ScaleTypeUtil.getActualScaleType(coverImageScaleType));
            videoView.setVideoUrl(videoURL);
            videoView.playVideo();
            // A null or empty URL gets an empty play icon string instead of iconUrl.
            videoView.setPlayIcon(TextUtils.isEmpty(videoURL) ? "" : iconUrl);
        }
        // Recomputed on every render; for example showProgressBar true with a null URL gives
        // false.
        boolean progressVisible = !TextUtils.isEmpty(videoURL) && showProgressBar;
        videoView.setProgressVisible(progressVisible);
    }

    /**
     * Only delegates; this widget handles no events of its own.
     */
    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Double.compare returns zero or less for 0.0, -0.0 and negatives, so an unset ratio never
        // reaches the division below.
        if (Double.compare(aspectRatio, 0) <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // In screen-fit mode only an exact width with a loose height is changed, and the ratio
        // plays no part in the size; every other mode combination passes through unchanged.
        if (adjustCardHeightToScreen) {
            if (widthMode == View.MeasureSpec.EXACTLY
                    && heightMode != View.MeasureSpec.EXACTLY) {
                int screenHeight = DisplayUtil.getScreenHeight();
                // For the listed models the activity height replaces the screen height, but only
                // when an Activity can be resolved from the runtime context.
                if(smallScreenPhone()) {//适配下几款小屏幕手机
                    if(getActivityContext(getDXRuntimeContext().getContext()) != null) {
                        int activityHeight = DisplayUtil.getActivityHeight(getActivityContext(getDXRuntimeContext().getContext()));
                        screenHeight = activityHeight;
                    }
                }
                // Example: a 2000 px screen, bottomHeight converting to 100 px and
                // androidTopOffset of 20 dp at density 3 (60 px) give an exact height of 1840 px.
                int pxHeight = ScreenTool.getPx(AppUtil.getApplication(), bottomHeight + "ap", 0);
                int dp2pxHeight = DisplayUtil.dipToPixel((float) androidTopOffset);
                heightSize = screenHeight - pxHeight - dp2pxHeight;
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize,
                        View.MeasureSpec.EXACTLY);
            }
        }else {
            if (widthMode == View.MeasureSpec.EXACTLY
                    && heightMode != View.MeasureSpec.EXACTLY) {
                // Example: exact width 1080 with aspectRatio 1.5 gives an exact height of 720; the
                // cast drops any fraction.
                heightSize = (int) (widthSize / aspectRatio);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize,
                        View.MeasureSpec.EXACTLY);
            }

            // When both modes are exact, or both loose, neither branch applies and the specs reach
            // super.onMeasure as given.
            if (widthMode != View.MeasureSpec.EXACTLY
                    && heightMode == View.MeasureSpec.EXACTLY) {
                widthSize = (int) (heightSize * aspectRatio);
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize,
                        View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * True only when Build.MODEL matches, ignoring case, one of five fixed model names.
     */
    private boolean smallScreenPhone() {
        if ("vivo X9".equalsIgnoreCase(Build.MODEL)
                || "Redmi Note 4X".equalsIgnoreCase(Build.MODEL)
                || "OPPO R11".equalsIgnoreCase(Build.MODEL)
                || "SM-G9650".equalsIgnoreCase(Build.MODEL)
                || "SM-G9650/DS".equalsIgnoreCase(Build.MODEL)
                ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the data key is kept here; every other key goes to the superclass.
     */
    @Override
    protected void onSetObjAttribute(long key, Object attr) {
        if (DXCBUVIDEOPLAYERVIEW_DATA == key) {
            data = attr;
        } else {
            super.onSetObjAttribute(key, attr);
        }
    }

    @Override
    protected void onSetMapAttribute(long key, JSONObject attr) {
        if (DXCBUVIDEOPLAYERVIEW_TRACKINFO == key) {
            trackInfo = attr;
        } else {
            super.onSetMapAttribute(key, attr);
        }
    }

    /**
     * Stores the five string attributes this widget knows; unknown keys fall through to the
     * superclass.
     */
    @Override
    protected void onSetStringAttribute(long key, String attr) {
        if (DXCBUVIDEOPLAYERVIEW_COVERIMAGEURL == key) {
            coverImageURL = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_ICONOFFSETY == key) {
            iconOffsetY = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_ICONURL == key) {
            iconUrl = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_VIDEOID == key) {
            videoId = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_VIDEOURL == key) {
            videoURL = attr;
        } else {
            super.onSetStringAttribute(key, attr);
        }
    }

    @Override
    protected void onSetDoubleAttribute(long key, double attr) {
        // Double attributes: offsets, ratio, bottom height and mute button offset; unmatched keys
        // go to the superclass.
        if (DXCBUVIDEOPLAYERVIEW_ANDROIDTOPOFFSET == key) {
            androidTopOffset = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_ASPECTRATIO == key) {
            aspectRatio = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_BOTTOMHEIGHT == key) {
            bottomHeight = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_MUTBTNOFFSETY == key) {
            mutBtnOffsetY = attr;
        } else {
            super.onSetDoubleAttribute(key, attr);
        }
    }

    /**
     * Boolean attributes arrive as ints and any non-zero value counts as true;
     * coverImageScaleType, duration and videoScale keep the raw int.
     */
    @Override
    protected void onSetIntAttribute(long key, int attr) {
        if (DXCBUVIDEOPLAYERVIEW_ADJUSTCARDHEIGHTTOSCREEN == key) {
            adjustCardHeightToScreen = attr != 0;
        } else if (DXCBUVIDEOPLAYERVIEW_ADJUSTVIDEOSCALETYPE == key) {
            adjustVideoScaleType = attr != 0;
        } else if (DXCBUVIDEOPLAYERVIEW_CANPLAY == key) {
            canPlay = attr != 0;
        } else if (DXCBUVIDEOPLAYERVIEW_COVERIMAGESCALETYPE == key) {
            coverImageScaleType = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_DURATION == key) {
            duration = attr;
        } else if (DXCBUVIDEOPLAYERVIEW_LOOP == key) {
            loop = attr != 0;
        } else if (DXCBUVIDEOPLAYERVIEW_SHOWPROGRESSBAR == key) {
            showProgressBar = attr != 0;
        } else if (DXCBUVIDEOPLAYERVIEW_VIDEOSCALE == key) {
            videoScale = attr;
        } else {
            super.onSetIntAttribute(key, attr);
        }
    }

    /**
     * Defaults match the field initialisers: canPlay and loop report 1, the two adjust flags and
     * showProgressBar report 0.
     */
    @Override
    public int getDefaultValueForIntAttr(long key) {
        if (DXCBUVIDEOPLAYERVIEW_ADJUSTCARDHEIGHTTOSCREEN == key) {
            return 0;
        }
        if (DXCBUVIDEOPLAYERVIEW_ADJUSTVIDEOSCALETYPE == key) {
            return 0;
        }
        if (DXCBUVIDEOPLAYERVIEW_CANPLAY == key) {
            return 1;
        }
        if (DXCBUVIDEOPLAYERVIEW_LOOP == key) {
            return 1;
        }
        if (DXCBUVIDEOPLAYERVIEW_SHOWPROGRESSBAR == key) {
            return 0;
        }
        return super.getDefaultValueForIntAttr(key);
    }

    /**
     * Resolves an Activity from the context itself, or from the base context of a PageContext
     * reached directly or through ComponentContext.getPageContext; anything else gives null, and
     * onMeasure then keeps the screen height.
     */
    private Activity getActivityContext(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ComponentContext) {
            PageContext pageContext = ((ComponentContext) context).getPageContext();
            if (pageContext != null && pageContext.getBaseContext() instanceof Activity) {
                return (Activity) pageContext.getBaseContext();
            }
        }
        if (context instanceof PageContext) {
            if (((PageContext) context).getBaseContext() instanceof Activity) {
                return (Activity) ((PageContext) context).getBaseContext();
            }
        }
        return null;
    }

    /**
     * Factory the framework can call to create nodes; like build above it returns a fresh node
     * with default fields.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object param) {
            return new DXCBUVideoPlayerViewWidgetNode();
        }
    }

}
