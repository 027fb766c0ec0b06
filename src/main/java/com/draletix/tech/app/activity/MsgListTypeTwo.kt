/*
 * A second Gson TypeToken that captures the same List<Msg> type as MsgListTypeOne.
 */
package com.draletix.tech.app.activity

import com.google.gson.reflect.TypeToken
import com.draletix.tech.app.activity.home.device.aichat.fragment.chat.Msg

class MsgListTypeTwo : TypeToken<List<Msg>>()
