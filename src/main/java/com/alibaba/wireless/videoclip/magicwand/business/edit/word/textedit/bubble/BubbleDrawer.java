/*
 * Draws and drives one caption bubble on a host view. The bubble's position, size, scale,
 * rotation, text and selection all live in the shared BubbleBean. Touches go first to the
 * transform, close and edit icon drawers, then to double-tap detection on the content. Drags on
 * the transform icon come back through doScale and doRotate; moves arrive through doTranslate.
 * setLimitRect must be called before updateContent, which centres new bubbles and sets the bounds
 * that handleXY enforces. Each draw recomputes mContentRectF, then paints the dashed selection
 * frame and the enabled icons; changes are reported through IBubbleDrawerCallBack and repainted
 * with postInvalidate.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

public class BubbleDrawer implements IAction, IDrawer, ITransformDrawerCallBack {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Side length of each corner icon. Icons are centred on corners of the content rect, so half
     * of each icon hangs outside it; updateTextBmp also subtracts two of these from the host
     * width.
     */
    public static final int DRAWABLE_SIZE = UIConst.dp20;
    /**
     * The scale bounds apply only to TYPE_TEXT bubbles, and a step that would leave them is
     * dropped whole rather than clamped.
     */
    private static final float MAX_SCALE = 3f;
    private static final float MIN_SCALE = 0.3f;
    private static final String TAG = "BubbleDrawer";

    private BubbleBean mBubbleBean;
    private BubbleConfig mBubbleConfig;

    private IBubbleDrawerCallBack mCallBack;
    private BaseIconDrawer mCloseIconDrawer;
    private ContentTouchHelper mContentTouchHelper;
    /**
     * Hit-and-draw rect of the scaled content. This field is never reassigned: it is the object
     * handed to the three icon drawers' constructors, and updateContentRectF changes it in place
     * with set.
     */
    private RectF mContentRectF;

    /**
     * While true, hint bubbles and the selection frame with its icons are not drawn.
     */
    private boolean mIsRetrieverSnapShot = false;
    private BaseIconDrawer mEditIconDrawer;

    private View mHost;
    /**
     * Area that the bubble is centred in and bounded by. updateContent dereferences it, so it must
     * be set first.
     */
    private Rect mLimitRect;

    private Paint mSelectOutRectPaint;
    private BaseIconDrawer mTransformDrawer;

    /**
     * Last rendered text image; updateTextBmp recycles it before making a new one.
     */
    private Bitmap mTextBitmap;

    BubbleDrawer(View host, BubbleBean bean, BubbleConfig config, IBubbleDrawerCallBack callBack) {
        mHost = host;
        mBubbleBean = bean;
        mBubbleConfig = config;
        mCallBack = callBack;
        mContentRectF = new RectF();
        mContentTouchHelper = new ContentTouchHelper();
        initSelectRectPaint();
        initIconDrawer();
    }

    boolean isContainPoint(float x, float y) {
        return mContentRectF.contains(x, y);
    }

    /**
     * Counts a hit on the content rect or on any of the three icons, whether or not the config
     * shows that icon.
     */
    boolean isTouchPoint(MotionEvent event) {
        return isContainPoint(event.getX(), event.getY()) ||
                mCloseIconDrawer.isContainerPoint(event) ||
                mEditIconDrawer.isContainerPoint(event) ||
                mTransformDrawer.isContainerPoint(event);
    }

    void setRetrieveSnapShot(boolean isRetrieveSnapShot) {
        mIsRetrieverSnapShot = isRetrieveSnapShot;
    }

    void setSelected(boolean isSelected) {
        mBubbleBean.mIsSelected = isSelected;
    }

    boolean isSelected() {
        return mBubbleBean.mIsSelected;
    }

    void setLimitRect(Rect limitRect) {
        mLimitRect = limitRect;
    }

    public BubbleBean getBubbleBean() {
        return mBubbleBean;
    }

    void updateText(String text) {
        // Null and empty text both show the input_hint string and mark the bean as a hint, which
        // keeps it out of snapshots and silences rotate callbacks.
        if (TextUtils.isEmpty(text)) {
            mBubbleBean.mText = mHost.getResources().getString(R.string.input_hint);
            mBubbleBean.mIsHint = true;
        } else {
            mBubbleBean.mText = text;
            mBubbleBean.mIsHint = false;
        }

        mHost.postInvalidate();
    }

    @Override
    public void handleDraw(Canvas canvas) {
        if (isNeedDraw()) {
            canvas.save();
            doDraw(canvas);
            canvas.restore();
        }
    }

    /**
     * Offers the event to the transform, close and edit icons in that order, each only if the
     * config enables it; the first to consume it ends dispatch with true. Otherwise the event goes
     * to content double-tap detection and false is returned.
     */
    @Override
    public boolean handleTouch(MotionEvent event) {
        if (mBubbleConfig.isShowTranslateBtn() && mTransformDrawer.handleTouch(event)) {
            return true;
        }

        if (mBubbleConfig.isShowCloseBtn() && mCloseIconDrawer.handleTouch(event)) {
            return true;
        }

        if (mBubbleConfig.isShowEditBtn() && mEditIconDrawer.handleTouch(event)) {
            return true;
        }

        handleContentTouch(event);
        return false;
    }

    @Override
    public void doRotate(float degree) {
        if (mBubbleConfig.isSupportRotate()) {
            // Java's % keeps the sign, so the angle stays within (-360, 360): 350 + 20 gives 10,
            // and -350 - 20 gives -10. Hint bubbles still rotate but report no change.
            mBubbleBean.mRotateDegree = (mBubbleBean.mRotateDegree + degree) % 360;
            mHost.postInvalidate();
            if (!mBubbleBean.mIsHint) {
                mCallBack.onBubbleChange(this);
            }
        }
    }

    @Override
    public void doTranslate(float dx, float dy) {
        mBubbleBean.mLeft += dx;
        mBubbleBean.mTop += dy;

        handleXY();

        mHost.postInvalidate();
        mCallBack.onBubbleChange(this);
    }

    private void handleXY() {
        // Applies only below scale 1. There the drawn content is narrower than mContentWidth by
        // width*(1-scale)/2 on each side, so mLeft may go that far past the bounds. For example,
        // width 200 at scale 0.5 gives a margin of 50, so mLeft is kept in [-50, mMaxLeft + 50];
        // top works the same way with height. At scale 1 or above, nothing is clamped.
        if (mBubbleBean.mScaleFactor < 1.0f) {
            if (mBubbleBean.mLeft < -mBubbleBean.mContentWidth * (1.0f - mBubbleBean.mScaleFactor) / 2.0f) {
                mBubbleBean.mLeft = -mBubbleBean.mContentWidth * (1.0f - mBubbleBean.mScaleFactor) / 2.0f;
            }
            if (mBubbleBean.mLeft > (mBubbleBean.mMaxLeft + mBubbleBean.mContentWidth * (1.0f - mBubbleBean.mScaleFactor) / 2.0f)) {
                mBubbleBean.mLeft = (mBubbleBean.mMaxLeft + mBubbleBean.mContentWidth * (1.0f - mBubbleBean.mScaleFactor) / 2.0f);
            }

            if (mBubbleBean.mTop < -mBubbleBean.mContentHeight * (1.0f - mBubbleBean.mScaleFactor) / 2.0f) {
                mBubbleBean.mTop = -mBubbleBean.mContentHeight * (1.0f - mBubbleBean.mScaleFactor) / 2.0f;
            }
            if (mBubbleBean.mTop > (mBubbleBean.mMaxTop + mBubbleBean.mContentHeight * (1.0f - mBubbleBean.mScaleFactor) / 2.0f)) {
                mBubbleBean.mTop = (mBubbleBean.mMaxTop + mBubbleBean.mContentHeight * (1.0f - mBubbleBean.mScaleFactor) / 2.0f);
            }
        }
    }

    @Override
    public void doScale(float scaleFactor) {
        // The factor is relative and multiplied in: 2.8 × 1.1 = 3.08 exceeds MAX_SCALE, so a text
        // bubble keeps 2.8 and gets no callback. Image bubbles have no limit.
        float tempScale = mBubbleBean.mScaleFactor * scaleFactor;
        if (mBubbleBean.mBubbleType == BubbleType.TYPE_TEXT &&
                (tempScale > MAX_SCALE || tempScale < MIN_SCALE)) {
            return;
        }

        mBubbleBean.mScaleFactor = tempScale;
        mHost.postInvalidate();
        mCallBack.onScaleChange(this);
    }

    public int getContentWidth() {
        return mBubbleBean.mContentWidth;
    }

    public int getContentHeight() {
        return mBubbleBean.mContentHeight;
    }

    public String getText() {
        return mBubbleBean.mText;
    }

    public String getClipId() {
        return mBubbleBean.mClipId;
    }

    private void handleContentTouch(MotionEvent event) {
        // A double tap is only checked on UP or CANCEL, and only if the finger ends over the
        // bubble or one of its icons. The helper's 500 ms window then decides whether to call
        // onEditClick.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mContentTouchHelper.handleTouchDown(event);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isTouchPoint(event) && mContentTouchHelper.isDoubleClick(event)) {
                    mCallBack.onEditClick(mBubbleBean);
                }
                break;

            default:
                break;
        }
    }

    private boolean isNeedDraw() {
        if (mIsRetrieverSnapShot && mBubbleBean.mIsHint) {
            return false;
        }

        // A bubble whose content size is still zero in either dimension is never drawn.
        return mBubbleBean.mContentHeight != 0 && mBubbleBean.mContentWidth != 0;
    }

    private void doDraw(Canvas canvas) {
        // The rect is rebuilt before each frame, so icon placement and hit tests follow the latest
        // move and scale.
        updateContentRectF();
        drawWidgetISelected(canvas);
    }

    private void initSelectRectPaint() {
        mSelectOutRectPaint = new Paint();
        mSelectOutRectPaint.setAntiAlias(true);
        mSelectOutRectPaint.setStyle(Paint.Style.STROKE);
        mSelectOutRectPaint.setStrokeWidth(UIConst.dp1);
        mSelectOutRectPaint.setColor(0xFFFFFFFF);
        // Dash and gap are both UIConst.dp2 long, starting with a dash.
        PathEffect pe = new DashPathEffect(new float[]{UIConst.dp2, UIConst.dp2}, 0);
        mSelectOutRectPaint.setPathEffect(pe);
    }

    private TextView createWrapTextView() {
        TextView textView = new TextView(mHost.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setShadowLayer(UIConst.dp3, 0, UIConst.dp2, UIConst.percent_50_black);

        if (mBubbleBean.mIsHint) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(UIConst.percent_70_white);
        } else {
            textView.setTextColor(0xFFFFFFFF);
        }

        // A zero mTextSize means unset: the text uses 30sp fake-bold with UIConst.dp16 vertical
        // padding. Otherwise the one-argument setTextSize reads the value as sp.
        if (mBubbleBean.mTextSize == 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView.getPaint().setFakeBoldText(true);
            textView.setPadding(0, UIConst.dp16, 0, UIConst.dp16);
        } else {
            textView.setTextSize(mBubbleBean.mTextSize);
        }

        return textView;
    }

    private void initIconDrawer() {
        mCloseIconDrawer = new CloseIconDrawer(mHost.getContext().getResources().getDrawable(R.drawable.text_edit_cancel),
                mBubbleBean,
                mContentRectF,
                new IIconDrawerCallBack() {
                    @Override
                    public void onIconClick() {
                        mCallBack.onCloseClick(BubbleDrawer.this);
                    }
                });

        mEditIconDrawer = new EditIconDrawer(mHost.getContext().getResources().getDrawable(R.drawable.text_edit_input),
                mBubbleBean,
                mContentRectF,
                new IIconDrawerCallBack() {
                    @Override
                    public void onIconClick() {
                        mCallBack.onEditClick(mBubbleBean);
                    }
                });

        mTransformDrawer = new TransformIconDrawer(mHost.getContext().getResources().getDrawable(R.drawable.text_edit_scale),
                mBubbleBean,
                mContentRectF,
                this);
    }

    /**
     * Measures a fresh TextView to at most the host width minus room for two icons, and at most
     * the host height. It lays the view out at its measured size and draws it into a new ARGB_8888
     * bitmap of that size. Bitmap.createBitmap rejects a zero width or height.
     */
    private TextView updateTextBmp() {
        if (mTextBitmap != null) {
            mTextBitmap.recycle();
        }

        final TextView textView = createWrapTextView();
        textView.setScaleX(mBubbleBean.mScaleFactor);
        textView.setScaleY(mBubbleBean.mScaleFactor);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(mHost.getWidth() - DRAWABLE_SIZE * 2, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(mHost.getHeight(), View.MeasureSpec.AT_MOST);
        textView.setText(mBubbleBean.mText);
        textView.measure(widthSpec, heightSpec);
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        textView.layout(0, 0, width, height);

        mTextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas textBitmapCanvas = new Canvas(mTextBitmap);
        textBitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        textView.draw(textBitmapCanvas);

        return textView;
    }

    void updateContent(int contentWidth, int contentHeight, boolean includeFactor) {
        // Returns early only when both sizes are zero; a single zero dimension is still stored.
        if (contentHeight == 0 && contentWidth == 0) {
            return;
        }

        // With includeFactor, the sizes are on-screen and are divided back to unscaled units: 300
        // at scale 1.5 becomes 200.
        if (includeFactor) {
            contentWidth = (int) (contentWidth / mBubbleBean.mScaleFactor);
        }
        if (includeFactor) {
            contentHeight = (int) (contentHeight / mBubbleBean.mScaleFactor);
        }

        // Both mLeft and mTop negative means the bubble is not yet placed, so it is centred in the
        // limit rect: limit width 1080 and content 200 give mLeft 440. Otherwise the old centre is
        // kept.
        if (mBubbleBean.mLeft < 0 && mBubbleBean.mTop < 0) {
            this.mBubbleBean.mContentWidth = contentWidth;
            this.mBubbleBean.mContentHeight = contentHeight;
            mBubbleBean.mLeft = (mLimitRect.right - mLimitRect.left - mBubbleBean.mContentWidth) / 2f;
            mBubbleBean.mTop = (mLimitRect.bottom - mLimitRect.top - mBubbleBean.mContentHeight) / 2f;
        } else {
            /**
             * 保存当前字幕中心点位置
             */
            float currentCenterX = mBubbleBean.mLeft + mBubbleBean.mContentWidth / 2;
            // The int halves truncate, so an old width of 201 counts as 100.
            float currentCenterY = mBubbleBean.mTop + mBubbleBean.mContentHeight / 2;

            /**
             * 更新字幕内容宽高
             */
            mBubbleBean.mContentWidth = contentWidth;
            mBubbleBean.mContentHeight = contentHeight;

            /**
             * 更新渲染位置, 保证字幕中心点位置不变
             */
            mBubbleBean.mLeft = currentCenterX - contentWidth / 2;
            // For example, mLeft 100 with old width 200 gives centre 200, and a new width of 300
            // moves mLeft to 50.
            mBubbleBean.mTop = currentCenterY - contentHeight / 2;
        }

        // In this class, only mMaxLeft and mMaxTop are read, by handleXY.
        mBubbleBean.mMinLeft = 0;
        /**
         * 字幕左侧位置限制在（0，width-mContentWidth）范围内
         */
        mBubbleBean.mMaxLeft = mLimitRect.right - mBubbleBean.mContentWidth;
        mBubbleBean.mMinTop = mLimitRect.top - mBubbleBean.mContentHeight;
        // A limit top of 0 and height 100 give -100, which is raised to 0.
        mBubbleBean.mMinTop = Math.max(mBubbleBean.mMinTop, 0);
        mBubbleBean.mMaxTop = mLimitRect.bottom - mBubbleBean.mContentHeight;
    }

    void updateContentRectF() {
        // Scales about the unscaled centre: width 200 at scale 1.5 gives 300, so the rect starts
        // 50 left of mLeft. The extra UIConst.dp5 is added only horizontally.
        float paddingWidth = mBubbleBean.mContentWidth * mBubbleBean.mScaleFactor;
        float paddingHeight = mBubbleBean.mContentHeight * mBubbleBean.mScaleFactor;
        float left = mBubbleBean.mLeft - (paddingWidth - mBubbleBean.mContentWidth) / 2;
        float top = mBubbleBean.mTop - (paddingHeight - mBubbleBean.mContentHeight) / 2;
        mContentRectF.set(left - UIConst.dp5, top, left + paddingWidth + UIConst.dp5, top + paddingHeight);
    }

    private void drawWidgetISelected(Canvas canvas) {
        // The rotation about the rect centre is undone by the restore in handleDraw. The edit icon
        // is drawn only for text bubbles.
        if (mBubbleBean.mIsSelected && !mIsRetrieverSnapShot) {
            canvas.rotate(mBubbleBean.mRotateDegree, mContentRectF.centerX(), mContentRectF.centerY());
            canvas.drawRect(mContentRectF, mSelectOutRectPaint);

            if (mBubbleConfig.isShowTranslateBtn()) {
                mTransformDrawer.handleDraw(canvas);
            }

            if (mBubbleConfig.isShowCloseBtn()) {
                mCloseIconDrawer.handleDraw(canvas);
            }

            if (mBubbleConfig.isShowEditBtn() && mBubbleBean.mBubbleType == BubbleType.TYPE_TEXT) {
                mEditIconDrawer.handleDraw(canvas);
            }
        }
    }

    /**
     * onEditClick comes from the edit icon or a double tap; onBubbleChange from moves and non-hint
     * rotations; onScaleChange only from accepted scale steps.
     */
    interface IBubbleDrawerCallBack {

        void onCloseClick(BubbleDrawer bubbleDrawer);

        void onEditClick(BubbleBean bubbleBean);

        void onBubbleChange(BubbleDrawer bubbleDrawer);

        void onScaleChange(BubbleDrawer bubbleDrawer);
    }
}
