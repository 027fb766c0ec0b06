/*
 * Declares an empty public class with no fields or methods.
 */
package com.draletix.tech.app.update;

public class AppUpdate {

}
