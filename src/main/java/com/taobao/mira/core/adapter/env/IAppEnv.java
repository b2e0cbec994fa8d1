package com.taobao.mira.core.adapter.env;

/**
 * The host application's environment, set on TMiraAdapter.
 */
public interface IAppEnv {
}
