package callback;

/**
 * {@link ScrollableToTop} under the name AndroidDataFragment gives it.
 */
public interface ScrollToTop extends ScrollableToTop {
}
