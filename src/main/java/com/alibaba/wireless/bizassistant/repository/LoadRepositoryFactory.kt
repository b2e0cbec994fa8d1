/*
 * Maps each LoadType to its singleton loader; a new type needs a branch here.
 */
package com.alibaba.wireless.bizassistant.repository

object LoadRepositoryFactory {
    fun get(type: LoadType): ILoadRepository {
        return when (type) {
            LoadType.CONTENT -> ContentLoadRepository
            LoadType.BA_PROTOCOL -> BAProtocolLoadRepository
        }
    }
}
