package com.taobao.message.search.engine.module;

import java.io.Serializable;

/**
 * The group of a group member search hit; the hit's members come in GroupMemberSearchModelWap.
 */
public class GroupFts extends BaseSearchModel implements Serializable {
}
