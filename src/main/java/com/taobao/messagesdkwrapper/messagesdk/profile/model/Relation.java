/*
 * Wraps a single RelationParam, which names the relation's target, behind a getter and a setter.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile.model;

public class Relation {

    private RelationParam relationParam;

    public RelationParam getRelationParam() {
        return relationParam;
    }

    public void setRelationParam(RelationParam relationParam) {
        this.relationParam = relationParam;
    }
}
