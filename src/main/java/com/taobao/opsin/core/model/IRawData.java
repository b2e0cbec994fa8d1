package com.taobao.opsin.core.model;

/**
 * Input data a task can execute on (text, audio or video).
 */
public interface IRawData {
}
