package cc.peldenor.ixnofen;

/**
 * Menu IDs. menu_tranmission and menu_action_transmission are different menus.
 */
public final class R$menu {
  public static int menu_action_transmission = 0x7f0e0000;

  public static int menu_file_action = 0x7f0e0001;

  public static int menu_folder_action = 0x7f0e0002;

  public static int menu_main = 0x7f0e0003;

  public static int menu_nav = 0x7f0e0004;

  public static int menu_recycle_action = 0x7f0e0005;

  public static int menu_tranmission = 0x7f0e0006;

  public static int menu_upload = 0x7f0e0007;

  public static int menu_upload_file = 0x7f0e0008;

  private R$menu() {}
}
