package cc.peldenor.ixnofen;

/**
 * Layout IDs, type byte 0x0c. Fields are non-final, so read them at runtime rather than using them
 * as constants.
 */
public final class R$layout {
  public static int activity_main = 0x7f0c001c;

  public static int content_main = 0x7f0c001d;

  public static int content_toolbar_transmission = 0x7f0c001e;

  public static int content_toolbar_upload = 0x7f0c001f;

  public static int dialog_analyze_file = 0x7f0c0030;

  public static int dialog_analyze_folder = 0x7f0c0031;

  public static int dialog_details_file = 0x7f0c0032;

  public static int dialog_move_file = 0x7f0c0033;

  public static int dialog_new_folder = 0x7f0c0034;

  public static int dialog_upload_file = 0x7f0c0035;

  /**
   * divider (0x7f0c0036) and layout_divider (0x7f0c0050) are separate layouts.
   */
  public static int divider = 0x7f0c0036;

  public static int fragment_android_data = 0x7f0c0038;

  public static int fragment_app_data = 0x7f0c0039;

  /**
   * Referenced by exactly this spelling; a corrected name would not resolve.
   */
  public static int fragment_classifcation = 0x7f0c003a;

  public static int fragment_download = 0x7f0c003b;

  public static int fragment_file = 0x7f0c003c;

  public static int fragment_file_manager = 0x7f0c003d;

  public static int fragment_local_file = 0x7f0c003e;

  public static int fragment_login = 0x7f0c003f;

  public static int fragment_recycle_bin = 0x7f0c0040;

  public static int fragment_selector_file = 0x7f0c0041;

  public static int fragment_transmission = 0x7f0c0042;

  public static int fragment_upload = 0x7f0c0043;

  public static int fragment_upload_file = 0x7f0c0044;

  public static int fragment_upload_selector = 0x7f0c0045;

  public static int fragment_user = 0x7f0c0046;

  public static int fragment_webview = 0x7f0c0047;

  /**
   * The item_list_* layouts are consecutive from 0x7f0c0049 to 0x7f0c004f.
   */
  public static int item_list_download = 0x7f0c0049;

  public static int item_list_file = 0x7f0c004a;

  public static int item_list_file_selector = 0x7f0c004b;

  public static int item_list_folder = 0x7f0c004c;

  public static int item_list_grid = 0x7f0c004d;

  public static int item_list_share_file = 0x7f0c004e;

  public static int item_list_upload = 0x7f0c004f;

  public static int layout_divider = 0x7f0c0050;

  public static int love = 0x7f0c0051;

  public static int popup_clipdata = 0x7f0c008a;

  public static int preference_spinner = 0x7f0c0096;

  public static int preference_switch_material3 = 0x7f0c0097;

  private R$layout() {}
}
