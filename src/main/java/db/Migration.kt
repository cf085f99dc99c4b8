package db

/** A database schema migration from [startVersion] to [endVersion]. */
class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int)
