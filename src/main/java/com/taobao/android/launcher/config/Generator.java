/*
 * Declares one method per start-up stage. An implementation adds that stage's task ids and
 * before/after pairs to the given DAGTaskChain, which then orders and runs them.
 */
package com.taobao.android.launcher.config;

import com.taobao.android.job.core.DAGTaskChain;

/**
 * Fills the task graph of each start-up stage.
 */
public interface Generator<K> {

    /**
     * Ids added here must be known to the stage's TaskProvider, or execute records them as
     * skipped.
     */
    void genChannelAttach(DAGTaskChain<K> chain);

    void genSafeModeAttach(DAGTaskChain<K> chain);

    void genUCAttach(DAGTaskChain<K> chain);

    void genWindmillAttach(DAGTaskChain<K> chain);

    void genWindmillCreate(DAGTaskChain<K> chain);

    void genWindmillFirstActivity(DAGTaskChain<K> chain);

    void genMainAttach(DAGTaskChain<K> chain);

    void genMainAttachHead(DAGTaskChain<K> chain);

    void genMainAttachAsync(DAGTaskChain<K> chain);

    void genMainAttachDebug(DAGTaskChain<K> chain);

    void genMainAttachTail(DAGTaskChain<K> chain);

    void genMainCreate(DAGTaskChain<K> chain);

    void genMainFirstActivity(DAGTaskChain<K> chain);

    void genMainBootFinished(DAGTaskChain<K> chain);

    void genMainIdle5s(DAGTaskChain<K> chain);

    void genMainIdle10s(DAGTaskChain<K> chain);

    void genMainIdle15s(DAGTaskChain<K> chain);

    void genMainIdle30s(DAGTaskChain<K> chain);

    void genMainIdle(DAGTaskChain<K> chain);

    void genMainBackground(DAGTaskChain<K> chain);

    void genMainColdLogin(DAGTaskChain<K> chain);

    void genMainBackgroundDeepIdle(DAGTaskChain<K> chain);

    void genMainLogin(DAGTaskChain<K> chain);

    /**
     * A pair naming a task as its own predecessor only adds that task. Pairs that form a cycle
     * leave those ids out of the run, and the cycle is logged as an error.
     */
    void genMainLaunch(DAGTaskChain<K> chain);

    void genMainSchemaWaked(DAGTaskChain<K> chain);

    void genMainSchemaPushWaked(DAGTaskChain<K> chain);

    void genMainForeground(DAGTaskChain<K> chain);

    void genMainLogout(DAGTaskChain<K> chain);
}
