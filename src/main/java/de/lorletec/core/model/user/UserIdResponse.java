package de.lorletec.core.model.user;

import de.lorletec.api.modelnoproguard.BaseIdModel;

/**
 * The answer to an update: only the id of the changed object.
 */
public class UserIdResponse extends BaseIdModel {
}
