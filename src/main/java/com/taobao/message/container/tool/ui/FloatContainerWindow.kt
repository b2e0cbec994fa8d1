/*
 * A floating debug panel that shows diagnostic logs in tabs, plus a page holding a view tree.
 * Eight buttons switch a ViewFlipper between pages. Six of the pages are RecyclerViews, each
 * backed by its own lazily created LogAdapter. Callers push timing, event, network, error and
 * other messages through the public update methods, and each method writes to one fixed adapter.
 * buildTree replaces the tree view on its page.
 */
package com.taobao.message.container.tool.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.wireless.seller.R
import com.taobao.android.nav.Nav
import com.taobao.message.container.tool.EventsDictionary
import com.taobao.message.container.tool.atv.model.TreeNode
import com.taobao.message.container.tool.atv.view.AndroidTreeView
import com.taobao.message.kit.util.CollectionUtil
import com.taobao.message.kit.util.TextUtils

class FloatContainerWindow(private val ctx: Context) : PopupWindow(ctx) {

    /**
     * Inflated with a null parent. Every other view lookup in this class goes through this root.
     */
    private val mRoot by lazy {
        LayoutInflater.from(ctx).inflate(R.layout.base_window, null)
    }

    private val mFlipper by lazy {
        mRoot.findViewById<ViewFlipper>(R.id.content)
    }

    private val mTreeContent by lazy {
        mRoot.findViewById<LinearLayout>(R.id.forthTab)
    }

    /**
     * Each adapter is created on first access and attaches itself to its RecyclerView at that
     * moment, so the first update aimed at a page is enough to bind that page's list.
     */
    private val mAdapter0 by lazy {
        LogAdapter().apply {
            mRoot.findViewById<RecyclerView>(R.id.firstTab).adapter = this
        }
    }

    private val mAdapter1 by lazy {
        LogAdapter().apply {
            mRoot.findViewById<RecyclerView>(R.id.secondTab).adapter = this
        }
    }

    private val mAdapter2 by lazy {
        LogAdapter().apply {
            mRoot.findViewById<RecyclerView>(R.id.thirdTab).adapter = this
        }
    }

    private val mAdapter4 by lazy {
        LogAdapter().apply {
            mRoot.findViewById<RecyclerView>(R.id.fifthTab).adapter = this
        }
    }

    private val mAdapter5 by lazy {
        LogAdapter().apply {
            mRoot.findViewById<RecyclerView>(R.id.sixthTab).adapter = this
        }
    }

    private val mAdapter6 by lazy {
        LogAdapter().apply {
            mRoot.findViewById<RecyclerView>(R.id.seventhTab).adapter = this
        }
    }

    /**
     * Holds the tab buttons in the order they are added in init, which matches the flipper index
     * passed with each click.
     */
    private val mBtns = mutableListOf<View>()

    /**
     * Name of the previous event, used to merge repeats; it is overwritten even when the current
     * event is dropped.
     */
    private var mLastEventName: String = ""
    private var mMergeEvent = true

    /**
     * Returns the inflated root directly, so the content view is available even before init
     * assigns contentView.
     */
    override fun getContentView(): View {
        return mRoot
    }

    init {
        contentView = mRoot
        mRoot.findViewById<View>(R.id.firstBtn).run {
            setOnClickListener {
                select(it, 0)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<View>(R.id.secondBtn).run {
            setOnClickListener {
                select(it, 1)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<View>(R.id.thirdBtn).run {
            setOnClickListener {
                select(it, 2)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<View>(R.id.forthBtn).run {
            setOnClickListener {
                select(it, 3)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<View>(R.id.fifthBtn).run {
            setOnClickListener {
                select(it, 4)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<View>(R.id.sixthBtn).run {
            setOnClickListener {
                select(it, 5)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<View>(R.id.seventhBtn).run {
            setOnClickListener {
                select(it, 6)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<View>(R.id.eighthBtn).run {
            setOnClickListener {
                select(it, 7)
            }
            mBtns.add(this)
        }
        mRoot.findViewById<TextView>(R.id.url1).apply {
            val ink = this.paint
            // Or-ing keeps the existing paint flags and adds underline.
            ink.flags = ink.flags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                try {
                    Nav.from(ctx).toUri("http://shortlink.example/message/privatetest")
                } catch (e : Exception) {
                    // navigation failures are ignored
                }
            }
        }


        // Reading mAdapter0 here forces the lazy adapter to be created, and its lazy block has
        // already set the same instance on this RecyclerView.
        mRoot.findViewById<RecyclerView>(R.id.firstTab).run {
            this.adapter = mAdapter0
            this.layoutManager = LinearLayoutManager(ctx)
        }

        mRoot.findViewById<RecyclerView>(R.id.secondTab).run {
            this.adapter = mAdapter1
            this.layoutManager = LinearLayoutManager(ctx)
        }

        mRoot.findViewById<RecyclerView>(R.id.thirdTab).run {
            this.adapter = mAdapter2
            this.layoutManager = LinearLayoutManager(ctx)
        }

        mRoot.findViewById<View>(R.id.close).run {
            setOnClickListener {
                dismiss()
            }
        }

        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full width while
        // its height follows the content.
        width = -1
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Resets every button to black, then highlights the clicked one in blue and shows the flipper
     * child with the same index, so indices 0 to 7 must match the child order in the layout.
     */
    private fun select(v: View, index: Int) {
        mBtns.forEach {
            it.setBackgroundColor(Color.BLACK)
        }
        v.setBackgroundColor(Color.BLUE)
        mFlipper.displayedChild = index
    }


    /**
     * The overall "container" time goes through insertLog, while per-component times use
     * appendLog; both calls also pass the raw time.
     */
    fun updateLoadMsg(time: Long, name: String) {
        if ("container" == name) {
            mAdapter0.insertLog("容器渲染总体耗时：" + time + " ms", time)
        } else {
            mAdapter0.appendLog("'" + name + "'初始化耗时：" + time + " ms", time)
        }
    }

    fun updateAsyncLoadMsg(time: Long, name: String) {
        mAdapter0.appendLog("'" + name + "'异步流耗时：" + time + " ms")
    }

    /**
     * Only the immediately previous name is compared. For example, events A, A, B log A then B,
     * while A, B, A log all three.
     */
    fun updateEventMsg(name: String, data: Map<String, Any>?) {
        val tmpLastName = mLastEventName
        mLastEventName = name
        // consecutive events with the same name are merged into one entry
        if (mMergeEvent && TextUtils.equals(tmpLastName, name)) {
            return
        }

        val dicDesc = EventsDictionary.get(name)
        // The entry reads "[name](description)", followed on a new line by the payload as JSON
        // with string values. The description and the payload are each left out when empty.
        mAdapter1.appendLog("[$name]" + (if (TextUtils.isEmpty(dicDesc)) "" else "($dicDesc)") + (if (CollectionUtil.isEmpty(data)) "" else "\n" + JSON.toJSONString(this.convertString(data))))
    }

    fun updateWeexMsg(i: Int, msg: String) {
        mAdapter6.appendLog("[$i]$msg")
    }

    fun updateNetWorkMsg(api: String, params: String) {
        mAdapter5.appendLog("[${api}](${params})")
    }

    /**
     * A gap of 0 prints as "start". For example, index 3, msg "x", gap 12 and success true give
     * "[3] | [x] last节点间隔(12) | SUCCESS".
     */
    fun updateCoreMsg(success: Boolean, msg: String, gap: Long, index: Int) {
        mAdapter4.appendLog("[" + index +
                "] | [" + msg + "] last节点间隔(" + (if (gap == 0L) "start" else gap) + ") | " + if (success) "SUCCESS" else "FAIL")
    }

    /**
     * Each value is turned into a string with toString so the JSON shows plain strings; a null map
     * yields an empty map.
     */
    private fun convertString(data: Map<String, Any>?): Map<String, String> {
        val converted = mutableMapOf<String, String>()
        data?.forEach {
            converted[it.key] = it.value.toString()
        }
        return converted
    }

    fun updateErrorMsg(msg: String) {
        mAdapter2.appendLog(msg)
    }

    /**
     * The first two children of the tree page are kept. The child at index 2, when present, is
     * removed before the new tree is added, so repeated builds replace the previous tree instead
     * of stacking.
     */
    fun buildTree(rootNode : TreeNode) {
        if (mTreeContent.childCount > 2) {
            mTreeContent.removeViewAt(2)
        }
        mTreeContent.addView(AndroidTreeView(ctx, rootNode).getView())
    }
}
