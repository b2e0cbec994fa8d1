/*
 * Shows a payment settings screen with three parts: an Alipay binding row, a biometric payment
 * row, and a password-free payment list. onCreate builds the views and fills the list from a
 * remote config key. Each onResume rebuilds the binding manager and checks the binding when logged
 * in. It also sends an identity request on a pool thread, whose reply comes back to this
 * activity's onDataArrive. Both replies are posted through Handler_ before any view changes,
 * clicks are throttled to one per second, and onDestroy drops the login listener and the last
 * posted runnable.
 */
package com.alibaba.wireless.workbench.myali

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.AppUtils
import com.alibaba.wireless.core.util.AliThreadPool
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.pay.support.BindAlipayManager
import com.alibaba.wireless.pay.support.bind.response.FindMemberByUserIdResponse
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.user.AliMemberHelper
import com.alibaba.wireless.user.AliMemberService
import com.alibaba.wireless.user.DefaultLoginListener
import com.alibaba.wireless.user.LoginListener
import com.alibaba.wireless.user.LoginStorage
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.ut.spm.SpmDataCenter
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.widget.dialog.AlibabaAlertDialog
import com.alibaba.wireless.workbench.myali.adapter.PwdFreeManagerAdapter
import com.alibaba.wireless.workbench.myali.homepage.view.MyAliSettingItemView
import com.alibaba.wireless.workbench.myali.request.VerifyIdentityRequest
import com.alipay.mobile.verifyidentity.engine.VerifyIdentityEngine
import com.taobao.login4android.Login
import com.taobao.orange.OrangeConfig

class PaySettingActivity : V6BaseTitleActivity(), View.OnClickListener, NetDataListener {
    /**
     * Stays an empty object when the "params" extra is missing or empty.
     */
    private var paramsJson: JSONObject = JSONObject()
    private lateinit var mBindPayAccount: MyAliSettingItemView
    private lateinit var mBiologicalPayment: MyAliSettingItemView
    private val mContext: PaySettingActivity = this
    /**
     * Alipay account from the latest binding check, or "" when logged out or nothing is bound.
     * Together with checkLAiPayAccountSuccess it decides whether a bind-row click shows the retry
     * dialog.
     */
    private var bindAccount = ""
    private lateinit var pwdFreeManagerAdapter: PwdFreeManagerAdapter
    private lateinit var rvPwdFreeManager: RecyclerView
    private lateinit var mTopSideView: ImageView
    private lateinit var mBottomSideView: ImageView
    /**
     * Only ever set to true, once any binding reply decodes, so after one good check the dialog is
     * skipped for the rest of this activity's life.
     */
    internal var checkLAiPayAccountSuccess = false
    /**
     * Keeps the last UI update posted by onDataArrive so onDestroy can cancel it if it hasn't run
     * yet.
     */
    private var runnable: Runnable? = null
    /**
     * Empty until a reply carries both text and targetURL; clicks on the biometric row do nothing
     * while it is empty.
     */
    private var biologicalPayTargetUrl = ""
    private var bindAlipayManager: BindAlipayManager? = null
    /**
     * Milliseconds compared against lastTime in onClick. For example, clicks at 5000 and 5600 give
     * 600 < 1000, so the second is dropped and lastTime stays 5000; a click at 6000 then passes.
     */
    private val clickThreshold = 1000 //防止快速连续点击
    private var lastTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v5_myali_pay_setting_layout)
        // 初始化参数
        initParamsFromBundle()
        //初始化布局
        initView()
        // 免密支付管理
        handlePwdFreeManager()
        // The same id is registered under two page names.
        SpmDataCenter.getInstance().addSpm("Page_AMPaySetViewController", "28075145", "custom", "page")
        SpmDataCenter.getInstance().addSpm("Page_PaySetting", "28075145", "custom", "page")
    }

    /**
     * Runs on every return to the page, such as coming back from the bind page or login, so both
     * rows show the current state.
     */
    override fun onResume() {
        super.onResume()
        updateAliPayBind()
        updateBiologicalPayInfo()
    }

    private fun initParamsFromBundle() {
        val params: String? = intent.getStringExtra("params")
        // isEmpty covers both null and "", so parsing is skipped and paramsJson keeps its empty
        // default.
        if (TextUtils.isEmpty(params)) {
            return
        }
        paramsJson = JSON.parseObject(params)
    }

    private fun initView() {
        mBindPayAccount = findViewById<View>(R.id.myali_bindpay_account) as MyAliSettingItemView
        mBiologicalPayment = findViewById<View>(R.id.myali_setting_biological_payment) as MyAliSettingItemView
        rvPwdFreeManager = findViewById<View>(R.id.rv_password_free_manager) as RecyclerView
        // Vertical scrolling is turned off so the list does not scroll on its own inside the page
        // layout.
        rvPwdFreeManager.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mTopSideView = findViewById<View>(R.id.top_side_view) as ImageView
        mBottomSideView = findViewById<View>(R.id.bottom_side_view) as ImageView
        mBindPayAccount.setOnClickListener(this)
        mBiologicalPayment.setOnClickListener(this)
    }

    private fun handlePwdFreeManager() {
        // The "" default means a missing key ends here, leaving the list without an adapter and
        // the side views unchanged.
        val config = OrangeConfig.getInstance().getCustomConfig("pwd_free_payment_config", "")

        if (TextUtils.isEmpty(config)) {
            return
        }

        val jsonParams = JSON.parseObject(config)

        // parseObject can give null, and an empty object also means there is nothing to show.
        if (jsonParams == null || jsonParams.isEmpty()) {
            return
        }

        // pwdFreeManagerAdapter is only assigned here. The side views shown here can later be set
        // to VISIBLE or GONE again by onDataArrive.
        if (jsonParams.containsKey("payList")) {
            val payList = jsonParams.getJSONArray("payList")
            pwdFreeManagerAdapter = PwdFreeManagerAdapter(mContext, payList)
            rvPwdFreeManager.adapter = pwdFreeManagerAdapter
            mTopSideView.visibility = View.VISIBLE
            mBottomSideView.visibility = View.VISIBLE

        }
    }

    private fun updateAliPayBind() {
        // checkAlipayBind uses this with !!, so it must be set before any binding check, including
        // the one made by the login listener.
        bindAlipayManager = BindAlipayManager(this)
        val aliMemberService: AliMemberService = AliMemberHelper.getService()
        if (aliMemberService.isLogin) {
            checkAlipayBind()
        } else {
            // Logged-out users see the row as unbound in the highlight colour, and the cached
            // account is cleared.
            mBindPayAccount.setDescription("未绑定")
            mBindPayAccount.setDescriptionColor(mContext.getResources().getColor(R.color.color_ff7161))
            bindAccount = ""
        }
    }

    private fun updateBiologicalPayInfo() {
        val verifyIdentityRequest = VerifyIdentityRequest()
        // The env data is read and the request is sent inside AliThreadPool.runNow. The activity
        // is passed as the listener, so the reply lands in onDataArrive.
        AliThreadPool.runNow(object : Runnable {
            override fun run() {
                val envData = VerifyIdentityEngine.getInstance(this@PaySettingActivity).getEnvData(null)
                verifyIdentityRequest.request(LoginStorage.getInstance().sid, envData, this@PaySettingActivity)
            }
        })
    }

    /**
     * After its first success it rechecks the binding and unregisters itself, so one login
     * triggers one check.
     */
    private val alipayLoginListener: LoginListener = object : DefaultLoginListener() {
        override fun success() {
            checkAlipayBind()
            AliMemberHelper.getService().removeLoginListener(this)
        }

        override fun isOnlyCallback(): Boolean {
            return true
        }

    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val nowTime=System.currentTimeMillis()
        // Clicks within clickThreshold of the last accepted click are ignored without updating
        // lastTime.
        if (nowTime-lastTime<clickThreshold){
            return
        }
        lastTime=nowTime
        when (v.id) {
            R.id.myali_bindpay_account -> {
                if (AppUtils.hasLogin(this)) {
                    checkBindAccountStatus()
                } else {
                    // Removing before adding keeps repeated clicks while logged out from
                    // registering the listener more than once.
                    AliMemberHelper.getService().removeLoginListener(alipayLoginListener)
                    AliMemberHelper.getService().addLoginListener(alipayLoginListener)
                    AliMemberHelper.getService().login(true)
                }
                DataTrack.getInstance().viewClick("Page_AMPaySetViewController", "setting_btn_alipay_click")

            }
            R.id.myali_setting_biological_payment -> {
                // An empty URL returns before tracking, so no click event is logged.
                if (TextUtils.isEmpty(biologicalPayTargetUrl)) return
                navToProductEngine(biologicalPayTargetUrl)
                DataTrack.getInstance().viewClick("Page_AMPaySetViewController", "setting_btn_facepay_click")

            }
        }
    }

    /**
     * 检查是否绑定了支付宝
     *
     */
    fun checkAlipayBind() {
        // The result is posted through Handler_ before the row and the fields are updated.
        bindAlipayManager!!.findMemberByUserId(object : NetDataListener {
            override fun onDataArrive(data: NetResult) {
                Handler_.getInstance().post(object : Runnable {
                    override fun run() {
                        val response = data.getData() as? FindMemberByUserIdResponse
                        // Marks a decoded reply even when no account is bound, which later lets
                        // clicks skip the dialog.
                        if (response != null) checkLAiPayAccountSuccess = true
                        val responseData = response?.getData()
                        // A bound reply clears the description and stores the account. Any other
                        // case, including a null response, shows "未绑定" in red and stores "".
                        bindAccount = if (responseData != null && responseData.hasBindAlipayAccount()) {
                            mBindPayAccount.setDescription("")
                            responseData.getAlipayAccount()
                        } else {
                            mBindPayAccount.setDescription("未绑定")
                            mBindPayAccount.setDescriptionColor(mContext.getResources().getColor(R.color.color_ff7161))
                            ""
                        }
                    }
                })
            }

            override fun onProgress(desc: String, size: Int, total: Int) {

            }

        })
    }

    private fun checkBindAccountStatus() {
        // The dialog appears only when there is no account and no check has succeeded. A
        // successful check with no account goes straight to the bind page. The dialog offers a
        // retry of checkAlipayBind or the bind page.
        if (TextUtils.isEmpty(bindAccount) && !checkLAiPayAccountSuccess) {
            // The dialog is not shown for a missing or finishing activity.
            if (mActivity == null || mActivity.isFinishing) {
                return
            }
            val alibabaAlertDialog = AlibabaAlertDialog(mActivity)
            alibabaAlertDialog.setTitle(R.string.dialog_title).setMessage("亲，没有获取到您的支付宝绑定信息!").setPositiveButton("重新获取") { di, i -> checkAlipayBind() }.setNegativeButton("进入绑定") { di, i -> navToBindPage() }.show()
        } else {
            navToBindPage()
        }
    }

    private fun navToBindPage() {
        Login.navByScene(mContext, "newAlipayBind", 3)
    }

    /**
     * Receives the reply to the VerifyIdentityRequest sent in updateBiologicalPayInfo; the binding
     * check uses its own listener.
     */
    override fun onDataArrive(netResult: NetResult?) {
        val data = netResult?.getData() as? POJOResponse ?: return
        // The inner "data" field is turned into text so it can be parsed as JSON.
        val s = "" + data.data["data"]
        if (TextUtils.isEmpty(s)) {
            return
        }
        val dataJson: JSONObject = JSON.parseObject(s) ?: return
        runnable = object : Runnable {
            override fun run() {
                // Both text and targetURL must be present and non-empty to show the row. Otherwise
                // the row and both side views are hidden.
                if (dataJson.containsKey("text") && dataJson.containsKey("targetURL") && !TextUtils.isEmpty(dataJson.getString("text")) && !TextUtils.isEmpty(dataJson.getString("targetURL"))) {
                    mBiologicalPayment.setDescription(dataJson.getString("text"))
                    biologicalPayTargetUrl = dataJson.getString("targetURL")
                    mBiologicalPayment.setVisibility(View.VISIBLE)
                    mTopSideView.visibility = View.VISIBLE
                    mBottomSideView.visibility = View.VISIBLE
                } else {
                    mBiologicalPayment.setVisibility(View.GONE)
                    mTopSideView.visibility = View.GONE
                    mBottomSideView.visibility = View.GONE
                }
            }
        }
        // Each reply replaces the stored runnable, so onDestroy can only cancel the most recent
        // one.
        Handler_.getInstance().post(runnable)
    }

    private fun navToProductEngine(scheme: String) {
        // setPackage limits the view intent to activities of this app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
        intent.setPackage(mContext.getPackageName())
        mContext.startActivity(intent)
    }

    override fun onProgress(desc: String?, size: Int, total: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps a later login success from calling into this destroyed activity.
        AliMemberHelper.getService().removeLoginListener(alipayLoginListener)
        if (runnable != null) {
            Handler_.getInstance().removeCallbacks(runnable)
        }
    }

    override fun getCommonTitle(): String? {
        return "支付设置"
    }
}
