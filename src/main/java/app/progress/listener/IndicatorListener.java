/*
 * Declares an empty interface that has no methods to implement.
 */
package app.progress.listener;

public interface IndicatorListener {}
