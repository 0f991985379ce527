/*
 * Request body with a comment and optional report types. The varargs constructor delegates to the
 * single-argument one, so report_types stays null when only a comment is given.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class ReportBody {
    @SerializedName("comment")
    public String comment;

    @SerializedName("report_types")
    public String[] report_types;

    public ReportBody(String comment) {
        this.comment = comment;
    }

    public ReportBody(String comment, String... report_types) {
        this(comment);
        this.report_types = report_types;
    }
}
