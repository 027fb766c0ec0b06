/*
 * Gson TypeToken subclass that keeps the generic List<Msg> type at runtime.
 */
package com.draletix.tech.app.activity

import com.google.gson.reflect.TypeToken
import com.draletix.tech.app.activity.home.device.aichat.fragment.chat.Msg

class MsgListTypeOne : TypeToken<List<Msg>>()
