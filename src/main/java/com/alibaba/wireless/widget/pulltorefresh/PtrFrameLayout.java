/*
 * Lays a header above one content child and shifts both down by a pulled distance kept in a
 * PtrIndicator, which onLayout reads on every pass. dispatchTouchEvent turns vertical drags into
 * moveTo calls. moveTo drives the status through INIT, PREPARE, LOADING and COMPLETE, and tells
 * every registered PtrUIHandler of each step and each position change. performRefresh calls the
 * PtrHandler once per refresh. refreshComplete must follow it to bring the content back to zero,
 * where tryToReset returns the status to INIT.
 */
package com.alibaba.wireless.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one content view and a header above it. Pulling the content down (when the handler
 * allows it) shows the header; released past the header's height times the ratio (or reaching it,
 * with pull-to-refresh on) the refresh begins and the header stays until refreshComplete.
 */
public class PtrFrameLayout extends FrameLayout {

    /**
     * The status bytes form one cycle: INIT at rest, PREPARE once the content leaves zero, LOADING
     * during a refresh, and COMPLETE from refreshComplete until the position is back at zero.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * The content follows the finger at this fraction of the drag.
     */
    private static final float RESISTANCE = 1.7f;

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mPtrUIHandlers = new ArrayList<>();
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private byte mStatus = PTR_STATUS_INIT;
    /**
     * Multiplies the header's measured height to give the refresh threshold; with 1.2 and a 100 px
     * header, offsetToRefresh is 120.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    private boolean mPullToRefresh;
    private boolean mDisableWhenHorizontalMove;
    /**
     * The smallest sideways travel, in pixels, before a gesture counts as horizontal; it is read
     * from the system configuration for this context.
     */
    private final int mTouchSlop;

    /**
     * Per-gesture state, reset on each ACTION_DOWN: the down point for the sideways test, the last
     * Y for per-move deltas, and whether this gesture is pulling the frame or was judged
     * horizontal.
     */
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mPulling;
    private boolean mHorizontalMove;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Picks the first child that is not the header as the content; if no header has been set
        // yet, that is simply the first inflated child.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContent = getChildAt(i);
                break;
            }
        }
    }

    public void setHeaderView(View header) {
        // An earlier header is removed only when a new one is given, so the frame never holds two
        // headers.
        if (mHeaderView != null && header != null) {
            removeView(mHeaderView);
        }
        // Without layout params the header gets full width and wrap-content height, so
        // headerHeight follows its measured content.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mHeaderView = header;
        addView(header);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        return mContent;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Null and duplicate handlers are ignored, so each handler hears each event at most once.
        if (handler != null && !mPtrUIHandlers.contains(handler)) {
            mPtrUIHandlers.add(handler);
        }
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    /**
     * True: the refresh begins as soon as the pull reaches the refresh height; false: on release.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    private int headerHeight() {
        // Uses the measured height, so this is 0 until the header has been measured, and 0 when
        // there is no header.
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private int offsetToRefresh() {
        // Truncates toward zero: a 45 px header with ratio 1.5 gives (int) 67.5 = 67.
        return (int) (headerHeight() * mRatioOfHeaderHeightToRefresh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int offset = mPtrIndicator.getCurrentPosY();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if (mHeaderView != null) {
            // The header's bottom edge sits on the content's top: at offset 0 it is wholly above
            // the padding; with a 100 px header and offset 40 it spans from 60 px above paddingTop
            // to 40 px below.
            int headerTop = paddingTop + offset - mHeaderView.getMeasuredHeight();
            mHeaderView.layout(paddingLeft, headerTop, paddingLeft + mHeaderView.getMeasuredWidth(),
                    headerTop + mHeaderView.getMeasuredHeight());
        }
        if (mContent != null) {
            int contentTop = paddingTop + offset;
            mContent.layout(paddingLeft, contentTop, paddingLeft + mContent.getMeasuredWidth(),
                    contentTop + mContent.getMeasuredHeight());
        }
    }

    private void moveTo(int pos, boolean isUnderTouch) {
        // Negative targets clamp to 0 so the content never rises above its resting place; an
        // unchanged position returns early and sends no callbacks.
        pos = Math.max(0, pos);
        if (pos == mPtrIndicator.getCurrentPosY()) {
            return;
        }
        // PREPARE is entered only when leaving 0 from INIT.
        if (mPtrIndicator.getCurrentPosY() == 0 && pos > 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : mPtrUIHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        mPtrIndicator.setCurrentPos(pos);
        // requestLayout makes onLayout run again with the new offset; the handlers then get the
        // new position and whether a finger is driving it.
        requestLayout();
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIPositionChange(this, isUnderTouch, mStatus, mPtrIndicator);
        }
        // Back at rest the cycle ends, unless a refresh is running, which only refreshComplete may
        // end.
        if (pos == 0 && mStatus != PTR_STATUS_LOADING) {
            tryToReset();
        }
    }

    private void tryToReset() {
        // Already at INIT means there is nothing to reset, so handlers get onUIReset once per
        // cycle.
        if (mStatus == PTR_STATUS_INIT) {
            return;
        }
        mStatus = PTR_STATUS_INIT;
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIReset(this);
        }
    }

    private void performRefresh() {
        // Guards against a second start: with pull-to-refresh on, every move past the threshold
        // calls here, and the release may call again.
        if (mStatus == PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        // The UI handlers hear onUIRefreshBegin before the PtrHandler starts the work.
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Starts a refresh without a pull, once the frame is laid out: the header shows and the
     * handler's refresh begins.
     */
    public void autoRefresh(final boolean atOnce) {
        post(new Runnable() {
            @Override
            public void run() {
                // The run is skipped unless the frame is at rest in INIT, so it never interrupts a
                // pull or a running refresh.
                if (mStatus != PTR_STATUS_INIT) {
                    return;
                }
                moveTo(headerHeight(), false);
                performRefresh();
            }
        });
    }

    /**
     * The refresh is over: the header hides again.
     */
    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        // COMPLETE lasts until the position reaches 0: if the content is already there, tryToReset
        // ends it now; otherwise moveTo(0) ends it through its own reset.
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        if (mPtrIndicator.getCurrentPosY() == 0) {
            tryToReset();
        } else {
            moveTo(0, false);
        }
    }

    private boolean canPull() {
        // With no PtrHandler set, a pull is always allowed once a content view exists.
        return mContent != null && (mPtrHandler == null
                || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without both children there is nothing to pull, so events go straight to the children.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mLastY = e.getY();
                mPulling = false;
                mHorizontalMove = false;
                // The down is passed on so the content still sees the gesture begin, and true is
                // returned so the frame keeps getting the rest of it.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                // The sideways test runs until a pull starts: total horizontal travel must pass
                // the touch slop and exceed total vertical travel. With a slop of 16, a move 30 px
                // across and 10 px down marks the gesture horizontal, and it then stays with the
                // content to its end.
                if (mDisableWhenHorizontalMove && !mPulling && !mHorizontalMove) {
                    float dx = Math.abs(e.getX() - mDownX);
                    if (dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)) {
                        mHorizontalMove = true;
                    }
                }
                // While loading, moves pass to the content, so the list can scroll but the header
                // position holds.
                if (mHorizontalMove || mStatus == PTR_STATUS_LOADING) {
                    return super.dispatchTouchEvent(e);
                }
                int current = mPtrIndicator.getCurrentPosY();
                boolean down = dy > 0;
                // A downward move pulls when the frame is already open or the content allows it;
                // an upward move pulls only to close an open frame, so upward scrolling at rest
                // stays with the content.
                if ((down && (current > 0 || canPull())) || (!down && current > 0)) {
                    if (!mPulling) {
                        // The content's own touch ends here: the pull takes the gesture.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    mPulling = true;
                    // The finger delta is divided by RESISTANCE and truncated: a 34 px move gives
                    // 20 px, while a 1 px move gives 0, which moveTo treats as no change.
                    moveTo(current + (int) (dy / RESISTANCE), true);
                    // With pull-to-refresh on, reaching the threshold during the drag starts the
                    // refresh at once, and the content stays where the finger holds it.
                    if (mPullToRefresh && mPtrIndicator.getCurrentPosY() >= offsetToRefresh()) {
                        performRefresh();
                    }
                    return true;
                }
                return super.dispatchTouchEvent(e);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // On release past the threshold the content snaps to exactly the header height
                    // and refreshes; a header of height 0 never refreshes this way.
                    if (mPtrIndicator.getCurrentPosY() >= offsetToRefresh() && headerHeight() > 0) {
                        moveTo(headerHeight(), false);
                        performRefresh();
                    } else if (mStatus != PTR_STATUS_LOADING) {
                        moveTo(0, false);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }
}
