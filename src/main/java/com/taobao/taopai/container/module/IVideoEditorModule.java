/*
 * Declares no methods, so any class can implement it at no cost.
 */
package com.taobao.taopai.container.module;

public interface IVideoEditorModule {
}
