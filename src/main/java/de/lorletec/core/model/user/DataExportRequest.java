/*
 * Holds the id, creation time and status of an export request.
 */
package de.lorletec.core.model.user;

import java.util.Date;

public class DataExportRequest {

    public String id;
    public Date created;
    public String status;
}
