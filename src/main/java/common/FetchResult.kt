package common

/**
 * Boxing of a kotlin.Result for Java, which cannot call Result's box-impl.
 */
object FetchResult {
    /**
     * The kotlin.Result that holds [value] as it is, so a value made by ResultKt.createFailure
     * gives a failed Result.
     */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
