package cc.peldenor.ixnofen;

/**
 * The graph resource ID, distinct from R$id.nav_graph (0x7f09017f).
 */
public final class R$navigation {
  public static int nav_graph = 0x7f100000;

  private R$navigation() {}
}
