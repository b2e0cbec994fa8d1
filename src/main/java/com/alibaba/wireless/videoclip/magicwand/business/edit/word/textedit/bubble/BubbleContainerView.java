/*
 * Custom View that paints a stack of bubbles, one BubbleDrawer each, and routes touches to a
 * single selected drawer. On ACTION_DOWN it picks the topmost bubble under the finger, raises it
 * and deselects the others. Later events go first to that drawer's handleTouch; when it declines
 * them, they go to scale, rotate and scroll detectors that transform the bubble. Callers add,
 * update, select and remove bubbles by clip id, and changes are reported to the
 * IBubbleContainerCallBack.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerClipInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.WordClipInfo;
import com.alibaba.wireless.videoclip.magicwand.common.gesture.RotateGestureDetector;

import java.util.ArrayList;
import java.util.List;

/*
 * 多气泡显示容器
 */
public class BubbleContainerView extends View implements BubbleDrawer.IBubbleDrawerCallBack {

    public static final String TAG = "BubbleContainerView";

    private IBubbleContainerCallBack mCallBack;

    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private GestureDetectorCompat mGestureDetector;

    /**
     * Every gesture listener dereferences this without checking, so it must be non-null whenever
     * the detectors are fed; onTouchEvent checks it before feeding them.
     */
    private BubbleDrawer mSelectedBubbleDrawer;//当前选中的bubbleDrawer

    /**
     * Drawn from first to last, so later entries paint on top. Hit testing scans from the last
     * entry back, and a touched bubble moves to the end.
     */
    private List<BubbleDrawer> mBubbleDrawerList = new ArrayList<>();

    private BubbleConfig mBubbleConfig;

    //         关于bubbleId生成
    private int mBaseBubbleId = 1;
    /**
     * Set by onBubbleChange, including the calls from resetBubbleDrawers, and cleared only on
     * ACTION_UP/CANCEL. While it is set, a release keeps the selection and onEditClick is ignored.
     */
    private boolean mIsBubbleChange = false;

    //当前是否是在截图阶段，针对有些bubble处理不一样
    //判断标志
    private boolean mIsSnapShot = false;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BubbleContainerView(Context context, BubbleConfig config, IBubbleContainerCallBack callBack) {
        super(context);
        mCallBack = callBack;
        mBubbleConfig = config;
        init();
        initGesture();
    }

    public BubbleContainerView(Context context, IBubbleContainerCallBack callBack) {
        super(context);
        mCallBack = callBack;
        mBubbleConfig = BubbleConfig.createDefaultConfig();
        init();
        initGesture();
    }

    private void init(){
        // The click fires only when View.onTouchEvent sees the gesture, and onTouchEvent allows
        // that only while no bubble is selected.
        setOnClickListener(v -> mCallBack.onContainerViewClick());
    }

    /**
     * Type 3 updates an existing text bubble, which is never created here, and type 4 adds or
     * refreshes a sticker bubble; other types are skipped. The casts rely on the type code
     * matching the concrete class.
     */
    public void refreshAllBubble(List<BaseClip> clipInfos) {
        for (BaseClip clip : clipInfos) {
            // 3: 文字, 4: 贴纸
            if(clip.getClipType() ==  3) {
                addOrUpdateTextBubble((WordClipInfo) clip);
            } else if(clip.getClipType() ==  4) {
                addOrUpdateStickerBubble((StickerClipInfo) clip);
            }
        }
    }

    /**
     * Text is updated only when a drawer for the clip exists, but selection is applied either way,
     * and selectBubble deselects every non-matching drawer.
     */
    private void addOrUpdateTextBubble(WordClipInfo textClipInfo) {
        BubbleDrawer drawer = findDrawer(textClipInfo.getClipId());
        if(drawer != null) {
            updateText(textClipInfo.getClipId(), textClipInfo.getText());
        }
        if (textClipInfo.isSelected()) {
            selectBubble(textClipInfo.getClipId());
        }
    }

    private void addOrUpdateStickerBubble(StickerClipInfo recorderAddStickerClipInfo) {
        // Sticker bubbles use type 1 and a 0x0 size with no limit. A new one is added already
        // selected, and an existing one gets updateContent(0, 0, false).
        updateOrAdd(recorderAddStickerClipInfo.getClipId(), 1, 0, 0, false);
        if (recorderAddStickerClipInfo.isSelected()) {
            selectBubble(recorderAddStickerClipInfo.getClipId());
        }
    }

    /**
     * Updates every drawer whose clip id matches, not just the first, and reports each to the
     * callback directly, so mIsBubbleChange stays unset.
     */
    public void updateText(String clipId, String text) {
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            if (TextUtils.equals(clipId, drawer.getClipId())) {
                drawer.updateText(text);
                if (mCallBack != null) {
                    mCallBack.onBubbleChange(drawer);
                }
            }
        }
    }

    /**
     * Centres the bubble on the point by moving its top-left corner: content of 200x80 centred at
     * (540,960) gives mLeft 440 and mTop 920. Nothing is redrawn here.
     */
    public void updatePosition(String clipId, int centerX, int centerY) {
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            if (TextUtils.equals(clipId, drawer.getClipId())) {
                if (drawer.getBubbleBean() != null) {
                    drawer.getBubbleBean().mLeft = centerX - drawer.getContentWidth() / 2;
                    drawer.getBubbleBean().mTop = centerY - drawer.getContentHeight() / 2;
                }
            }
        }
    }

    /**
     * Scales each bubble's content size, recentres it in the view, refreshes its limit rect to the
     * current size and reports it through onBubbleChange.
     */
    public void resetBubbleDrawers(float scaleFactor) {
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            BubbleBean bubbleBean = drawer.getBubbleBean();

            drawer.setLimitRect(createLimitRect());
            // The compound assignment multiplies as float and truncates back to int, so 101 * 0.5
            // stores 50.
            bubbleBean.mContentHeight *= scaleFactor;
            bubbleBean.mContentWidth *= scaleFactor;
            // Both halves use integer division: in a 1080-wide view, content 201 wide gets mLeft
            // 540 - 100 = 440.
            bubbleBean.mLeft = getMeasuredWidth() / 2 - bubbleBean.mContentWidth / 2;
            bubbleBean.mTop = getMeasuredHeight() / 2 - bubbleBean.mContentHeight / 2;

            drawer.updateContent(bubbleBean.mContentWidth, bubbleBean.mContentHeight, false);
            onBubbleChange(drawer);
        }
        invalidate();
    }

    @Override
    public void onScaleChange(BubbleDrawer drawer) {
        if (mCallBack != null) {
            mCallBack.onScaleChange(drawer.getBubbleBean());
        }
    }

    //删除bubble使用该方法
    @Override
    public void onCloseClick(BubbleDrawer drawer) {
        // Closing is ignored unless the bubble is selected. Otherwise the drawer is removed by
        // identity and the selection is cleared before the callback runs.
        if (!drawer.getBubbleBean().mIsSelected) {
            return;
        }

        mBubbleDrawerList.remove(drawer); //弹出此项
        mSelectedBubbleDrawer = null;
        invalidate();
        if (mCallBack != null) {
            mCallBack.onBubbleRemove(drawer);
        }
    }

    /**
     * Builds a selected bean from explicit geometry and returns its id. Ids come from a per-view
     * counter that starts at 1, so they are unique only within this view.
     */
    public int addBubble(String text, int type, String clipId, int width, int height, int left, int top, float scaleFactor, float rotateDegree) {
        BubbleBean bubbleBean = new BubbleBean();
        bubbleBean.mBubbleType = type;
        bubbleBean.mId = generateBubbleId();
        bubbleBean.mClipId = clipId;
        bubbleBean.mText = text;
        bubbleBean.mContentWidth = width;
        bubbleBean.mContentHeight = height;
        bubbleBean.mIsSelected = true;
        bubbleBean.mLeft = left;
        bubbleBean.mTop = top;
        bubbleBean.mScaleFactor = scaleFactor;
        bubbleBean.mRotateDegree = rotateDegree;
        addBubble(bubbleBean);
        return bubbleBean.mId;
    }

    /**
     * When no drawer has the clip id, a selected bean of the given type and size is added with no
     * position, so mLeft and mTop keep their -1 defaults. When one exists, only its content size
     * changes, and isLimit is passed through.
     */
    public void updateOrAdd(String clipId, int type, int width, int height, boolean isLimit) {
        BubbleDrawer drawer = findDrawer(clipId);
        if (drawer == null) {
            BubbleBean bubbleBean = new BubbleBean();
            bubbleBean.mBubbleType = type;
            bubbleBean.mClipId = clipId;
            bubbleBean.mId = generateBubbleId();
            bubbleBean.mContentWidth = width;
            bubbleBean.mContentHeight = height;
            bubbleBean.mIsSelected = true;
            addBubble(bubbleBean);
        } else {
            drawer.updateContent(width, height, isLimit);
            invalidate();
        }
    }

    /**
     * Marks only the first match as selected. It leaves mSelectedBubbleDrawer and the other
     * drawers untouched, so more than one drawer can show as selected.
     */
    public void showBubble(String clipId) {
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            if (TextUtils.equals(clipId, drawer.getClipId())) {
                drawer.setSelected(true);
                invalidate();
                return;
            }
        }
    }

    public void hideBubble(String clipId) {
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            if (TextUtils.equals(clipId, drawer.getClipId())) {
                drawer.setSelected(false);
                break;
            }
        }
        invalidate();
    }

    /*
     * 添加一个气泡，用于添加时调用
     */
    public void addBubble(BubbleBean bubbleBean) {
        BubbleDrawer drawer = new BubbleDrawer(this, bubbleBean, mBubbleConfig, this);
        // The limit rect comes from getWidth()/getHeight(), so a bubble added before layout gets a
        // 0x0 rect.
        drawer.setLimitRect(createLimitRect());
        drawer.updateContent(bubbleBean.mContentWidth, bubbleBean.mContentHeight, false);
        //如果当前有bubble被选中，则去掉选中框
        if (mSelectedBubbleDrawer != null) {
            mSelectedBubbleDrawer.setSelected(false);
        }
        drawer.setRetrieveSnapShot(mIsSnapShot);
        // A new bubble always becomes the selection and is appended, so it is drawn on top and
        // hit-tested first.
        mSelectedBubbleDrawer = drawer;
        mBubbleDrawerList.add(drawer);
        invalidate();
        if(mCallBack != null) {
            mCallBack.onBubbleAdd(drawer);
        }
    }

    /**
     * mBaseBubbleId is not reset, so later ids keep counting up.
     */
    public void clear() {
        mSelectedBubbleDrawer = null;
        mBubbleDrawerList.clear();
        invalidate();
    }

    public void removeUnSelectBubbles() {
        // Walking backwards keeps the remaining indices valid as entries are removed; no redraw or
        // callback follows.
        for (int i = mBubbleDrawerList.size() -1; i >=0; --i) {
            if (mBubbleDrawerList.get(i) != mSelectedBubbleDrawer) {
                mBubbleDrawerList.remove(i);
            }
        }
    }

    /**
     * Removes only the first match, then clears the current selection whichever bubble was
     * removed.
     */
    public void removeBubble(String clipId) {
        for (int i = 0; i < mBubbleDrawerList.size(); i++) {
            if (TextUtils.equals(mBubbleDrawerList.get(i).getClipId(), clipId)) {
                mBubbleDrawerList.remove(i);
                break;
            }
        }

        if (mSelectedBubbleDrawer != null) {
            mSelectedBubbleDrawer.setSelected(false);
            mSelectedBubbleDrawer = null;
        }

        invalidate();

    }

    /**
     * Nothing here sets mIsSnapShot back to false; while it is set, onTouchEvent ignores every
     * touch and new bubbles inherit the mode.
     */
    public void setSnapShot() {
        mIsSnapShot = true;
        for(BubbleDrawer drawer: mBubbleDrawerList) {
            drawer.setRetrieveSnapShot(true);
        }
    }

    /**
     * Opens the editor only for a selected bubble, and only when no onBubbleChange has arrived
     * since the last release.
     */
    @Override
    public void onEditClick(BubbleBean bubbleBean) {
        if (!mIsBubbleChange && bubbleBean.mIsSelected) {
            if (mCallBack != null) {
                mCallBack.onEditClick(bubbleBean);
            }
        }
    }

    @Override
    public void onBubbleChange(BubbleDrawer drawer) {
        mIsBubbleChange = true;
        if(mCallBack != null) {
            mCallBack.onBubbleChange(drawer);
        }
    }

    /**
     * Selection is updated first so that the DOWN which picks a bubble is also delivered to it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mIsSnapShot) {
            return false;
        }
        //先处理bubble选中状态
        updateSelectState(event);

        if(mSelectedBubbleDrawer == null) {
            return super.onTouchEvent(event);
        }

        //将手势事件拦截
        if (!mSelectedBubbleDrawer.handleTouch(event)) {
            // The detectors see only events the drawer declined. Their listeners scale by the
            // pinch factor, rotate by the negated angle delta and translate by the negated scroll
            // distance.
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
        }

        // On release, if no change was reported and isTouchPoint is false for the selected bubble,
        // it is deselected. The drawer held at release is still passed to onBubbleStopTouch.
        if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            BubbleDrawer releasedDrawer = mSelectedBubbleDrawer;
            if(!mIsBubbleChange &&
                    mSelectedBubbleDrawer != null &&
                    !mSelectedBubbleDrawer.isTouchPoint(event) &&
                    mSelectedBubbleDrawer.isSelected()) {
                mSelectedBubbleDrawer.setSelected(false);
                mSelectedBubbleDrawer = null;
                postInvalidate();
            }
            // Cleared only after the deselect check has read it, ready for the next gesture.
            mIsBubbleChange = false;
            mCallBack.onBubbleStopTouch(releasedDrawer);
        } else if(event.getAction() == MotionEvent.ACTION_DOWN){
            mCallBack.onBubbleStartTouch();
        }

        // Once a drawer is selected, every event is consumed so the rest of the gesture stays
        // here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制所有的bubble
        drawBubble(canvas);
    }

    public void unSelectAllBubble() {
        if (mSelectedBubbleDrawer == null) {
            return;
        }
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            drawer.setSelected(false);
        }
        mSelectedBubbleDrawer = null;
        invalidate();
    }

    /**
     * Selects each drawer whose clip id matches and deselects the rest; if several match, the last
     * becomes mSelectedBubbleDrawer. Drawing order is unchanged.
     */
    public void selectBubble(String clipId) {
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            if (TextUtils.equals(drawer.getClipId(), clipId)) {
                drawer.setSelected(true);
                mSelectedBubbleDrawer = drawer;
            } else {
                drawer.setSelected(false);
            }
        }
        invalidate();
    }

    private BubbleDrawer findDrawer(String clipId) {
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            if (TextUtils.equals(drawer.getClipId(), clipId)) {
                return drawer;
            }
        }
        return null;
    }

    public boolean contains(String clipId) {
        return findDrawer(clipId) == null ? false : true;
    }

    private int generateBubbleId() {
        return mBaseBubbleId++;
    }

    private void initGesture() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the ratio since the previous scale event, such as 1.1 for a
                // 10% spread, so doScale receives incremental factors.
                mSelectedBubbleDrawer.doScale(detector.getScaleFactor());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });

        mRotateDetector = new RotateGestureDetector(getContext(), new RotateGestureDetector.OnRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                // The delta is negated, so the bubble turns opposite to the sign the detector
                // reports.
                mSelectedBubbleDrawer.doRotate(-detector.getRotationDegreesDelta());
                return true;
            }

            @Override
            public boolean onRotateBegin(RotateGestureDetector detector) {
                return true;
            }

            @Override
            public void onRotateEnd(RotateGestureDetector detector) {
            }
        });

        mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // onScroll distances are the previous position minus the current one, so negating
                // gives the finger's motion: dragging 10px right yields distanceX -10 and
                // doTranslate(10, ...).
                mSelectedBubbleDrawer.doTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }


    /*
     * 去更新当前谁被选中
     */
    private void updateSelectState(MotionEvent event) {
        // Only ACTION_DOWN changes the selection. Scanning from the end finds the topmost bubble
        // first, skipping any that isNeedShow rejects. If nothing is hit, the previous selection
        // stays, and the release check in onTouchEvent may then clear it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean isTouchBubble = false; //是否点中某个bubble
            for (int i = mBubbleDrawerList.size() - 1; i >= 0; i--) {
                BubbleDrawer drawer = mBubbleDrawerList.get(i);
                if (drawer.isContainPoint(event.getX(), event.getY()) && mCallBack.isNeedShow(drawer.getClipId(), drawer.getBubbleBean().mBubbleType)) {
                    drawer.setSelected(true);
                    mSelectedBubbleDrawer = drawer;
                    isTouchBubble = true;

                    moveSelectBubbleToFirst(drawer);// moves the selected item on top
                    break;
                }
            }
            // The others are deselected only after the hit drawer has been moved to the end.
            if (isTouchBubble) {
                for(BubbleDrawer drawer : mBubbleDrawerList){
                    if(drawer != mSelectedBubbleDrawer){
                        drawer.setSelected(false);
                    }
                }
                if(mCallBack != null) {
                    mCallBack.onBubbleSelected(mSelectedBubbleDrawer);
                }
                postInvalidate();
            }
        }
    }

    /*
     * 绘制bubble
     */
    private void drawBubble(Canvas canvas) {
        // onBubbleDrawFinish runs after each bubble, in painting order.
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            drawer.handleDraw(canvas);
            if (mCallBack != null) {
                mCallBack.onBubbleDrawFinish(drawer);
            }
        }
    }

    // Moves the touched bubble to the end of the list, where it is drawn on top of the others.
    private void moveSelectBubbleToFirst(BubbleDrawer bubbleDrawer) {
        // The loop breaks right after changing the list, so the for-each iterator never advances
        // past the change and no ConcurrentModificationException is thrown.
        for (BubbleDrawer drawer : mBubbleDrawerList) {
            if (drawer == bubbleDrawer) {
                mBubbleDrawerList.remove(bubbleDrawer);
                mBubbleDrawerList.add(bubbleDrawer);
                break;
            }
        }
    }

    private Rect createLimitRect() {
        Rect limitRect = new Rect();
        limitRect.left = 0;
        limitRect.right = getWidth();
        limitRect.top = 0;
        limitRect.bottom = getHeight();
        return limitRect;
    }


    /**
     * Besides these methods, the container calls inherited IBubbleListener events: onBubbleAdd,
     * onBubbleRemove, onBubbleChange, onBubbleSelected and onBubbleDrawFinish.
     */
    public interface IBubbleContainerCallBack extends IBubbleListener {

        void onEditClick(BubbleBean bubbleBean);

        void onBubbleStartTouch();

        void onBubbleStopTouch(BubbleDrawer bubbleDrawer);

        void onContainerViewClick();

        void onScaleChange(BubbleBean bubbleBean);

        /**
         * Asked on each ACTION_DOWN for every bubble under the finger. Returning false makes that
         * bubble untouchable, and the scan moves on to the one below.
         */
        boolean isNeedShow(String clipId, int type);

    }


}
