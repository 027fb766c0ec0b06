/*
 * Holds four nullable share strings; being Serializable lets it travel in an Intent or Bundle.
 */
package com.draletix.tech.app.activity.home.mine.bean

import java.io.Serializable

class ShareMangerBean : Serializable{
    var checkCode: String? = null
    var shareCode: String? = null
    var shareUrl: String? = null
    var shareTxt: String? = null
}
