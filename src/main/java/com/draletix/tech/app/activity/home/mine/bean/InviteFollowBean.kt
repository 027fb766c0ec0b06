/*
 * Holds a response made of a code, a message and an optional DataBean with device, fence and
 * threshold fields. Every field starts with a default (0, empty string or null), so values the
 * response leaves out keep those defaults.
 */
package com.draletix.tech.app.activity.home.mine.bean

class InviteFollowBean {
    var code = 0

    /**
     * Reads message and data even though they are declared below. A null data prints as "null";
     * otherwise DataBean.toString supplies the nested text.
     */
    override fun toString(): String {
        return "InviteFollowBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }

    var message: String? = null
    var data: DataBean? = null

    /**
     * Int fields default to 0 and String fields to "", so none of them is ever null.
     */
    class DataBean {
        var id = 0
        var fileUrl: String = ""
        var electronicFenceId = 0
        var electronicFenceName: String = ""
        var electronicFenceStatus = 0
        var deviceSecret: String = ""
        var productKey: String = ""
        var deviceName: String = ""
        var minSbp = 0
        var maxSbp = 0
        var minDbp = 0
        var maxDbp = 0
        var maxValue = 0
        var minValue = 0

        /**
         * Prints all fourteen fields in declaration order, with the String fields wrapped in
         * single quotes.
         */
        override fun toString(): String {
            return "DataBean(id=$id, fileUrl='$fileUrl', electronicFenceId=$electronicFenceId, electronicFenceName='$electronicFenceName', electronicFenceStatus=$electronicFenceStatus, deviceSecret='$deviceSecret', productKey='$productKey', deviceName='$deviceName', minSbp=$minSbp, maxSbp=$maxSbp, minDbp=$minDbp, maxDbp=$maxDbp, maxValue=$maxValue, minValue=$minValue)"
        }
    }
}
