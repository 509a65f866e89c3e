package com.beldator;

/**
 * Declared by Splash_Screen's cd field only; no member is used.
 */
public class ConnectionDetector {

}
