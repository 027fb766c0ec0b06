/*
 * Holds two latitude/longitude pairs, a start name and an end name, a travel mode and three
 * integer fields; it implements Serializable, so instances can go through Java serialization.
 */
package com.draletix.tech.app.activity.home.device.navi.bean

import java.io.Serializable

class LatLngEntry : Serializable {
    var latitude1 :Double = 0.toDouble()
    var longitude1:Double = 0.toDouble()
    var startName:String = ""
    var endName:String = ""
    var latitude2 :Double = 0.toDouble()
    var longitude2:Double = 0.toDouble()
    var travelMode:Int = 1
    var with:Int = 0
    var height:Int = 0
    var size = 0
    /**
     * Prints every property in declaration order, with the two names in single quotes.
     */
    override fun toString(): String {
        return "LatLngEntry(latitude1=$latitude1, longitude1=$longitude1, startName='$startName', endName='$endName', latitude2=$latitude2, longitude2=$longitude2, travelMode=$travelMode, with=$with, height=$height, size=$size)"
    }
}
