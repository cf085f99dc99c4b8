package connections

import java.util.concurrent.TimeUnit
import tasks.TaskRunner

/** A connection pool whose keep-alive is measured in unit. */
class ConnectionPool(val runner: TaskRunner, val unit: TimeUnit)
