package cc.peldenor.ixnofen;

/**
 * Holds dimension IDs; the private constructor keeps the class uninstantiable.
 */
public final class R$dimen {
  public static int fab_margin = 0x7f070090;

  private R$dimen() {}
}
