/*
 * Serializable holder for a ruleset query response: two public string fields, bc and ruleSet, each
 * with a getter and setter.
 */
package com.alibaba.security.wukong.rule;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * ruleset query originData
 *
 */
public class RuleOriData implements Serializable {

    public String bc;

    public String ruleSet;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public String getBc() {
        return bc;
    }

    public String getRuleSet() {
        return ruleSet;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public void setRuleSet(String ruleSet) {
        this.ruleSet = ruleSet;
    }

}
