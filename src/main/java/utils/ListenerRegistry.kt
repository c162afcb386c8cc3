package utils

/** The screens' listeners that the payment SDK's callbacks reach: the last one registered of a type answers. */
object ListenerRegistry {
    val listeners = ArrayList<Any>()

    fun register(listener: Any) { listeners.remove(listener); listeners.add(listener) }

    fun unregister(listener: Any) { listeners.remove(listener) }

    inline fun <reified T> getListener(): T? = listeners.lastOrNull { it is T } as T?
}
