/*
 * Shows a text that may be long in a vertical layout of two rows: the text itself and a toggle row
 * with a label and a small arrow image. setText and setTextStr mark the view for relayout. The
 * next onMeasure measures the full text, decides whether it exceeds the collapsed line limit,
 * builds the collapsed and expanded spans and records the collapsed height. A click on either row
 * flips the state, swaps both texts and animates the layout height, while touch interception
 * blocks further clicks. A leading badge image is downloaded when it is missing from a static
 * cache shared by all instances, and the text is then rebuilt.
 */
package com.alibaba.wireless.privatedomain.moments.widget.expandtext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.livecore.view.ChatImageSpan;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 可展开收起的 TextView
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "ExpandableTextView";
    /**
     * Main text row, and the one whose line count decides whether a toggle is needed.
     */
    protected AppCompatTextView mTv;
    /**
     * Toggle row showing the expand or collapse label followed by an arrow image span.
     */
    protected AppCompatTextView mIconTv;
    private int mMaxCollapsedLines;      //最大行数
    private boolean mCollapsed = true;   //是否收起
    private int mCollapsedHeight;               //收起的高度
    /**
     * Full unclipped height of both rows including paddings, measured while the text has no line
     * limit. It is the base for the expand target height.
     */
    private int mTextHeightWithMaxLines;
    private SpannableStringBuilder mCollapsedTextStr;
    private SpannableStringBuilder mExpandedTextStr;
    private String mExpandedText;         //展开的文字
    private String mCollapsedText;        //收起的文字
    private int mAnimationDuration;      //动画的时间
    private boolean mAnimating;         //是否动画执行中
    /**
     * Gap between this layout's height and the text row's height in the collapsed state, measured
     * after layout. The animation subtracts it when capping the text row's height.
     */
    private int mMarginBetweenTxtAndBottom;
    private boolean mNeedExpand;        //是否需要展开，内容超过最大行数时为 true
    /**
     * Set by setText and cleared by the next full measuring pass, so the costly measurement runs
     * once per text change.
     */
    private boolean mRelayout;
    private boolean mExpandToggleOnTextClick;     //点击TextView的文字时是否执行展示收起指令
    /**
     * 该字面量设置默认显示的行数
     */
    private static final int DEFAULT_COLLAPSED_LINES = 3;
    /**
     * 该字面量设置动画的默认的时间
     */
    private static final int DEFAULT_ANIM_DURATION = 0;
    /**
     * The character sequence for ellipsis.
     * <code>"..."</code>
     */
    private static final String ELLIPSIS_CHAR = "...";
    /**
     * Static cache shared across all instances. Keys are the decimal string of the URL's hashCode,
     * so two URLs with equal hashes share one entry.
     */
    private static final Map<String, ExpandTagBean> mTitleTags = new ConcurrentHashMap<>();
    private OnExpandStateChangeListener mListener;
    private Drawable downIcon;
    private Drawable upIcon;
    private float mTextSize;
    private String mTextStr;

    private int mTextColor;

    /**
     * Tag parameters kept so the download callback can rebuild the text with the current values.
     */
    private String iconText;
    private int iconTextColor;
    private int iconStartColor;
    private int iconEndColor;
    private String rawText;
    private String iconUrl;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //仅支持垂直方向
    @Override
    public void setOrientation(int orientation) {
        // Only HORIZONTAL is rejected. init passes VERTICAL, and the height logic assumes the two
        // rows are stacked.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Both rows send their clicks here, since init always enables mExpandToggleOnTextClick. The
     * texts are swapped at once, and the height then animates to the new state.
     * willExpandStateChange fires before the animation starts, and onExpandStateChanged fires when
     * it ends.
     */
    @Override
    public void onClick(View v) {
        // 不需要展开或折叠就什么都不做
        if (!mNeedExpand) {
            // Text fits within the line limit, so the toggle row is hidden and clicks do nothing.
            return;
        }
        mCollapsed = !mCollapsed;
        // 标志设置动画中
        mAnimating = true;
        mTv.setText(mCollapsed ? mCollapsedTextStr : mExpandedTextStr);
        // The label names the action now available: collapsed shows the expand label with the down
        // arrow, expanded shows the collapse label with the up arrow.
        SpannableStringBuilder toggleLabel = new SpannableStringBuilder(mCollapsed ? mExpandedText : mCollapsedText);
        toggleLabel.append(" ").append(getCollapsedIconString(mCollapsed ? downIcon : upIcon));
        mIconTv.setText(toggleLabel);
        ExpandCollapseAnimation animation;
        if (mCollapsed) {
            // Collapse returns to the height that onMeasure recorded.
            animation = new ExpandCollapseAnimation(this, getHeight(), mCollapsedHeight);
        } else {
            // When expanding, the target is the current height plus the full height of both rows
            // minus the current height of both rows. For example, 100 + 220 - 80 = 240.
            animation = new ExpandCollapseAnimation(this, getHeight(),
                    getHeight() + mTextHeightWithMaxLines - mTv.getHeight() - mIconTv.getHeight());
        }
        if (null != mListener) {
            mListener.willExpandStateChange(mTv, !mCollapsed);
        }
        // Keeps the final height instead of snapping back once the animation finishes.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();          // 清除动画
                mAnimating = false;       // 标志动画结束
                if (null != mListener) {
                    mListener.onExpandStateChanged(mTv, !mCollapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Drops any animation still attached before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截触摸事件传递，防止在执行动画的时候连续点击，造成状态混乱
        // 不再传递触摸事件给子 view
        return mAnimating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full pass runs only after setText, and only while the view is not GONE. An empty
        // text therefore leaves mRelayout set until visible text arrives.
        if (!mRelayout || (getVisibility() == View.GONE)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        mNeedExpand = false;
        // 让TextView设置全文
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, 3 lines with a limit of 3 hide the toggle row and leave mNeedExpand false.
        if (mTv.getLineCount() <= mMaxCollapsedLines) {
            mCollapsedTextStr = new SpannableStringBuilder(mTv.getText());
            mIconTv.setVisibility(View.GONE);
        } else {
            mIconTv.setVisibility(View.VISIBLE);
            // Taken while mTv still holds the full text without a limit, so this is the expanded
            // height.
            mTextHeightWithMaxLines = getRealTextViewHeight(mTv) + getRealTextViewHeight(mIconTv);
            if (mCollapsed) {
                // Reads mTv's layout from the first pass, so it must run before mTv's text is
                // replaced.
                makeCollapsedTextSpan();
                mTv.setText(mCollapsedTextStr);
                mTv.setMaxLines(mMaxCollapsedLines);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(mExpandedText);
                spannableString.append(" ").append(getCollapsedIconString(downIcon));
                mIconTv.setText(spannableString);
            } else {
                makeCollapsedTextSpan();
                // In the expanded branch mTv still holds the full text, which becomes the expanded
                // span.
                makeExpandedTextSpan(mTv.getText());
                mTv.setText(mExpandedTextStr);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(mCollapsedText);
                spannableString.append(" ").append(getCollapsedIconString(upIcon));
                mIconTv.setText(spannableString);
            }
            mNeedExpand = true;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (mCollapsed) {
                // Posted so the gap is read after layout, when getHeight reflects the collapsed
                // size.
                mTv.post(new Runnable() {
                    @Override
                    public void run() {
                        mMarginBetweenTxtAndBottom = getHeight() - mTv.getHeight();
                    }
                });
                mCollapsedHeight = getMeasuredHeight();
            } else {
                // Swaps the full text height for the top of the first hidden line plus paddings.
                // For example, measured 300, text 240, line top 60 and no padding give 300 - 240 +
                // 60 = 120.
                mCollapsedHeight = getMeasuredHeight() - mTv.getMeasuredHeight()
                        + mTv.getLayout().getLineTop(mMaxCollapsedLines)
                        + mTv.getCompoundPaddingTop() + mTv.getCompoundPaddingBottom();
            }
        }
    }

    private void makeExpandedTextSpan(CharSequence allTextStr) {
        mExpandedTextStr = new SpannableStringBuilder(allTextStr);
    }

    private void makeCollapsedTextSpan() {
        Layout layout = mTv.getLayout();
        CharSequence lastVisibleLine = mTv.getText().subSequence(0, layout.getLineEnd(mMaxCollapsedLines - 1));
        mCollapsedTextStr = new SpannableStringBuilder(lastVisibleLine);
    }

    /**
     * 设置展开收起监听器
     *
     * @param listener 监听器
     */
    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置文本
     *
     * @param text 文本
     */
    public void setText(CharSequence text) {
        // The next onMeasure rebuilds the collapsed and expanded spans from this text.
        mRelayout = true;
        mExpandedTextStr = new SpannableStringBuilder(text);
        mTv.setText(mExpandedTextStr);

        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        clearAnimation();
        if (getLayoutParams() != null) {
            // Resets the fixed height that the animation wrote into the layout params, so the new
            // text measures freely.
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        requestLayout();
    }

    /**
     * 获取文字
     */
    public CharSequence getText() {
        if (mTv == null) {
            return "";
        }
        return mTv.getText();
    }

    /**
     * Defaults must be set before findViews, which reads the colour, size, label and click flag.
     * The view starts GONE until setText supplies non-empty text.
     */
    private void init(AttributeSet attrs) {
        mExpandedText = "展开";
        mCollapsedText = "收起";
        mMaxCollapsedLines = DEFAULT_COLLAPSED_LINES;
        mAnimationDuration = DEFAULT_ANIM_DURATION;
        mExpandToggleOnTextClick = true;
        mTextStr = "";
        mTextColor = Color.parseColor("#333333");
        mTextSize = DisplayUtil.dipToPixel(13);
        setOrientation(LinearLayout.VERTICAL);        //设置布局为垂直方向
        setVisibility(GONE);
        findViews();

        downIcon = ContextCompat.getDrawable(AppUtil.getApplication(), R.drawable.expandable_icon_down);
        upIcon = ContextCompat.getDrawable(AppUtil.getApplication(), R.drawable.expandable_icon_up);

    }

    /**
     * Read only during the measuring pass after setText, so set it before setting the text.
     */
    public void setMaxCollapsedLines(int line) {
        mMaxCollapsedLines = line;
    }

    public void setTextStr(String textStr) {
        setText(textStr);
    }

    /**
     * Builds a badge span, then a space, then the text. While the badge image is not cached, an
     * empty placeholder drawable is shown. The download callback calls this method again once the
     * image is in the cache.
     */
    public void setTextStr(String textStr, String iconText, int iconTextColor, int iconStartColor, int iconEndColor,
                           String iconUrl) {
        rawText = textStr;
        this.iconText = iconText;
        this.iconTextColor = iconTextColor;
        this.iconStartColor = iconStartColor;
        this.iconEndColor = iconEndColor;
        this.iconUrl = iconUrl;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getTagString(iconText, iconTextColor, iconStartColor, iconEndColor, iconUrl));
        spannableString.append(" ");
        spannableString.append(textStr);
        setText(spannableString);
    }

    public void setTextColor(int textColor) {
        mTv.setTextColor(textColor);
    }

    /**
     * The value is in pixels, not scaled units.
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setExpandedText(String expandedText) {
        mExpandedText = expandedText;
    }

    /**
     * Only changes the stored state. The rows reflect it after the next measuring pass or click.
     */
    public void setCollapsed(boolean collapsed) {
        this.mCollapsed = collapsed;
    }

    public void setCollapsedText(String collapsedText) {
        mCollapsedText = collapsedText;
    }

    /**
     * 初始化子View，并设置响应事件
     */
    private void findViews() {
        // The text row spans the full width. The toggle row sits 2dp below it in grey, at a size 2
        // pixels smaller than the text.
        mTv = new androidx.appcompat.widget.AppCompatTextView(getContext());

        LayoutParams textLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mTv.setLayoutParams(textLp);
        mTv.setTextColor(mTextColor);
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        if (!TextUtils.isEmpty(mTextStr)) {
            setText(mTextStr);
        }
        addView(mTv);
        if (mExpandToggleOnTextClick) {
            mTv.setOnClickListener(this);
        } else {
            mTv.setOnClickListener(null);
        }
        mIconTv = new androidx.appcompat.widget.AppCompatTextView(getContext());
        LayoutParams imgLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgLp.topMargin = DisplayUtil.dipToPixel(2);
        mIconTv.setLayoutParams(imgLp);
        mIconTv.setTextColor(Color.parseColor("#666666"));
        mIconTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize - 2);
        addView(mIconTv);
        mIconTv.setText(mExpandedText);
        if (mExpandToggleOnTextClick) {
            mIconTv.setOnClickListener(this);
        } else {
            mIconTv.setOnClickListener(null);
        }
    }

    private static Drawable getDrawable(Context context, int drawableId) {
        Resources resources = context.getResources();
        return isPostLolipop() ? resources.getDrawable(drawableId, context.getTheme())
                : resources.getDrawable(drawableId);
    }

    private static boolean isPostLolipop() {
        return true;
    }

    /**
     * 展开折叠动画
     */
    class ExpandCollapseAnimation extends Animation {

        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        /**
         * Duration is read from the outer field when constructed. Its default of 0 makes the
         * height change complete at once.
         */
        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(mAnimationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation between the two heights, for example 120 to 240 at 0.5 gives
            // 180. The text row is capped at the new height minus the collapsed gap, leaving room
            // for the toggle row.
            int newHeight = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mTv.setMaxHeight(newHeight - mMarginBetweenTxtAndBottom);
            mTargetView.getLayoutParams().height = newHeight;
            mTargetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // True because the animation changes the layout's size rather than only drawing.
            return true;
        }
    }

    // 获取TextView的实际高度：文本布局高度加上下内边距
    private int getRealTextViewHeight(AppCompatTextView textView) {
        // Needs a text view that has already been laid out, since getLayout is used; it is called
        // only after measuring.
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight + padding;
    }

    private SpannableString getTagString(String text, int textColor, int startColor, int endColor, String iconUrl) {
        ExpandTagBean expandTagBean = getTitleTagDrawable(iconUrl);
        // The placeholder is 11 characters, and IconSpan covers all of them so only the badge is
        // drawn. The icon is shown only when a URL is given.
        SpannableString spanString = new SpannableString("[tagtagtag]");
        Drawable drawable = (expandTagBean != null && expandTagBean.drawable != null) ? expandTagBean.drawable : getContext().getDrawable(R.drawable.ic_empty);
        IconSpan iconSpan = new IconSpan(drawable, text, textColor, startColor, endColor, !TextUtils.isEmpty(iconUrl));
        spanString.setSpan(iconSpan, 0, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Returns the cached bean, or null on a miss after starting a download. If the bytes cannot be
     * decoded, nothing is cached, so a later call tries again.
     */
    private ExpandTagBean getTitleTagDrawable(final String iconUrl) {
        ExpandTagBean expandTagBean = null;
        if (!TextUtils.isEmpty(iconUrl)) {
            expandTagBean = mTitleTags.get(String.valueOf(iconUrl.hashCode()));
            if (null == expandTagBean && !TextUtils.isEmpty(iconUrl)) {
                ImageService imageService = ServiceManager.get(ImageService.class);
                imageService.asynDownloadImageData(iconUrl, new ImageDataListener() {
                    @Override
                    public void onResponse(byte[] bytes, boolean fromCache) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap == null) {
                            return;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);
                        ExpandTagBean downloadedBean = new ExpandTagBean(drawable, bitmap.getWidth(), bitmap.getHeight());
                        mTitleTags.put(String.valueOf(iconUrl.hashCode()), downloadedBean);
                        // 图片下载完成后用当前保存的参数重新设置文本
                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the fields at posting time, so parameters from a later
                                // setTextStr call take precedence over those that started the
                                // download.
                                setTextStr(rawText, iconText, iconTextColor, iconStartColor, iconEndColor,
                                        ExpandableTextView.this.iconUrl);
                            }
                        });
                    }
                });
            }
        }
        return expandTagBean;
    }

    private SpannableString getCollapsedIconString(Drawable drawable) {
        // A 5-character placeholder replaced by an image span showing the arrow. Bounds are set to
        // 8 by 5 dp on the shared drawable each time.
        SpannableString spanString = new SpannableString("[tag]");
        int height = DisplayUtil.dipToPixel(5);
        drawable.setBounds(0, 0, DisplayUtil.dipToPixel(8), height);
        ChatImageSpan iconSpan = new ChatImageSpan(drawable);
        spanString.setSpan(iconSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 展开缩放状态改变监听器
     */
    public interface OnExpandStateChangeListener {
        /**
         * 展开缩放状态改变后回调
         *
         * @param textView   textView对象
         * @param isExpanded true:展开 false:缩放
         */
        void onExpandStateChanged(AppCompatTextView textView, boolean isExpanded);

        /**
         * 展开缩放状态改变前回调
         *
         * @param textView   textView对象
         * @param isExpanded true:展开 false:缩放
         */
        void willExpandStateChange(AppCompatTextView textView, boolean isExpanded);
    }

}
