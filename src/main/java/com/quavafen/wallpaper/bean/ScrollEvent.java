/*
 * Declares a type with no fields or methods, so an instance carries no data beyond its class.
 */
package com.quavafen.wallpaper.bean;

public class ScrollEvent {

}
