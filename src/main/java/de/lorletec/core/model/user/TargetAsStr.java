/*
 * Holds a single target id string; the public no-argument constructor lets Parceler rebuild it.
 */
package de.lorletec.core.model.user;

import org.parceler.Parcel;

@Parcel
public class TargetAsStr {
    public String targetId;

    //region parceler
    public TargetAsStr() {
    }

    public TargetAsStr(String targetId) {
        this.targetId = targetId;
    }
    //endregion
}
