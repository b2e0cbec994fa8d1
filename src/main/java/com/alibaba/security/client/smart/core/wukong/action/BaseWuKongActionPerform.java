/*
 * Abstract contract for action handlers: actionPerformCode identifies the handler, accept runs it
 * for a rule id, a context string and an operand list, and release is the release-event hook.
 */
package com.alibaba.security.client.smart.core.wukong.action;

import com.alibaba.security.client.smart.core.wukong.model.Operand;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;

/**
 * WuKong action 操作基类
 */
public abstract class BaseWuKongActionPerform {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public abstract String actionPerformCode();

    /**
     * 执行具体 action 操作
     */
    public abstract void accept(String ruleId, String ctx, ArrayList<Operand> operands);

    /**
     * release 事件
     */
    public abstract void release();
}
