/*
 * Shows a workbench mission panel as an Epoxy list: a row of tabs, then the selected tab's
 * optional header, its cards or an empty-state box, and a footer link. bindData stores the parsed
 * model, clamps the shared selected-tab index kept on AnchorHomeActivity and asks for a rebuild.
 * The builder registered in createView reads that model and index each time it runs. createView
 * must run before bindData or invalidate, because both use the recyclerView it assigns. Card
 * clicks go to jumpUrl, which sends a task-receive request, opens the share screen or follows a
 * link.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.activity.AnchorHomeActivity
import com.alibaba.wireless.anchor.core.helper.GridVertical3ViewNoSnapModel_
import com.alibaba.wireless.anchor.core.helper.withModels
import com.alibaba.wireless.anchor.event.RefreshWorkbenchEvent
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.CoinBodyLinearLayoutModel_
import com.alibaba.wireless.anchor.feature.workbrench.mission.data.MissionPOJO
import com.alibaba.wireless.anchor.feature.workbrench.mission.data.ReceiveTaskModel
import com.alibaba.wireless.anchor.feature.workbrench.mission.views.MissionBodyItem_
import com.alibaba.wireless.anchor.feature.workbrench.mission.views.MissionEmptyItem_
import com.alibaba.wireless.anchor.feature.workbrench.mission.views.MissionFooterItemView_
import com.alibaba.wireless.anchor.feature.workbrench.mission.views.MissionTabItem_
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.nav.Nav
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.popview.PopViewManager
import com.alibaba.wireless.roc.component.RocUIComponent
import com.alibaba.wireless.roc.event.ComponentEvent
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.share.model.ShareModel
import com.alibaba.wireless.util.ToastUtil
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable

/**
 * Holds the current model and rebuilds the whole list from it. The selected tab is not stored here
 * but in a static field on AnchorHomeActivity, so it survives rebinds and is shared with anything
 * else that reads that field.
 */
class MissionComponent(context: Context) : RocUIComponent<MissionPOJO>(context) {

    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: EpoxyRecyclerView
    private var currentIndex = 0
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until bindData receives a MissionPOJO; while it is null the builder's tab check fails
     * and it adds no models.
     */
    private var model: MissionPOJO.Model? = null
    /**
     * Set in bindData and by tab clicks; nothing in this class reads it.
     */
    internal var isFlowMission: Boolean = false

    /**
     * Null data returns early and leaves the previous model and list as they were. Non-null data
     * that is not a MissionPOJO sets the model to null, which empties the list on the next build.
     */
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data == null) {
            return
        }
        model = (data as? MissionPOJO)?.model

        //默认选中
        if (AnchorHomeActivity.isActivityFirstOpen) {
            // Only the first bind after the activity flag is set seeds the selection from the
            // server's tabIndex. Later binds keep whatever tab the user picked.
            AnchorHomeActivity.missionSelectIndex = model?.tabIndex?.toInt() ?: 0
            AnchorHomeActivity.isActivityFirstOpen = false
        }
        // A selection beyond the new tabs list falls back to the first tab, as the list builder
        // looks the selected tab up by index. With no tabs the lookup yields null and the tab is
        // not treated as a flow mission.
        if (AnchorHomeActivity.missionSelectIndex >= (model?.tabs?.size ?: 0)) {
            AnchorHomeActivity.missionSelectIndex = 0
        }
        // Here a flow mission means that the selected tab's code equals taskFlow.
        isFlowMission = model?.tabs?.getOrNull(AnchorHomeActivity.missionSelectIndex)?.code == "taskFlow"
        invalidate()

        // Only an empty tabs list hides the view. A null model or null tabs makes the check false,
        // so the view is shown with its background but holds no models.
        if (model?.tabs?.isEmpty() == true) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            recyclerView.setBackgroundResource(R.drawable.anchor_mission_rv_bg)
        }
    }

    /**
     * The isRegistered guard keeps repeated calls from registering twice on the global EventBus;
     * onDestroy unregisters.
     */
    override fun createView(): View {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Inflated with a null parent, so the root's layout attributes are not applied during
        // inflation.
        val componentView = LayoutInflater.from(mContext).inflate(R.layout.anchor_workbrench_rv_mission_component, null)
        recyclerView = componentView.findViewById(R.id.recycler_view)
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        // The tracker reports item visibility changes to the Epoxy models in this list.
        val tracker = EpoxyVisibilityTracker()
        tracker.attach(recyclerView)
        recyclerView.animation = null

        // This builder runs on every rebuild request and reads model and missionSelectIndex at
        // that moment. Changing either one and then calling invalidate redraws the list.
        recyclerView.withModels {
            // With null or empty tabs nothing is added, which matches bindData hiding the view.
            if (model?.tabs?.isNotEmpty() == true) {
                GridVertical3ViewNoSnapModel_().apply {
                    id("tabscontainer")
                    transparentColor(true)
                    hasFixedSize(true)
                    padding(Carousel.Padding.dp(0, 0, 0, 0, 1))
                    // Adds one tab item per tab, and only the item whose index matches the
                    // selection is drawn as selected. With three tabs and selection 1, only
                    // mission_tabview-1 gets issellect true.
                    models(ArrayList<EpoxyModel<*>>().apply {
                        model?.tabs?.forEachIndexed { index, tab ->
                            add(MissionTabItem_()
                                    .id("mission_tabview-$index")
                                    .titlePic(tab.titlePic)
                                    .issellect(index == AnchorHomeActivity.missionSelectIndex)
                                    .clicklistener {
                                        // Stores the new index globally and rebuilds, so the
                                        // header, cards and footer switch to that tab.
                                        AnchorHomeActivity.missionSelectIndex = index
                                        isFlowMission = AnchorHomeActivity.missionSelectIndex == 2
                                        invalidate()
                                    })
                        }
                    })
                }.addTo(this)

                val cards = model?.tabs?.get(AnchorHomeActivity.missionSelectIndex)?.cards
                val header = model?.tabs?.get(AnchorHomeActivity.missionSelectIndex)?.header
                // The header row is a MissionBodyItem flagged as a header. Its id includes the tab
                // index, so each tab's header is a distinct model.
                if (header != null) {
                    MissionBodyItem_().apply {
                        id("missionquery-${AnchorHomeActivity.missionSelectIndex}")
                        aisHeader(true)
                        formatNames(header.formatNames)
                        description(header.description)
                        action(header.action)
                        clicklistener {
                            // The click casts the inflated view's context to AnchorHomeActivity,
                            // so it only works when this component is inflated inside that
                            // activity.
                            PopViewManager.getInstance().show(componentView.context as AnchorHomeActivity,
                                    header.action.linkUrl)
                        }
                    }.addTo(this)
                }

                // Non-empty cards share one container, and the first and last cards are flagged so
                // the item can style the ends. With three cards, index 0 gets boolFirstIndex and
                // index 2 gets boolEndIndex; a single card gets both flags.
                if (cards != null && cards.isNotEmpty()) {
                    CoinBodyLinearLayoutModel_().apply {
                        id("body")
                        backgroundRes(R.drawable.anchor_mission_linearview_bg)
                        padding(Carousel.Padding.dp(9, 0, 9, 9, 0))
                        models(ArrayList<EpoxyModel<*>>().apply {
                            cards.forEachIndexed { index, card ->
                                add(MissionBodyItem_().id("index_card_$index")
                                        .action(card.action)
                                        .boolFirstIndex(index == 0)
                                        .description(card.description)
                                        .formatNames(card.formatNames)
                                        .prefixItem(card.prefixItem)
                                        .cardTitle(model?.tabs?.get(AnchorHomeActivity.missionSelectIndex)?.cardTitle)
                                        .boolEndIndex(index == cards?.size?.minus(1))
                                        .clicklistener {
                                            // Passes the card id and its action; jumpUrl decides
                                            // what to do from action.type.
                                            jumpUrl(card.id, card.action)
                                        })
                            }
                        })
                    }.addTo(this)
                } else {
                    // Null or empty cards show a single empty-state item with the tab's noDataText
                    // on a footer-style background.
                    CoinBodyLinearLayoutModel_().apply {
                        id("body_empty")
                        backgroundRes(R.drawable.anchor_mission_linearview_bg_footer)
                        padding(Carousel.Padding.dp(9, 12, 9, 9, 0))
                        models(ArrayList<EpoxyModel<*>>().apply {
                            add(MissionEmptyItem_().id("empty_item_view1")
                                    .noDataText(model?.tabs?.get(AnchorHomeActivity.missionSelectIndex)?.noDataText))
                        })
                    }.addTo(this)
                }


                // The footer link to moreAction.linkUrl appears only when the selected tab has at
                // least one card.
                val tab = model?.tabs?.get(AnchorHomeActivity.missionSelectIndex)
                if (tab != null) {
                    if (cards != null && cards.isNotEmpty()) {
                        MissionFooterItemView_().apply {
                            id("footer_item_q")
                            title(tab.moreAction.text)
                            clicklistener {
                                Nav.from(mContext).to(Uri.parse(tab.moreAction.linkUrl))
                            }
                        }.addTo(this)
                    }

                }
            }
        }
        return componentView
    }

    /**
     * Branches on action.type. task_init sends a receive request for the numeric task id,
     * flow_task_init opens sharing with the action context, and flow_task_processing navigates to
     * linkUrl. Any other type except task_finish navigates when linkUrl is not empty; task_finish
     * does nothing.
     */
    internal fun jumpUrl(id: String, action: MissionPOJO.Model.Tab.Card.Action) {
        if (action.type == "task_init") {
            // The card id must be a decimal integer string such as "42", which becomes 42; any
            // other text makes toInt throw NumberFormatException.
            val reqData = id.toInt()
            // The request names the component streamerScoreTaskReceive, the method execute, and
            // params holding only taskId.
            var requestData = MtopApi().apply {
                API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin"
                VERSION = "2.0"
                NEED_SESSION = false
                NEED_ECODE = false
                this["cid"] = "streamerScoreTaskReceive:streamerScoreTaskReceive"
                this["methodName"] = "execute"
                this["params"] = HashMap<String, Any>(1).apply {
                    put("taskId", reqData)
                }
            }
            ServiceManager.get(NetService::class.java).asynConnect(NetRequest(requestData, MtopResponseData::class.java), object : NetDataListener {
                override fun onDataArrive(netResult: NetResult) {
                    // Missing data, a network failure or an API failure all show the generic
                    // failure toast, and nothing else happens.
                    if (netResult.data == null || !netResult.isSuccess || !netResult.isApiSuccess) {
                        ToastUtil.showToast("领取失败！")
                    } else {
                        var responseData = netResult.data as MtopResponseData
                        val returnData = responseData.model as JSONObject
                        // success may arrive as the string "true" or the boolean true. Any other
                        // value, including null, counts as failure and shows errorMsg as a toast,
                        // where a null message prints as "null".
                        val success = ((netResult.data as MtopResponseData).data as HashMap<*, *>)["success"]
                        val successB = success == "true" || success == true
                        val msg = ((netResult.data as MtopResponseData).data as HashMap<*, *>)["errorMsg"]
                        if (successB) {
                            ToastUtil.showToast("领取成功！")
                            val model = JSON.toJavaObject(returnData, ReceiveTaskModel::class.java)
                            //此处分发event或者刷新当前component
                            mRocComponent.mRefreshComponent = true
                            mBus.post(ComponentEvent("refreshComponent"))
                        } else {
                            ToastUtil.showToast(msg.toString())
                        }
                    }
                }

                override fun onProgress(info: String, progress: Int, total: Int) {
                }
            })
        } else if (action.type == "flow_task_init") {
            share(action.context)

        } else if (action.type == "flow_task_processing") {
            if (action.linkUrl != null) {
                Nav.from(mContext).to(Uri.parse(action.linkUrl))
            }
        } else if (action.linkUrl.isNotEmpty() && action.type != "task_finish") {
            if (action.linkUrl != null) {
                Nav.from(mContext).to(Uri.parse(action.linkUrl))
            }
        }
    }

    /**
     * Sends the same request and handles the response the same way as the task_init branch of
     * jumpUrl. On success it parses the model into the reified type T and passes it to func.
     * Because the function is inline with a reified T, each call site gets its own copy with T
     * known at runtime.
     */
    private inline fun <reified T> receiveTaskReq(taskId: Int, crossinline func: (T) -> Unit) {
        var requestData = MtopApi().apply {
            API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin"
            VERSION = "2.0"
            NEED_SESSION = false
            NEED_ECODE = false
            this["cid"] = "streamerScoreTaskReceive:streamerScoreTaskReceive"
            this["methodName"] = "execute"
            this["params"] = HashMap<String, Any>(1).apply {
                put("taskId", taskId)
            }
        }
        ServiceManager.get(NetService::class.java).asynConnect(NetRequest(requestData, MtopResponseData::class.java), object : NetDataListener {
            override fun onDataArrive(netResult: NetResult) {
                if (netResult.data == null || !netResult.isSuccess || !netResult.isApiSuccess) {
                    ToastUtil.showToast("领取失败！")
                } else {
                    var responseData = netResult.data as MtopResponseData
                    val returnData = responseData.model as JSONObject
                    val success = ((netResult.data as MtopResponseData).data as HashMap<*, *>)["success"]
                    val successB = success == "true" || success == true
                    val msg = ((netResult.data as MtopResponseData).data as HashMap<*, *>)["errorMsg"]
                    if (successB) {
                        ToastUtil.showToast("领取成功！")
                        val model = JSON.toJavaObject(returnData, T::class.java)
                        func(model)
                    } else {
                        ToastUtil.showToast(msg.toString())
                    }
                }
            }

            override fun onProgress(info: String, progress: Int, total: Int) {
            }
        })
    }

    /**
     * Copies the shareParam fields into a ShareModel, sets typeQr to imgtext and turns on token
     * use and token copying. An empty shareContentStringTemplate leaves ShareModel's own
     * shareTemplate unchanged.
     */
    fun share(model: MissionPOJO.Model.Tab.Card.Action.Context) {
        val shareModel = ShareModel().apply {
            model.shareParam.let {
                templateUrl = it.templateUrlString
                miniAppId = it.extraInfo.miniAppId
                path = it.extraInfo.miniAppPath
                shareContent = it.describe
                shareTitle = it.title
                sharePicUrls = it.imageUrls
                this.fromWhere = it.source
                typeQr = "imgtext"
                shareUrl = it.originUrl
                isUseToken = true
                isCopyTokenEnable = true
                if (it.shareContentStringTemplate.isNotEmpty()) {
                    this.shareTemplate = it.shareContentStringTemplate
                }
            }
        }
        // Starts the share screen by implicit action, limited to this app's package, and passes
        // the model as a Serializable extra. The cast throws ClassCastException at runtime if
        // ShareModel does not implement Serializable.
        val intent = Intent("com.alibaba.android.share.ShareActivity")
        intent.putExtra("shareModel", shareModel as Serializable)
        intent.setPackage(mContext.packageName)
        mContext.startActivity(intent)
    }

    /**
     * Asks Epoxy to rebuild through the builder set in createView; calling it before createView
     * throws because recyclerView is still unassigned.
     */
    fun invalidate() {
        recyclerView.requestModelBuild()
    }

    /**
     * Receives RefreshWorkbenchEvent from the global EventBus and re-posts it as refreshComponent
     * on mBus. Unlike jumpUrl, it does not set mRefreshComponent first.
     */
    @Subscribe
    fun OnEvent(event: RefreshWorkbenchEvent) {
        mBus.post(ComponentEvent("refreshComponent"))
    }

    /**
     * Disposes the disposable set, then unregisters from the global bus before the base teardown
     * runs.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Returns MissionPOJO, the same type that bindData casts its data to.
     */
    override fun getTransferClass(): Class<MissionPOJO> {
        return MissionPOJO::class.java
    }
}
