// Stand-in for Glide's engine job: its executors, listeners and pool.
package com.bumptech.glide.load.engine;

import executors.JobExecutor;
import holders.Record;

public class e_2 {
    public final JobExecutor diskCache, source, sourceUnlimited, animation;
    public final c_2 jobListener, resourceListener;
    public final Record pool;

    public e_2(JobExecutor diskCache, JobExecutor source, JobExecutor sourceUnlimited, JobExecutor animation, c_2 jobListener, c_2 resourceListener, Record pool) {
        this.diskCache = diskCache;
        this.source = source;
        this.sourceUnlimited = sourceUnlimited;
        this.animation = animation;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
