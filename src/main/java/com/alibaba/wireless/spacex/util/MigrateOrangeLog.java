/*
 * Collects tracking records in four buckets and later reports them as custom events. Each
 * trackFrom* method wraps its arguments in an OrangeDataTrack and adds it to its own set. Because
 * the sets use the record's value equality, an identical record reported several times before a
 * send is kept once. sendData drains the four sets in a fixed order, sending one
 * "SpaceX_To_Orange_Data" event per record and removing each record once it is sent.
 */
package com.alibaba.wireless.spacex.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.tao.log.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class MigrateOrangeLog {

  /**
   * Copy-on-write sets let the track methods add from any thread while sendData iterates. Each add
   * copies the backing array.
   */
  private static final CopyOnWriteArraySet<OrangeDataTrack> sGetDataSet = new CopyOnWriteArraySet<>();
  private static final CopyOnWriteArraySet<OrangeDataTrack> sGetCacheSet = new CopyOnWriteArraySet<>();
  private static final CopyOnWriteArraySet<OrangeDataTrack> sCacheRegisterSet = new CopyOnWriteArraySet<>();
  private static final CopyOnWriteArraySet<OrangeDataTrack> sRegisterListenerSet = new CopyOnWriteArraySet<>();

  /**
   * Only debug builds log the full result. Release logs carry just the method names and namespace.
   */
  public static void d(String TAG, String callMethod, String fromMethod, String namespace, JSON result) {
    if (Global.isDebug()) {
      TLog.logd(TAG, callMethod + " from " + fromMethod + ", namespace = " + namespace + ", result = " + result);
    } else {
      TLog.logd(TAG, callMethod + " from " + fromMethod + ", namespace = " + namespace);
    }
  }

  public static void trackFromGetData(String from, String detail, String namespace, String errorMessage) {
    OrangeDataTrack trackData = new OrangeDataTrack(from, detail, namespace, errorMessage);
    sGetDataSet.add(trackData);
  }

  public static void trackFromCache(String from, String detail, String namespace, String errorMessage) {
    OrangeDataTrack trackData = new OrangeDataTrack(from, detail, namespace, errorMessage);
    sGetCacheSet.add(trackData);
  }

  public static void trackFromCacheRegister(String from, String detail, String namespace, String errorMessage) {
    OrangeDataTrack trackData = new OrangeDataTrack(from, detail, namespace, errorMessage);
    sCacheRegisterSet.add(trackData);
  }

  public static void trackFromRegisterListener(String from, String detail, String namespace, String errorMessage) {
    OrangeDataTrack trackData = new OrangeDataTrack(from, detail, namespace, errorMessage);
    sRegisterListenerSet.add(trackData);
  }


  public static void sendData() {
    iterateAndSendData(sGetDataSet);
    iterateAndSendData(sGetCacheSet);
    iterateAndSendData(sCacheRegisterSet);
    iterateAndSendData(sRegisterListenerSet);
  }

  /**
   * Iteration walks a snapshot, so removing inside the loop is allowed. Records added during the
   * pass are not sent now but stay for the next sendData. The event arguments hold only "error",
   * and are null when the error message is empty.
   */
  private static void iterateAndSendData(CopyOnWriteArraySet<OrangeDataTrack> set) {
    Map<String, String> args;
    for (OrangeDataTrack track : set) {
      args = null;
      if (!TextUtils.isEmpty(track.getErrorMessage())) {
        args = new HashMap<>();
        args.put("error", track.getErrorMessage());
      }
      DataTrack
          .getInstance()
          .customEvent(
              "SpaceX_To_Orange_Data",
              track.getFrom(),
              track.getDetail(),
              track.getNamespace(),
              args
          );
      // Removal happens after customEvent returns. If it throws, this record and the ones not yet
      // visited stay in the set.
      set.remove(track);
    }
  }

}
