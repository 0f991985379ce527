/*
 * A message with an integer code and an optional payload, posted on FragmentInterface's commands
 * stream between the steps and their host.
 */
package de.lannera.completeProfile;

public class ActivityCommand {
    public ActivityCommand(int code) {
        this.code = code;
    }

    public ActivityCommand(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public int code;
    public Object payload;
}
