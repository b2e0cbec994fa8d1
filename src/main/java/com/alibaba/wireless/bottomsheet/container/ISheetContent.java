package com.alibaba.wireless.bottomsheet.container;

/**
 * The content shown in a bottom sheet.
 */
public interface ISheetContent {
}
