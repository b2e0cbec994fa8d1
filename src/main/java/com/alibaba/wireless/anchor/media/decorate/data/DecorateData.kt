/*
 * Holds one mutable, nullable TouchPasterData reference, which starts as null.
 */
package com.alibaba.wireless.anchor.media.decorate.data

class DecorateData {

    var mTouchPasterData: TouchPasterData? = null

}
