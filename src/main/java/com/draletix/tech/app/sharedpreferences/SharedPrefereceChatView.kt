/*
 * Saves, reads and clears one string under the key "cfg_chat_view" through SaveObjectUtils.
 * Clearing writes null to that same key.
 */
package com.draletix.tech.app.sharedpreferences

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils

object SharedPrefereceChatView {
    fun save(userEntity: String?) {
        SaveObjectUtils.setObject("cfg_chat_view", userEntity)
    }

    fun clear() {
        SaveObjectUtils.setObject("cfg_chat_view", null)
    }

    fun read(): String? {
        return SaveObjectUtils.getObject("cfg_chat_view", String::class.java)
    }

}
