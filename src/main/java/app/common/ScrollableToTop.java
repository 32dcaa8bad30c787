package app.common;

/**
 * {@link callback.ScrollableToTop} under the name the upload tabs give it.
 */
public interface ScrollableToTop extends callback.ScrollableToTop {
}
