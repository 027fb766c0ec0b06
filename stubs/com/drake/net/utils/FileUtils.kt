// Stand-in for the Net library's file helper (com.drake.net, not served): the media type of a file from its name.
package com.drake.net.utils

import java.io.File
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

fun File.mediaType(): MediaType? = URLConnection.guessContentTypeFromName(name)?.toMediaTypeOrNull()
