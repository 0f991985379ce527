// Stand-in for DBFlow's IMultiKeyCacheConverter: turns the values of several key columns into one cache key.
package com.raizlabs.android.dbflow.structure.cache;

public interface IMultiKeyCacheConverter<CacheKey> {
    CacheKey getCachingKey(Object[] values);
}
