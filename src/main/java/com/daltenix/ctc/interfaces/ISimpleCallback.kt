package com.daltenix.ctc.interfaces

/** Gets each answer of a request as text (JSON); called on a network thread. */
interface ISimpleCallback {
    fun onSuccess(result: String)
}
