/*
 * Holds at most one touch container id and one FloatCell poplayer. The caller's callbacks are
 * wrapped so that these handles are cleared when the UI closes on its own. Show calls return at
 * once after finish, which closes both before setting the flag. Nothing resets that flag, so an
 * instance is not reused after finish.
 */
package com.alibaba.wireless.rehoboam.runtime.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.compute.runtime.ui.ShowUICallBack;
import com.alibaba.wireless.compute.runtime.ui.ShowUIEvent;
import com.alibaba.wireless.floatcell.core.FloatCell;
import com.alibaba.wireless.floatcell.core.IFloatLifeCallBack;
import com.taobao.application.common.ApmManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The UI one task (or screen) shows: a touch (the interactive bottom bar of the current scene)
 * and a poplayer (a page floated over the top activity). Each can be closed again; after finish
 * nothing more is shown.
 */
public class RunningUI {
    private String mTouchContainer;
    private FloatCell mPoplayer;
    private boolean mFinished;

    /**
     * The container id is known only once onShow arrives, so closeTouch called before then has
     * nothing to close.
     */
    public void showTouch(String url, int duration, final ShowUICallBack callBack) {
        if (mFinished) {
            return;
        }
        InteractiveManager.getInstance().showUI(url, duration, new ShowUICallBack() {
            @Override
            public void onShow(ShowUIEvent event) {
                mTouchContainer = event.getContainer();
                if (callBack != null) {
                    callBack.onShow(event);
                }
            }

            @Override
            public void onClose(ShowUIEvent event) {
                // The handle is cleared only when the closing container is the one held here, so
                // the close of some other container leaves the current handle in place.
                if (event != null && event.getContainer() != null && event.getContainer().equals(mTouchContainer)) {
                    mTouchContainer = null;
                }
                if (callBack != null) {
                    callBack.onClose(event);
                }
            }

            @Override
            public void onMessage(ShowUIEvent event) {
                if (callBack != null) {
                    callBack.onMessage(event);
                }
            }
        });
    }

    public void showPoplayer(final String url, final ShowUICallBack callBack) {
        // The poplayer is placed over the top activity. If there is none, or it is finishing,
        // nothing is shown and no callback fires.
        Activity activity = ApmManager.getTopActivity();
        if (mFinished || activity == null || activity.isFinishing()) {
            return;
        }
        // The previous poplayer is dismissed first, so only one stays open; its dismiss callback
        // compares against its own cell and so cannot clear the new one.
        closePoplayer();
        final FloatCell cell = new FloatCell.Builder(activity, url).build();
        cell.getCellContainer().addContainerLifeCallBack(new IFloatLifeCallBack() {
            @Override
            public void onShowed(ViewGroup floatParent) {
                if (callBack != null) {
                    callBack.onShow(event(cell, url, ShowUIEvent.UIEVENT_SHOW, null));
                }
            }

            @Override
            public void onAttached(ViewGroup floatParent) {
            }

            @Override
            public void onDetached(ViewGroup floatParent) {
            }

            @Override
            public void onDismissed() {
                // The guard compares against this cell, because closePoplayer or a newer
                // showPoplayer may already have replaced or cleared the field.
                if (mPoplayer == cell) {
                    mPoplayer = null;
                }
                if (callBack != null) {
                    Map<String, String> params = new HashMap<>();
                    // Close events carry "type":"close" in their params, while show events carry
                    // no params.
                    params.put("type", "close");
                    callBack.onClose(event(cell, url, ShowUIEvent.UIEVENT_CLOSE, params));
                }
            }
        });
        mPoplayer = cell;
        cell.start();
    }

    private static ShowUIEvent event(FloatCell cell, String url, String eventType, Map<String, String> params) {
        ShowUIEvent event = new ShowUIEvent();
        // The cell's toString serves as the container id, so the show and close events of one cell
        // carry the same id.
        event.setContainer(cell.toString());
        event.setType("poplayer");
        event.setUrl(url);
        event.setEventType(eventType);
        event.setParams(params);
        return event;
    }

    public void closeTouch() {
        if (mTouchContainer != null) {
            InteractiveManager.getInstance().closeUI(mTouchContainer);
            mTouchContainer = null;
        }
    }

    public void closePoplayer() {
        // The field is cleared before dismiss, so the dismiss callback for this cell leaves it
        // alone and a second call does nothing.
        FloatCell cell = mPoplayer;
        mPoplayer = null;
        if (cell != null) {
            cell.dismiss();
        }
    }

    /**
     * Both closes run before the flag is set, so any open UI is dismissed; after this the show
     * methods return without showing anything.
     */
    public void finish() {
        closeTouch();
        closePoplayer();
        mFinished = true;
    }
}
