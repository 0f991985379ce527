package de.lorletec;

/**
 * Base class for handling application flow differences per brand
 */
public class FlavorManagerBase {
}
