// Stand-in for the pre-AndroidX support library's LruCache (not on Maven Central), which android-priority-jobqueue
// 2.0.1 still calls; the served androidx.collection.LruCache does the work.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
