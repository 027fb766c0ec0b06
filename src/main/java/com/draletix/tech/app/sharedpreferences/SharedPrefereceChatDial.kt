/*
 * Saves, reads and clears one string under the key "cfg_chat" through SaveObjectUtils. Clearing
 * writes null to that same key.
 */
package com.draletix.tech.app.sharedpreferences

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils

object SharedPrefereceChatDial {
    fun save(userEntity: String?) {
        SaveObjectUtils.setObject("cfg_chat", userEntity)
    }

    fun clear() {
        SaveObjectUtils.setObject("cfg_chat", null)
    }

    fun read(): String? {
        return SaveObjectUtils.getObject("cfg_chat", String::class.java)
    }

}
