/*
 * A class with no members or behaviour of its own.
 */
package com.taobao.taopai.business.unipublish.goodselect;

public class OnionSelectGood {
}
