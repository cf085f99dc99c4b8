// Stand-in for Glide's decode job: its disk-cache provider and pool.
package com.bumptech.glide.load.engine;

import cache.CacheProvider;
import holders.Record;

public class b_2 {
    public final CacheProvider diskCacheProvider;
    public final Record pool;

    public b_2(CacheProvider diskCacheProvider, Record pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
