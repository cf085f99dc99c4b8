package db

/** A database schema migration. */
class Migration
