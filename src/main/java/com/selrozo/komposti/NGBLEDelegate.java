package com.selrozo.komposti;

/**
 * Marker type for the object handed to the native layer through setDelegate; it declares no
 * methods.
 */
public interface NGBLEDelegate {
}
