/*
 * Inflates a layout holding an Epoxy recycler view and connects it to a ViewPagerController. On
 * each bindData call it passes the controller the grades list and the index of the current grade.
 * createView must run before bindData or invalidate, because both use lateinit fields that only
 * createView assigns. The attached visibility tracker is what makes the carousel cards receive
 * focus callbacks. The paging snap helper factory is set globally, so every Carousel created
 * afterwards settles on one page at a time.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.alibaba.wireless.anchor.feature.workbrench.level.data.LevelPOJO
import com.alibaba.wireless.anchor.feature.workbrench.level.data.ViewPagerData
import com.alibaba.wireless.roc.component.RocUIComponent
import com.alibaba.wireless.seller.R

import io.reactivex.disposables.CompositeDisposable

class LevelComponent(context: Context) : RocUIComponent<LevelPOJO>(context) {

    private val compositeDisposable = CompositeDisposable()

    private var model: LevelPOJO.ModelDTO? = null

    private lateinit var viewPagerController: ViewPagerController
    private lateinit var recyclerView: EpoxyRecyclerView

    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data == null) {
            return
        }
        // model becomes null when data is not a LevelPOJO, and then the controller gets an empty
        // grades list and position 0.
        model = (data as? LevelPOJO)?.model
        //获取 isCurrent position
        val currentPos = model?.grades?.let {
            // Keeps the last index whose current flag is true, so flags [false, true, true] give
            // 2, and no true flag leaves 0.
            var position = 0
            it.forEachIndexed { index, gradesPOJO ->
                if (gradesPOJO.current) {
                    position = index
                }
            }
            return@let position
        } ?: 0

        // On a TypedEpoxyController, setData stores the data and requests a model build, which
        // runs buildModels with it.
        viewPagerController.setData(
            ViewPagerData(
                model?.grades ?: emptyList(),
                currentPos
            )
        )
        viewPagerController.setData(
            ViewPagerData(
                model?.grades?:emptyList(),
                currentPos
            )
        )
    }

    override fun createView(): View? {
        val from = LayoutInflater.from(mContext)
        val view = from.inflate(R.layout.anchor_workbrench_level_rv_component, null)
        recyclerView = view.findViewById(R.id.recycler_view)
        viewPagerController = ViewPagerController(mContext)
        recyclerView.setController(viewPagerController)

        val visibilityTracker = EpoxyVisibilityTracker()
        // Without this tracker, the onVisibilityStateChanged callbacks in ViewPagerController
        // never fire, so neither exposure tracking nor the first-scroll rebuild would happen.
        visibilityTracker.attach(recyclerView)
        //使carousel支持自动定位
        Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context?): SnapHelper {
                return PagerSnapHelper()
            }
        })


        return view
    }

    fun invalidate(){
        // Rebuilds the models from the data last given to the controller.
        recyclerView.requestModelBuild()
    }

    override fun getTransferClass(): Class<LevelPOJO> {
        return LevelPOJO::class.java
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
