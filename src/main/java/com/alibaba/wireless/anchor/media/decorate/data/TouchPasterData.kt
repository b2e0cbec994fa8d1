package com.alibaba.wireless.anchor.media.decorate.data

/**
 * The touch paster (sticker the anchor places on the picture) of a decoration: its id.
 */
class TouchPasterData {
    var id: String? = null
}
