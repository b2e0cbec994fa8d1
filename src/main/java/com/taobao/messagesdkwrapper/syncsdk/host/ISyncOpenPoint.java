/*
 * Declares four callbacks, each given an identifier string: one receives notification statistics,
 * one receives the list of SyncTypeIDs when a sync begins, and two receive a Long per SyncTypeID,
 * for each page and at the finish.
 */
package com.taobao.messagesdkwrapper.syncsdk.host;

import com.taobao.messagesdkwrapper.syncsdk.model.SyncNtfStatistics;
import com.taobao.messagesdkwrapper.syncsdk.model.SyncTypeID;
import java.util.List;
import java.util.Map;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface ISyncOpenPoint {
    void onNtfStatistics(String identifier, SyncNtfStatistics statistics);

    void onSyncBegin(String identifier, List<SyncTypeID> syncTypeIdList);

    void onSyncPage(String identifier, Map<SyncTypeID, Long> syncTypeIdLongMap);

    void onSyncFinish(String identifier, Map<SyncTypeID, Long> syncTypeIdLongMap);
}
