/*
 * Holds a member's membership dates and the id of the chosen case. The matching plan is attached
 * separately.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

import java.util.Date;

public class ProfileMembership {
    @SerializedName("start_date")
    public Date startDate;
    @SerializedName("expiration_date")
    public Date endDate;
    @SerializedName("nextpayment_date")
    public Date nextPayment;
    @SerializedName("membership_case")
    public String membershipCase;
    /**
     * This field is transient, so Gson neither reads nor writes it. Callers must set it before
     * findCase can match anything.
     */
    public transient MembershipPlan membershipPlan;

    /**
     * Returns the first case in the plan whose id equals membershipCase. It returns null when
     * there is no plan, no cases or no match.
     */
    public Case findCase() {
        if (membershipPlan != null && !Empty.isEmptyList(membershipPlan.cases)) {
            for (Case c : membershipPlan.cases) {
                if (c.id.equals(membershipCase)) {
                    return c;
                }
            }
        }
        return null;
    }
}
