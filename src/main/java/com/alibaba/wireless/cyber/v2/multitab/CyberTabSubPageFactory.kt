package com.alibaba.wireless.cyber.v2.multitab

import androidx.fragment.app.Fragment

import com.alibaba.wireless.cyber.v2.model.Protocol

/**
 * 负责创建Tab内部的页面，
 * 内置页面是CyberTabSubPageFragment，如果有额外需求，可以重载方法返回自定义的Fragment
 */
open class CyberTabSubPageFactory{
    /**
     * 创建位于Tab内部的页面
     * @param position 对应Tab位置
     * @param defaultProtocol 默认Cyber协议
     * @param defaultProtocolRoot 默认Cyber协议模板的根节点
     */
    open fun createSubPage(position: Int, defaultProtocol: Protocol? = null, defaultProtocolRoot: String = "root"): Fragment{
        // The built-in page keeps the default biz and subBiz and only takes the protocol; an
        // override can use position and root to choose its page.
        return CyberTabSubPageFragment.newInstance(defaultProtocol = defaultProtocol)
    }
}
