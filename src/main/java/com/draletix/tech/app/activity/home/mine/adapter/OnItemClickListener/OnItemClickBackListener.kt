/*
 * Callback interface that passes the position of a clicked item to its listener.
 */
package com.draletix.tech.app.activity.home.mine.adapter.OnItemClickListener

interface OnItemClickBackListener {
    fun OnClick(position: Int)
}
