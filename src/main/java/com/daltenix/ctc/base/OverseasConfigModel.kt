package com.daltenix.ctc.base

/** The keys the service gives an activated device; ChatPostLambda sends them as the ak and sn query. */
data class OverseasConfigModel(val ak: String?, val sn: String?)
