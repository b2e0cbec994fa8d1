/*
 * Applies a user's saved beauty settings to a live push instance in one pass. Each value is read
 * from shared preferences under a key ending in the current login user id, so settings are kept
 * per account. Skin strengths are stored as 0–100 integers and scaled to 0–1 floats. A chosen
 * filter is loaded from the cache directory on a background ParseFilterTask. Face-shape factors
 * are applied only when a shape id has been saved, and the overall beauty switch is applied last.
 */
package com.alibaba.wireless.anchor.media.decorate

import android.content.Context
import android.text.TextUtils

import com.alibaba.wireless.anchor.util.FileUtils
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper
import com.taobao.living.api.TBConstants
import com.taobao.login4android.Login
import com.taobao.tblive_push.live.LivePushInstance

import java.io.File

class BeautyInitManager {
    /**
     * Holds the latest filter parse, so a new call can cancel one still in flight.
     */
    private var mParseFilterTask: ParseFilterTask? = null

    /**
     * Returns the lazily created shared instance held in the companion; being a member property,
     * it is reached through an existing BeautyInitManager.
     */
    val instance: BeautyInitManager
        get() = sInstance

    private companion object {
        private val sInstance: BeautyInitManager by lazy { BeautyInitManager() }
    }

    /**
     * Missing keys fall back to the defaults passed to each getInt or getFloat call.
     */
    fun initBeautyFilter(pushInstance: LivePushInstance, context: Context) {
        pushInstance.setFaceBeautyParams(TBConstants.BeautyType.SKIN_SHARPEN, true, 0.05f)
        pushInstance.setFaceBeautyParams(TBConstants.BeautyType.SKIN_BRIGHTEN, true, 0.5f)
        val skinWhitenStrength = SharedPreferencesHelper.getInt(
            context,
            "kb_skin_whiten_" + Login.getUserId(),
            30
        )
        // Stored as a percentage: the default 30 becomes 0.3f, and 100 becomes 1.0f.
        var strength = skinWhitenStrength / 100f
        pushInstance!!.setFaceBeautyParams(TBConstants.BeautyType.SKIN_WHITEN, true, strength)

        val SKIN_BUFF = SharedPreferencesHelper.getInt(
            context,
            "kb_skin_buff_" + Login.getUserId(),
            60
        )
        strength = SKIN_BUFF / 100f
        pushInstance.setFaceBeautyParams(TBConstants.BeautyType.SKIN_BUFF, true, strength)
        // Key mapping: kb_skin_sharpen_ feeds SKIN_RESOLUTION, while kb_skin_sharpen_real_ below
        // feeds SKIN_SHARPEN.
        val SKIN_RESOLUTION = SharedPreferencesHelper.getInt(
            context,
            "kb_skin_sharpen_" + Login.getUserId(),
            50
        )
        strength = SKIN_RESOLUTION / 100f
        pushInstance.setFaceBeautyParams(TBConstants.BeautyType.SKIN_RESOLUTION, true, strength)
        val SKIN_SHARPEN = SharedPreferencesHelper.getInt(
            context,
            "kb_skin_sharpen_real_" + Login.getUserId(),
            50
        )
        strength = SKIN_SHARPEN / 100f
        // This stored value replaces the 0.05f sharpen strength set at the start of the method.
        pushInstance.setFaceBeautyParams(TBConstants.BeautyType.SKIN_SHARPEN, true, strength)


        // 设置滤镜
        val filterId: String? = SharedPreferencesHelper.getString(
            context,
            "kb_filter_id_" + Login.getUserId()
        )
        val alpha: Int = SharedPreferencesHelper.getInt(
            context,
            "kb_filter_alpha_" + Login.getUserId(),
            80
        )
        // A filter is applied only when an id was saved; its resources are looked up under the
        // cache directory as filter_<id>, for example filter_7.
        if (!TextUtils.isEmpty(filterId)) {
            val sb = StringBuilder()
            sb.append(FileUtils.getCacheFile(context))
            sb.append(File.separator).append("filter_").append(filterId)
            val filterResPath = FileUtils.checkDirectoryPath(sb.toString())
            // A missing directory silently skips the filter. Otherwise any earlier parse task is
            // cancelled, and a cancelled AsyncTask does not run onPostExecute, so only the newest
            // filter gets applied.
            if (File(filterResPath).exists()) {
                if (mParseFilterTask != null && mParseFilterTask != null) {
                    mParseFilterTask?.cancel(true)
                }
                // The alpha percentage, default 80, is turned into 0.8f by the task once parsing
                // finishes.
                mParseFilterTask = ParseFilterTask(pushInstance, alpha)
                mParseFilterTask?.execute(filterResPath)
            }
        }

        // 设置大眼瘦脸
        val shapeID: Int =
            SharedPreferencesHelper.getInt(context, "kb_shape_id_" + Login.getUserId(), -1)
        // -1 is the default for a missing key and means no shape was saved; in that case shaping
        // is turned off with setShape(null, false).
        if (shapeID != -1) {
            val shapeEye: Float = SharedPreferencesHelper.getFloat(
                context,
                "kb_shape_eye_" + Login.getUserId(),
                0.0f
            )
            val shapeFace: Float = SharedPreferencesHelper.getFloat(
                context,
                "kb_shape_face_" + Login.getUserId(),
                0.0f
            )
            val shapeCheek: Float = SharedPreferencesHelper.getFloat(
                context,
                "kb_shape_cheek_" + Login.getUserId(),
                0.0f
            )
            val shapeJaw: Float = SharedPreferencesHelper.getFloat(
                context,
                "kb_shape_jaw_" + Login.getUserId(),
                0.0f
            )
            val shapeChin: Float = SharedPreferencesHelper.getFloat(
                context,
                "kb_shape_chin_" + Login.getUserId(),
                0.0f
            )
            val shapeMouth: Float = SharedPreferencesHelper.getFloat(
                context,
                "kb_shape_mouth_" + Login.getUserId(),
                0.0f
            )
            // Each factor falls back to 0.0f when its own key is absent, even though a shape id
            // exists.
            val shapeParams: MutableMap<TBConstants.ShapeType, Float> = HashMap()
            shapeParams[TBConstants.ShapeType.I_EYE_SIZE_FACTOR] = shapeEye
            shapeParams[TBConstants.ShapeType.I_FACE_HEIGHT_FACTOR] = shapeFace
            shapeParams[TBConstants.ShapeType.I_CHEEK_WIDTH_FACTOR] = shapeCheek
            shapeParams[TBConstants.ShapeType.I_JAW_WIDTH_FACTOR] = shapeJaw
            shapeParams[TBConstants.ShapeType.I_CHIN_HEIGHT_FACTOR] = shapeChin
            shapeParams[TBConstants.ShapeType.I_MOUTH_WIDTH_FACTOR] = shapeMouth
            pushInstance.setShape(shapeParams, true)
        } else {
            pushInstance.setShape(null, false)
        }

        // Applied last, after every skin parameter and the shape have been set.
        val enableBeauty: Boolean =
            SharedPreferencesHelper.getBoolean(context, "kb_beautyfilter_on_" + Login.getUserId())
        pushInstance.enableBeauty(enableBeauty)
    }
}
