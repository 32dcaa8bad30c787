/*
 * Immutable value holder for nine navigation settings: single-top launch, state restoration, a
 * pop-up target with its inclusive and save-state flags, and four animation resource ids. Two
 * instances are equal only when they have this exact class and every field matches. hashCode mixes
 * the same fields, so equal instances hash equally.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationOptions {
    public final boolean launchSingleTop;
    public final int popEnterAnim;
    public final int popExitAnim;
    public final int popUpToId;
    public final boolean popUpToInclusive;
    public final boolean popUpToSaveState;
    public final boolean restoreState;
    public final int enterAnim;
    public final int exitAnim;

    public NavigationOptions(boolean launchSingleTop, boolean restoreState, int popUpToId, boolean popUpToInclusive,
            boolean popUpToSaveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.launchSingleTop = launchSingleTop;
        this.restoreState = restoreState;
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
        this.popUpToSaveState = popUpToSaveState;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requiring the exact class rejects null and every other type before the cast.
        if (other != null && Intrinsics.areEqual(NavigationOptions.class, other.getClass())) {
            NavigationOptions navigationOptions = (NavigationOptions) other;
            if (this.launchSingleTop == navigationOptions.launchSingleTop && this.restoreState == navigationOptions.restoreState && this.popUpToId == navigationOptions.popUpToId) {
                navigationOptions.getClass();
                return Intrinsics.areEqual((Object) null, (Object) null) && this.popUpToInclusive == navigationOptions.popUpToInclusive && this.popUpToSaveState == navigationOptions.popUpToSaveState && this.enterAnim == navigationOptions.enterAnim && this.exitAnim == navigationOptions.exitAnim && this.popEnterAnim == navigationOptions.popEnterAnim && this.popExitAnim == navigationOptions.popExitAnim;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31 and a constant 0 term after
        // popUpToId, and int overflow simply wraps. For example, with every flag false and every
        // id 0 except popExitAnim 7, the result is 7.
        return (((((((((this.launchSingleTop ? 1 : 0) * 31 + (this.restoreState ? 1 : 0)) * 31 + this.popUpToId) * 31 + 0) * 31 + (this.popUpToInclusive ? 1 : 0)) * 31 + (this.popUpToSaveState ? 1 : 0)) * 31 + this.enterAnim) * 31 + this.exitAnim) * 31 + this.popEnterAnim) * 31 + this.popExitAnim;
    }
}
