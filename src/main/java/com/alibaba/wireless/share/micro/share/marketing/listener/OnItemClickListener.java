package com.alibaba.wireless.share.micro.share.marketing.listener;

/**
 * A tap on the item at a list position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
