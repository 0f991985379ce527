/*
 * Base model subtype with no fields or behaviour of its own.
 */
package de.lorletec.core.model.base;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

public class UnknownModel extends BaseModel {}
