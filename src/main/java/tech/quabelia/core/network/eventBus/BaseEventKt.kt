@file:JvmName("BaseEventKt")

package tech.quabelia.core.network.eventBus

/**
 * Both overloads hand the receiver to the single shared EventBus instance.
 */
fun post(event: Event) = EventBus.INSTANCE.post(event)

fun post(command: Command) = EventBus.INSTANCE.post(command)

// Receiver form of post(Event), for calls written as event.post().
@JvmName("postEvent")
fun Event.post() = post(this)
