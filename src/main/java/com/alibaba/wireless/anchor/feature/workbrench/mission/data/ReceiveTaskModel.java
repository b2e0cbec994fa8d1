package com.alibaba.wireless.anchor.feature.workbrench.mission.data;

/**
 * The model of a task-claim answer (streamerScoreTaskReceive). The mission card only parses it and
 * then refreshes itself; it reads none of its fields.
 */
public class ReceiveTaskModel {
}
