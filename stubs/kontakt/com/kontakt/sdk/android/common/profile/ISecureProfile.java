// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.common.profile;

import com.kontakt.sdk.android.ble.spec.KontaktTelemetry;

/**
 * A device advertising the Kontakt secure profile, with its telemetry.
 */
public interface ISecureProfile {

    String getMacAddress();

    KontaktTelemetry getTelemetry();
}
