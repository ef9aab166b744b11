/*
 * Declares a class with no fields and no methods.
 */
package com.cynerix.noruler.utils;

public class ScreenShot {

}
