/*
 * An empty generic class: it declares a type parameter but no members.
 */
package com.taobao.taopai.business.bizrouter.grap;

public class Graph<T> {
}
