package cc.peldenor.ixnofen;

/**
 * Launcher icon IDs; square and round variants are separate entries.
 */
public final class R$mipmap {
  public static int ic_launcher = 0x7f0f0000;

  public static int ic_launcher_round = 0x7f0f0001;

  private R$mipmap() {}
}
