package cc.peldenor.ixnofen;

/**
 * XML resource IDs, type byte 0x16; the private constructor prevents instances.
 */
public final class R$xml {
  public static int backup_rules = 0x7f160000;

  public static int data_extraction_rules = 0x7f160001;

  public static int file_paths = 0x7f160002;

  public static int preference_setting = 0x7f160003;

  private R$xml() {}
}
