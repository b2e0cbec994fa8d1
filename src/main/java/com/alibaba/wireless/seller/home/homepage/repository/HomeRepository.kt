/*
 * Loads seller home data through NetService and keeps copies in two ContainerCache stores, one for
 * user info and one for calendar info, each keyed by the request cache key combined with the
 * current LoginStorage sid. Callers get a MediatorLiveData that merges a cache-backed LiveData
 * with the network LiveData. Successful user-info responses also update AIBarWithDescConfig, are
 * written to the cache and are pushed to listeners registered through registerUserInfoListener,
 * which are held by weak reference.
 */
package com.alibaba.wireless.seller.home.homepage.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.container.cache.ContainerCache
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.mvvm.support.mtop.MtopApi
import com.alibaba.wireless.net.NetRequest
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.net.NetService
import com.alibaba.wireless.request.MtopMboxFcCommonGatewayRequest
import com.alibaba.wireless.seller.home.homepage.ability.IUserInfoListener
import com.alibaba.wireless.seller.home.homepage.mtop.CalenderInfoResponse
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.seller.home.homepage.strategy.AIBarWithDescConfig
import com.alibaba.wireless.user.LoginStorage
import com.taobao.alivfssdk.cache.IAVFSCache

import java.lang.ref.WeakReference

object HomeRepository {

    /**
     * Holds the last successful user-info result per sid-derived key, read as the fallback when
     * the remote call fails.
     */
    private val cache = ContainerCache("seller_home")
    private val calenderCache = ContainerCache("seller_calender")
    /**
     * Weak references keep registration from holding listeners alive; a collected listener's
     * reference returns null and is skipped when results are pushed.
     */
    private val mUserInfoListeners: ArrayList<WeakReference<IUserInfoListener>> = ArrayList()

    /**
     * Uses exactly one source per call: with forceRemote false only the cached copy is emitted,
     * and nothing if none exists; with forceRemote true only the network result is emitted,
     * falling back to the cache on failure.
     */
    fun getUserInfo(forceRemote: Boolean): LiveData<NetResult> {
        val api = MtopApi()
        api.API_NAME = "mtop.ali.cbu.wireless.merchant.queryResource.ignoreLogin"
        api.NEED_ECODE = false
        api.NEED_SESSION = false
        api.VERSION = "1.0"
        api.put("resourceId", "mobile_seller_user_info_v4")
        val netService = ServiceManager.get(NetService::class.java)
        val netRequest = NetRequest(api, HeaderResponse::class.java)
        val result = MediatorLiveData<NetResult>()
        if (!forceRemote) {
            val cacheObject = getUserInfoFromCache(netRequest)
            result.addSource(cacheObject) {
                if (it != null) {
                    result.value = it
                }
            }
        }
        if (forceRemote) {
            val netData = netService.enqueue(netRequest)
            result.addSource(netData) {
                if (it != null && it.isSuccess) {
                    // Runs before result.value is set, so observers triggered by that assignment
                    // already read the updated AIBar config.
                    AIBarWithDescConfig.updateConfigRemote(it)
                    result.value = it
                    // The key uses the sid current at this moment, so another logged-in session
                    // reads and writes a different entry.
                    cache.put(netRequest.getCacheKey(LoginStorage.getInstance().sid), it)
                    mUserInfoListeners.forEach { ref ->
                        ref.get()?.onChanged(it)
                    }
                } else {
                    // Failed or null responses are never forwarded; subscribers receive the cached
                    // copy or nothing at all.
                    val cacheResult = cache.getAsObject(netRequest.getCacheKey(LoginStorage.getInstance().sid)) as NetResult?
                    if (cacheResult != null) {
                        result.value = cacheResult
                    }
                }
            }
        }
        return result
    }

    fun registerUserInfoListener(listener: IUserInfoListener) {
        mUserInfoListeners.add(WeakReference(listener))
    }

    /**
     * The cache read happens synchronously, but the result is published with postValue, so it
     * reaches observers on a later main-thread pass; a missing entry posts null, which getUserInfo
     * filters out.
     */
    private fun getUserInfoFromCache(netRequest: NetRequest): LiveData<NetResult> {
        val cacheLiveData = MutableLiveData<NetResult>()
        val cacheResult = cache.getAsObject(netRequest.getCacheKey(LoginStorage.getInstance().sid)) as NetResult?
        cacheLiveData.postValue(cacheResult)
        return cacheLiveData
    }

    /**
     * Same pattern as getUserInfoFromCache, but reading the calendar store.
     */
    private fun getCalenderInfoFromCache(netRequest: NetRequest):LiveData<NetResult>{
        val cacheLiveData = MutableLiveData<NetResult>()
        val cacheResult = calenderCache.getAsObject(netRequest.getCacheKey(LoginStorage.getInstance().sid)) as NetResult?
        cacheLiveData.postValue(cacheResult)
        return cacheLiveData
    }

    private fun getCalenderInfoFromCacheAsync(netRequest: NetRequest, calenderListener: CalenderListener){
        val cacheLiveData = MutableLiveData<NetResult>()
        calenderCache.getAsObjectAsync(netRequest.getCacheKey(LoginStorage.getInstance().sid),object : IAVFSCache.OnObjectGetCallback<Any>{
            override fun onObjectGetCallback(cacheKey: String, result: Any?) {
                cacheLiveData.postValue(result as NetResult?)
                calenderListener.onCalenderObtained(cacheLiveData)
            }
        } )
    }

    /**
     * Starts the cache read and the network call together. Cached data, if any, is emitted first;
     * the network result is emitted only while the cache LiveData still has no value. For example,
     * an empty cache lets the network result through, even a failed one, while a cache hit keeps
     * the cached calendar on screen and only stores a fresh successful result for the next call.
     */
    fun getCalender(startDateTime: Long,endDateTime: Long):LiveData<NetResult>{

        val mtopRequest = MtopMboxFcCommonGatewayRequest()
        mtopRequest.setServiceName("cbuSellerCalendarService")
        mtopRequest.setFcGroup("cbu-fc-wireless")
        mtopRequest.setFcName("wireless-merchant-intelligent-service")
        val params = JSONObject()
        params.put("startDateTime",startDateTime)
        params.put("endDateTime",endDateTime)
        mtopRequest.setParams(params.toJSONString())
        val netService = ServiceManager.get(NetService::class.java)
        val netRequest = NetRequest(mtopRequest,CalenderInfoResponse::class.java)

        val cacheLiveData = getCalenderInfoFromCache(netRequest)

        val netLiveData = netService.enqueue(netRequest)

        val result =  MediatorLiveData<NetResult>()

        result.addSource(cacheLiveData){
            if (it != null){
                result.value = it
            }
        }

        result.addSource(netLiveData){
            // cacheLiveData is filled by postValue, so its value stays null until that post is
            // delivered; a network result arriving before then is emitted as well.
            if (cacheLiveData.value == null){
                result.value = it
            }
            if (it!= null && it.isSuccess){
                calenderCache.put(netRequest.getCacheKey(LoginStorage.getInstance().sid),it)
            }
        }

        return result

    }

    /**
     * Receives the LiveData filled by getCalenderInfoFromCacheAsync once the asynchronous cache
     * read completes.
     */
    interface CalenderListener{
        fun onCalenderObtained(result:LiveData<NetResult>)
    }

}
