package com.telvezo.cckf;

public final class R {

  private R() {
  }

  public static final class attr {
    public static final int fullscreenBackgroundColor = 0x7f040253;

    public static final int fullscreenTextColor = 0x7f040254;

    private attr() {
    }
  }
  public static final class color {
    public static final int bg_color = 0x7f06003b;

    public static final int black2 = 0x7f06003c;

    public static final int black_bg = 0x7f06003d;

    public static final int cckf_app_status_bar_color = 0x7f06004c;

    public static final int cckf_chat_back_all = 0x7f06004d;

    public static final int cckf_chat_bottom_bgColor = 0x7f06004e;

    public static final int cckf_chat_file_bgColor = 0x7f06004f;

    public static final int cckf_chat_left_bgColor = 0x7f060050;

    public static final int cckf_chat_remind_bg = 0x7f060051;

    public static final int cckf_chat_remind_text_color = 0x7f060052;

    public static final int cckf_chat_right_bgColor = 0x7f060053;

    public static final int cckf_chat_status_bar_color = 0x7f060054;

    public static final int cckf_chat_title_text_color = 0x7f060055;

    public static final int cckf_color_link = 0x7f060056;

    public static final int cckf_color_rlink = 0x7f060057;

    public static final int cckf_dialog_content_text_color = 0x7f060058;

    public static final int cckf_dialog_title_text_color = 0x7f060059;

    public static final int cckf_left_msg_text_color = 0x7f06005a;

    public static final int cckf_online_base_header_bg_color = 0x7f06005b;

    public static final int cckf_online_color = 0x7f06005c;

    public static final int cckf_right_msg_text_color = 0x7f06005d;

    public static final int color_007aff = 0x7f06005f;

    public static final int color_02C161 = 0x7f060060;

    public static final int color_07C160 = 0x7f060061;

    public static final int color_131412 = 0x7f060062;

    public static final int color_1677FF = 0x7f060063;

    public static final int color_333333 = 0x7f060064;

    public static final int color_353A44 = 0x7f060065;

    public static final int color_363738 = 0x7f060066;

    public static final int color_424242 = 0x7f060067;

    public static final int color_4d000000 = 0x7f060068;

    public static final int color_4d518ef8 = 0x7f060069;

    public static final int color_537ff4 = 0x7f06006a;

    public static final int color_58be6b = 0x7f06006b;

    public static final int color_666666 = 0x7f06006c;

    public static final int color_929299 = 0x7f06006d;

    public static final int color_95EC6A = 0x7f06006e;

    public static final int color_969DA3 = 0x7f06006f;

    public static final int color_99000000 = 0x7f060070;

    public static final int color_999999 = 0x7f060071;

    public static final int color_9E9E9E = 0x7f060072;

    public static final int color_9a9b9b = 0x7f060073;

    public static final int color_BDBDBD = 0x7f060074;

    public static final int color_C8CBCC = 0x7f060075;

    public static final int color_CBCBCC = 0x7f060076;

    public static final int color_EBEEF5 = 0x7f060077;

    public static final int color_ECEFF1 = 0x7f060078;

    public static final int color_EDEDED = 0x7f060079;

    public static final int color_F2F2F2 = 0x7f06007a;

    public static final int color_F5F5F5 = 0x7f06007b;

    public static final int color_FA5151 = 0x7f06007c;

    public static final int color_FF8F1F = 0x7f06007d;

    public static final int color_b3b7bc = 0x7f06007e;

    public static final int color_d8eae4 = 0x7f06007f;

    public static final int color_d9d9d9 = 0x7f060080;

    public static final int color_e0e0e0 = 0x7f060081;

    public static final int color_e2e5e8 = 0x7f060082;

    public static final int color_e3e4e4 = 0x7f060083;

    public static final int color_eeeeee = 0x7f060084;

    public static final int color_eff1f4 = 0x7f060085;

    public static final int color_f4f4f4 = 0x7f060086;

    public static final int color_fc596a = 0x7f060087;

    public static final int color_fee3e6 = 0x7f060088;

    public static final int color_white = 0x7f060089;

    public static final int gray_500 = 0x7f0600c1;

    public static final int green2 = 0x7f0600c2;

    public static final int title_color = 0x7f060351;

    public static final int title_transfer = 0x7f060352;

    public static final int white = 0x7f06035a;

    private color() {
    }
  }
  public static final class drawable {
    public static final int ps_ic_placeholder = 0x7f080291;

    public static final int ps_image_placeholder = 0x7f08029b;

    public static final int vxi_bg_progress = 0x7f0802e5;

    public static final int vxi_dialog_bg_normal = 0x7f0802e6;

    public static final int vxi_ic_bg_voice = 0x7f0802e7;

    public static final int vxi_ic_img_failed = 0x7f0802e8;

    public static final int vxi_ic_loading = 0x7f0802e9;

    public static final int vxi_ic_loading_progress = 0x7f0802ea;

    private drawable() {
    }
  }
  public static final class id {
    public static final int vxi_icon_loading = 0x7f0a06f3;

    public static final int vxi_icon_loading_layout = 0x7f0a06f4;

    public static final int vxi_net_progressbar = 0x7f0a06f5;

    public static final int vxi_net_progressbar_text = 0x7f0a06f6;

    public static final int vxi_webview = 0x7f0a06f7;

    private id() {
    }
  }
  public static final class integer {
    public static final int vxi_webview_load_timeout_seconds = 0x7f0b0042;

    private integer() {
    }
  }
  public static final class layout {
    public static final int activity_vxi_chat = 0x7f0d0020;

    public static final int dialog_vxi_net_progress = 0x7f0d003c;

    public static final int fragment_vxi_chat = 0x7f0d00a2;

    private layout() {
    }
  }
  public static final class string {
    public static final int vxi_chat_permission_denied = 0x7f140789;

    public static final int vxi_chat_permission_doNotAskAgain = 0x7f14078a;

    public static final int vxi_chat_permission_notAllGranted = 0x7f14078b;

    public static final int vxi_loading = 0x7f14078c;

    private string() {
    }
  }
  public static final class style {
    public static final int vxi_dialog_no_bg_alpha = 0x7f15049c;

    public static final int vxi_theme_chat = 0x7f15049d;

    private style() {
    }
  }
  public static final class styleable {
    public static final int[] FullscreenAttrs = { 0x7f040253, 0x7f040254 };

    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static final int FullscreenAttrs_fullscreenTextColor = 1;

    private styleable() {
    }
  }
  public static final class xml {
    public static final int vxi_file_paths = 0x7f180003;

    private xml() {
    }
  }
}
