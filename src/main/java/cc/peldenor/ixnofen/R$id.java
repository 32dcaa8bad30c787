package cc.peldenor.ixnofen;

/**
 * View, destination and action IDs all share type byte 0x09, so a view ID and a navigation action
 * ID come from the same numbering. They are told apart only by name, never by value range.
 */
public final class R$id {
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

  public static int selectorRecyclerView = 0x7f0901e5;

  public static int settingFragment = 0x7f0901e6;

  public static int share = 0x7f0901e7;

  public static int share_file = 0x7f0901e8;

  public static int share_folder = 0x7f0901e9;

  public static int share_text = 0x7f0901ea;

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

  private R$id() {}
}
