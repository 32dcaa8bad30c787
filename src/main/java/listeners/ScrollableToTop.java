package listeners;

/**
 * {@link callback.ScrollableToTop} under the name AppDataFragment gives it.
 */
public interface ScrollableToTop extends callback.ScrollableToTop {
}
