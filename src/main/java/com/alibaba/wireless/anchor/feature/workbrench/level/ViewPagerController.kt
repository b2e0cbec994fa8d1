/*
 * Builds one horizontal carousel of grade cards from ViewPagerData and wires each card's clicks to
 * navigation, toasts and click tracking. It logs an exposure when the focused card sits at
 * visibleItemIndex. The isFirst flag links two passes. While it is set, a card gaining focus
 * resubmits the same data, and each build tries to scroll the carousel to visibleItemIndex once
 * the carousel's view holder is bound. Only a successful scroll clears the flag. visibleItemIndex
 * is rewritten during every build, so when several grades are current, the last one wins.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level

import android.content.Context
import android.net.Uri

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.VisibilityState
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.feature.workbrench.level.data.ViewPagerData
import com.alibaba.wireless.anchor.feature.workbrench.level.views.LevelViewPagerItemView_
import com.alibaba.wireless.nav.Nav
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.ToastUtil

import java.util.HashMap

class ViewPagerController(val mContext: Context) : TypedEpoxyController<ViewPagerData>() {

    /**
     * Stays true until the first scroll to the current grade succeeds, and it gates both that
     * scroll and the rebuild on focus.
     */
    private var isFirst = true

    override fun buildModels(data: ViewPagerData) {
        // This fixed id is reused further down to find the carousel again among the adapter's
        // models.
        CarouselModel_()

                .id(202105281006)
            .hasFixedSize(true)
            .padding(Carousel.Padding.dp(0, 0, 15, 15, 7))
            .models(data.items.mapIndexed { index, grades ->
                if (grades.current) {
                    // Overwrites the index from bindData, which holds the same value when only one
                    // grade is current.
                    data.visibleItemIndex = index
                }
                LevelViewPagerItemView_()
                    .id(grades.gradeTitle)
                    .title(grades.gradeTitle ?: "")
                    .label(grades.scoreTips ?: "")
                    .icon(grades.icon ?: "")
                    .applyicon(grades.gradeApply?.icon ?: "")
                    .applytitle(grades.gradeApply?.title ?: "")
                    .tips(grades.progressTips ?: "")
                    .scoreicon(grades.scoreIcon ?: "")
                    .background(grades.backgroundImg ?: "")
                    .islock(grades.lock)
                    .grade(grades.grade)
                    .current(grades.current)
                    .achieve01(grades.rights?.takeIf { it.isNotEmpty() }?.get(0)?.text ?: "")
                    .achieve02(grades.rights?.takeIf { it.size > 1 }?.get(1)?.text ?: "")
                    .coinclicklistener {
                        Nav.from(mContext).to(Uri.parse(grades.scoreUrl ?: ""));
                    }
                    .rightclicklistener {
                        Nav.from(mContext).to(Uri.parse(grades.rightsUrl ?: ""));
                    }
                    .applyclicklistener {
                        val apply = grades.gradeApply
                        // Only an apply entry whose auth is exactly true navigates, while auth
                        // false or null, or a missing entry, shows a toast instead.
                        if (apply?.auth == true) {
                            Nav.from(mContext).to(Uri.parse(apply.url ?: ""));
                        } else {
                            ToastUtil.showToast(apply?.tips ?: "")
                        }

                        // Round-trips the grade through fastjson to flatten its top-level fields
                        // into string values, so nested objects become JSON text and null values
                        // become the string null.
                        val json = JSONObject.parseObject(JSONObject.toJSON(grades).toString())
                        val map = HashMap<String, String>()
                        for (key in json.keys) {
                            map[key] = json[key].toString()
                        }
                        DataTrack.getInstance()
                            .viewClick("Page_AMLiveAnchorWorkBench", "host_workbench_king_apply", map)
                    }
                    .onVisibilityStateChanged { model, view, visibilityState ->
                        if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
                            // Resubmitting the data triggers another build, giving the scroll
                            // block below a chance to run now that the carousel is bound.
                            if (isFirst) {
                                setData(data);
                            }
                            // Only the card at visibleItemIndex logs an exposure, and it logs
                            // again each time that card regains focus.
                            if (data.visibleItemIndex == index) {
                                val json = JSONObject.parseObject(JSONObject.toJSON(grades).toString())
                                val map = HashMap<String, String>()
                                for (key in json.keys) {
                                    map[key] = json[key].toString()
                                }
                                DataTrack.getInstance()
                                    .viewExpose("Page_AMLiveAnchorWorkBench", "host_workbench_king_apply",1000, map)
                            }
                        }
                    }
            })
                .addTo(this)

        //FIXME hack to move to first visible position
        val boundViewHolders = adapter.boundViewHolders
        // Scrolls once, and only if the carousel model is among the adapter's models and its
        // holder is bound. Otherwise nothing moves.
        val copyOfModels = adapter.copyOfModels
        // The adapter's copy holds the models from the last diffed build, so this stays null until
        // the carousel has been added once.
        val modelById = copyOfModels.getModelById(202105281006)
        if (isFirst && modelById != null) {
            // The holder is null while the carousel is off screen or unbound, and then isFirst
            // stays true so a later build can retry.
            val holderForModel = boundViewHolders.getHolderForModel(modelById)
            (holderForModel?.itemView as? Carousel)?.let {
                it.scrollToPosition(data.visibleItemIndex);
                // Clearing the flag here stops both further scrolls and the rebuilds triggered by
                // focus changes.
                isFirst = false;
            }
        }
    }
}
