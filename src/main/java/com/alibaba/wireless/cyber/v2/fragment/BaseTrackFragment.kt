/*
 * Turns the Fragment callbacks onResume, onPause and onHiddenChanged into paired page-appear and
 * page-disappear calls that report to DataTrack. An appear is tracked only when this fragment and
 * its ancestors are visible and not hidden, and the isEnter flag records whether the last tracked
 * event was an enter. A pause that follows a tracked hide therefore does not report a second
 * leave.
 */
package com.alibaba.wireless.cyber.v2.fragment

import androidx.fragment.app.Fragment
import com.alibaba.wireless.ut.DataTrack

/**
 * BaseTrackFragment
 *
 * Fragment的生命周期比较复杂，很多需求需要实现onPageAppear和onPageDisAppear.
 */
open class BaseTrackFragment : Fragment() {

    /**
     * True after a tracked appear and false after a tracked disappear; it starts true, so a pause
     * before any tracked appear still tries to report a leave.
     */
    private var isEnter = true

    override fun onResume() {
        super.onResume()
        onPageAppear()
    }

    override fun onPause() {
        super.onPause()
        // After a hide has already reported a leave, isEnter is false and the pause is skipped.
        if (isEnter) {
            onPageDisAppear(false)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPageDisAppear(true)
        } else {
            onPageAppear()
        }

        // Passes the same hidden flag on to children whose userVisibleHint is true; this is
        // skipped while the fragment is not added.
        if (isAdded) {
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment.userVisibleHint) {
                    fragment.onHiddenChanged(hidden)
                }
            }
        }
    }

    open fun onPageAppear() {
        if (userVisibleHint
            && !isHidden
            && isParentVisible()
            && activity != null
        ) {
            isEnter = true
            userTrackOnPageAppear()
        }
    }

    open fun onPageDisAppear(force: Boolean) {
        // force skips the visibility checks, which a hide needs because isHidden is already true
        // at that point and the normal check would fail.
        if ((force || (userVisibleHint && !isHidden && isParentVisible()))
            && activity != null
        ) {
            isEnter = false
            userTrackOnPageDisAppear()
        }
    }

    open fun userTrackOnPageAppear() {
       DataTrack.getInstance().pageEnter(activity, getPageName())
       DataTrack.getInstance().updatePageName(activity,getPageName())
    }

    open fun userTrackOnPageDisAppear() {
       DataTrack.getInstance().pageLeave(activity)
    }

    open fun getPageName(): String {
        return javaClass.simpleName
    }

    protected fun isParentVisible(): Boolean {
        // Walks up the parent chain: a BaseTrackFragment parent recurses, any other parent ends
        // the walk after its own check, and no parent counts as visible.
        val parentFragment = parentFragment
        if (parentFragment != null) {
            return if (parentFragment is BaseTrackFragment) {
                parentFragment.userVisibleHint && !parentFragment.isHidden && parentFragment.isParentVisible()
            } else {
                parentFragment.userVisibleHint && !parentFragment.isHidden
            }
        }
        return true
    }
}
