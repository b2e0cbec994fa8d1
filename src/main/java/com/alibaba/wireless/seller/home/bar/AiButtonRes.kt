/*
 * A ButtonRes whose page URL is a fixed web address with display flags appended.
 */
package com.alibaba.wireless.seller.home.bar

class AiButtonRes : ButtonRes() {

    override fun getPageUrl(): String {
        return "https://air.market.example/app/CSBC-modules/csbc-member-chatgpt-mobile-latest/index.html?__immersive__=1&__removesafearea__=1&__existtitle__=1&anim=baseBottom"
    }
}
