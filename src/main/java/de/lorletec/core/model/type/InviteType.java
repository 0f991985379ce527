/*
 * getName returns the constant name unchanged, so renaming a constant changes the server value.
 */
package de.lorletec.core.model.type;

/**
 * The kinds of invitation one profile can send another; the constant name is the "sub_type" the
 * server stores and returns in the notification.
 */
public enum InviteType {
    DRINK,
    HEART,
    KISS;

    public String getName() {
        return name();
    }
}
