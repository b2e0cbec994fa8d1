package com.alibaba.wireless.anchor.frame;

/**
 * The add-offer sheet of the older live screen. AnchorBottomFramePast only declares a field of
 * this type and never creates or calls it, so it has no members.
 */
public class AnchorAddOfferDialogSheetFragment {
}
