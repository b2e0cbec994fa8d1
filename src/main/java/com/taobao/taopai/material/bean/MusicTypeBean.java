/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.taobao.taopai.material.bean;

public class MusicTypeBean {
}
