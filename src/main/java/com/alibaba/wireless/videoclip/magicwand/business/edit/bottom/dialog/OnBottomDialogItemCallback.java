/*
 * Receives a tapped dialog item's action type together with its value.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

public interface OnBottomDialogItemCallback {
    <T> void onCommonItemClick(int actionType, T t);
}
