// Stand-in for the UI kit's page-state feature of a TCommonAssembleLayout: on the page's CommonAssembleEvents
// it shows a loading indicator, a "no data" or "no network" message with a retry button (which posts RETRY
// and calls the retry listener), or the page's own content.
package com.taobao.uikit.feature.features;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.view.TCommonAssembleLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class CommonAssembleFeature extends AbsFeature<TCommonAssembleLayout> {

    private EventBus eventBus;
    private View.OnClickListener retryListener;
    private ProgressBar loading;
    private LinearLayout message;
    private TextView messageText;

    @Override
    public void setHost(TCommonAssembleLayout host) {
        super.setHost(host);
        loading = new ProgressBar(host.getContext());
        message = new LinearLayout(host.getContext());
        message.setOrientation(LinearLayout.VERTICAL);
        message.setGravity(Gravity.CENTER);
        messageText = new TextView(host.getContext());
        Button retry = new Button(host.getContext());
        retry.setText("重试");
        retry.setOnClickListener(v -> {
            show(null);
            if (eventBus != null) {
                eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.RETRY));
            }
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        message.addView(messageText);
        message.addView(retry);
        host.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        host.addView(message, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        show(null);
    }

    public void setEventBus(EventBus bus) {
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        eventBus = bus;
        if (bus != null && !bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent event) {
        switch (event.getAction()) {
            case LOADING:
                show(loading);
                break;
            case NO_DATA:
                messageText.setText("暂无数据");
                show(message);
                break;
            case NO_NET:
                messageText.setText("网络不给力，请检查网络设置");
                show(message);
                break;
            case ON_DATA_LOAD:
            case ON_DATA_LOAD_MORE:
            case DISMISS:
                show(null);
                break;
            default:
                break;
        }
    }

    private void show(View state) {
        loading.setVisibility(state == loading ? View.VISIBLE : View.GONE);
        message.setVisibility(state == message ? View.VISIBLE : View.GONE);
        if (state != null) {
            state.bringToFront();
        }
    }
}
