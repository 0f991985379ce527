/*
 * Authentication event kinds, each carrying a numeric Value from 0 to 3.
 */
package de.lorletec.api.enums;

public enum AuthenticationEventTypeEnum {
    Register(0),
    Login(1),
    Link(2),
    EnableInterface(3);

    public int Value;
    AuthenticationEventTypeEnum(int value) {
        Value = value;
    }
}
