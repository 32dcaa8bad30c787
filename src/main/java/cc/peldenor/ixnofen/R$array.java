package cc.peldenor.ixnofen;

/**
 * Holds array IDs; fields are non-final, so they can't be switch case labels.
 */
public final class R$array {
  public static int simple_list = 0x7f030000;

  private R$array() {}
}
