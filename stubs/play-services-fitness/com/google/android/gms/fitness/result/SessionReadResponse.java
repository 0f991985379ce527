package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-fitness (not served by Maven Central): the sessions a read found,
 * with the requested data sets of each, and the status of the read.
 */
public final class SessionReadResponse {
    private final Status status;
    private final Map<Session, List<DataSet>> sessions;

    public SessionReadResponse(Status status, Map<Session, List<DataSet>> sessions) {
        this.status = status;
        this.sessions = sessions != null ? sessions : new LinkedHashMap<>();
    }

    public Status getStatus() {
        return status;
    }

    public List<Session> getSessions() {
        return new ArrayList<>(sessions.keySet());
    }

    /**
     * @throws IllegalArgumentException for a session that is not part of this response
     */
    public List<DataSet> getDataSet(Session session) {
        List<DataSet> sets = sessions.get(session);
        if (sets == null) {
            throw new IllegalArgumentException("Attempting to read data for session which was not returned");
        }
        return Collections.unmodifiableList(sets);
    }
}
