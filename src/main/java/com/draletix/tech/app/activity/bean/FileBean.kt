/*
 * Immutable data holder pairing a file's name with its path.
 */
package com.draletix.tech.app.activity.bean

data class FileBean(val fileName:String,val path:String)
