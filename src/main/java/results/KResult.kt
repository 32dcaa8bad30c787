package results

/**
 * kotlin.Result seen from Java, which cannot name its members: a value boxed as a Result, a boxed
 * Result's value (a failure for a failed one), and the exception of a failed value.
 */
object KResult {
    @JvmStatic
    fun box(value: Result<Any?>): Any = value

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("unbox")
    fun unbox(result: Any): Result<Any?> = result as Result<Any?>

    @JvmStatic
    fun exceptionOf(value: Result<Any?>): Throwable? = value.exceptionOrNull()
}
