/*
 * Pairs a list of joining LivestreamUser objects with a list of leave strings; both fields stay
 * null until they are assigned.
 */
package de.lorletec.common.model;

import java.util.ArrayList;

public class LivestreamUsersEvent {

    public ArrayList<LivestreamUser> join;
    public ArrayList<String> leave;
}
