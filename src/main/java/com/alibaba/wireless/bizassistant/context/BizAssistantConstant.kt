/*
 * Shared constants: a view tag and the default seller scene name.
 */
package com.alibaba.wireless.bizassistant.context

const val BIZ_ASSISTANT_VIEW_TAG: String = "bizAssistantView"

const val DEFAULT_BIZ_SCENE_SELLER = "seller_ai_assistant"
