/*
 * Shows one moments feed page inside the Cybertron container, with MomentsListPageComponentFactory
 * building its components, and keeps already rendered cards in step with events from the default
 * EventBus. The fragment registers with the bus in onCreate and unregisters in onDestroy. All
 * handlers run on the main thread, and all but the fetch-card one act only while isVisibleToUser
 * is set. A lazily made LoadingDialog is shown by refresh and dismissed by whichever success,
 * exception or destroy callback comes first. Card updates walk the renderer's components into
 * paging lists, copy a matching card's data, change the copy and set it back.
 */
package com.alibaba.wireless.privatedomain.moments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.cybertron.component.list.CTPagingListComponent;
import com.alibaba.wireless.cybertron.factory.IPageComponentFactory;
import com.alibaba.wireless.cybertron.render.PageRenderer;
import com.alibaba.wireless.privatedomain.moments.component.DynamicTabComponent;
import com.alibaba.wireless.privatedomain.moments.component.loading.LoadingDialog;
import com.alibaba.wireless.privatedomain.moments.event.FetchCardEvent;
import com.alibaba.wireless.privatedomain.moments.event.NavToWeexWithTransitionEvent;
import com.alibaba.wireless.privatedomain.moments.event.RefreshFeedEvent;
import com.alibaba.wireless.privatedomain.moments.event.StatusSyncEvent;
import com.alibaba.wireless.privatedomain.moments.sub.MomentsListPageComponentFactory;
import com.alibaba.wireless.privatedomain.utils.KeyPathParseUtil;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.weex2.container.Weex2Activity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

public class MomentsListFragment extends CyberDataTrackFragment {

    /**
     * Stays null until the first refresh, which is why every dismiss below checks it first.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with the unregister in onDestroy; without it none of the @Subscribe handlers
        // below would receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected IPageComponentFactory createPageComponentFactory() {
        return new MomentsListPageComponentFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The null check covers the case where the base class returns no view.
        if (view != null) {
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.moments_list_fragment_layout;
    }

    @Override
    public void onViewCreated(CTSDKInstance instance, View view) {
        super.onViewCreated(instance, view);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved towards later items. This listener only
                // ever sets the flag to true; nothing in this fragment sets it back to false.
                if (dy > 0) {
                    if(!DynamicTabComponent.isIsReachTop()) {
                        DynamicTabComponent.setReachTop(true);
                    }
                }
            }
        });
        mRecyclerView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void refresh() {
        // The dialog is created once and reused. It is shown before super.refresh so it covers the
        // request, and is dismissed in onRefreshSuccess, onRenderSuccess (a refresh after a failed
        // first load renders anew), onException or onDestroy.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
        super.refresh();
    }

    @Override
    public void onRefreshSuccess(CTSDKInstance instance, int resultSize, int touchType) {
        super.onRefreshSuccess(instance, resultSize, touchType);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRenderSuccess(CTSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
        // On a first load with no refresh, loadingDialog is still null, so the check skips the
        // dismiss.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onException(CTSDKInstance instance, String errCode, String msg) {
        super.onException(instance, errCode, msg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(FetchCardEvent fetchCardEvent) {
        // Unlike the other handlers this one does not check visibility, so every registered list
        // fragment strips the URL from matching cards.
        updateUI(fetchCardEvent.sellerMemberId);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshFeedEvent refreshFeedEvent) {
        // DynamicTabComponent builds one instance of this fragment per tab and each registers on
        // the bus, so this check keeps one event from refreshing every tab.
        if(isVisibleToUser) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(StatusSyncEvent statusSyncEvent) {
        if (isVisibleToUser) {
            changeState(statusSyncEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NavToWeexWithTransitionEvent event) {
        if (!isVisibleToUser) {
            return;
        }
        RocUIComponent<?> uiComponent = event.getUiComponent();
        // The suffix starts with "&", so it joins an existing query string, for example "...?id=1"
        // becomes "...?id=1&wh_weex=true&weex_mode=dom".
        String weexURL = event.getTargetURL() + "&wh_weex=true&weex_mode=dom";
        View view = uiComponent.getView();
        // The name is read back for the pair below, so the shared element and its name always
        // agree.
        ViewCompat.setTransitionName(view, "view1");
        Intent intent = new Intent(getContext(), Weex2Activity.class);
        intent.setData(Uri.parse(weexURL));
        Pair<View, String> sharedElement = Pair.create(view, ViewCompat.getTransitionName(view));
        ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), sharedElement);
        Bundle bundle = option.toBundle();
        ActivityCompat.startActivity(getContext(), intent,  bundle);
    }

    private void changeState(StatusSyncEvent event) {
        // An empty comparedValue would match nothing, so it returns early. Only DinamicUIComponent
        // children of paging lists are checked here; top-level cards are not visited, unlike in
        // updateUI.
        if (mInstance == null || TextUtils.isEmpty(event.getComparedValue())) {
            return;
        }
        PageRenderer pageRenderer = (PageRenderer) mInstance.getRenderer();
        List<RocUIComponent> RocUIComponentList = pageRenderer.getAllComponents();
        for (RocUIComponent RocUIComponent : RocUIComponentList) {
            if (RocUIComponent instanceof CTPagingListComponent) {
                CTPagingListComponent pagingListComponent = (CTPagingListComponent) RocUIComponent;
                List<RocUIComponent> componentList = (List<RocUIComponent>) pagingListComponent.getComponents();
                for (RocUIComponent component : componentList) {
                    if (component instanceof DinamicUIComponent) {
                        String comparedField = event.getComparedField();
                        String comparedValue = event.getComparedValue();
                        DinamicUIComponent card = (DinamicUIComponent) component;
                        // The loop does not stop at a match, so every card with the compared value
                        // is updated.
                        if (isTargetCard(comparedField, comparedValue, card)) {
                            updateCardStarState(card, event.getKeyPath());
                        }
                    }
                }
            }
        }
    }

    private void updateCardStarState(final DinamicUIComponent component, JSONObject keyPath) {
        // This makes a shallow copy of the card's top-level entries, so the key paths are applied
        // to the copy rather than to the map the card holds.
        final DinamicComponentData data = new DinamicComponentData();
        data.putAll(component.getData());
        for (Map.Entry<String, Object> stringObjectEntry : keyPath.entrySet()) {
            Map.Entry entry = (Map.Entry) stringObjectEntry;
            String key = (String) entry.getKey();
            // Values must be strings; any other type throws ClassCastException here, before
            // anything is posted.
            String value = (String) entry.getValue();
            KeyPathParseUtil.Companion.parseKeyPath(key, value, data);
        }
        // The new data and the redraw are applied later through the handler, and any exception
        // they throw is printed instead of reaching the event bus.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    component.setData(data);
                    component.notifyItemChange(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isTargetCard(String comparedField, String comparedValue, DinamicUIComponent component) {
        // comparedValue is already known to be non-empty, so a card missing the field just yields
        // false. For example, with field "id" and value "123", a card holding the string "123"
        // matches, but one holding the number 123 does not.
        return comparedValue.equals(component.getData().get(comparedField));
    }

    private void updateUI(String sellerMemberId) {
        // Unlike changeState, this visits both the children of paging lists and Dinamic cards at
        // the top level.
        if (mInstance == null || TextUtils.isEmpty(sellerMemberId)) {
            return;
        }
        PageRenderer pageRenderer = (PageRenderer) mInstance.getRenderer();
        List<RocUIComponent> RocUIComponentList = pageRenderer.getAllComponents();
        for (RocUIComponent RocUIComponent : RocUIComponentList) {
            if (RocUIComponent instanceof CTPagingListComponent) {
                CTPagingListComponent pagingListComponent = (CTPagingListComponent) RocUIComponent;
                List<RocUIComponent> pagingComponentList = (List<RocUIComponent>) pagingListComponent.getComponents();
                for (RocUIComponent pagingComponent : pagingComponentList) {
                    if (pagingComponent instanceof DinamicUIComponent) {
                        updateFetchCardStatus(sellerMemberId, (DinamicUIComponent) pagingComponent);
                    }
                }
            } else if (RocUIComponent instanceof DinamicUIComponent) {
                updateFetchCardStatus(sellerMemberId, (DinamicUIComponent) RocUIComponent);
            }
        }
    }

    private void updateFetchCardStatus(String sellerMemberId, DinamicUIComponent component) {
        // The instanceof test also rejects null data. Cards whose author equals the seller id lose
        // their fetchCardUrl. setData is called directly here, with no post and no
        // notifyItemChange.
        if (component.getData() instanceof DinamicComponentData &&
                sellerMemberId.equals(component.getData().getString("author"))) {
            DinamicComponentData data = new DinamicComponentData();
            data.putAll(component.getData());
            data.remove("fetchCardUrl");
            try {
                component.setData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the base class tears down the fragment. The isRegistered
        // guard skips the unregister if registration never took place.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
