package com.taobao.message.datasdk.facade.message.newmsgbody;

import java.io.Serializable;

/**
 * The message a text quotes, kept in the text body's dynamic ext.
 */
public class Quote implements Serializable {
}
