/*
 * The data of a "dcs" card; its tts holds the text that is read out.
 */
package com.draletix.tech.app.activity.home.device.aichat.models

class RenderCardData {
    var tts: TtsData? = null
}
