package androidx.fragment;

/**
 * Fields are not final, so callers read them instead of inlining values.
 */
public final class R$id {
    public static int fragment_container_view_tag = 0x7f09010e;
    public static int special_effects_controller_view_tag = 0x7f0901fd;
    public static int visible_removing_fragment_view_tag = 0x7f09026b;

    private R$id() {
    }
}
