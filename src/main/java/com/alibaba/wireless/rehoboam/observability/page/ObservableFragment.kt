/*
 * Runs a fixed series of BUFSCollector checks and shows them as a row of nodes whose details can
 * be read, pretty-printed and copied. A JSON array read from the assets serves as the node
 * template: each adapter gets its own parsed copy, and each detection parses a fresh copy.
 * Pressing start writes every check's isSuccess into that copy under "nodeState" at indexes 0 to 5
 * and records each DetectState in mDetectStateList in the same order. onNodeClick then reads that
 * list by position, so detection must run before node details can be shown.
 */
package com.alibaba.wireless.rehoboam.observability.page

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.serializer.SerializerFeature
import com.alibaba.wireless.rehoboam.observability.ability.BUFSCollector
import com.alibaba.wireless.rehoboam.observability.ability.DetectState
import com.alibaba.wireless.rehoboam.observability.adapter.DetectNodeAdapter
import com.alibaba.wireless.rehoboam.observability.adapter.NodeDescAdapter
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.util.IOUtils
import com.alibaba.wireless.util.ToastUtil
import java.io.IOException

class ObservableFragment : Fragment(), View.OnClickListener, DetectNodeAdapter.NodeClickListener {

    /**
     * Empty until the first detection; afterwards index i holds the state behind node i, which
     * lets onNodeClick use the adapter position directly.
     */
    private val mDetectStateList: MutableList<DetectState> = mutableListOf()

    private lateinit var mDetectNodeList: RecyclerView

    private lateinit var mDetectNodeAdapter: DetectNodeAdapter

    private lateinit var mNodeDescList: RecyclerView

    private lateinit var mNodeDescAdapter: NodeDescAdapter

    private lateinit var mTvNodeInfo: TextView

    private lateinit var mBtnDetectStart: Button

    private lateinit var mBtnJsonPretty: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_observable, container, false)
        val rootView = view as? ViewGroup
        initView(rootView)
        return rootView
    }

    private fun initView(rootView: ViewGroup?) {
        // rootView is null when the inflated root is not a ViewGroup, and the !! would then throw
        // here.
        mBtnDetectStart = rootView!!.findViewById(R.id.btn_start_detect)
        mBtnDetectStart.setOnClickListener(this)

        mDetectNodeList = rootView!!.findViewById(R.id.rv_detect_node_list)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDetectNodeList.layoutManager = layoutManager
        // Both adapters get separate copies of the template; only the node row is refreshed by
        // detection, while the description grid keeps the template as loaded here.
        mDetectNodeAdapter = DetectNodeAdapter(context, initStateData())
        mDetectNodeAdapter.setNodeClickListener(this)
        mDetectNodeList.adapter = mDetectNodeAdapter

        mNodeDescList = rootView!!.findViewById(R.id.rv_node_desc_list)
        mNodeDescList.layoutManager = GridLayoutManager(context, 2)
        mNodeDescAdapter = NodeDescAdapter(context, initStateData())
        mNodeDescList.adapter = mNodeDescAdapter

        mBtnJsonPretty = rootView!!.findViewById(R.id.btn_json_pretty)
        mBtnJsonPretty.setOnClickListener(this)

        mTvNodeInfo = rootView!!.findViewById(R.id.tv_node_info)
        // Copies the shown node text to the clipboard; returning true consumes the long press.
        mTvNodeInfo.setOnLongClickListener {
            val clipboardManager: ClipboardManager =
                AppUtil.getApplication().applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("nodeContent", mTvNodeInfo.text)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtil.showToast("已复制", true)
            return@setOnLongClickListener true
        }
    }

    private fun initStateData(): JSONArray {
        val stateText = getMappingFromAssets()
        return JSON.parseArray(stateText)
    }

    /**
     * Reads the template from the application's assets on every call; an IOException is only
     * logged, and "" is returned instead of propagating.
     */
    private fun getMappingFromAssets(): String {
        val assetManager = AppUtil.getApplication().assets
        try {
            val inputStream = assetManager.open("externalConfig/nodeDataMode.json")
            return IOUtils.readFromInputStream(inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onNodeClick(view: View, position: Int) {
        if (mDetectStateList.isEmpty()) {
            ToastUtil.showToast("请先进行检测", true)
            return
        }
        // Positions outside the recorded states are ignored rather than indexing out of range.
        if (position < 0 || position >= mDetectStateList.size) {
            return;
        }
        mTvNodeInfo.text = mDetectStateList.get(position).detectContent
        // Position 1 is the register check; its detectContent is overwritten with BUFSCollector's
        // final register config.
        if (position == 1) {
            mTvNodeInfo.text = BUFSCollector.getFinalRegisterConfig().toString();
        }

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_start_detect) {
            // Each press re-runs all checks and replaces the node row's data; the description grid
            // is left unchanged.
            mDetectNodeAdapter.updateData(detectMultiNode())
        } else if (v?.id == R.id.btn_json_pretty) {
            val text = mTvNodeInfo.text
            // A CharSequence that is not a String casts to null, and TextUtils.isEmpty(null) is
            // true, so such text is left as is.
            if (TextUtils.isEmpty(text as? String?)) {
                return
            }
            mTvNodeInfo.text = formatJson(text as? String?)
        }
    }

    private fun detectMultiNode(): JSONArray {
        val stateText = getMappingFromAssets()
        val nodeStateArray: JSONArray = JSON.parseArray(stateText)
        // Cleared first so repeated detections replace the states instead of appending; the adds
        // below must follow template order.
        mDetectStateList.clear()
        val detectStateOne = BUFSCollector.detectConfigDeliverState();
        // getJSONObject(0) through (5) require the asset array to hold at least six objects.
        val nodeOne = nodeStateArray.getJSONObject(0)
        nodeOne.put("nodeState", detectStateOne.isSuccess)
        mDetectStateList.add(detectStateOne)

        val detectStateTwo = BUFSCollector.detectConfigRegisterState();
        val nodeTwo = nodeStateArray.getJSONObject(1)
        nodeTwo.put("nodeState", detectStateTwo.isSuccess)
        mDetectStateList.add(detectStateTwo)

        val detectStateThree = BUFSCollector.detectDBTableCreateState();
        val nodeThree = nodeStateArray.getJSONObject(2)
        nodeThree.put("nodeState", detectStateThree.isSuccess)
        mDetectStateList.add(detectStateThree)

        // the fourth node reuses the table creation state
        val nodeFour = nodeStateArray.getJSONObject(3)
        nodeFour.put("nodeState", detectStateThree.isSuccess)
        // The same table-creation state is added twice so that list indexes keep matching node
        // positions: for example, position 4 reads detectStateFive.
        mDetectStateList.add(detectStateThree)


        val detectStateFive = BUFSCollector.detectMNNBaseLibIntegrity();
        val nodeFive = nodeStateArray.getJSONObject(4)
        nodeFive.put("nodeState", detectStateFive.isSuccess)
        mDetectStateList.add(detectStateFive)

        val detectStateSix = BUFSCollector.detectComputeScriptState();
        val nodeSix = nodeStateArray.getJSONObject(5)
        nodeSix.put("nodeState", detectStateSix.isSuccess)
        mDetectStateList.add(detectStateSix)

        return nodeStateArray
    }

    companion object {
        /**
         * Gives Java callers a static factory; the arguments bundle is empty.
         */
        @JvmStatic
        fun newInstance(): ObservableFragment {
            val bundle = Bundle()
            val fragment = ObservableFragment().apply {
                arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Text that fails to parse as a JSON object is returned unchanged after the exception is
     * logged.
     */
    private fun formatJson(json: String?): String? {
        return try {
            val jsonObject: JSONObject = JSON.parseObject(json)
            JSON.toJSONString(jsonObject, SerializerFeature.PrettyFormat)
        } catch (e: Exception) {
            e.printStackTrace()
            json
        }
    }
}
