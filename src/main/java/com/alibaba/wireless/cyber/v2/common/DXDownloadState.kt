package com.alibaba.wireless.cyber.v2.common

/**
 * Why a DX template download ended, as the DX engine reports it with the template.
 */
class DXDownloadState
