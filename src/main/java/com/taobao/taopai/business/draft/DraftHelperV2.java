/*
 * Declares no members.
 */
package com.taobao.taopai.business.draft;

public class DraftHelperV2 {
}
