package cc.peldenor.ixnofen;

/**
 * Drawable IDs, all of type byte 0x08. The baseline_* icons occupy 0x7f080073 to 0x7f080095 in
 * name order.
 */
public final class R$drawable {
  public static int baseline_add_24 = 0x7f080073;

  public static int baseline_archive_24 = 0x7f080074;

  public static int baseline_arrow_circle_down_24 = 0x7f080075;

  public static int baseline_arrow_circle_up_24 = 0x7f080076;

  public static int baseline_clear_all_24 = 0x7f080077;

  public static int baseline_cloud_upload_24 = 0x7f080078;

  public static int baseline_content_copy_24 = 0x7f080079;

  public static int baseline_delete_24 = 0x7f08007a;

  public static int baseline_edit_24 = 0x7f08007b;

  public static int baseline_folder_24 = 0x7f08007c;

  public static int baseline_help_24 = 0x7f08007d;

  public static int baseline_home_24 = 0x7f08007e;

  public static int baseline_image_24 = 0x7f08007f;

  public static int baseline_info_24 = 0x7f080080;

  public static int baseline_insert_drive_file_24 = 0x7f080081;

  public static int baseline_language_24 = 0x7f080082;

  public static int baseline_link_24 = 0x7f080083;

  public static int baseline_login_24 = 0x7f080084;

  public static int baseline_more_vert_24 = 0x7f080085;

  public static int baseline_multiple_stop_24 = 0x7f080086;

  public static int baseline_music_note_24 = 0x7f080087;

  public static int baseline_open_in_new_24 = 0x7f080088;

  public static int baseline_open_with_24 = 0x7f080089;

  public static int baseline_pause_24 = 0x7f08008a;

  public static int baseline_person_24 = 0x7f08008b;

  public static int baseline_person_add_alt_1_24 = 0x7f08008c;

  public static int baseline_play_arrow_24 = 0x7f08008d;

  public static int baseline_qr_code_scanner_24 = 0x7f08008e;

  public static int baseline_restore_24 = 0x7f08008f;

  public static int baseline_search_24 = 0x7f080090;

  public static int baseline_settings_24 = 0x7f080091;

  public static int baseline_share_24 = 0x7f080092;

  public static int baseline_swap_vert_24 = 0x7f080093;

  public static int baseline_videocam_24 = 0x7f080094;

  public static int baseline_vpn_key_24 = 0x7f080095;

  public static int bg_corner = 0x7f080096;

  /**
   * A drawable ID, distinct from R$color.bg_spinner (0x7f060021) despite the shared name.
   */
  public static int bg_spinner = 0x7f080097;

  public static int ic_7z = 0x7f0800a5;

  public static int ic_aac = 0x7f0800a6;

  public static int ic_ai = 0x7f0800a7;

  public static int ic_android_black_24dp = 0x7f0800a8;

  public static int ic_apk = 0x7f0800a9;

  public static int ic_archive = 0x7f0800aa;

  public static int ic_backup = 0x7f0800ac;

  public static int ic_control_upload = 0x7f0800ae;

  public static int ic_doc = 0x7f0800af;

  public static int ic_exe = 0x7f0800b0;

  public static int ic_file = 0x7f0800b1;

  public static int ic_flac = 0x7f0800b2;

  public static int ic_gif = 0x7f0800b3;

  public static int ic_html = 0x7f0800b4;

  public static int ic_image = 0x7f0800b5;

  /**
   * ic_image (0x7f0800b5) and ic_img (0x7f0800b6) are separate resources, not aliases.
   */
  public static int ic_img = 0x7f0800b6;

  public static int ic_item_ripple = 0x7f0800b7;

  public static int ic_jar = 0x7f0800b8;

  public static int ic_java = 0x7f0800b9;

  public static int ic_jpg = 0x7f0800ba;

  public static int ic_json = 0x7f0800bb;

  public static int ic_kotlin = 0x7f0800bd;

  /**
   * Distinct from R$color.ic_launcher_background (0x7f06005e); this one is the drawable.
   */
  public static int ic_launcher_background = 0x7f0800be;

  public static int ic_launcher_foreground = 0x7f0800bf;

  public static int ic_md = 0x7f0800c3;

  public static int ic_mp3 = 0x7f0800c4;

  public static int ic_mp4 = 0x7f0800c5;

  public static int ic_pdf = 0x7f0800ca;

  public static int ic_png = 0x7f0800cb;

  public static int ic_ppt = 0x7f0800cc;

  public static int ic_psd = 0x7f0800cd;

  public static int ic_radio = 0x7f0800ce;

  public static int ic_rar = 0x7f0800cf;

  public static int ic_recycle_bin = 0x7f0800d0;

  public static int ic_shell = 0x7f0800d1;

  public static int ic_svg = 0x7f0800d2;

  public static int ic_temp = 0x7f0800d3;

  public static int ic_txt = 0x7f0800d4;

  public static int ic_video = 0x7f0800d5;

  public static int ic_word = 0x7f0800d6;

  public static int ic_xls = 0x7f0800d7;

  public static int ic_xmind = 0x7f0800d8;

  public static int ic_xml = 0x7f0800d9;

  public static int ic_zip = 0x7f0800da;

  private R$drawable() {}
}
