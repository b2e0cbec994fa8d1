/*
 * Selects the loader LoadRepositoryFactory returns: protocol list or action-driven content.
 */
package com.alibaba.wireless.bizassistant.repository

enum class LoadType {
    BA_PROTOCOL, CONTENT
}
