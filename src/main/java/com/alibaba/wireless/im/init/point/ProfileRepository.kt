/*
 * Converts profile request parameters into Profile objects and tags each one with a user domain in
 * extInfo. It then turns those profiles into icon-list requests of at most 20 each and merges
 * every response into one map keyed by user id. The intended order is toProfileList, then
 * getUserIconLiveDataList, then getUserIconList on the LiveData list it returns.
 */
package com.alibaba.wireless.im.init.point

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.alibaba.wireless.depdog.Dog
import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.wangwang.mtop.UserIconListResponse
import com.alibaba.wireless.wangwang.mtop.UserTagInfo
import com.alibaba.wireless.wangwang.ui2.talking.request.RequestService
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile
import com.taobao.messagesdkwrapper.messagesdk.profile.model.ProfileParam

class ProfileRepository {

    fun toProfileList(list: List<ProfileParam>) : List<Profile> {
        return list.map { param ->
            Profile().also { profile ->
                val nick = param.extInfo?.get("userNick")?.toString()
                // The domain is "cntaobao" when the nick starts with "cntaobao" or when the target
                // type is "3"; otherwise it is "cnalichn". For example, the nick "cntaobaoAbc"
                // gives "cntaobao".
                val domain = if ((!TextUtils.isEmpty(nick)
                            && nick!!.startsWith("cntaobao"))
                    || "3" == param.target?.targetType) {
                    "cntaobao"
                } else {
                    "cnalichn"
                }
                profile.target = param.target
                profile.bizType = param.bizType
                profile.nick = nick
                profile.extInfo = param.extInfo
                // A domain already present in extInfo is kept, so the derived value only fills a
                // missing entry.
                if (!profile.extInfo.containsKey("domain")) {
                    profile.extInfo["domain"] = domain
                }
            }
        }
    }

    fun getUserIconLiveDataList(list: List<Profile>): List<LiveData<NetResult>> {
        // The id list and the domain list are built from the same chunk, so their indexes line up.
        // For example, 45 profiles give three requests of 20, 20 and 5.
        return list.chunked(20)
            .map { chunk ->
                RequestService.fetchUserIconsLiveData(
                    chunk.map { it.target.targetId },
                    chunk.map { it.extInfo["domain"] as String? }
                )
            }
    }

    fun getUserIconList(liveDataList: List<LiveData<NetResult>>): ReduceLiveData<NetResult, MutableMap<String, UserTagInfo>> {
        return ReduceLiveData(
            liveDataList,
            LinkedHashMap()
        ) { result: MutableMap<String, UserTagInfo>,
            netResult: NetResult ->
            val response = netResult.data as? UserIconListResponse
            // Results that are not a UserIconListResponse, or that are unsuccessful or have no
            // userIds, leave the map unchanged. A user id seen again overwrites its earlier entry.
            if (response?.data != null && response.data.isSuccess && response.data.userIds != null) {
                result.putAll(response.data.userIds)
            }
            result
        }
    }

    companion object {
        init {
            Dog.watch(135, "com.alibaba.wireless:divine_ww")
        }
    }
}
