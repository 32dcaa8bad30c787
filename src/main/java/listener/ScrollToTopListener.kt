package listener

/** A list page that can go back to its first row. */
interface ScrollToTopListener {
    fun scrollToTop()
}
