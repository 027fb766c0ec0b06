/*
 * Response holder: errorCode and message, with share code and text nested in data.
 */
package com.draletix.tech.app.activity.home.mine.bean

class ShareSetPwdBean {

    var errorCode = 0
    var message: String? = null
    var data: DataBean? = null

    class DataBean {
        var shareCode: String? = null
        var shareTxt: String? = null
    }
}
