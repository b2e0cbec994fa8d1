/*
 * Checks that GroupMsgCode's equals and hashCode let a code with an empty client id find a stored
 * code with the same numeric id in a hash set.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** A group message's code as a key. */
public class GroupMsgCodeTest {

    @Test
    public void aCodeWithoutClientIdFindsTheEqualCodeInAHashSet() {
        Set<GroupMsgCode> codes = new HashSet<>();
        codes.add(new GroupMsgCode(100, "c100"));
        assertTrue(codes.contains(new GroupMsgCode(100, "")));
    }
}
