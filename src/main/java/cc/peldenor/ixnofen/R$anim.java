package cc.peldenor.ixnofen;

/**
 * Holds animation IDs only; the private constructor prevents instances.
 */
public final class R$anim {
  public static int item_list_fade_in = 0x7f01001d;

  public static int layout_anim = 0x7f01001e;

  private R$anim() {}
}
