/*
 * Declares an empty class whose instances carry no data.
 */
package com.draletix.tech.app.activity.bean;

public class EventStopNaviMessage {
}
