/*
 * Three holders: the task pairs a service with a client's callbacks, the service maps binders to
 * connection objects, and callbacks carry the client's Messenger.
 */
package connection

import android.os.IBinder
import android.os.Messenger

/** Drops a client from a service's connections. */
class RemoveClientTask(@JvmField val service: ClientService, @JvmField val callbacks: ClientCallbacks)

/** A bound service's clients, by their messenger's binder. */
class ClientService {
    @JvmField
    val connections = HashMap<IBinder, Any>()
}

class ClientCallbacks(@JvmField val messenger: Messenger)
