package com.valdanex.virtualbestfriend;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010006;
        public static final int colorScheme = 0x7f010007;
        public static final int circleCrop = 0x7f010005;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int scopeUris = 0x7f010008;
    }
    public static final class color {
        public static final int bee7_background_color = 0x7f080000;
        public static final int bee7_banner_bg_pressed_color = 0x7f080001;
        public static final int bee7_banner_bg_selected_center_color = 0x7f080002;
        public static final int bee7_banner_bg_selected_color_1 = 0x7f080003;
        public static final int bee7_banner_bg_selected_end_color = 0x7f080004;
        public static final int bee7_banner_bg_selected_start_color = 0x7f080005;
        public static final int bee7_btn_text_color = 0x7f080006;
        public static final int bee7_dialog_background_color = 0x7f080007;
        public static final int bee7_footer_text_color = 0x7f080008;
        public static final int bee7_header_color_1 = 0x7f080009;
        public static final int bee7_header_color_2 = 0x7f08000a;
        public static final int bee7_header_end_color = 0x7f08000b;
        public static final int bee7_header_start_color = 0x7f08000c;
        public static final int bee7_header_text_color = 0x7f08000d;
        public static final int bee7_header_text_shadow = 0x7f08000e;
        public static final int bee7_text_color = 0x7f08000f;
        public static final int black = 0x7f080010;
        public static final int common_google_signin_btn_text_dark = 0x7f08001a;
        public static final int common_google_signin_btn_text_dark_default = 0x7f080011;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f080012;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080013;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f080014;
        public static final int common_google_signin_btn_text_light = 0x7f08001b;
        public static final int common_google_signin_btn_text_light_default = 0x7f080015;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f080016;
        public static final int common_google_signin_btn_text_light_focused = 0x7f080017;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f080018;
        public static final int common_google_signin_btn_tint = 0x7f08001c;
        public static final int white = 0x7f080019;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020000;
        public static final int common_google_signin_btn_icon_dark = 0x7f020001;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020004;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020005;
        public static final int common_google_signin_btn_icon_light = 0x7f020006;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020007;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f020009;
        public static final int common_google_signin_btn_text_dark = 0x7f02000a;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000b;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02000d;
        public static final int common_google_signin_btn_text_disabled = 0x7f02000e;
        public static final int common_google_signin_btn_text_light = 0x7f02000f;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020010;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020011;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020012;
        public static final int googleg_disabled_color_18 = 0x7f020013;
        public static final int googleg_standard_color_18 = 0x7f020014;
        public static final int header_bg = 0x7f020015;
        public static final int iconotif = 0x7f020016;
        public static final int sdk_comment = 0x7f020019;
        public static final int sdk_commenten = 0x7f02001a;
        public static final int sdk_updata = 0x7f02001b;
        public static final int sdk_xxxx = 0x7f02001c;
        public static final int sl1024x500 = 0x7f020017;
        public static final int x_close = 0x7f020018;
    }
    public static final class id {
        public static final int RelID = 0x7f090012;
        public static final int adjust_height = 0x7f090001;
        public static final int adjust_width = 0x7f090002;
        public static final int auto = 0x7f090007;
        public static final int cancel_button = 0x7f09001b;
        public static final int closeImageBtn = 0x7f090014;
        public static final int confirm_button = 0x7f09001c;
        public static final int contentad_advertiser = 0x7f09000e;
        public static final int contentad_body = 0x7f09000d;
        public static final int contentad_call_to_action = 0x7f09000c;
        public static final int contentad_headline = 0x7f09000a;
        public static final int contentad_image = 0x7f09000b;
        public static final int contentad_logo = 0x7f09000f;
        public static final int crash_reporting_present = 0x7f090000;
        public static final int dark = 0x7f090008;
        public static final int genera_dialog_layout_prompt_text = 0x7f090015;
        public static final int icon_only = 0x7f090004;
        public static final int image_xx = 0x7f09001d;
        public static final int img_icon = 0x7f090017;
        public static final int light = 0x7f090009;
        public static final int none = 0x7f090003;
        public static final int parrent_warpper = 0x7f090010;
        public static final int standard = 0x7f090005;
        public static final int textView = 0x7f090013;
        public static final int tv_more = 0x7f09001a;
        public static final int tv_name = 0x7f090016;
        public static final int tv_updata = 0x7f090019;
        public static final int tv_vision = 0x7f090018;
        public static final int webView1 = 0x7f090011;
        public static final int wide = 0x7f090006;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0000;
    }
    public static final class layout {
        public static final int ad_content = 0x7f040000;
        public static final int ad_install = 0x7f040001;
        public static final int genera_dialog_layout = 0x7f040004;
        public static final int genera_dialog_layout2 = 0x7f040005;
        public static final int genera_dialog_layouten = 0x7f040006;
        public static final int genera_dialog_layouten2 = 0x7f040007;
        public static final int view_loading = 0x7f040002;
        public static final int web_view_dialog = 0x7f040003;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class raw {
        public static final int notification = 0x7f060000;
    }
    public static final class string {
        public static final int app_name = 0x7f070017;
        public static final int common_google_play_services_enable_button = 0x7f070000;
        public static final int common_google_play_services_enable_text = 0x7f070001;
        public static final int common_google_play_services_enable_title = 0x7f070002;
        public static final int common_google_play_services_install_button = 0x7f070003;
        public static final int common_google_play_services_install_text = 0x7f070004;
        public static final int common_google_play_services_install_title = 0x7f070005;
        public static final int common_google_play_services_notification_ticker = 0x7f070006;
        public static final int common_google_play_services_unknown_issue = 0x7f070007;
        public static final int common_google_play_services_unsupported_text = 0x7f070008;
        public static final int common_google_play_services_update_button = 0x7f070009;
        public static final int common_google_play_services_update_text = 0x7f07000a;
        public static final int common_google_play_services_update_title = 0x7f07000b;
        public static final int common_google_play_services_updating_text = 0x7f07000c;
        public static final int common_google_play_services_wear_update_text = 0x7f07000d;
        public static final int common_open_on_phone = 0x7f07000e;
        public static final int common_signin_button_text = 0x7f07000f;
        public static final int common_signin_button_text_long = 0x7f070010;
        public static final int default_web_client_id = 0x7f070027;
        public static final int defaultsharetext = 0x7f070018;
        public static final int firebase_database_url = 0x7f070028;
        public static final int friend_code_request = 0x7f070019;
        public static final int friend_code_share_my = 0x7f07001a;
        public static final int gcm_defaultSenderId = 0x7f070029;
        public static final int google_api_key = 0x7f07002a;
        public static final int google_app_id = 0x7f07002b;
        public static final int google_crash_reporting_api_key = 0x7f07002c;
        public static final int google_storage_bucket = 0x7f07002d;
        public static final int invitation_cta = 0x7f07001b;
        public static final int invitation_custom_image = 0x7f07002e;
        public static final int invitation_deep_link = 0x7f07002f;
        public static final int invitation_message = 0x7f070030;
        public static final int invitation_subject = 0x7f070031;
        public static final int invitation_title = 0x7f07001c;
        public static final int jezik = 0x7f07001d;
        public static final int no_internet = 0x7f07001e;
        public static final int ok_label = 0x7f07001f;
        public static final int please_try_again_later = 0x7f070020;
        public static final int please_wait = 0x7f070021;
        public static final int please_wait_title = 0x7f070022;
        public static final int problem_purchasing = 0x7f070023;
        public static final int s1 = 0x7f070011;
        public static final int s2 = 0x7f070012;
        public static final int s3 = 0x7f070013;
        public static final int s4 = 0x7f070014;
        public static final int s5 = 0x7f070015;
        public static final int s6 = 0x7f070016;
        public static final int send_failed = 0x7f070024;
        public static final int sent_invitations_fmt = 0x7f070032;
        public static final int shareslike1text = 0x7f070025;
        public static final int shareslike2text = 0x7f070026;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0b0000;
        public static final int Theme_NoTitleBar_Fullscreen_BlackText = 0x7f0b0001;
        public static final int speed_recommend_isntall_style = 0x7f0b0002;
    }
    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int speed_recommend_isntall_style = 0x7f0b0002;
        public static final int[] AdsAttrs = {0x7f010000, 0x7f010001, 0x7f010002};
        public static final int[] LoadingImageView = {0x7f010003, 0x7f010004, 0x7f010005};
        public static final int[] SignInButton = {0x7f010006, 0x7f010007, 0x7f010008};
    }
    public static final class xml {
        public static final int file_paths = 0x7f050000;
    }
}
