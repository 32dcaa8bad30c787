package cc.peldenor.ixnofen;

/**
 * String IDs; action_settings here differs from R$id.action_settings (0x7f090050).
 */
public final class R$string {
  public static int action_settings = 0x7f13001b;

  public static int app_name = 0x7f13001d;

  public static int first_fragment_label = 0x7f130032;

  public static int lorem_ipsum = 0x7f13003f;

  public static int next = 0x7f130099;

  public static int previous = 0x7f1300a8;

  public static int second_fragment_label = 0x7f1300aa;

  public static int upload_dir_desc = 0x7f1300ad;

  private R$string() {}
}
