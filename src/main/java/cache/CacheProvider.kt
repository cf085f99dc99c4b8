package cache

/** Provides the disk cache. */
interface CacheProvider
