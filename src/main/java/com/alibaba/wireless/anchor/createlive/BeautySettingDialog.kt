/*
 * Bottom dialog with two seek bars that preview beauty and whiten strengths through
 * IBeautyCallback and keep them in SharedPreferences. Each time it starts, it binds the views,
 * registers the listeners and restores the saved progress. Dragging a bar sends progress/100 to
 * the callback and shows that value rounded down to one decimal. Reset zeroes both bars without
 * saving, cancel reloads and re-sends the saved values before closing, and confirm stores the raw
 * progress values and closes, so only confirm makes a change last.
 */
package com.alibaba.wireless.anchor.createlive

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.DisplayUtil
import kotlin.math.floor

/**
 * 美颜窗口
 *
 * The null default gives the no-argument constructor the framework uses to restore the dialog; a
 * restored dialog has no callback, so its seek bars no longer change the preview.
 */
class BeautySettingDialog(private val beautyCallback: IBeautyCallback? = null) : DialogFragment(),
    View.OnClickListener {
    /**
     * The callback goes in through the constructor, so this is the entry point that gives the
     * dialog a working preview target.
     */
    companion object {
        fun show(activity: FragmentActivity, callback: IBeautyCallback) {
            BeautySettingDialog(callback).show(activity.supportFragmentManager, "beauty")
        }
    }

    /**
     * Inflated once in onCreateView; init looks up every child view through it.
     */
    private var mRootView: View? = null
    private var mResetView: TextView? = null// 重置
    private var mCancelView: ImageView? = null // 取消
    private var mEnsureView: TextView? = null// 确认

    private var mBeautySeekBar: SeekBar? = null // 美颜
    private var mBeautyTv: TextView? = null // 美颜
    private var mWhitenSeekBar: SeekBar? = null // 美白
    private var mWhitenTv: TextView? = null // 美白

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the title bar and applies the app dialog style before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = LayoutInflater.from(context).inflate(
            R.layout.dialog_fragment_beauty,
            container, false
        )
        return mRootView
    }

    /**
     * Sizes the dialog window to full screen width by 244 dp, makes its background transparent and
     * pins it to the bottom of the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        var window: Window? = null
        if (dialog != null) {
            window = dialog.window
        }
        this.isCancelable = true
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        if (dialog?.window != null) {
            dialog.window!!.setLayout(
                DisplayUtil.getScreenWidth(),
                DisplayUtil.dipToPixel(244f)
            )
        }
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        // Runs on every start, so returning to the dialog reloads the saved values and drops
        // slider moves that were never confirmed.
        init()
    }


    private fun init() {
        mRootView?.apply {
            mResetView = findViewById<View>(R.id.btn_reset) as TextView
            mCancelView = findViewById<View>(R.id.btn_cancel) as ImageView
            mEnsureView = findViewById<View>(R.id.beauty_ensure) as TextView
            mBeautySeekBar = findViewById<View>(R.id.beauty_seek) as SeekBar
            mBeautyTv = findViewById<View>(R.id.beauty_tv) as TextView
            mWhitenSeekBar = findViewById<View>(R.id.whiten_seek) as SeekBar
            mWhitenTv = findViewById<View>(R.id.whiten_tv) as TextView
        }
        mResetView?.setOnClickListener(this)
        mCancelView?.setOnClickListener(this)
        mEnsureView?.setOnClickListener(this)
        mBeautySeekBar?.setOnSeekBarChangeListener(mBeautySeekListener)
        mWhitenSeekBar?.setOnSeekBarChangeListener(mWhitenSeekListener)
        // The listeners are registered before the saved values are loaded, so a restored progress
        // that differs from the current one also reaches the callback through onProgressChanged.
        getBeautyParamsAndSet()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.btn_reset -> {
                resetBeautyParams()
            }
            R.id.btn_cancel -> {
                // Undoes unconfirmed previews by pushing the saved values back to the callback,
                // then closes without saving.
                getBeautyParamsAndSet(true)
                dismissAllowingStateLoss()
            }
            R.id.beauty_ensure -> {
                saveBeautyParamsAndQuit()
            }
        }
    }

    /**
     * 重置
     */
    private fun resetBeautyParams() {
        // Setting progress also fires the listeners, but only when the value changes, so the
        // explicit callbacks below cover bars that are already at 0. Nothing is written to
        // preferences here.
        mBeautySeekBar?.progress = 0
        mWhitenSeekBar?.progress = 0
        mBeautyTv?.text = "0"
        mWhitenTv?.text = "0"
        beautyCallback?.beautyOnChanged(0f)
        beautyCallback?.whitenOnChanged(0f)
    }

    /**
     * 获取美颜参数，设置
     */
    private fun getBeautyParamsAndSet(render: Boolean = false) {
        val beauty = SharedPreferencesHelper.getInt(context, "key_create_live_beauty", 0)
        val whiten = SharedPreferencesHelper.getInt(context, "key_create_live_whiten", 0)
        mBeautySeekBar?.progress = beauty
        mWhitenSeekBar?.progress = whiten
        // Integer division truncates first, so a saved 57 gives 57 / 10 = 5, then 5 / 10f = 0.5,
        // shown as "0.5". This matches the listener's rounding.
        mBeautyTv?.text =
            (beauty / 10 / 10f).toString()
        mWhitenTv?.text =
            (whiten / 10 / 10f).toString()
        if (render) {
            // The same progress/100 scale the listeners use, so a saved 57 is sent as 0.57.
            beautyCallback?.beautyOnChanged(beauty / 100f)
            beautyCallback?.whitenOnChanged(whiten / 100f)
        }
    }

    /**
     * 保存美颜参数并退出dialog
     */
    private fun saveBeautyParamsAndQuit() {
        // Stores raw progress values rather than fractions; getBeautyParamsAndSet divides them
        // again when loading. A missing bar stores 0.
        SharedPreferencesHelper.setInt(context, "key_create_live_beauty", mBeautySeekBar?.progress ?: 0)
        SharedPreferencesHelper.setInt(context, "key_create_live_whiten", mWhitenSeekBar?.progress ?: 0)
        dismissAllowingStateLoss()
    }

    private val mBeautySeekListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress 100 to 1.0, the top of the range IBeautyCallback expects.
                val beautyVal = progress / 100f
                beautyCallback?.beautyOnChanged(beautyVal)
                // floor keeps one decimal without rounding up: progress 57 gives 0.57, then
                // floor(5.7) = 5, then 0.5.
                val value: Double = floor(beautyVal * 10).toDouble() / 10
                mBeautyTv?.text = value.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
    /**
     * Same scaling and display as the beauty listener, sending the value to whitenOnChanged.
     */
    private val mWhitenSeekListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val whitenVal = progress / 100f
                beautyCallback?.whitenOnChanged(whitenVal)
                val value: Double = floor(whitenVal * 10).toDouble() / 10
                mWhitenTv?.text = value.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }

}
