package com.quavavio.brainwars;

public final class R {

    public static final class anim {
        public static final int scale_up = 2130968576;
        public static final int scale_up_bonus_score = 2130968577;
        public static final int scale_up_hints = 2130968578;
        public static final int scale_up_start = 2130968579;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131099648;
        public static final int ga_reportUncaughtExceptions = 2131099649;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131165184;
        public static final int common_signin_btn_dark_text_default = 2131165185;
        public static final int common_signin_btn_dark_text_disabled = 2131165186;
        public static final int common_signin_btn_dark_text_focused = 2131165187;
        public static final int common_signin_btn_dark_text_pressed = 2131165188;
        public static final int common_signin_btn_default_background = 2131165189;
        public static final int common_signin_btn_light_text_default = 2131165190;
        public static final int common_signin_btn_light_text_disabled = 2131165191;
        public static final int common_signin_btn_light_text_focused = 2131165192;
        public static final int common_signin_btn_light_text_pressed = 2131165193;
        public static final int common_signin_btn_text_dark = 2131165201;
        public static final int common_signin_btn_text_light = 2131165202;
        public static final int finish_alert_dialog = 2131165194;
        public static final int hints_text_color_selector = 2131165203;
        public static final int in_game_background = 2131165195;
        public static final int light_background = 2131165196;
        public static final int score_background = 2131165197;
        public static final int text_color = 2131165198;
        public static final int white_color = 2131165199;
        public static final int yellow = 2131165200;
    }

    public static final class dimen {
        public static final int margin_top_main_buttons = 2131296257;
        public static final int menu_navigate_buttons_margin = 2131296258;
        public static final int webview_margin = 2131296256;
    }

    public static final class drawable {
        public static final int bg_image = 2130837504;
        public static final int button = 2130837505;
        public static final int button_enabled = 2130837506;
        public static final int button_hints = 2130837507;
        public static final int button_normal = 2130837508;
        public static final int button_pressed = 2130837509;
        public static final int common_signin_btn_icon_dark = 2130837510;
        public static final int common_signin_btn_icon_disabled_dark = 2130837511;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837513;
        public static final int common_signin_btn_icon_disabled_light = 2130837514;
        public static final int common_signin_btn_icon_focus_dark = 2130837515;
        public static final int common_signin_btn_icon_focus_light = 2130837516;
        public static final int common_signin_btn_icon_light = 2130837517;
        public static final int common_signin_btn_icon_normal_dark = 2130837518;
        public static final int common_signin_btn_icon_normal_light = 2130837519;
        public static final int common_signin_btn_icon_pressed_dark = 2130837520;
        public static final int common_signin_btn_icon_pressed_light = 2130837521;
        public static final int common_signin_btn_text_dark = 2130837522;
        public static final int common_signin_btn_text_disabled_dark = 2130837523;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837524;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837525;
        public static final int common_signin_btn_text_disabled_light = 2130837526;
        public static final int common_signin_btn_text_focus_dark = 2130837527;
        public static final int common_signin_btn_text_focus_light = 2130837528;
        public static final int common_signin_btn_text_light = 2130837529;
        public static final int common_signin_btn_text_normal_dark = 2130837530;
        public static final int common_signin_btn_text_normal_light = 2130837531;
        public static final int common_signin_btn_text_pressed_dark = 2130837532;
        public static final int common_signin_btn_text_pressed_light = 2130837533;
        public static final int cross = 2130837534;
        public static final int dislike = 2130837535;
        public static final int header_main = 2130837536;
        public static final int ic_achieves = 2130837537;
        public static final int ic_action_share = 2130837538;
        public static final int ic_action_share_pressed = 2130837539;
        public static final int ic_content_undo = 2130837540;
        public static final int ic_content_undo_pressed = 2130837541;
        public static final int ic_edit = 2130837542;
        public static final int ic_edit_pressed = 2130837543;
        public static final int ic_launcher = 2130837544;
        public static final int ic_mute = 2130837545;
        public static final int ic_navigation_accept = 2130837546;
        public static final int ic_navigation_accept_pressed = 2130837547;
        public static final int ic_navigation_refresh = 2130837548;
        public static final int ic_navigation_refresh_pressed = 2130837549;
        public static final int ic_play = 2130837550;
        public static final int ic_play_pressed = 2130837551;
        public static final int ic_play_selector = 2130837552;
        public static final int ic_plusone_medium_off_client = 2130837553;
        public static final int ic_plusone_small_off_client = 2130837554;
        public static final int ic_plusone_standard_off_client = 2130837555;
        public static final int ic_plusone_tall_off_client = 2130837556;
        public static final int ic_refresh_selector = 2130837557;
        public static final int ic_scoreboard = 2130837558;
        public static final int ic_scoreboard_pressed = 2130837559;
        public static final int ic_scoreboard_selector = 2130837560;
        public static final int ic_share_selector = 2130837561;
        public static final int ic_sound_selector = 2130837562;
        public static final int ic_undo_selector = 2130837563;
        public static final int ic_unmute = 2130837564;
        public static final int like = 2130837565;
        public static final int lives = 2130837566;
        public static final int progress_bar = 2130837567;
        public static final int progress_bar1 = 2130837568;
        public static final int progress_bar2 = 2130837569;
        public static final int progress_bar3 = 2130837570;
        public static final int progress_bar4 = 2130837571;
        public static final int vertical_line = 2130837572;
    }

    public static final class id {
        public static final int ImageViewLive1 = 2131230746;
        public static final int ImageViewLive2 = 2131230748;
        public static final int ImageViewLive3 = 2131230747;
        public static final int ImageViewLive4 = 2131230749;
        public static final int ImageViewLive5 = 2131230750;
        public static final int LinearLayout1 = 2131230741;
        public static final int RelativeLayout1 = 2131230725;
        public static final int achievement_btn = 2131230732;
        public static final int adView = 2131230731;
        public static final int btnHint20sec = 2131230763;
        public static final int btnHint5050 = 2131230764;
        public static final int btnHintLife = 2131230766;
        public static final int btnHintNext = 2131230765;
        public static final int buttonScores = 2131230729;
        public static final int buttonsLinearLayout = 2131230735;
        public static final int checkbox_sound = 2131230730;
        public static final int finish = 2131230736;
        public static final int game_layout = 2131230740;
        public static final int hybrid = 2131230724;
        public static final int imageLike = 2131230762;
        public static final int imageLine1 = 2131230756;
        public static final int imageLine2 = 2131230758;
        public static final int imageLine3 = 2131230759;
        public static final int imageLine4 = 2131230760;
        public static final int linearLayout2 = 2131230757;
        public static final int logoIv = 2131230726;
        public static final int mainButtonsLl = 2131230727;
        public static final int none = 2131230720;
        public static final int normal = 2131230721;
        public static final int parent_layout = 2131230739;
        public static final int player1button = 2131230728;
        public static final int progressBar1 = 2131230755;
        public static final int restart = 2131230737;
        public static final int satellite = 2131230722;
        public static final int share = 2131230738;
        public static final int terrain = 2131230723;
        public static final int textEquation = 2131230752;
        public static final int textViewBestScore = 2131230754;
        public static final int textViewBonus = 2131230767;
        public static final int textViewCurtain = 2131230753;
        public static final int textViewF1 = 2131230733;
        public static final int textViewF2 = 2131230734;
        public static final int textViewScore = 2131230751;
        public static final int textViewTimer = 2131230761;
        public static final int var1 = 2131230742;
        public static final int var2 = 2131230743;
        public static final int var3 = 2131230744;
        public static final int var4 = 2131230745;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int alert_dialog_finish = 2130903041;
        public static final int one_player_layout = 2130903042;
    }

    public static final class raw {
        public static final int bonus = 2131034112;
        public static final int coranswer = 2131034113;
        public static final int hint = 2131034114;
        public static final int incanswer = 2131034115;
        public static final int timer = 2131034116;
        public static final int timer_finish = 2131034117;
    }

    public static final class string {
        public static final int BestScore = 2131427328;
        public static final int ChangeNickName = 2131427329;
        public static final int EnterYourNickname = 2131427330;
        public static final int NickName = 2131427331;
        public static final int OnePlayer = 2131427332;
        public static final int PrefActivity = 2131427333;
        public static final int Score = 2131427334;
        public static final int Settings = 2131427389;
        public static final int ShareScore = 2131427335;
        public static final int Sounds = 2131427336;
        public static final int ThisNickNameWill = 2131427337;
        public static final int YouLost = 2131427338;
        public static final int YourNickName = 2131427339;
        public static final int YourScore = 2131427340;
        public static final int app_id = 2131427341;
        public static final int app_name = 2131427342;
        public static final int auth_client_needs_enabling_title = 2131427343;
        public static final int auth_client_needs_installation_title = 2131427344;
        public static final int auth_client_needs_update_title = 2131427345;
        public static final int auth_client_play_services_err_notification_msg = 2131427346;
        public static final int auth_client_requested_by_msg = 2131427347;
        public static final int auth_client_using_bad_version_title = 2131427348;
        public static final int com_crashlytics_android_build_id = 2131427349;
        public static final int common_google_play_services_enable_button = 2131427350;
        public static final int common_google_play_services_enable_text = 2131427351;
        public static final int common_google_play_services_enable_title = 2131427352;
        public static final int common_google_play_services_install_button = 2131427353;
        public static final int common_google_play_services_install_text_phone = 2131427354;
        public static final int common_google_play_services_install_text_tablet = 2131427355;
        public static final int common_google_play_services_install_title = 2131427356;
        public static final int common_google_play_services_invalid_account_text = 2131427357;
        public static final int common_google_play_services_invalid_account_title = 2131427358;
        public static final int common_google_play_services_network_error_text = 2131427359;
        public static final int common_google_play_services_network_error_title = 2131427360;
        public static final int common_google_play_services_unknown_issue = 2131427361;
        public static final int common_google_play_services_unsupported_date_text = 2131427362;
        public static final int common_google_play_services_unsupported_text = 2131427363;
        public static final int common_google_play_services_unsupported_title = 2131427364;
        public static final int common_google_play_services_update_button = 2131427365;
        public static final int common_google_play_services_update_text = 2131427366;
        public static final int common_google_play_services_update_title = 2131427367;
        public static final int common_signin_button_text = 2131427368;
        public static final int common_signin_button_text_long = 2131427369;
        public static final int enter_nickname = 2131427370;
        public static final int ga_trackingId = 2131427371;
        public static final int gamehelper_app_misconfigured = 2131427372;
        public static final int gamehelper_license_failed = 2131427373;
        public static final int gamehelper_sign_in_failed = 2131427374;
        public static final int gamehelper_unknown_error = 2131427375;
        public static final int loading = 2131427376;
        public static final int location_client_powered_by_google = 2131427377;
        public static final int next = 2131427378;
        public static final int nickname_is_empty = 2131427379;
        public static final int no_internet_connection = 2131427380;
        public static final int s1life = 2131427381;
        public static final int s20sec = 2131427382;
        public static final int s5050 = 2131427383;
        public static final int score_x = 2131427384;
        public static final int share_text_part_one = 2131427385;
        public static final int share_text_part_two = 2131427386;
        public static final int you_have_already_used_50 = 2131427387;
        public static final int yourNickname = 2131427388;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492864;
        public static final int AppTheme = 2131492865;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] AdsAttrs = {attr.adSize, attr.adSizes, attr.adUnitId};
        public static final int[] MapAttrs = {attr.mapType, attr.cameraBearing, attr.cameraTargetLat, attr.cameraTargetLng, attr.cameraTilt, attr.cameraZoom, attr.uiCompass, attr.uiRotateGestures, attr.uiScrollGestures, attr.uiTiltGestures, attr.uiZoomControls, attr.uiZoomGestures, attr.useViewLifecycle, attr.zOrderOnTop};
    }
}
