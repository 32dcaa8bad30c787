package result

/**
 * kotlin.Result seen from Java, which cannot name its members: the value a boxed Result holds (a
 * kotlin.Result.Failure for a failed one), and the exception of such a value.
 */
object Resource {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("unbox")
    fun unbox(result: Any?): Result<Any?> = result as Result<Any?>

    @JvmStatic
    @JvmName("exceptionOrNull")
    fun exceptionOrNull(value: Result<Any?>): Throwable? = value.exceptionOrNull()
}
