/*
 * Reports a data source's response headers as an immutable empty map, without reading the source.
 */
package app.player.upstream;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceHelper {

    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }

}
