package com.daltenix.ctc.interfaces

/** Result of a picture request, on a network thread: pairs of (image URL, local file path). */
interface IChatPictureCallback {
    fun onFail(code: Int, error: String)

    fun onSuccess(list: List<Pair<String, String>>)
}
