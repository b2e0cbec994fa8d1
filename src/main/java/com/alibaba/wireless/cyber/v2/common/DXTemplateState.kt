package com.alibaba.wireless.cyber.v2.common

/**
 * How a DX template fetch ended, as DXTemplateFetchResult carries it.
 */
class DXTemplateState
