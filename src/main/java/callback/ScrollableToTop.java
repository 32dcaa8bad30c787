package callback;

/**
 * A page that can bring its list back to the first item (a tab reselected, the toolbar tapped).
 */
public interface ScrollableToTop {
    void scrollToTop();
}
