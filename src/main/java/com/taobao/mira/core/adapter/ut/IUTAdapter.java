package com.taobao.mira.core.adapter.ut;

/**
 * The host's tracking, set on TMiraAdapter.
 */
public interface IUTAdapter {
}
