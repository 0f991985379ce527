package placeshost;

import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Gives back Android's own Filter.filter, which runs performFiltering on the "Filter" worker thread and publishes
 * the results on the caller's looper, in place of Robolectric's shadow that filters on the calling (main) thread:
 * the app's place filter waits there for the Places client's answer (Tasks.await), which the main thread may not.
 * A test registers it with ShadowPlaces.
 */
@Implements(Filter.class)
public class ShadowBackgroundFilter {

    @RealObject
    private Filter filter;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        reflector(FilterReflector.class, filter).filter(constraint, listener);
    }

    @ForType(Filter.class)
    interface FilterReflector {
        @Direct
        void filter(CharSequence constraint, Filter.FilterListener listener);
    }
}
