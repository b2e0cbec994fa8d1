/*
 * Mutable settings holder for the engine, with switches for security, item recognition and OpSin
 * plus an OpSinConfig; every flag starts false and the OpSinConfig starts null until set.
 */
package com.taobao.mira.core;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.algorithm.opsin.OpSinConfig;

public class Config {
  private boolean mEnableSec;
  private boolean mEnableItemRecognizer;
  private OpSinConfig opSinConfig;

  static {
    Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
  }

  public boolean ismEnableOpSin() {
    return mEnableOpSin;
  }

  public void setmEnableOpSin(boolean mEnableOpSin) {
    this.mEnableOpSin = mEnableOpSin;
  }

  private boolean mEnableOpSin;
  public void setEnableSec(boolean enableSec) {
    this.mEnableSec = enableSec;
  }

  public boolean getEnableSec() {
    return mEnableSec;
  }

  public void setEnableItemRecognizer(boolean enable) {
    this.mEnableItemRecognizer = enable;
  }

  /**
   * The engine reads this on every video frame, so a change takes effect from the next frame.
   */
  public boolean getEnableItemRecognize() {
    return mEnableItemRecognizer;
  }

  /**
   * Handed to OpSin processors when their task is built; replacing it later does not reach
   * processors already created.
   */
  public OpSinConfig getOpSinConfig() {
    return opSinConfig;
  }

  public void setOpSinConfig(OpSinConfig opSinConfig) {
    this.opSinConfig = opSinConfig;
  }
}
