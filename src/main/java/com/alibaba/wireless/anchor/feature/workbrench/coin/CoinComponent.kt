/*
 * Renders a score card as an Epoxy list: a header with the total score, an optional double-score
 * banner, a grid of category tabs, the selected category's item rows and an expand/collapse
 * footer. bindData stores the parsed model and resets per-bind state, then schedules a rebuild;
 * createView sets up the RecyclerView and the builder that turns the current fields into models on
 * every rebuild. Tab clicks, footer clicks, the tab animation callback and the first visibility
 * event all change fields and then call invalidate to rebuild. The selected tab index and the
 * per-category row counts live on the component, so they persist across rebinds.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.core.helper.gridVertical3ViewNoSnap
import com.alibaba.wireless.anchor.core.helper.withModels
import com.alibaba.wireless.anchor.feature.workbrench.coin.data.NewCoinPOJO
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.CoinBodyItemView_
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.CoinTabView
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.CoinTabView_
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.coinBodyBottomView
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.coinBodyLinearLayout
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.coinBodySecondDoubleScoreHeaderView
import com.alibaba.wireless.anchor.feature.workbrench.coin.views.coinHeadView
import com.alibaba.wireless.nav.Nav
import com.alibaba.wireless.roc.component.RocUIComponent
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.Handler_
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

class CoinComponent(context: Context) : RocUIComponent<NewCoinPOJO>(context) , CoinTabView.CoinTabViewAnimateEnd{
    override fun getTransferClass(): Class<NewCoinPOJO> {
        return NewCoinPOJO::class.java
    }
    private lateinit var recyclerView: EpoxyRecyclerView
    private var model: NewCoinPOJO.NewCoinModel? = null
    private var isKing: Boolean = false
    private var isOpenAnimate: Boolean = true //是否开启卡片分数翻倍的动画
    private var cardDoubleScoreAnimateFlagAndShow: Boolean = false //卡片分数翻倍动画已结束（或无需动画），可展示翻倍头部并点击Tab
    /**
     * Index of the selected tab in abilityList. bindData sets it back to 0 when it falls outside
     * the list, and a tab click sets it to that tab's index.
     */
    var categoryIndex = 0
    private var currentDataCount = 0
    private val compositeDisposable = CompositeDisposable()
    //展开记录
    private val expandStatus: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Row limit per category, keyed by ability name. It starts at bodyItemDataCount, becomes 99999
     * when expanded, and is kept across rebuilds and rebinds. Categories with the same name share
     * one entry.
     */
    private val expandStatus2: MutableMap<String, Int> = mutableMapOf()
    /**
     * Default row limit. Because the body keeps only positions below the limit minus one, the
     * default of 3 shows two rows.
     */
    var bodyItemDataCount = 3 // body item 展示数量


    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data == null) {
            return
        }
        model = (data as? NewCoinPOJO)?.model
        // A null list counts as size 0, so the index is reset. Example: with two abilities and
        // categoryIndex 3, it becomes 0, which keeps the get(categoryIndex) calls in the builder
        // in range.
        if (categoryIndex >= (model?.abilityList?.size ?: 0)) {
            categoryIndex = 0
        }
        isKing = false
        // Only "double" and "tmp_double" turn on the animation. Any other value, including null,
        // turns it off.
        isOpenAnimate = model?.animation == "double" || model?.animation == "tmp_double"
        // Once set to true, the flag stays true. A later bind that asks for animation therefore
        // does not hide the banner again or lock the tabs.
        if (!cardDoubleScoreAnimateFlagAndShow) {
            cardDoubleScoreAnimateFlagAndShow = !isOpenAnimate
        }

        // Rebuilds the models 100 ms later on the handler, after this bind has stored the new
        // model.
        Handler_.getInstance().postDelayed(Runnable { this.invalidate() },100)
        //能力Tab返回内容为空时，不展示
        model?.abilityList?.let{
            // Runs only when abilityList is non-null, so a null list leaves the visibility as it
            // was. Because recyclerView is lateinit, createView must have run before this line.
            if ((model?.abilityList?.isEmpty() as Boolean)) {
                recyclerView.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
            }
        }

    }

    override fun createView(): View {
        val view= LayoutInflater.from(mContext).inflate(R.layout.anchor_workbrench_rv_component,null)
        // The lateinit recyclerView is assigned here. bindData and invalidate both use it, so
        // calling them earlier throws.
        recyclerView = view.findViewById<View>(R.id.recycler_view) as EpoxyRecyclerView
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(recyclerView)
        recyclerView.setAnimation(null)

        // The builder runs again on every requestModelBuild and reads the current fields. What it
        // shows always reflects the latest model, selection and expand state.
        recyclerView.withModels {
            // isKing is reset to false on every bind, so the plain background is the one used
            // after bindData.
            if (isKing) {
                recyclerView.setBackgroundColor(Color.parseColor("#FCF5E7"))
                recyclerView.setBackgroundResource(R.drawable.anchor_workbrench_coin_king_bg)
            } else {
                recyclerView.setBackgroundColor(Color.parseColor("#F7F8FA"))
                recyclerView.setBackgroundResource(R.drawable.anchor_workbrench_coin_bg)
            }

            // 头 显示龙币总数
            if (!TextUtils.isEmpty(model?.summary?.scoreText)) {
                coinHeadView {
                    id("coinHeadView")
                    isking(isKing)
                    title(model?.summary?.scoreText)
                    clicklistener { v ->
                        run {
                            //调用统计接口
                            val map: MutableMap<String, String> = HashMap()
                            // Turns the summary into a JSON object and stores each value as a
                            // string in the tracking map. Nested objects become their string form.
                            val json = com.alibaba.fastjson.JSONObject.parseObject(
                                JSONObject.toJSON(
                                    model?.summary
                                ).toString()
                            )
                            val iter = json.keys
                            for (key in iter) {
                                map[key] = json[key].toString()
                            }
                            DataTrack.getInstance().viewClick(
                                "Page_AMLiveAnchorWorkBench",
                                "host_workbench_score_detail",
                                map
                            )
                            val nav = Nav.from(mContext)
                            // Navigates only when scoreHistoryUrl is present. The click is tracked
                            // either way.
                            model?.summary?.scoreHistoryUrl?.let { nav.to(Uri.parse(it)) }

                        }
                    }

                }
            }
            // 卡片分数翻倍动画结束后展示翻倍头部
            if (cardDoubleScoreAnimateFlagAndShow) {
                // Shown only when no animation is configured or once the tab animation has
                // reported its end through onEndToStarHeaderAnimate.
                coinBodySecondDoubleScoreHeaderView {
                    id("coinBodySecondDoubleScoreHeaderView")
                    setking(isKing)
                    doubleScore(model?.doubleScore ?: false)
                    textTitle(model?.doubleScoreTips?.text ?: "")
                    animateFlag(isOpenAnimate)
                    clicklistener { v ->
                        run {
                            model?.doubleScoreTips?.linkUrl?.let  {
                                val nav = Nav.from(mContext)
                                nav.to(Uri.parse(it))
                            }
                        }
                    }

                }
            }

            // 类别TAB
            if (model?.abilityList?.isNotEmpty() == true) {
                val heightArray = mutableListOf<EpoxyModel<*>>()
                model?.abilityList?.forEachIndexed lable@{ index, item ->

                    //记录展开折叠状态
                    if (expandStatus2.containsKey(item.name).not()) {
                        expandStatus2[item.name] = bodyItemDataCount
                    }
                    // With no animation name, the tabs receive "double". isOpenAnimate was still
                    // computed from null, so it is false in that case.
                    val animationType = model?.animation ?: "double"
                    heightArray.add(
                        CoinTabView_()
                            .id("coinTabView" + index + "-" + index)
                            .isking(isKing)
                            .animateName(animationType)
                            .title(item.name)
                            .coin(item.score.toString())
                            .isselect(index == categoryIndex)
                            .progress(item.score)
                            .cIndex(index)
                            .startAnimateDouble(cardDoubleScoreAnimateFlagAndShow)
                            .openAnimateFlag(isOpenAnimate)
                            .maxprogress(item.maxScore)
                            .listSize(model?.abilityList?.size ?: 0)
                            .doubleScoreFlag(model?.doubleScore ?: false)
                            .coinTabViewAnimateEnd(this@CoinComponent)
                            .clicklistener { v ->
                                if (cardDoubleScoreAnimateFlagAndShow) {
                                    categoryIndex = index
                                    // Resets expandStatus on every accepted tab click. The row
                                    // limits in expandStatus2 are left untouched.
                                    expandStatus.clear()
                                    this@CoinComponent.invalidate()
                                    //调用统计接口
                                    val map: MutableMap<String, String> = HashMap()

                                    val json = com.alibaba.fastjson.JSONObject.parseObject(JSONObject.toJSON(item).toString())
                                    val iter = json.keys
                                    for (key in iter) {
                                        map[key] = json[key].toString()
                                    }
                                    // The event name carries the category score. Example: a score
                                    // of 80 gives "host_workbench_category_80".
                                    DataTrack.getInstance().viewClick("Page_AMLiveAnchorWorkBench", "host_workbench_category_" + item.score, map)
                                }
                            }
                    )
                }

                //类型TAB
                gridVertical3ViewNoSnap {
                    id("carousel")
                    hasFixedSize(true)
                    king(isKing)
                    // Only the first visibility event of this component's lifetime triggers an
                    // extra rebuild, because isFirst is an instance field that is never set back
                    // to true.
                    onVisibilityStateChanged { model, view, visibilityState ->
                        if (isFirst) {
                            invalidate()
                            isFirst = false
                        }
                    }
                    padding(Carousel.Padding.dp(0, 0, 3, 3, 1))

                    models(heightArray)
                }
            }

            // BODY
            val listDetail: List<NewCoinPOJO.NewCoinModel.Item>? = if ((model?.abilityList?.size  ?: 0) == 0) {
                mutableListOf()
            } else {
                // categoryIndex must be below abilityList.size here, because get throws otherwise.
                // bindData resets it when it falls outside the list.
                model?.abilityList?.get(categoryIndex)?.items
            }


            // 详细 LIST
            if (listDetail != null && listDetail.isNotEmpty()) {
                coinBodyLinearLayout {
                    id("coinBodyLinearLayout")
                    padding(Carousel.Padding.dp(0, 0, 9, 9, 0))
                    isBg(true)
                    val models = mutableListOf<EpoxyModel<*>>()
                    // Row limit for the selected category. It is normally non-null because the tab
                    // loop above seeds every name.
                    val dataCount = model?.abilityList?.get(categoryIndex)?.name?.let { it1 -> expandStatus2.get(it1) }
                    listDetail.forEachIndexed itemVeiw@ { position, item ->
                        if (dataCount != null) {
                            // Keeps a row when position < dataCount - 1. Example: with a limit of
                            // 3, positions 0 and 1 are shown. With 99999, every row of a shorter
                            // list is shown.
                            if (model?.abilityList?.get(categoryIndex)?.name?.let { it1 -> expandStatus2.get(it1) } != null && dataCount -1 > position) {
                                models.add(
                                    CoinBodyItemView_()
                                        .id("coinTabView" + position + "-" + position + "-" + item.name + " " + Math.random())
                                        .boolFirstIndex(position == 0)
                                        .title(item.name)
                                        .coin(item.score.toString())
                                        .isking(isKing)
                                        .progress(item.score)
                                        .progresssecond(item.avgScore) // 平均分
                                        .maxprogress(item.maxScore)

                                        .cointotel("/" + item.maxScore + "分")
                                        .ishigh(item.score > item.avgScore) // 是否大于平均分
                                        .achieve(item.task?.tips)
                                        .clicklistener { v ->
                                            run {
                                                val nav = Nav.from(mContext)
                                                item.task?.actionUrl?.let { nav.to(Uri.parse(it)) }
                                                //调用统计接口
                                                val map: MutableMap<String, String> = HashMap()

                                                val json = com.alibaba.fastjson.JSONObject.parseObject(JSONObject.toJSON(item).toString())
                                                val iter = json.keys
                                                for (key in iter) {
                                                    map[key] = json[key].toString()
                                                }
                                                // The event name ends with the item's indexCode
                                                // rather than its score.
                                                DataTrack.getInstance().viewClick("Page_AMLiveAnchorWorkBench", "host_workbench_task_" + item.indexCode, map)
                                            }
                                        }
                                )
                            }
                        }
                    }
                    models(models)
                }

                // 底部 达到 bodyItemDataCount 条才显示折叠／打开
                if (((listDetail.size ) >= bodyItemDataCount)) {
                    model?.abilityList?.get(categoryIndex)?.name?.let {
                        expandStatus2[it]?.let { it1 ->
                            coinBodyBottomView {
                                id("coinBodyBottomView")
                                isking(isKing)
                                // True when the limit is still the default, meaning the list is
                                // collapsed.
                                expandOpen(it1 == bodyItemDataCount) // 当前为默认条数（折叠状态）
                                clicklistener { v ->
                                    if (expandStatus2.get(it) == null) {
                                        expandStatus2[it] = 99999
                                    } else if (expandStatus2.get(it) != 99999) {
                                        expandStatus2[it] = 99999
                                    } else {
                                        expandStatus2[it] = bodyItemDataCount
                                    }
                                    invalidate()
                                }
                            }

                        }
                    }



                }
            }
        }
        return view;
    }

    /**
     * Set to false after the carousel's first visibility event, so that event's extra rebuild
     * happens once per component.
     */
    private var isFirst:Boolean = true


    fun invalidate(): Unit {
        // Asks Epoxy to run the withModels builder from createView again.
        recyclerView?.requestModelBuild()
    }

    override fun onDestroy() {
        // Clears the disposables and expandStatus. expandStatus2 is kept.
        compositeDisposable.dispose()
        expandStatus.clear()
        super.onDestroy()
    }

    /**
     * Called from CoinTabView when its animation ends. The first call reveals the double-score
     * banner, unlocks tab clicks and rebuilds, and later calls do nothing.
     */
    override fun onEndToStarHeaderAnimate() {
        if (!cardDoubleScoreAnimateFlagAndShow) {
            cardDoubleScoreAnimateFlagAndShow = true
            this@CoinComponent.invalidate()
        }
    }

    companion object {
        @JvmStatic
        private var TIME: Calendar? = null
    }
}
