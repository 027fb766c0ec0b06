/*
 * Declares a class holding private int width and height, with no accessors.
 */
package com.draletix.tech.app.activity.bean;

public class OtaMessage {

    private int width;
    private int height;
}
