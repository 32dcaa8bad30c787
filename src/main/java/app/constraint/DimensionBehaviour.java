/*
 * Enumerates four sizing behaviours as constants, none carrying fields or methods.
 */
package app.constraint;

public enum DimensionBehaviour {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
