/*
 * Declares no fields or methods, so an instance carries no data.
 */
package de.lorletec.api.modelnoproguard;

public class SubscribeDeviceToSnsBody  {
}
