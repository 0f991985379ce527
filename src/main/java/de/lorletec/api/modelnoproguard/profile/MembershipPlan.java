/*
 * Describes a membership plan: its title, its long and short texts, and the Case options that
 * ProfileMembership.findCase searches.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

import java.util.List;

public class MembershipPlan {
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("desc_crop")
    public String descShort;
    @SerializedName("cases")
    public List<Case> cases;

    /**
     * Joins the short and long text with a newline. For example, "A" and "B" give A, newline, B;
     * only "B" gives "B"; and both empty give "". Null fields are first overwritten in place with
     * empty strings.
     */
    public String getCombinedDescription() {
        if (Empty.isEmpty(descShort) && Empty.isEmpty(desc)) {
            return "";
        }
        if (desc == null) {
            desc = "";
        }
        if (descShort == null) {
            descShort = "";
        }
        return descShort + (Empty.isEmpty(desc) ? "" : Empty.isEmpty(descShort) ? desc : "\n" + desc);
    }

}
