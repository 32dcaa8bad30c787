package runtime;

/**
 * Kotlin's DefaultConstructorMarker under the name the files use: a parameter type that only keeps
 * one constructor apart from another; the value passed is always null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
