/*
 * Draws one draft row entirely in code on a FrameLayout: an 80dp rounded cover on the left, a
 * coloured type flag beside a bold one-line title, an update-time line, a play icon with the
 * duration along the bottom, and a more button in the bottom-end corner. The constructor builds
 * the children once. bindData then fills them from a BaseProjectBean and rebinds both click
 * listeners to that bean, so a recycled view reports the item it currently shows. Clicks go to the
 * IItemViewListener given at construction, and nothing is reported when it is null.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.BaseProjectBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DraftContentItemView extends FrameLayout {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Formats an elapsed time in milliseconds as minutes and seconds, with no hour field, so the
     * hour part is not shown; for example, 75,000 ms gives 01:15.
     */
    private static final DateFormat FORMAT        = new SimpleDateFormat("mm:ss");
    /**
     * No time zone is set here, so update times show in the default zone in effect when the class
     * was loaded.
     */
    private static final DateFormat UPDATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    static {
        // UTC keeps a duration from being shifted by the local offset. Read as an instant after
        // the epoch, 75,000 ms would show 31:15 in a zone at +5:30 instead of 01:15.
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private RoundedImageView   mCoverImage;
    private TextView           mTitle;
    private TextView           mUpdateTimeText;
    private TextView           mDurationText;
    private ImageView          mMoreButton;
    private DraftFlagView      mFlagView;
    private IItemViewListener  mListener;

    public DraftContentItemView(@NonNull Context context, IItemViewListener listener) {
        super(context);
        mListener = listener;
        initView();
    }

    private void initView() {
        initCover();
        initFlagAndTitle();
        initUpdateTimeText();
        initVideoDuration();
        initMoreButton();
    }

    private void initCover() {
        mCoverImage = new RoundedImageView(getContext());
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCoverImage.setOval(false);
        mCoverImage.setCornerRadius(UIConst.dp6);

        LayoutParams params = new LayoutParams(UIConst.dp80, UIConst.dp80);
        params.leftMargin = UIConst.dp12;
        params.bottomMargin = UIConst.dp12;
        params.topMargin = UIConst.dp12;
        addView(mCoverImage, params);
    }

    private void initFlagAndTitle() {
        mFlagView = new DraftFlagView(getContext());
        mFlagView.setRadius(UIConst.dp2);
        mFlagView.setTextSize(11);

        mTitle = new TextView(getContext());
        mTitle.setTextSize(15);
        mTitle.setTextColor(Color.WHITE);
        // One line with an end ellipsis keeps a long title from wrapping onto more lines.
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(mFlagView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = UIConst.dp6;
        linearLayout.addView(mTitle, params1);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 100dp left margin clears the cover, which ends at its 12dp margin plus 80dp width,
        // leaving an 8dp gap. The update-time and duration rows use the same inset, so all the
        // text lines up.
        params.leftMargin = UIConst.dp100;
        params.topMargin = UIConst.dp12;
        addView(linearLayout, params);
    }

    private void initUpdateTimeText() {
        mUpdateTimeText = new TextView(getContext());
        mUpdateTimeText.setTextSize(12);
        mUpdateTimeText.setTextColor(UIConst.percent_50_white);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = UIConst.dp100;
        // At 42dp from the top, this line sits below the title row, which starts at 12dp.
        params.topMargin = UIConst.dp42;
        addView(mUpdateTimeText, params);
    }

    private void initVideoDuration() {
        ImageView image = new ImageView(getContext());
        image.setImageResource(R.drawable.draft_play_icon);

        mDurationText = new TextView(getContext());
        mDurationText.setTextSize(12);
        mDurationText.setTextColor(UIConst.percent_50_white);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(image, new LinearLayout.LayoutParams(UIConst.dp10, UIConst.dp10));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.weight = 1;
        params1.leftMargin = UIConst.dp3;
        linearLayout.addView(mDurationText, params1);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom gravity with a 12dp bottom margin lines this row up with the cover's bottom edge,
        // which also has a 12dp bottom margin.
        params.gravity = Gravity.BOTTOM;
        params.leftMargin = UIConst.dp100;
        params.bottomMargin = UIConst.dp12;
        addView(linearLayout, params);
    }

    private void initMoreButton() {
        mMoreButton = new ImageView(getContext());
        mMoreButton.setScaleType(ImageView.ScaleType.CENTER);
        mMoreButton.setImageResource(R.drawable.icon_more);

        LayoutParams params = new LayoutParams(UIConst.dp50, UIConst.dp50);
        // A 50dp touch target anchored to the bottom-end corner; CENTER scaling keeps the icon at
        // its own size inside it.
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.rightMargin = UIConst.dp12;
        params.bottomMargin = UIConst.dp4;
        addView(mMoreButton, params);
    }

    public void bindData(BaseProjectBean item) {
        // The cover is loaded with Glide from mSourcePath, not from a separate cover field.
        Glide.with(getContext()).load(item.mSourcePath).into(mCoverImage);
        mTitle.setText(item.mTitle);
        mUpdateTimeText.setText("更新于" + UPDATE_FORMAT.format(new Date(item.mLastModifyTime)));
        // mDuration is divided by 1000 before being used as milliseconds, so it is read as
        // microseconds: 75,000,000 becomes 75,000 ms and the text 01:15.
        mDurationText.setText(FORMAT.format(new Date(item.mDuration / 1000)));

        // Types 1 and 4 share the blue cut label, 5 is blue with the speech-editor text, 2 is red
        // with the shoot-template text and 3 is purple with the cut-template text. Any other type
        // leaves the flag's text and colour as they were.
        switch (item.mType) {
            case 1:
            case 4:
                mFlagView.setTextColor(Color.parseColor("#3096F7"));
                mFlagView.setText(R.string.cut);
                break;
            case 5:
                mFlagView.setTextColor(Color.parseColor("#3096F7"));
                mFlagView.setText(getResources().getString(R.string.speech_editor_entry_hint));
                break;
            case 2:
                mFlagView.setTextColor(Color.parseColor("#FF5959"));
                mFlagView.setText(getResources().getString(R.string.template_shoot_tag));
                break;
            case 3:
                mFlagView.setTextColor(Color.parseColor("#B358FF"));
                mFlagView.setText(getResources().getString(R.string.template_cut_tag));
                break;
        }

        // Set again on every bind so the lambda captures the current item. Session.begin() runs
        // before the item click is passed on, and without a listener neither happens.
        setOnClickListener(v -> {
            if (mListener != null) {
                Session.begin();
                mListener.onProjectItemClick(item);
            }
        });

        mMoreButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMoreClick(item);
            }
        });
    }

    /**
     * bindData never makes the button visible again, so once hidden it stays hidden for this view.
     */
    public void hideMoreButton() {
        mMoreButton.setVisibility(GONE);
    }

    /**
     * Row callbacks, one for a tap on the row itself and one for its more button, each passed the
     * bound bean.
     */
    public interface IItemViewListener {
        void onProjectItemClick(BaseProjectBean item);
        void onMoreClick(BaseProjectBean item);
    }
}
