/*
 * An empty Fragment subclass with no views, state or overrides.
 */
package app.files;

public final class PlaceholderFragment extends androidx.fragment.app.Fragment {
}
