/*
 * Collects observability data about feature config delivery, registration, on-device database
 * tables and downloaded MNN directories. Delivered config versions and the register flag persist
 * in the BUFSObservability SharedPreferences, while the registered config lives only in memory.
 * Each detect method builds a DetectState from this stored state plus files under the app
 * filesDir. Table detection needs bufsConfigRegister to have set a config first; otherwise it
 * reports an unregistered state. Delivery and registration also send custom tracking events tagged
 * with the device level.
 */
package com.alibaba.wireless.rehoboam.observability.ability

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.ali.alihadeviceevaluator.AliHardware
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.core.util.Log
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.AppUtil
import java.io.File

/**
 * 数据流观测数据源采集插件
 */
object BUFSCollector : BUFSExporterInterface, BUFSInstrumentInterface {
    /**
     * Preferences key for the JSON map of config key to extracted version string.
     */
    private const val CONFIG_DELIVER: String = "CONFIG_DELIVER"
    /**
     * Preferences key for whether the last registered config was non-empty.
     */
    private const val CONFIG_REGISTER: String = "CONFIG_REGISTER"
    private const val SP_NAME_SPACE: String = "BUFSObservability"
    private const val DEFAULT_DB_PATH: String = "/DAI/Database/edge_compute.db"
    private const val DEFAULT_MNN_LIB_PATH: String = "/MNNRTLib"
    private const val DEFAULT_MNN_SCRIPT_PATH: String = "/MNNRTModels/"
    /**
     * Resolved once when the object initializes; every database and MNN path is this prefix plus
     * one of the relative paths above.
     */
    private val DEFAULT_PATH_HOST: String = AppUtil.getApplication().applicationContext.filesDir.absolutePath
    /**
     * Held only in memory, so it is empty after each process start until bufsConfigRegister runs,
     * and extractDBTableName finds no tables before that.
     */
    private var finalRegisterConfig: JSONObject = JSONObject()
    /**
     * Read once at initialization and attached as device_level to every tracking event.
     */
    private var deviceLevel: String = AliHardware.getDeviceLevel().toString()
    override fun bufsConfigDeliver(configList: JSONObject) {
        if (configList.isEmpty()) return
        // 特征版本记录和导出
        val finalContent = JSONObject()
        // Only the first x.y.z match per value is kept; for example "feature_1.2.3" gives "1.2.3",
        // and a value with no match keeps its key with "".
        val versionReg = "\\d+\\.\\d+\\.\\d+"
        val versionPattern = Regex(versionReg)
        for (key in configList.keys) {
            val result = versionPattern.find(configList[key].toString())
            val versionValue = result?.value ?: ""
            finalContent[key] = versionValue
        }
        val contents = finalContent.toString()
        // Overwrites the previous snapshot; detectConfigDeliverState and the register event read
        // it back.
        saveStringData(CONFIG_DELIVER, contents)
        val map = mutableMapOf<String, String>()
        map["deliver_content"] = configList.toString()
        map["device_level"] = deviceLevel
        // The event carries the full raw config, not just the extracted versions.
        DataTrack.getInstance().customEvent("BUFSCollector", "bufs_feature_deliver", map)
    }

    override fun bufsConfigRegister(config: JSONObject) {
        finalRegisterConfig = config
        // A null or empty config stores false, yet still replaces finalRegisterConfig.
        saveBooleanData(CONFIG_REGISTER, !config.isNullOrEmpty())
        // Runs after the flag is saved; the register event reports versions from the last
        // persisted delivery, which may come from an earlier run.
        trackStateWhenBoot()
    }

    override fun getFinalRegisterConfig(): JSONObject {
        return finalRegisterConfig
    }

    /**
     * 检测特征版本下发状态
     */
    override fun detectConfigDeliverState(): DetectState {
        val detectState = DetectState()
        val configContent = getStringData(CONFIG_DELIVER)
        // The empty-string default from getStringData means no delivery has been saved.
        detectState.isSuccess = !TextUtils.isEmpty(configContent)
        detectState.detectContent = configContent!!
        return detectState
    }

    /**
     * 检测特征版本注册状态
     */
    override fun detectConfigRegisterState(): DetectState {
        val detectState = DetectState()
        detectState.isSuccess = getBooleanData(CONFIG_REGISTER)
        return detectState
    }

    /**
     * 检测数据表创建状态
     */
    override fun detectDBTableCreateState(): DetectState {
        // 数据库：edge_compute.db
        // 数据表：featureTableConfigs中tables数组里的table_name
        val detectState: DetectState = extractDBTableName()
        // Returns the extraction failure as is; its content says whether no feature was registered
        // or no table names were found.
        if (!detectState.isSuccess) return detectState
        val dbFile = File(DEFAULT_PATH_HOST + DEFAULT_DB_PATH)
        // A missing database file fails, but detectContent keeps the table map with every value
        // still "false".
        if (!dbFile.exists()) {
            detectState.isSuccess = false
            return detectState
        }
        val database = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY)
        val targetTables = JSON.parseObject(detectState.detectContent)
        var cursor: Cursor? = null
        try {
            // Each extracted name is looked up in sqlite_master, and its "false" placeholder
            // becomes a boolean; for example {"a":"false","b":"false"} with only a present becomes
            // {"a":true,"b":false}.
            for (tableName in targetTables.keys) {
                // Closes the previous table's cursor before the variable is reused.
                cursor?.close()
                cursor = database?.rawQuery(
                    "SELECT * FROM sqlite_master WHERE type='table' AND name=?",
                    arrayOf(tableName)
                )
                cursor?.let {
                    val state = it.count > 0
                    targetTables[tableName] = state
                }
            }
        } catch (e: Throwable) {
            // An exception ends the loop, so tables not yet queried keep the string "false".
            Log.e("BUFSCollector", e.message ?: "Occur throwable when rawQuery")
        } finally {
            cursor?.close()
            database?.close()
        }
        // Success means only that table names were present; per-table results are in
        // detectContent.
        detectState.isSuccess = !targetTables.isNullOrEmpty()
        val tableListJson = targetTables.toString()
        detectState.detectContent = tableListJson
        return detectState
    }

    /**
     * 检测数据写入状态
     */
    override fun detectValidDataWrite(): DetectState {
        // Reuses the table-existence check; no row data is read.
        return detectDBTableCreateState()
    }

    private fun extractDBTableName(): DetectState {
        val detectState = DetectState()
        // Requires featureTableConfigs.tables to exist as a non-empty array on the registered
        // config.
        if (finalRegisterConfig.isNullOrEmpty() || !finalRegisterConfig.containsKey("featureTableConfigs")
            || finalRegisterConfig.getJSONObject("featureTableConfigs") == null || finalRegisterConfig.getJSONObject("featureTableConfigs")
                .isNullOrEmpty()
            || !finalRegisterConfig.getJSONObject("featureTableConfigs").containsKey("tables")
            || finalRegisterConfig.getJSONObject("featureTableConfigs").getJSONArray("tables") == null ||
            finalRegisterConfig.getJSONObject("featureTableConfigs").getJSONArray("tables").isNullOrEmpty()
        ) {
            detectState.isSuccess = false
            detectState.detectContent = "未注册特征"
            return detectState
        }
        val targetTables = JSONObject()
        val tableList = finalRegisterConfig.getJSONObject("featureTableConfigs").getJSONArray("tables")
        // Entries without a non-empty table_name are skipped; repeated names collapse into one
        // key.
        for (table in tableList) {
            val tableJson = JSON.parseObject(table.toString())
            if (tableJson.isNullOrEmpty() || !tableJson.containsKey("table_name") || TextUtils.isEmpty(tableJson.getString("table_name"))) {
                continue
            }
            val tableName = tableJson.getString("table_name")
            // Placeholder, replaced by a boolean once the table is queried.
            targetTables[tableName] = "false"
        }
        if (targetTables.isNullOrEmpty()) {
            detectState.isSuccess = false
            detectState.detectContent = "无数据表"
            return detectState
        }
        detectState.isSuccess = true
        val tableListJson = targetTables.toString()
        detectState.detectContent = tableListJson
        return detectState
    }

    /**
     * 检测MNN基础库下载状态
     */
    override fun detectMNNBaseLibIntegrity(): DetectState {
        // 路径：filesDir.absolutePath+"/MNNRTLib"
        val dirName = DEFAULT_PATH_HOST + DEFAULT_MNN_LIB_PATH
        return detectSpecialDirectory(dirName)
    }

    /**
     * 检测MNN脚本下载状态
     */
    override fun detectComputeScriptState(): DetectState {
        val dirName = DEFAULT_PATH_HOST + DEFAULT_MNN_SCRIPT_PATH
        return detectSpecialDirectory(dirName)
    }

    /**
     * 检测特殊目录存在状态
     */
    private fun detectSpecialDirectory(pathName: String): DetectState {
        val detectState = DetectState()
        val dirList = mutableListOf<String>()
        val dir = File(pathName)
        // A missing path, or a path that is not a directory, fails with empty content.
        if (!dir.exists() || !dir.isDirectory) {
            detectState.isSuccess = false
            return detectState
        }
        // Only subdirectories are listed; plain files in the directory are ignored.
        val files = dir.listFiles { it -> it.isDirectory }
        files?.let {
            for (item in it) {
                val dirName = item.name
                dirList.add(dirName)
            }
        }
        // Formatted as a list string, for example "[libA, libB]".
        detectState.detectContent = dirList.toString()
        detectState.isSuccess = !TextUtils.isEmpty(detectState.detectContent)
        return detectState
    }

    /**
     * Sends three events in turn, each with the device level: the stored delivery versions, the
     * MNN base library subdirectories and the MNN script subdirectories.
     */
    private fun trackStateWhenBoot() {
        // 记录特征注册状态
        val registerList = getStringData(CONFIG_DELIVER)
        val typeName = "bufs_feature_register"
        var map = mutableMapOf<String, String>()
        map["feature_version"] = registerList ?: ""
        map["device_level"] = deviceLevel
        DataTrack.getInstance().customEvent("BUFSCollector", typeName, map)
        
        // 获取基础库列表
        val baseLibList = detectMNNBaseLibIntegrity()
        val basicLibsType = "bufs_base_lib_download"
        map = mutableMapOf()
        // Empty when the base library directory is missing.
        map["base_lib_list"] = baseLibList.detectContent
        map["device_level"] = deviceLevel
        DataTrack.getInstance().customEvent("BUFSCollector", basicLibsType, map)
        
        // 获取脚本列表
        val scriptList = detectComputeScriptState()
        val scriptListType = "bufs_mnn_script_download"
        map = mutableMapOf()
        map["mnn_script_list"] = scriptList.detectContent
        map["device_level"] = deviceLevel
        DataTrack.getInstance().customEvent("BUFSCollector", scriptListType, map)
    }

    /**
     * apply writes asynchronously; later reads in the same process still see the new value.
     */
    private fun saveStringData(key: String, value: String) {
        AppUtil.getApplication().getSharedPreferences(SP_NAME_SPACE, Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }

    private fun saveBooleanData(key: String, value: Boolean) {
        AppUtil.getApplication().getSharedPreferences(SP_NAME_SPACE, Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()
    }

    /**
     * Returns "" for a key that was never saved.
     */
    private fun getStringData(key: String): String? {
        return AppUtil.getApplication().getSharedPreferences(SP_NAME_SPACE, Context.MODE_PRIVATE)
            .getString(key, "")
    }

    /**
     * Defaults to false, so a register call that never happened reads as not registered.
     */
    private fun getBooleanData(key: String): Boolean {
        return AppUtil.getApplication().getSharedPreferences(SP_NAME_SPACE, Context.MODE_PRIVATE)
            .getBoolean(key, false)
    }
}
