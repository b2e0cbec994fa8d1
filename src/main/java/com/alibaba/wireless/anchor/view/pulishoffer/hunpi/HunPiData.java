/*
 * Pairs an integer index with a display string for one selectable option.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.hunpi;

public class HunPiData {
    public HunPiData(int index,String str){
        this.index = index;
        this.str = str;
    }
    public int index;
    public String str;
}
