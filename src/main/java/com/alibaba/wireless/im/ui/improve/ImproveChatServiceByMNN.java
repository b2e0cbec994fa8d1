/*
 * Content-check service backed by a task in the OpSin engine, kept as a lazily created singleton.
 * check submits text to the task and posts the outcome through Handler_, calling onSuccess with
 * the result map or onFailed when there is none. improve masks flagged character ranges with
 * asterisks of the same length.
 */
package com.alibaba.wireless.im.ui.improve;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.Handler_;
import com.taobao.opsin.core.IOpSinCallback;
import com.taobao.opsin.core.OpSinEngine;
import com.taobao.opsin.core.config.OpSinResult;
import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.model.TextData;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ImproveChatServiceByMNN implements ImproveChatService {
  static {
    Dog.watch(135, "com.alibaba.wireless:divine_ww");
  }

  public static final List<String> SENTIMENT_LABELS = Arrays.asList("pos+", "pos", "neutral", "neg", "neg+");
  private static final String MASK = "***********************************************";

  /**
   * Created and started when the singleton is built, so every check reuses this one task, with a
   * timeout of 500 passed to the engine.
   */
  OpSinEngine.OpSinTask mTask = OpSinEngine.getInstance().createTask("cbu_inquiry_abuse_detect", true).addProcessor("cbu_inquiry_abuse_detect").setTimeOut(500).start();

  /**
   * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization guards
   * its creation.
   */
  static class Holder {
    static {
      Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    final static ImproveChatServiceByMNN INSTANCE = new ImproveChatServiceByMNN();
  }

  public static ImproveChatService getInstance() {
    return Holder.INSTANCE;
  }

  @Override
  public void check(String content, Callback callback) {
    TextData txtData = new TextData();
    txtData.text = content;
    mTask.executeTask(txtData, new IOpSinCallback() {
      @Override
      public void onResult(OpSinIO opSinIO) {
        // The callbacks run from the posted Runnable rather than directly inside onResult.
        Handler_.getInstance().post(new Runnable() {
          @Override
          public void run() {
            OpSinResult result = opSinIO.opSinResult;
            // An engine message is only logged; success or failure depends only on whether a
            // result map is present.
            if (!TextUtils.isEmpty(opSinIO.msg)) {
              Log.d("ImproveChatServiceByMNN", "errorMsg = " + opSinIO.msg);
            }
            Log.d("ImproveChatServiceByMNN", JSON.toJSONString(result));
            if (result!= null && result.result != null) {
              callback.onSuccess(result.result);
            } else {
              callback.onFailed();
            }
          }
        });
      }
    });
  }

  @Override
  public String improve(String content, String badRanges) {
//    "badRanges": "152:154,172:174,198:200,207:211" 表示辱骂的四个词在原句子的位置
    if (TextUtils.isEmpty(badRanges) || TextUtils.equals("None", badRanges)) {
      return content;
    }
    String masked = content;
    // Example: content "abcdef" with "1:3,x,4:9". "1:3" masks "bc", giving "a**def". "x" is
    // skipped because it splits into one part, and "4:9" is skipped because 9 exceeds the length
    // of 6. The result is "a**def".
    for (String range : badRanges.split(",")) {
      String[] indexStr = range.split(":");
      // Parts that do not split into two digit-only halves are skipped; isDigitsOnly rejects a
      // minus sign.
      if (indexStr.length != 2 || !TextUtils.isDigitsOnly(indexStr[0]) || !TextUtils.isDigitsOnly(indexStr[1])) {
        continue;
      }
      int badBegin = Integer.parseInt(indexStr[0]);
      int badEnd = Integer.parseInt(indexStr[1]);
      // Ranges are half-open [begin, end) against the original length; empty, reversed or
      // out-of-bounds ranges are skipped.
      if (badBegin < 0 || badBegin >= badEnd || badEnd > content.length()) {
        continue;
      }
      // ranges refer to the original text, replacements go into the masked copy
      String badText = content.substring(badBegin, badEnd);
      // A run of asterisks as long as the range, e.g. 3 for the range 1:4.
      String szhigh = new String(new char[badEnd - badBegin]).replace('\0', '*');
      // The mask has the same length as badText, so positions in the masked copy match the
      // original and the flagged range is replaced in place.
      masked = masked.substring(0, badBegin) + szhigh + masked.substring(badEnd);
    }
    return masked;
  }

  @Override
  public boolean isEnvAvailable() {
    // Always reports the environment as available; no check is made.
    return true;
  }
}
