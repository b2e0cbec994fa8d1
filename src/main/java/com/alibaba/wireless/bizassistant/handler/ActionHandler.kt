/*
 * Marker type shared by simple and complex action handlers, so ActionHandlerFactory can return
 * either kind.
 */
package com.alibaba.wireless.bizassistant.handler

interface ActionHandler
