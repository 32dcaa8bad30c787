package result

/**
 * A boxed kotlin.Result as the Java callers read it: [value] is the success value, or a
 * [KResultFailure] carrying the exception.
 */
class Resource(result: Any?) {
    @JvmField
    val value: Any? = (result as Result<*>).fold({ it }, { KResultFailure(it) })

    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = (value as? KResultFailure)?.exception
    }
}

/** The failure side of [Resource.value]. */
class KResultFailure(@JvmField val exception: Throwable)
