package com.alibaba.wireless.library.omni;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.v5.V5BaseLibActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A sub-view that follows its activity's lifecycle (V5BaseLibActivity forwards the callbacks).
 * Subclasses give their layout in onCreateView; the flags record which steps have run.
 */
public class BaseView extends FrameLayout {

    protected Context mContext;
    protected Activity mActivity;

    private final Map<String, View> mCommonViews = new HashMap<>();
    private boolean mCreate;
    private boolean mStart;
    private boolean mResume;
    private boolean mDestroy;

    public BaseView(Activity activity) {
        super(activity);
        init(activity);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        int layout = onCreateView();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
        }
    }

    /**
     * The layout of this view; 0 for none.
     */
    protected int onCreateView() {
        return 0;
    }

    public View getContentView() {
        return this;
    }

    public View findViewByID(int id) {
        return findViewById(id);
    }

    /**
     * Joins this view to its host screen, which then hands it the lifecycle (onCreate first, as
     * far as the screen has got). Called at the end of a subclass constructor, once its fields are
     * set.
     */
    public void showCommonView() {
        if (mActivity instanceof V5BaseLibActivity) {
            ((V5BaseLibActivity) mActivity).addSubView(this);
        }
    }

    /**
     * Shows the common view of that class (made once, with a Context constructor) over this
     * view's content; the returned handler gives it its text.
     */
    public CommonViewHandler show(String viewClassName) {
        View view = mCommonViews.get(viewClassName);
        if (view == null) {
            try {
                view = (View) Class.forName(viewClassName).getConstructor(Context.class).newInstance(mContext);
            } catch (Exception e) {
                Log.e("BaseView", "no common view " + viewClassName, e);
                return new CommonViewHandler(null);
            }
            mCommonViews.put(viewClassName, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        return new CommonViewHandler(view);
    }

    /** Takes the common view of that class away again. */
    public void dismiss(String viewClassName) {
        View view = mCommonViews.remove(viewClassName);
        if (view != null) {
            removeView(view);
        }
    }

    /** Gives a shown common view its text (its own, or its first text view's). */
    public static class CommonViewHandler {
        private final View mView;

        CommonViewHandler(View view) {
            mView = view;
        }

        public void handler(Object data) {
            TextView text = findText(mView);
            if (text != null) {
                text.setText(String.valueOf(data));
            } else if (mView != null) {
                mView.setContentDescription(String.valueOf(data));
            }
        }

        private static TextView findText(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    TextView text = findText(((ViewGroup) view).getChildAt(i));
                    if (text != null) {
                        return text;
                    }
                }
            }
            return null;
        }
    }

    public void onCreate() {
        mCreate = true;
        mDestroy = false;
    }

    public void onStart() {
        mStart = true;
    }

    public void onReStart() {
    }

    public void onResume() {
        mResume = true;
    }

    public void onPause() {
        mResume = false;
    }

    public void onStop() {
        mStart = false;
    }

    public void onDestroy() {
        mDestroy = true;
    }

    public boolean isCreate() {
        return mCreate;
    }

    public boolean isStart() {
        return mStart;
    }

    public boolean isResume() {
        return mResume;
    }

    public boolean isDestroy() {
        return mDestroy;
    }
}
