/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.constraint;

public interface Action {
    void perform();
}
