package executors

/** Runs jobs of one kind. */
interface JobExecutor
