/*
 * Overlays up to three image stickers ("pasters") on a rendered video scene and lets the user edit
 * one at a time. When the external video processor is added, it builds a frame of three hidden
 * image views inside the scene's virtual view tree. setTochBitmap then fills a free view, sizing
 * it from the bitmap, a JSON config and the screen width. Clicking a paster binds a "touchPaster"
 * surface agent to a new TextureView in the edit container, lays a SinglePointControlView over it
 * and masks the area outside the configured editor region. detach writes the edited geometry back,
 * unbinds the agent and hides the container, after which ITouchCallback learns which key ended,
 * was deleted or asked for editing. The key-to-view-id map, the config map, the clicked view and
 * the scale ratios are shared across all these steps.
 */
package com.alibaba.wireless.anchor.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.view.SinglePointControlView;
import com.taobao.lego.virtualview.system.IRDecorView;
import com.taobao.lego.virtualview.view.IRFrameLayout;
import com.taobao.lego.virtualview.view.IRImageView;
import com.taobao.lego.virtualview.view.IRView;
import com.taobao.lego.virtualview.viewagent.EglSurfaceAgent;
import com.taobao.lego.virtualview.viewagent.IAgentObserver;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger.SurfaceAgentInfo;
import com.taobao.living.api.TBLiveMediaPlugin;
import com.taobao.living.internal.render.EglManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Setup starts only when the processor from getExternalVideoLegoProcessor is told a decor view was
 * added. As an agent observer, the class then hears when the touchPaster agent binds.
 */
public class TouchPasterCompat extends TBLiveMediaPlugin implements IAgentObserver{
    /**
     * Set in onProcessorLegoAdded. attachDispatchContainer checks it to decide whether touch can
     * be bound now or must wait.
     */
    private SurfaceAgentMananger mAgentMananger;
    private IRDecorView mDecorView;
    /**
     * Frame the pasters are sized against: the view with id 5 when a "post" agent exists,
     * otherwise id 2. Its width and height turn fractional config values into pixels.
     */
    private IRFrameLayout mScreenLayout;
    private Context mContext;
    /**
     * Frame with id 8 that fills mScreenLayout and holds the three pasters, which are found by id
     * through mIndexMap.
     */
    private IRFrameLayout mTouchPasterLayout;
    /**
     * Three paster slots with ids 9, 16 and 17. A slot counts as free while its visibility is not
     * View.VISIBLE.
     */
    private IRImageView mTouchPaster,mTouchPaster2,mTouchPaster3;
    /**
     * Dispatch view kept when it arrives before the surface agent manager, so bindTouch can run
     * once the processor is added.
     */
    private FrameLayout mDispatchLayout;
    /**
     * Edit overlay container. It is shown while a paster is edited, holds the TextureView and
     * control view, and a click on it ends the edit.
     */
    private FrameLayout mTheItalianJobView;
    /**
     * Side views that the click listener sizes to cover the overlay outside the editor area.
     */
    private View mLeftView,mRightView,mTopView,mBottomView;
    /**
     * Layout params of the dispatch view, read by bindTouch. Its leftMargin is subtracted from
     * edit positions so they line up with the overlay.
     */
    RelativeLayout.LayoutParams mParams;
    private ITouchCallback mITouchCallback;
    private ITouchRdyCallback mITouchRdyCallback;
    private SinglePointControlView mSinglePointControlView;
    /**
     * Paster currently being edited, or null when no edit is open. detach and every end-of-edit
     * callback use it to find the key.
     */
    private IRView clickedView;
    private TextureView mSinglePointTextureView;
    /**
     * Per-key config from praseExtendInfo. A key with no entry cannot be opened for editing.
     */
    private Map<String,ExtendInfo> mExtendMap = new HashMap<>();
    /**
     * Reference width for bitmap sizes; dealBitmap scales by screen width divided by this value.
     */
    private int mProcessWidth = 750;
    /**
     * Maps each paster key to the id of the slot it occupies, so its size is the number of shown
     * pasters.
     */
    private Map<String,Integer> mIndexMap = new HashMap<>();
    /**
     * When true, a paster under edit loses its "default" agent binding while "touchPaster" drives
     * it, and gets it back on detach.
     */
    private boolean onlyBind = false;
    private TBLiveMediaPlugin.IExternalLegoVideoProcessor mExternalLegoVideoProcesser;
    /**
     * Reported by the processor's attached() once the pasters are built.
     */
    boolean legoLegoProcessorAttached = false;
    /**
     * Ratios of surface-agent size to view size. mAlphaWR/mAlphaHR are the plain ratios from the
     * dispatch touch listener. mAlphaW/mAlphaH are set there too, then replaced by the rates a
     * paster click reports, and detach passes all of them to the control view.
     */
    private float mAlphaW = 1f,mAlphaH = 1f,mAlphaWR = 1f,mAlphaHR = 1f;
    private boolean needCal = false;
    /**
     * Built on the first click from the ratios in force then, and reused for every later click.
     */
    private Matrix matrix;
    /**
     * Keeps only the application context, which later creates the image views, TextureView and
     * control view. The handler and EGL manager are not kept.
     */
    @Override
    public void init(Context appContext, Handler sharedHandler, EglManager eglManager) {
        mContext = appContext;
    }

    @Override
    public void destroy() {

    }

    /**
     * A click on the container ends the edit: the key is found first, detach applies the geometry,
     * then onTouchEnd gets the paster's updated layout params.
     */
    public void attachContainer(FrameLayout view,View left,View top,View right,View bottom){
        mTheItalianJobView = view;
        mLeftView = left;
        mRightView = right;
        mTopView = top;
        mBottomView = bottom;
        mTheItalianJobView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reverse lookup of the key from clickedView's id; it must run before detach sets
                // clickedView to null. Comparing the Integer with the int unboxes it, so ids
                // compare by value.
                String tochKey = "";
                for(String key : mIndexMap.keySet()){
                    if(mIndexMap.get(key) == clickedView.getId()){
                        tochKey = key;
                        break;
                    }
                }
                detach();
                if(mITouchCallback!=null){
                    mITouchCallback.onTouchEnd(tochKey, (FrameLayout.LayoutParams) mTouchPasterLayout.findViewById(mIndexMap.get(tochKey)).getLayoutParameter());
                }
            }
        });
    }
    /**
     * Touch can be bound only once the surface agent manager exists. An earlier call parks the
     * view in mDispatchLayout, and onProcessorLegoAdded binds it later.
     */
    public void attachDispatchContainer(FrameLayout view){
        if(mAgentMananger!=null){
            bindTouch(view);
        }else{
            mDispatchLayout = view;
        }
    }

    /**
     * Forwards each touch on the dispatch view to the "default" surface agent, scaled from view
     * pixels to surface pixels. If that agent is not registered, no listener is set.
     */
    private void bindTouch(final FrameLayout view){
        // The cast requires the dispatch view to sit in a RelativeLayout.
        mParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        SurfaceAgentInfo info = mAgentMananger.getSurfaceAgentInfo("default");
        if (info != null) {
            final EglSurfaceAgent agent = (EglSurfaceAgent)info.getAgent();
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Ratios are recomputed on every event, so a resized view is followed. For
                    // example, a 720-wide surface on a 1080-wide view gives mAlphaWR 0.667, while
                    // mAlphaW divides by the width less 84 pixels: 720/996 ≈ 0.723.
                    mAlphaWR = agent.getWidth()* 1f/view.getWidth();
                    mAlphaHR = agent.getHeight()*1f/view.getHeight();
                    mAlphaW = agent.getWidth()*1f/(view.getWidth()-84);
                    mAlphaH = agent.getHeight()*1f/view.getHeight();
                    // The listener returns whatever the agent returns for the event.
                    return agent.onDispatchTouchEvent(event,mAlphaW,mAlphaH);
                }
            });
        }
    }


    /**
     * Applies to every slot that exists, whether or not it holds a bitmap.
     */
    public void setClickable(boolean clickable){
        if(mTouchPaster != null){
            mTouchPaster.setClickable(clickable);
        }
        if(mTouchPaster2 != null){
            mTouchPaster2.setClickable(clickable);
        }
        if(mTouchPaster3 != null){
            mTouchPaster3.setClickable(clickable);
        }
    }
    /**
     * One-way switch; nothing here clears it.
     */
    public void setOnlyBindMode(){
        onlyBind = true;
    }

    /**
     * Counts the keys in mIndexMap, which is the number of slots in use.
     */
    public int getTouchBitmapSize(){
        return mIndexMap.size();
    }

    /**
     * 设置多个水印贴片
     * @param bitmap 设置水印图片，bitmap为空则代表删除
     * @param key 水印id
     * @param ext 水印操作区配置
     */
    public boolean setTochBitmap(Bitmap bitmap, String key,String ext,boolean editable){
        IRImageView sPaster;

        // Any open edit is closed first and its geometry written back before the slot maps change.
        detach();
        if(bitmap!=null){
            // An existing key reuses its slot, so a repeat call replaces the image and resets
            // size, position and rotation. A new key takes the first free slot, and false means
            // none is free or the slots are not built yet.
            sPaster = mIndexMap.containsKey(key) ? (IRImageView) mTouchPasterLayout.findViewById(mIndexMap.get(key)) : chooseValiableView();
            if(sPaster == null){
                return false;
            }
            // Config must be stored before dealBitmap, which reads scaleDefault and the center
            // from mExtendMap.
            praseExtendInfo(key, ext);
            dealBitmap(key, sPaster, bitmap);
            mIndexMap.put(key, sPaster.getId());
        }else{
            // A null bitmap removes the key: its slot is cleared and hidden so chooseValiableView
            // can hand it out again, and both maps drop the key. An unknown key returns false.
            if(mIndexMap.containsKey(key)){
                sPaster = (IRImageView) mTouchPasterLayout.findViewById(mIndexMap.get(key));
                sPaster.setImageBitmap(null);
                sPaster.setVisibility(1);
                mIndexMap.remove(key);
                mExtendMap.remove(key);
                if (clickedView != null) {
                    clickedView.removeBindSurfaceAgent(mAgentMananger.getSurfaceAgentInfo("touchPaster"));
                    clickedView.setClickable(true);
                    clickedView = null;
                    mTheItalianJobView.removeView(mSinglePointTextureView);
                    mTheItalianJobView.removeView(mSinglePointControlView);
                    mTheItalianJobView.setVisibility(View.GONE);
                }
            }else{
                return false;
            }

        }
        return true;

    }
    /**
     * Swaps only the image, keeping size, position, rotation and visibility. Nothing happens for
     * an unknown key.
     */
    public boolean replaceTochBitmap(Bitmap bitmap, String key){
        if(mIndexMap.containsKey(key)){
            IRImageView sPaster = (IRImageView) mTouchPasterLayout.findViewById(mIndexMap.get(key));
            sPaster.setImageBitmap(bitmap);

            return true;
        }
        return false;
    }

    public boolean setTochBitmap(Bitmap bitmap, String key,String ext){
       return  setTochBitmap(bitmap,key,ext,false);
    }

    /**
     * Places a paster from fractions of the screen frame instead of config. Unlike the methods
     * above, it does not detach or look up the key's current slot; it takes the next free slot and
     * returns quietly if none is free.
     */
    public void setTochBitmap(Bitmap bitmap, String key,String ext,float width,float height,float topMargin,float leftToMargin,int gravity,float degree){
        IRImageView sPaster;
        sPaster = chooseValiableView();
        if(sPaster == null){
            return;
        }
        praseExtendInfo(key, ext);
        dealBitmap(key, sPaster, bitmap);
        // preSetParam runs after dealBitmap, so the explicit geometry overrides the config-derived
        // size, margins and zero rotation.
        preSetParam(sPaster, width, height,topMargin, leftToMargin, gravity, degree);
        mIndexMap.put(key, sPaster.getId());
    }
    /**
     * Requires praseExtendInfo to have stored an entry for the key and mScreenLayout to exist.
     */
    private void dealBitmap(String key, IRImageView sPaster, Bitmap bitmap) {
        ExtendInfo extendInfo = mExtendMap.get(key);
        // Size is the bitmap's pixels times scaleDefault, then times screen width over
        // mProcessWidth. For example, a 300×100 bitmap at scale 1 on a 1080-wide frame gives times
        // 1.44 and a 432×144 paster; the compound *= truncates back to int.
        int width = (int)((1.0f*bitmap.getWidth())*extendInfo.scaleDefault);
        int height = (int) ((1.0f*bitmap.getHeight())*extendInfo.scaleDefault);
        int p_w = mScreenLayout.getWidth();
        int p_h = mScreenLayout.getHeight();
        float times = p_w*1.0f/mProcessWidth;
        width*=times;
        height*=times;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sPaster.getLayoutParameter();
        layoutParams.width = width;
        layoutParams.height = height;
        // Config centers are fractions of the frame. With centerX = centerY = 0.5 on a 1080×1920
        // frame, the margins are 540-216 = 324 and 960-72 = 888. If either is left at -1, gravity
        // centers the paster instead.
        if(extendInfo.centerX != -1 && extendInfo.centerY != -1){
            layoutParams.leftMargin = (int) (extendInfo.centerX*p_w - width/2);
            layoutParams.topMargin = (int) (extendInfo.centerY*p_h - height/2);
            layoutParams.gravity = Gravity.NO_GRAVITY;
        }else{
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        }
        //记录贴片中心点
        sPaster.setPivotX(width/2);
        sPaster.setPivotY(height/2);
        // Rotation is reset to zero on every call, so replacing a key's bitmap drops any earlier
        // rotation.
        sPaster.setRotation(0);
        sPaster.setLayoutParams(layoutParams);
        sPaster.setImageBitmap(bitmap);
        // Marking the slot VISIBLE makes chooseValiableView treat it as taken.
        sPaster.setVisibility(View.VISIBLE);
    }

    /**
     * Converts with the horizontal physical dpi over 160 rather than the density scale; for
     * example, 10 dp at xdpi 480 gives 30 px.
     */
    public static int dpToPx(Context context, float dp) {
        int px = Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    private void praseExtendInfo(String key,String ext){
        // No config, or the literal "null", gives defaults: no center, no scale limits, scale 1
        // and the whole overlay as editor area.
        if(TextUtils.isEmpty(ext)||ext.equals("null")){
            ExtendInfo extendInfo =  new ExtendInfo();
            extendInfo.editorArea = new ExtendInfo.EditorAreaDTO();
            mExtendMap.put(key, extendInfo);
        }else{
            // fastjson fills the object from the JSON. The layers list is then set by a second
            // parse of the "layers" property on its own.
            ExtendInfo extendInfo =  JSON.parseObject(ext).toJavaObject(ExtendInfo.class);
            extendInfo.layers = JSON.parseArray(JSON.parseObject(ext).getString("layers"), ExtendInfo.LayersDTO.class);
            mExtendMap.put(key, extendInfo);
        }
    }
    /**
     * Per-paster config parsed from JSON: placement, scale range, editor area and editable layers.
     * -1 marks a value that is not set.
     */
    public static class ExtendInfo {

        /**
         * centerX : 0.5
         * centerY : 0.5
         * scaleMin : 0.5
         * scaleMax : 2.0
         * scaleDefault : 1.0
         * editorArea : {"positionX":0.0,"positionY":0.0,"width":1.0,"height":1.0}
         * layers : [{"id":"it0","editorParams":[{"type":"switch","value":"on","name":"显示反馈数据"},{"type":"color","value":"#dd9c1e","objectId":1,"name":"背景颜色"},{"type":"text","value":"","name":"名称"}]},{"id":"it1","editorParams":[{"type":"disable","name":"下单人数"},{"type":"switch","value":"on","name":"显示反馈数据"}]}]
         */

        public Float centerX = -1f;
        /**
         * centerX and centerY are fractions of the screen frame, and both must be set for
         * dealBitmap to use them.
         */
        public Float centerY = -1f;
        /**
         * scaleMin and scaleMax reach the control view only when both are set.
         */
        public Float scaleMin = -1f;
        public Float scaleMax = -1f;
        /**
         * Multiplies the bitmap's pixel size before the screen scaling in dealBitmap.
         */
        public Float scaleDefault = 1f;
        /**
         * Fractions of the edit overlay's size. If null, it is replaced with the full-area default
         * when a click opens the edit.
         */
        public EditorAreaDTO editorArea;
        /**
         * A null or empty list turns off the control view's edit action.
         */
        private List<LayersDTO> layers;

        /**
         * The defaults cover the whole overlay, so a default area leaves the four side views at
         * zero size.
         */
        public static class EditorAreaDTO {
            /**
             * positionX : 0.0
             * positionY : 0.0
             * width : 1.0
             * height : 1.0
             */

            public Float positionX = 0f;
            /**
             * positionX and positionY give the area's top-left corner, and width and height its
             * extent, all as fractions.
             */
            public Float positionY = 0f;
            public Float width = 1f;
            public Float height = 1f;
        }

        /**
         * One editable layer, an id plus its editor parameters; this class only checks whether any
         * layers exist.
         */
        public static class LayersDTO {
            /**
             * id : it0
             * editorParams : [{"type":"switch","value":"on","name":"显示反馈数据"},{"type":"color","value":"#dd9c1e","objectId":1,"name":"背景颜色"},{"type":"text","value":"","name":"名称"}]
             */

            public String id;
            public List<EditorParamsDTO> editorParams;

            /**
             * One editor parameter, held as type, value and name strings.
             */
            public static class EditorParamsDTO {
                /**
                 * type : switch
                 * value : on
                 * name : 显示反馈数据
                 */

                public String type;
                public String value;
                public String name;
            }
        }
    }

    /**
     * Turns fractions of the frame into pixels: width 0.4 on a 1080 frame is 432 px, and topMargin
     * 0.25 on 1920 is 480 px. Does nothing before the frame exists.
     */
    public void preSetParam(IRImageView sPaster,float width,float height,float topMargin,float leftToMargin,int gravity,float degree){
        if(mScreenLayout == null){
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sPaster.getLayoutParameter();
        layoutParams.width = (int) (width*mScreenLayout.getWidth());
        layoutParams.height = (int) (height*mScreenLayout.getHeight());
        layoutParams.topMargin = (int) (topMargin*mScreenLayout.getHeight());
        layoutParams.leftMargin = (int) (leftToMargin*mScreenLayout.getWidth());
        layoutParams.gravity = gravity;
        sPaster.setLayoutParams(layoutParams);
        sPaster.setRotation(degree);
    }
    /**
     * Returns null for an unknown key.
     */
    public FrameLayout.LayoutParams getPasterParams(String key){
        if(mIndexMap.get(key) == null){
            return null;
        }
        IRImageView sPaster = (IRImageView) mTouchPasterLayout.findViewById(mIndexMap.get(key));
        return (FrameLayout.LayoutParams) sPaster.getLayoutParameter();
    }
    /**
     * Null until the processor has been added and the screen frame chosen.
     */
    public int[] getParentSize(){
        if (mScreenLayout == null) {
            return null;
        }
        return new int[]{mScreenLayout.getWidth(),mScreenLayout.getHeight()};
    }
    /**
     * Reads only the first slot's rotation, whichever key uses it, and returns 0 before the
     * pasters exist.
     */
    public float getPasterRotation(){
        if(mTouchPaster == null){
            return 0f;
        }
        return mTouchPaster.getRotation();
    }

    /**
     * Created once and cached. Its onProcessorLegoAdded does all setup only on the first call,
     * while mDecorView is still null, so a later decor view is ignored.
     */
    public TBLiveMediaPlugin.IExternalLegoVideoProcessor getExternalVideoLegoProcessor() {
        if (mExternalLegoVideoProcesser == null) {
            mExternalLegoVideoProcesser = new TBLiveMediaPlugin.IExternalLegoVideoProcessor() {
                @Override
                public void onProcessorLegoAdded(IRDecorView decorView, SurfaceAgentMananger mgr) {
                    if (mDecorView == null) {
                        mDecorView = decorView;
                        mAgentMananger = mgr;
                        mAgentMananger.addAgentObserver(TouchPasterCompat.this);
                        // A dispatch view parked by attachDispatchContainer is bound now that the
                        // manager exists.
                        if(mDispatchLayout!=null){
                            bindTouch(mDispatchLayout);
                        }
                        SurfaceAgentInfo info;
                        // Whether a "post" agent is registered decides both which agent draws the
                        // pasters and which frame they live in.
                        if(mgr.getSurfaceAgentInfo("post")!=null){
                            info = mgr.getSurfaceAgentInfo("post");
                            if (mScreenLayout == null) {
                                mScreenLayout = (IRFrameLayout) mDecorView.findViewById(5);
                            }
                        }else{
                            info = mgr.getSurfaceAgentInfo("default");
                            if (mScreenLayout == null) {
                                mScreenLayout = (IRFrameLayout) mDecorView.findViewById(2);
                            }
                        }
                        // New views join the virtual tree bound to the chosen agent's info.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        mTouchPasterLayout = new IRFrameLayout();
                        mTouchPasterLayout.setId(8);
                        mScreenLayout.addView(mTouchPasterLayout,params,info);

                        // Each slot starts at 340×150, 420 down and centered horizontally, and
                        // hidden so chooseValiableView sees it as free. dealBitmap replaces this
                        // geometry when the slot is filled.
                        mTouchPaster = new IRImageView(mContext.getResources());
                        mTouchPaster.setId(9);
                        mTouchPaster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(340,150);
                        p.topMargin = 420;
                        p.gravity = Gravity.CENTER_HORIZONTAL;

                        mTouchPasterLayout.addView(mTouchPaster,p,info);
                        mTouchPaster.setOnClickListener(clickListener);
                        mTouchPaster.setVisibility(1);

                        mTouchPaster2 = new IRImageView(mContext.getResources());
                        mTouchPaster2.setId(16);
                        mTouchPaster2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(340,150);
                        p2.topMargin = 420;
                        p2.gravity = Gravity.CENTER_HORIZONTAL;
                        mTouchPasterLayout.addView(mTouchPaster2,p2,info);
                        mTouchPaster2.setOnClickListener(clickListener);
                        mTouchPaster2.setVisibility(1);

                        mTouchPaster3 = new IRImageView(mContext.getResources());
                        mTouchPaster3.setId(17);
                        mTouchPaster3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        FrameLayout.LayoutParams p3 = new FrameLayout.LayoutParams(340,150);
                        p3.topMargin = 420;
                        p3.gravity = Gravity.CENTER_HORIZONTAL;
                        mTouchPasterLayout.addView(mTouchPaster3,p3,info);
                        mTouchPaster3.setOnClickListener(clickListener);
                        mTouchPaster3.setVisibility(1);

                        // The slots exist by this point, so callers can start adding bitmaps from
                        // onRdy.
                        if(mITouchRdyCallback!=null){
                            mITouchRdyCallback.onRdy();
                        }
                        // attached() reports true from here on.
                        legoLegoProcessorAttached = true;
                    }
                }

                @Override
                public void onProcessorLegoProcess() {

                }

                @Override
                public void onProcessorLegoRemoved(IRDecorView decorView) {

                }

                @Override
                public boolean attached() {
                    return legoLegoProcessorAttached;
                }
            };
        }

        return mExternalLegoVideoProcesser;
    }

    /**
     * Opens the edit for a clicked paster. The w_rate and h_rate of the click become mAlphaW and
     * mAlphaH and are used throughout the edit.
     */
    public IRView.OnClickListener clickListener = new IRView.OnClickListener(){

        @Override
        public void onClick(IRView view,float w_rate,float h_rate) {
            if(mITouchCallback!=null){
                mITouchCallback.onTouch();
            }
            // Reverse lookup of the key by view id. If no config is found for it, the click stops
            // after onTouch.
            String key = "";
            Set<String> keyset = mIndexMap.keySet();
            for(String k : keyset){
                if(mIndexMap.get(k) == view.getId()){
                    key = k;
                    break;
                }
            }

            final ExtendInfo extendInfo = mExtendMap.get(key);
            if(extendInfo == null){
                return;
            }
            mAlphaW = w_rate;mAlphaH = h_rate;
            clickedView = view;

             // The paster takes no further clicks until detach makes it clickable again.
             view.setClickable(false);
            mTheItalianJobView.setVisibility(View.VISIBLE);
            // Transparent TextureView that shows the paster's content through the "touchPaster"
            // agent.
            mSinglePointTextureView = new TextureView(mContext);
            mSinglePointTextureView.setOpaque(false);
            // The matrix scales by the inverse ratios; for example, mAlphaWR 0.5 and h_rate 0.5
            // give a 2 × 2 scale.
            if(matrix == null){
                matrix = new Matrix();
                matrix.setScale(1/mAlphaWR,1/h_rate);
            }
            mTheItalianJobView.addView(mSinglePointTextureView,calLayoutParams((FrameLayout.LayoutParams) view.getLayoutParameter(),w_rate,h_rate));
            mSinglePointTextureView.setTransform(matrix);
            // clickedView is set above, before this call, because onAgentBindSuccess uses it to
            // bind the new agent.
            mAgentMananger.attachSurfaceAgent("touchPaster",mSinglePointTextureView);
            mSinglePointControlView= new SinglePointControlView(mContext);
            // Without editable layers, the control view's edit action is turned off.
            if(extendInfo.layers ==null || extendInfo.layers.size() <= 0){
                mSinglePointControlView.setEditEnable(false);
            }
            SinglePointControlView.ContentInfo contentInfo = new SinglePointControlView.ContentInfo();
            contentInfo.contentView = mSinglePointTextureView;
            // Content size and center convert view pixels back by the ratios, and the dispatch
            // view's left margin is taken off centerX. For example, left 324 and width 432 with
            // mAlphaWR 0.5 give centerX 1080 before the margin is subtracted.
            contentInfo.contentWidth = (int) (view.getWidth()/mAlphaWR);
            contentInfo.contentHeight = (int) (view.getHeight()/h_rate);
            contentInfo.centerX = (int) ((view.getLeft()+ view.getWidth()/2)/mAlphaWR);
            contentInfo.centerX -= mParams != null?Math.abs(mParams.leftMargin):0;
            contentInfo.centerY = (int) ((view.getTop()+ view.getHeight()/2)/h_rate);
            contentInfo.scale = 1.0f;
            contentInfo.degree = view.getRotation();
            mSinglePointControlView.setContentInfo(contentInfo);
            if(extendInfo.scaleMin!=-1&&extendInfo.scaleMax!=-1){
                mSinglePointControlView.setScale(extendInfo.scaleMin,extendInfo.scaleMax);
            }

            // Deferred to a later message so the overlay, just made visible, can be measured
            // before its size is read.
            mTheItalianJobView.post(new Runnable() {
                @Override
                public void run() {
                    if(extendInfo.editorArea == null){
                        extendInfo.editorArea = new ExtendInfo.EditorAreaDTO();
                    }
                    final int w = mTheItalianJobView.getWidth();
                    final int h = mTheItalianJobView.getHeight();
                    // One-element arrays let the left and right runnables use the top and bottom
                    // heights stored by runnables posted before them. With no top or bottom view,
                    // they stay 0.
                    final int[] ty = {0};
                    final int[] dy = {0};
                    if(mTopView!= null){
                        mTopView.post(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) mTopView.getLayoutParams();
                                // Side views mask the overlay outside the editor area. For
                                // example, positionY 0.25 and height 0.5 on h 2000 give top and
                                // bottom heights of 500 each; positionX 0.25 and width 0.5 on w
                                // 1000 give left and right widths of 250.
                                l.height = (int) ((extendInfo.editorArea.positionY)*h);
                                ty[0] = l.height;
                                mTopView.setLayoutParams(l);

                            }
                        });

                    }
                    if(mBottomView != null){
                        mBottomView.post(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) mBottomView.getLayoutParams();
                                l.height = (int) ((1.0-extendInfo.editorArea.positionY-extendInfo.editorArea.height)*h);
                                dy[0] = l.height;
                                mBottomView.setLayoutParams(l);
                            }
                        });

                    }
                    if(mLeftView != null){
                        mLeftView.post(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) mLeftView.getLayoutParams();
                                l.width = (int) (extendInfo.editorArea.positionX*w);
                                // The side views start below the top mask and end above the bottom
                                // mask.
                                l.topMargin = ty[0];
                                l.bottomMargin = dy[0];
                                mLeftView.setLayoutParams(l);
                            }
                        });
                    }
                    if(mRightView != null){
                        mRightView.post(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) mRightView.getLayoutParams();
                                l.width = (int) ((1.0-extendInfo.editorArea.positionX-extendInfo.editorArea.width)*w);
                                l.topMargin = ty[0];
                                l.bottomMargin = dy[0];
                                mRightView.setLayoutParams(l);
                            }
                        });

                    }
                    // The clip is passed as left, right, top, bottom in that order. A -1 in any
                    // field gives the full overlay, and so do the defaults 0, 0, 1, 1.
                    if(extendInfo.editorArea.positionX!=-1&&extendInfo.editorArea.positionY!=-1&&extendInfo.editorArea.width!=-1&&extendInfo.editorArea.height!=-1) {
                        int l = (int) (mTheItalianJobView.getWidth()*extendInfo.editorArea.positionX);
                        int r = (int) (mTheItalianJobView.getWidth()*(extendInfo.editorArea.width+extendInfo.editorArea.positionX));
                        int t = (int) (mTheItalianJobView.getHeight()*extendInfo.editorArea.positionY);
                        int b = (int) (mTheItalianJobView.getHeight()*(extendInfo.editorArea.height+extendInfo.editorArea.positionY));
                        mSinglePointControlView.setClipRect(l, r, t, b);
                    }else{
                        mSinglePointControlView.setClipRect(0,mTheItalianJobView.getWidth(),0,mTheItalianJobView.getHeight());
                    }
                }
            });

            // Every region result ends the edit the same way: the key is found while clickedView
            // is still set, detach writes the geometry back, then the matching callback runs.
            mSinglePointControlView.setEditable(true);
            mSinglePointControlView.setOnRegionDetectListener(new SinglePointControlView.OnRegionDetectListener() {
                @Override
                public void onDetectInArea() {

                }

                @Override
                public void onDetectOutArea() {
                    String tochKey = "";
                    for(String key : mIndexMap.keySet()){
                        if(mIndexMap.get(key) == clickedView.getId()){
                            tochKey = key;
                            break;
                        }
                    }
                    // onTouchEnd receives the slot's params after detach has applied the edit.
                    detach();
                    if(mITouchCallback!=null){
                        mITouchCallback.onTouchEnd(tochKey, (FrameLayout.LayoutParams) mTouchPasterLayout.findViewById(mIndexMap.get(tochKey)).getLayoutParameter());
                    }
                }

                @Override
                public void onDetectEdit() {
                    String tochKey = "";
                    for(String key : mIndexMap.keySet()){
                        if(mIndexMap.get(key) == clickedView.getId()){
                            tochKey = key;
                            break;
                        }
                    }
                    // detach applies the edited geometry before onTouchEdit runs.
                    detach();
                    if(mITouchCallback!=null){
                        mITouchCallback.onTouchEdit(tochKey);
                    }
                }

                @Override
                public void onDetectDel() {
                    String tochKey = "";
                    for(String key : mIndexMap.keySet()){
                        if(mIndexMap.get(key) == clickedView.getId()){
                            tochKey = key;
                            break;
                        }
                    }
                    // detach keeps the bitmap and the slot; onDel only reports the key.
                    detach();
                    if(mITouchCallback!=null){
                        mITouchCallback.onDel(tochKey);
                    }
                }
            });
            // Added after the TextureView, so it sits on top of it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mTheItalianJobView.addView(mSinglePointControlView, params);

        }
    };

    /**
     * Only the "touchPaster" agent is handled: its own layout is turned off, and clickedView, set
     * by the click listener, is bound to it. In only-bind mode, the paster first loses its
     * "default" binding.
     */
    @Override
    public void onAgentBindSuccess(SurfaceAgentInfo info) {
        if (info.getAgentName().equals("touchPaster")) {
            info.setNeedLayout(false);
            if (onlyBind) {
                clickedView.removeBindSurfaceAgent(mAgentMananger.getSurfaceAgentInfo("default"));
            }
            clickedView.addBindSurfaceAgent(info);
        }
    }

    @Override
    public void onAgentRemoved(SurfaceAgentInfo info) {
    }

    /**
     * Scales a copy of the paster's params by mAlphaWR horizontally and h_rate vertically, then
     * returns the copy. For example, leftMargin 396 / 0.667 ≈ 594, minus the dispatch container's left
     * margin.
     */
    private FrameLayout.LayoutParams calLayoutParams(FrameLayout.LayoutParams params,float w_rate,float h_rate){
        params = new FrameLayout.LayoutParams(params);
        params.width = (int) (params.width/mAlphaWR);
        params.height = (int) (params.height/h_rate);
        params.topMargin = (int) (params.topMargin/h_rate);
        params.leftMargin = (int) (params.leftMargin/mAlphaWR);
        // Only a non-zero left margin gets the dispatch offset. A gravity-centered paster with
        // margin 0 keeps 0.
        if(params.leftMargin != 0){
            params.leftMargin -= (mParams != null?Math.abs(mParams.leftMargin):0);
            needCal = true;
        }else{
            needCal = false;
        }
        return params;
    }

    /**
     * Ends any open edit and applies its geometry.
     */
    public void detach(){
        detach(true);
    }
    /**
     * With needCallback false, the paster keeps its pre-edit geometry and only the bindings and
     * overlay are reset. If no edit is open, nothing happens.
     */
    public void detach(boolean needCallback){
        if (clickedView == null) {
          return;
        }
        // Reverses onAgentBindSuccess: in only-bind mode the default binding returns, and the
        // touchPaster binding is removed.
        if (onlyBind) {
            clickedView.addBindSurfaceAgent(mAgentMananger.getSurfaceAgentInfo("default"));
        }
        clickedView.removeBindSurfaceAgent(mAgentMananger.getSurfaceAgentInfo("touchPaster"));
        if(needCallback){
            // The control view converts its edited geometry back using the same ratios and
            // dispatch params used to open it. The pivot is reset to the new center before
            // rotating, so the paster turns about its middle.
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mSinglePointControlView.getContentLayoutParams(mAlphaW,mAlphaWR,mAlphaH,mParams);
            clickedView.setLayoutParams(p);
            clickedView.setPivotX(p.width/2);
            clickedView.setPivotY(p.height/2);
            clickedView.setRotation(mSinglePointControlView.getContentInfo().degree);
        }
        // Clearing clickedView marks no edit as open. The temporary views are dropped, and a new
        // pair is built on the next click.
        clickedView.setClickable(true);
        clickedView = null;
        mTheItalianJobView.removeView(mSinglePointTextureView);
        mTheItalianJobView.removeView(mSinglePointControlView);
        mTheItalianJobView.setVisibility(View.GONE);
    }

    /**
     * Returns the first slot, checked in order 1, 2, 3, whose visibility is not VISIBLE. Returns
     * null if all are visible or the slots are not built yet.
     */
    private IRImageView chooseValiableView(){
        if(mTouchPaster == null){
            return null;
        }
        if(mTouchPaster.getVisibility() != View.VISIBLE){
            return mTouchPaster;
        }else{
            if(mTouchPaster2 == null){
                return null;
            }
            if(mTouchPaster2.getVisibility() != View.VISIBLE){
                return mTouchPaster2;
            }else {
                if(mTouchPaster3 == null){
                    return null;
                }
                if(mTouchPaster3.getVisibility() != View.VISIBLE){
                    return mTouchPaster3;
                }else{

                    return null;
                }
            }
        }
    }

    /**
     * Receives the edit events; each call site checks it for null.
     */
    public void setITouchCallback(ITouchCallback callback){
        mITouchCallback = callback;
    }

    /**
     * onTouch fires on every paster click. The others report the key when an edit ends by a tap
     * outside or on the container, an edit request or a delete.
     */
    public interface ITouchCallback {
        void onTouch();
        void onTouchEdit(String key);
        void onDel(String key);
        void onTouchEnd(String key,FrameLayout.LayoutParams params);
    }

    /**
     * Called from onProcessorLegoAdded once the slots exist, so it must be set before then to be
     * heard.
     */
    public void setITouchRdyCallback(ITouchRdyCallback itouchRdyCallback) {
        mITouchRdyCallback=itouchRdyCallback;
    }
    public interface ITouchRdyCallback {
        void onRdy();
    }
}
