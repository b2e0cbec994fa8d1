/*
 * Builds the chat body's view tree and then places other components' views into it. createView
 * must run first, because every other method writes into the containers it creates. addSubViews
 * then puts in the message flow and input views, and the add and remove methods move header and
 * overlay views in and out. Headers are tracked twice: as children of their container and as
 * holders in a list that getInputHeaders and containInputHeader read.
 */
package com.taobao.message.chat.component.composeinput;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.message.chat.api.component.chat.FloatViewHolder;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.audiofloat.AudioFloatOpenComponent;
import com.taobao.message.chat.component.pluginpanel.MPMessageMoreOptionsComponent;
import com.taobao.message.chat.component.recentimage.RecentImageComponent;
import com.taobao.message.container.common.component.AbsComponent;
import com.taobao.message.container.common.component.RuntimeContext;
import com.taobao.message.container.common.mvp.BaseReactView;
import com.taobao.message.container.common.mvp.BaseState;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a chat page: the message flow above, then the headers of the input area, the bar of
 * message options and the input area. Headers that influence the height take room above the input;
 * the others float over the bottom of the flow. The audio float and the recent-image hint lie over
 * the whole body.
 */
public class MessageFlowWithInputOpenView extends BaseReactView<BaseState> {

    private final InputContract.IInput input;
    private final MessageFlowContract.IMessageFlow messageFlow;
    /**
     * Keeps one holder per shown header, with its influenceHeight and weight; the add and remove
     * methods keep it in step with the containers.
     */
    private final List<FloatViewHolder> headers = new ArrayList<>();
    private FrameLayout rootView;
    private FrameLayout flowFrame;
    private LinearLayout floatHeaders;
    private LinearLayout headerContainer;
    private FrameLayout moreOptionsFrame;
    private FrameLayout inputFrame;

    public MessageFlowWithInputOpenView(InputContract.IInput input, MessageFlowContract.IMessageFlow messageFlow) {
        this.input = input;
        this.messageFlow = messageFlow;
    }

    @Override
    public View createView(RuntimeContext runtimeContext, ViewGroup parent) {
        Context context = runtimeContext.getContext();
        rootView = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        flowFrame = new FrameLayout(context);
        floatHeaders = new LinearLayout(context);
        floatHeaders.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        moreOptionsFrame = new FrameLayout(context);
        moreOptionsFrame.setVisibility(View.GONE);
        inputFrame = new FrameLayout(context);
        // Height 0 with weight 1 gives the flow all the height that the three rows below it leave.
        column.addView(flowFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(headerContainer);
        column.addView(moreOptionsFrame);
        column.addView(inputFrame);
        // The column is the root's first child, so views added to the root later, such as the
        // overlays, are drawn above it.
        rootView.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;
    }

    /**
     * Puts the views of the message flow and the input area in place (their components are mounted).
     */
    public void addSubViews() {
        addTo(flowFrame, messageFlow);
        // Added after the flow's view so the floating headers are drawn over it, pinned to its
        // bottom.
        flowFrame.addView(floatHeaders, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addTo(inputFrame, input);
    }

    private static void addTo(ViewGroup container, Object component) {
        // Only an AbsComponent that has a view is placed; anything else leaves the container
        // empty.
        if (component instanceof AbsComponent && ((AbsComponent<?>) component).getUIView() != null) {
            View view = ((AbsComponent<?>) component).getUIView();
            // Android's addView throws for a view that still has a parent, so the view is first
            // taken out of any old container.
            detach(view);
            container.addView(view);
        }
    }

    public void addRecentImage(RecentImageComponent component) {
        addOver(component.getUIView(), Gravity.BOTTOM | Gravity.END);
    }

    public void addAudioFloat(AudioFloatOpenComponent component) {
        addOver(component.getUIView(), Gravity.CENTER);
    }

    private void addOver(View view, int gravity) {
        if (view != null) {
            detach(view);
            rootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
    }

    public void addMessageMoreOptionMenu(MPMessageMoreOptionsComponent component) {
        addTo(moreOptionsFrame, component);
    }

    public void addChatInputHeader(View view, boolean influenceHeight) {
        // Integer.MAX_VALUE is clamped to the child count, so the header goes at the end.
        addChatInputHeader(view, influenceHeight, Integer.MAX_VALUE, 0, false);
    }

    /**
     * Adds the header at that index of its container (the end when the index is past it); a header
     * already shown is moved.
     */
    public void addChatInputHeader(View view, boolean influenceHeight, int index, int weight, boolean animate) {
        // Removing first means a view already shown is moved rather than added twice, and its old
        // holder is dropped.
        removeChatInputHeader(view, influenceHeight);
        ViewGroup container = influenceHeight ? headerContainer : floatHeaders;
        // The index is clamped into 0..childCount: with 2 children, 5 gives 2 (the end) and -1
        // gives 0.
        container.addView(view, Math.max(0, Math.min(index, container.getChildCount())));
        headers.add(new FloatViewHolder(view, influenceHeight, weight));
        if (animate) {
            view.setAlpha(0f);
            // Fades the header in from transparent over 200 ms.
            view.animate().alpha(1f).setDuration(200).start();
        }
    }

    public void addChatInputHeaderWithAnimation(View view, boolean influenceHeight) {
        addChatInputHeader(view, influenceHeight, Integer.MAX_VALUE, 0, true);
    }

    public void removeChatInputHeader(View view, boolean influenceHeight) {
        // The loop walks backwards so that removing by index does not skip the next holder, and
        // every holder of the view goes. influenceHeight is not read: the view is detached from
        // whichever container holds it.
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i).view == view) {
                headers.remove(i);
            }
        }
        detach(view);
    }

    public List<FloatViewHolder> getInputHeaders() {
        return new ArrayList<>(headers);
    }

    public boolean containInputHeader(String name) {
        for (FloatViewHolder holder : headers) {
            // A null name never matches.
            if (name != null && name.equals(holder.name)) {
                return true;
            }
        }
        return false;
    }

    public void setChatInputVisibility(boolean visible) {
        inputFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The floating headers stay; only the height-taking headers hide with the input.
        headerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The options bar takes the input area's place while it shows.
     */
    public void setMessageMoreOptionMenuVisibility(boolean visible) {
        moreOptionsFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the options hides the input and its headers; hiding the options shows both
        // again.
        setChatInputVisibility(!visible);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
