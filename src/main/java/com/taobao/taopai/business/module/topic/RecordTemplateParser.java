/*
 * An empty class with no members; the topic action holds a Provider of it.
 */
package com.taobao.taopai.business.module.topic;

public class RecordTemplateParser {
}
