/*
 * Single-method contract that looks up information for an IBAN string.
 */
package de.lorletec.api.interfaces;

import de.lorletec.api.modelnoproguard.profile.IbanInfo;
import de.lorletec.api.responses.BaseApiResponse;

public interface IbanApi {
    BaseApiResponse<IbanInfo> getIbanInfo(String iban);
}
