package cc.peldenor.ixnofen;

/**
 * The app's resource ids. Fields are not final, so callers read them instead of inlining values.
 */
public final class R {
  /**
   * Holds animation IDs only; the private constructor prevents instances.
   */
  public static final class anim {
    public static int item_list_fade_in = 0x7f01001d;

    public static int layout_anim = 0x7f01001e;

    private anim() {}
  }

  /**
   * Holds array IDs; fields are non-final, so they can't be switch case labels.
   */
  public static final class array {
    public static int simple_list = 0x7f030000;

    private array() {}
  }

  /**
   * Color IDs. Each ID reads as package byte, type byte, then a 16-bit entry, e.g. 0x7f06020e is
   * package 0x7f, type 0x06, entry 0x020e. The fields are static but not final, so they are not
   * constant expressions and cannot appear as switch case labels.
   */
  public static final class color {
    /**
     * Same name as R$drawable.bg_spinner (0x7f080097) but a different ID and type; passing one where
     * the other is expected resolves a different resource.
     */
    public static int bg_spinner = 0x7f060021;

    /**
     * Differs from R$drawable.ic_launcher_background (0x7f0800be); keep the color and drawable IDs
     * apart.
     */
    public static int ic_launcher_background = 0x7f06005e;

    /**
     * The 30 dark entries run 0x7f06020e to 0x7f06022b and the 30 light entries run 0x7f06022c to
     * 0x7f060249. Each light ID is now the dark ID plus 0x1e, but that offset is a fact of these
     * values, not a rule, so look each color up by name.
     */
    public static int md_theme_dark_background = 0x7f06020e;

    public static int md_theme_dark_error = 0x7f06020f;

    public static int md_theme_dark_errorContainer = 0x7f060210;

    public static int md_theme_dark_inverseOnSurface = 0x7f060211;

    public static int md_theme_dark_inversePrimary = 0x7f060212;

    public static int md_theme_dark_inverseSurface = 0x7f060213;

    public static int md_theme_dark_onBackground = 0x7f060214;

    public static int md_theme_dark_onError = 0x7f060215;

    public static int md_theme_dark_onErrorContainer = 0x7f060216;

    public static int md_theme_dark_onPrimary = 0x7f060217;

    public static int md_theme_dark_onPrimaryContainer = 0x7f060218;

    public static int md_theme_dark_onSecondary = 0x7f060219;

    public static int md_theme_dark_onSecondaryContainer = 0x7f06021a;

    public static int md_theme_dark_onSurface = 0x7f06021b;

    public static int md_theme_dark_onSurfaceVariant = 0x7f06021c;

    public static int md_theme_dark_onTertiary = 0x7f06021d;

    public static int md_theme_dark_onTertiaryContainer = 0x7f06021e;

    public static int md_theme_dark_outline = 0x7f06021f;

    public static int md_theme_dark_outlineVariant = 0x7f060220;

    public static int md_theme_dark_primary = 0x7f060221;

    public static int md_theme_dark_primaryContainer = 0x7f060222;

    public static int md_theme_dark_scrim = 0x7f060223;

    public static int md_theme_dark_secondary = 0x7f060224;

    public static int md_theme_dark_secondaryContainer = 0x7f060225;

    public static int md_theme_dark_shadow = 0x7f060226;

    public static int md_theme_dark_surface = 0x7f060227;

    public static int md_theme_dark_surfaceTint = 0x7f060228;

    public static int md_theme_dark_surfaceVariant = 0x7f060229;

    public static int md_theme_dark_tertiary = 0x7f06022a;

    public static int md_theme_dark_tertiaryContainer = 0x7f06022b;

    public static int md_theme_light_background = 0x7f06022c;

    public static int md_theme_light_error = 0x7f06022d;

    public static int md_theme_light_errorContainer = 0x7f06022e;

    public static int md_theme_light_inverseOnSurface = 0x7f06022f;

    public static int md_theme_light_inversePrimary = 0x7f060230;

    public static int md_theme_light_inverseSurface = 0x7f060231;

    public static int md_theme_light_onBackground = 0x7f060232;

    public static int md_theme_light_onError = 0x7f060233;

    public static int md_theme_light_onErrorContainer = 0x7f060234;

    public static int md_theme_light_onPrimary = 0x7f060235;

    public static int md_theme_light_onPrimaryContainer = 0x7f060236;

    public static int md_theme_light_onSecondary = 0x7f060237;

    public static int md_theme_light_onSecondaryContainer = 0x7f060238;

    public static int md_theme_light_onSurface = 0x7f060239;

    public static int md_theme_light_onSurfaceVariant = 0x7f06023a;

    public static int md_theme_light_onTertiary = 0x7f06023b;

    public static int md_theme_light_onTertiaryContainer = 0x7f06023c;

    public static int md_theme_light_outline = 0x7f06023d;

    public static int md_theme_light_outlineVariant = 0x7f06023e;

    public static int md_theme_light_primary = 0x7f06023f;

    public static int md_theme_light_primaryContainer = 0x7f060240;

    public static int md_theme_light_scrim = 0x7f060241;

    public static int md_theme_light_secondary = 0x7f060242;

    public static int md_theme_light_secondaryContainer = 0x7f060243;

    public static int md_theme_light_shadow = 0x7f060244;

    public static int md_theme_light_surface = 0x7f060245;

    public static int md_theme_light_surfaceTint = 0x7f060246;

    public static int md_theme_light_surfaceVariant = 0x7f060247;

    public static int md_theme_light_tertiary = 0x7f060248;

    public static int md_theme_light_tertiaryContainer = 0x7f060249;

    /**
     * Outside the theme range, at 0x7f060296.
     */
    public static int seed = 0x7f060296;

    private color() {}
  }

  /**
   * Holds dimension IDs; the private constructor keeps the class uninstantiable.
   */
  public static final class dimen {
    public static int fab_margin = 0x7f070090;

    private dimen() {}
  }

  /**
   * Drawable IDs, all of type byte 0x08. The baseline_* icons occupy 0x7f080073 to 0x7f080095 in
   * name order.
   */
  public static final class drawable {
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

    private drawable() {}
  }

  /**
   * View, destination and action IDs all share type byte 0x09, so a view ID and a navigation action
   * ID come from the same numbering. They are told apart only by name, never by value range.
   */
  public static final class id {
    public static int actionRecyclerView = 0x7f090032;

    /**
     * action_* entries are navigation actions, while bare fragment names such as
     * analyzeFileDialogFragment are destinations. Navigating by a destination ID where an action is
     * expected skips that action's settings.
     */
    public static int action_analyzeFileDialogFragment_to_analyzeFolderDialogFragment = 0x7f090034;

    public static int action_fileFragment_self = 0x7f09003f;

    public static int action_fileFragment_to_fileDetailsDialogFragment = 0x7f090040;

    public static int action_fileFragment_to_moveFileDialogFragment = 0x7f090041;

    public static int action_fileFragment_to_newFolderDialogFragment = 0x7f090042;

    public static int action_global_analyzeFileDialogFragment = 0x7f090043;

    public static int action_global_analyzeFolderDialogFragment = 0x7f090044;

    public static int action_global_androidDataFragment = 0x7f090045;

    public static int action_global_localFileFragment = 0x7f090046;

    public static int action_global_uploadFileDialogFragment = 0x7f090047;

    public static int action_global_uploadFileFragment = 0x7f090048;

    public static int action_loginFragment_to_webViewFragment = 0x7f09004a;

    /**
     * Not interchangeable with R$string.action_settings (0x7f13001b); same name, different type and
     * value.
     */
    public static int action_settings = 0x7f090050;

    public static int action_uploadFileFragment_to_searchFragment = 0x7f090270;

    public static int action_uploadFileFragment_to_uploadFileDialogFragment = 0x7f090052;

    public static int action_userFragment_to_loginFragment = 0x7f090053;

    public static int action_userFragment_to_recycleBinFragment = 0x7f090054;

    public static int action_userFragment_to_settingFragment = 0x7f090055;

    public static int analyzeFileDialogFragment = 0x7f09005e;

    public static int analyzeFolderDialogFragment = 0x7f09005f;

    public static int analyzeRecyclerView = 0x7f090060;

    public static int androidDataFragment = 0x7f090061;

    public static int appBar = 0x7f090067;

    public static int bottom_nav = 0x7f090076;

    public static int btn_analyze = 0x7f09007b;

    public static int btn_browser_login = 0x7f09007c;

    /**
     * btn_cancel (0x7f09007d) and btn_cancle (0x7f09007e) are two separate IDs. A lookup with one
     * never finds a view tagged with the other.
     */
    public static int btn_cancel = 0x7f09007d;

    public static int btn_cancle = 0x7f09007e;

    public static int btn_classification = 0x7f09007f;

    public static int btn_clear = 0x7f090080;

    public static int btn_close = 0x7f090081;

    public static int btn_control_download = 0x7f090082;

    public static int btn_control_upload = 0x7f090083;

    public static int btn_download = 0x7f090084;

    public static int btn_file = 0x7f090085;

    public static int btn_forget_pwd = 0x7f090086;

    public static int btn_go_login = 0x7f090087;

    public static int btn_login = 0x7f090088;

    public static int btn_move_file = 0x7f090089;

    public static int btn_new_folder = 0x7f09008a;

    public static int btn_register = 0x7f09008b;

    public static int btn_save = 0x7f09008c;

    public static int btn_search = 0x7f09008d;

    public static int btn_upload = 0x7f09008e;

    public static int cb_download = 0x7f090094;

    public static int cb_pwd = 0x7f090095;

    public static int cb_upload = 0x7f090096;

    public static int copy_text = 0x7f0900b2;

    public static int custom_appbar = 0x7f0900b9;

    public static int delete = 0x7f0900c0;

    public static int delete_all = 0x7f0900c1;

    public static int delete_download = 0x7f0900c2;

    public static int delete_file = 0x7f0900c3;

    public static int delete_folder = 0x7f0900c4;

    public static int detail = 0x7f0900cc;

    public static int detail_file = 0x7f0900cd;

    public static int download = 0x7f0900d6;

    public static int downloadFragment = 0x7f0900d7;

    public static int downloadRecyclerView = 0x7f0900d8;

    public static int edit_current_folder = 0x7f0900e6;

    public static int edit_desc = 0x7f0900e7;

    public static int edit_file_name = 0x7f0900e8;

    public static int edit_folder = 0x7f0900e9;

    public static int edit_name = 0x7f0900ea;

    public static int edit_now_folder = 0x7f0900eb;

    /**
     * edit_password and edit_pwd are distinct IDs, as are edit_folder, edit_current_folder and
     * edit_now_folder.
     */
    public static int edit_password = 0x7f0900ec;

    public static int edit_pwd = 0x7f0900ed;

    public static int edit_search = 0x7f0900ef;

    public static int edit_url = 0x7f0900f0;

    public static int edit_username = 0x7f0900f1;

    public static int fab = 0x7f0900fb;

    public static int fab_upload = 0x7f0900fc;

    public static int fileDetailsDialogFragment = 0x7f0900fe;

    public static int fileFragment = 0x7f0900ff;

    public static int fileRecyclerView = 0x7f090100;

    public static int icon = 0x7f090121;

    public static int iv_file_icon = 0x7f090130;

    public static int listExternalFilesFragment = 0x7f090271;

    public static int localDirFragment = 0x7f090272;

    public static int localFileFragment = 0x7f09013d;

    public static int loginFragment = 0x7f09013f;

    public static int materialTextView = 0x7f090145;

    public static int move = 0x7f090164;

    public static int moveFileDialogFragment = 0x7f090165;

    /**
     * This ID differs from R$navigation.nav_graph (0x7f100000), which names the navigation resource
     * itself.
     */
    public static int nav_graph = 0x7f09017f;

    public static int nav_host = 0x7f090180;

    public static int nav_host_fragment_content_main = 0x7f090182;

    public static int newFolderDialogFragment = 0x7f09018f;

    public static int new_folder = 0x7f090190;

    public static int open_file = 0x7f09019c;

    /**
     * progressBar, progress_horizontal and progressbar are three separate IDs; case matters.
     */
    public static int progressBar = 0x7f0901b7;

    public static int progress_horizontal = 0x7f0901b9;

    public static int progressbar = 0x7f0901ba;

    public static int qr_code = 0x7f0901bb;

    public static int recycleBinFragment = 0x7f0901bf;

    public static int restore_file = 0x7f0901c1;

    public static int resume_all = 0x7f0901c2;

    public static int search_file = 0x7f0901da;

    public static int selector_container = 0x7f090274;

    public static int selectorRecyclerView = 0x7f0901e5;

    public static int settingFragment = 0x7f0901e6;

    public static int share = 0x7f0901e7;

    public static int share_file = 0x7f0901e8;

    public static int share_folder = 0x7f0901e9;

    public static int share_text = 0x7f0901ea;

    public static int sharePassSetFragment = 0x7f090273;

    public static int spinner = 0x7f0901fe;

    public static int stop_all = 0x7f090210;

    public static int switchWidget = 0x7f090215;

    public static int tabLayout_classification = 0x7f090216;

    public static int tabLayout_file_manager = 0x7f090217;

    public static int textField = 0x7f090229;

    /**
     * textInputLayout, textInputLayout2 and textInputLayout3 are independent IDs, not an indexed
     * series.
     */
    public static int textInputLayout = 0x7f09022a;

    public static int textInputLayout2 = 0x7f09022b;

    public static int textInputLayout3 = 0x7f09022c;

    public static int toolbar = 0x7f09023f;

    public static int toolbarLayout = 0x7f090240;

    public static int transmissionFragment = 0x7f09024b;

    public static int tv_content = 0x7f09024d;

    public static int tv_file_desc = 0x7f09024e;

    public static int tv_file_name = 0x7f09024f;

    public static int tv_file_size = 0x7f090250;

    public static int tv_file_status = 0x7f090251;

    public static int tv_folder_name = 0x7f090252;

    public static int tv_load = 0x7f090253;

    public static int tv_title = 0x7f090254;

    public static int tv_username = 0x7f090255;

    public static int uploadFileDialogFragment = 0x7f09025a;

    public static int uploadFileFragment = 0x7f09025b;

    public static int uploadFragment = 0x7f09025c;

    public static int uploadRecyclerView = 0x7f09025d;

    public static int upload_file = 0x7f09025e;

    public static int upload_toggle = 0x7f09025f;

    public static int userFragment = 0x7f090261;

    public static int viewpager2 = 0x7f090269;

    public static int vp_classification = 0x7f09026c;

    public static int vp_file_manager = 0x7f09026d;

    public static int webView = 0x7f09026e;

    public static int webViewFragment = 0x7f09026f;

    private id() {}
  }

  /**
   * Layout IDs, type byte 0x0c. Fields are non-final, so read them at runtime rather than using them
   * as constants.
   */
  public static final class layout {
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

    private layout() {}
  }

  /**
   * Menu IDs. menu_tranmission and menu_action_transmission are different menus.
   */
  public static final class menu {
    public static int menu_action_transmission = 0x7f0e0000;

    public static int menu_file_action = 0x7f0e0001;

    public static int menu_folder_action = 0x7f0e0002;

    public static int menu_main = 0x7f0e0003;

    public static int menu_nav = 0x7f0e0004;

    public static int menu_recycle_action = 0x7f0e0005;

    public static int menu_tranmission = 0x7f0e0006;

    public static int menu_upload = 0x7f0e0007;

    public static int menu_upload_file = 0x7f0e0008;

    private menu() {}
  }

  /**
   * Launcher icon IDs; square and round variants are separate entries.
   */
  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  /**
   * The graph resource ID, distinct from R$id.nav_graph (0x7f09017f).
   */
  public static final class navigation {
    public static int nav_graph = 0x7f100000;

    private navigation() {}
  }

  /**
   * String IDs; action_settings here differs from R$id.action_settings (0x7f090050).
   */
  public static final class string {
    public static int action_settings = 0x7f13001b;

    public static int app_name = 0x7f13001d;

    public static int first_fragment_label = 0x7f130032;

    public static int lorem_ipsum = 0x7f13003f;

    public static int next = 0x7f130099;

    public static int previous = 0x7f1300a8;

    public static int second_fragment_label = 0x7f1300aa;

    public static int upload_dir_desc = 0x7f1300ad;

    private string() {}
  }

  /**
   * Style IDs are listed by name, not by value: PreferenceStyle (0x7f140154) sorts above the
   * Preference_* entries.
   */
  public static final class style {
    public static int AppTheme = 0x7f140007;

    public static int CardViewStyle = 0x7f140113;

    public static int PreferenceStyle = 0x7f140154;

    public static int Preference_CheckBoxPreference_Material_My = 0x7f14013b;

    public static int Preference_DropDown_Material_My = 0x7f140142;

    public static int Preference_SwitchPreferenceCompat_Material_My = 0x7f14014e;

    private style() {}
  }

  /**
   * XML resource IDs, type byte 0x16; the private constructor prevents instances.
   */
  public static final class xml {
    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_paths = 0x7f160002;

    public static int preference_setting = 0x7f160003;

    private xml() {}
  }
}
