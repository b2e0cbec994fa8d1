/*
 * Reveals a content string followed by an optional action text one character at a time, then tells
 * registered listeners when the whole string is shown. setTextToShow stores the inputs.
 * showTextOneByOne trims the content to fit one line and builds the display string, with the
 * action text styled blue and smaller. A self-reposting runnable on Handler_ then grows the
 * visible prefix until it reaches full length. The reveal position mIndex carries over between
 * steps and goes back to 0 after each completed run.
 */
package com.alibaba.wireless.seller.home.homepage.widget.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;

import java.util.ArrayList;
import java.util.List;

public class OneByOneTextView extends TextView {

	private String mActionText;
	
    private int mTextToShowLength;
	private int mTextToShowInterval;
	
	private int mIndex = 0;
	private String mContentText;
	private final int mDefaultTextSize = 14;
	private final int mActionTextSize = 13;
	private int maxTextViewWidthDp = 0;
	private final float widthScreenRatio = 0.7f;
	private int mActionTextLength;
	
	private String mShowText;
	private SpannableString mShowSpannableString;
	private List<OnTextCompleteShowListener> textListeners = new ArrayList<OnTextCompleteShowListener>();
	
	public interface OnTextCompleteShowListener{
		public void onTextCompleteShow();
	}
	
	public OneByOneTextView(Context context) {
		super(context);
	}

	public OneByOneTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OneByOneTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only stores the values; nothing is measured or shown until showTextOneByOne runs.
	 */
	public void setTextToShow(String textToShow,String actionText,int textToShowInterval) {
		this.mContentText = textToShow;
		this.mActionText = actionText;
		this.mTextToShowInterval = textToShowInterval;
	}

	/**
	 * Null or empty content returns before anything is posted, so listeners are not notified in
	 * that case.
	 */
	public void showTextOneByOne(){
		if(mContentText == null || mContentText.isEmpty() ){
			return;
		}
		editTextToShow();
		// The runnable passes itself to updateText so the same instance can be reposted for each
		// next character.
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				updateText(this);	
			}
		};
		Handler_.getInstance().post(runnable);
	}
	
	private void editTextToShow(){
		// Caps the view at 70% of the screen width in dp; for example, a 360 dp screen gives 252
		// dp.
		maxTextViewWidthDp = (int) (DisplayUtil.pixelToDip(DisplayUtil.getScreenWidth()) * widthScreenRatio);
		setMaxWidth(DisplayUtil.dipToPixel(maxTextViewWidthDp));
		setTextSize(mDefaultTextSize);
		// Estimates characters per line by treating each character as wide as the text size of 14,
		// so 252 / 14 gives 18.
		int maxLineCharLength = maxTextViewWidthDp / mDefaultTextSize;
		if(mActionText != null && !mActionText.isEmpty()){
			mActionTextLength = mActionText.length();
		}else{
			mActionTextLength = 0;
		}
		int logisticsTextLength = maxLineCharLength - mActionTextLength;
		if(logisticsTextLength <= 0){
			return;
		}
		// Truncate the content so that content and action text fit on one line
		if(mContentText.length() > logisticsTextLength){
			mContentText = mContentText.substring(0, logisticsTextLength - 1);
			mContentText += "\u2026 ";
		}
		if(mActionText != null && !mActionText.isEmpty()){
			mShowText = mContentText + mActionText;
			mTextToShowLength = mShowText.length();
			// The action text always ends the string, so its spans run from the total length minus
			// the action length to the end.
			int actionTextStartIndex = mTextToShowLength - mActionTextLength; 
			mShowSpannableString = new SpannableString(mShowText);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0080FF"));
			mShowSpannableString.setSpan(colorSpan, actionTextStartIndex, mTextToShowLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The true flag makes this size dip, while setTextSize above sets the view's default
			// size in sp.
			AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(mActionTextSize, true);
			mShowSpannableString.setSpan(sizeSpan, actionTextStartIndex, mTextToShowLength,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			mShowText = mContentText;
			mTextToShowLength = mShowText.length();
			mShowSpannableString = null;
		}
	}
	
	private void updateText(Runnable runnable){
		// mIndex runs from 0 to the full length inclusive, so a 3-char string is shown as 0, 1, 2
		// and then 3 characters, with a delay between steps.
		if(mIndex <= mTextToShowLength){
			if(mShowSpannableString != null){
				setText(mShowSpannableString.subSequence(0, mIndex));	
			}else if(mShowText != null){
				setText(mShowText.substring(0, mIndex));
			}
			
			mIndex++;
			if(mIndex <= mTextToShowLength){
				// Each step reposts the runnable it was handed, so the chain continues only
				// through that one runnable.
				Handler_.getInstance().postDelayed(runnable, mTextToShowInterval);
			}else{
				// Listeners fire after the full string has been set and before the index is reset.
				notifyTextCompleteShow();
				mIndex = 0;
			}		
		}
	}
	
	public void onDestroy(){
		this.mContentText = null;
		this.mActionText = null;
		this.mIndex = 0;
		textListeners.clear();
	}
	
	public void addTextCompleteShowListener(OnTextCompleteShowListener listener){
		textListeners.add(listener);
	}
	
	private void notifyTextCompleteShow(){
		for(OnTextCompleteShowListener listener : textListeners){
			listener.onTextCompleteShow();
		}
	}
	
	public void removeTextCompleteShowListener(OnTextCompleteShowListener listener){
		textListeners.remove(listener);
	}
	
	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel; 14 sp at a scaled density of 3
	 * gives 42.5, which becomes 42.
	 */
	public static int sp2px(Context context, float spValue) {
	    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
	    return (int) (spValue * fontScale + 0.5f);
	} 
}
