package com.dorralor.weighvision;

public final class R {

    private R() {
    }

    public static final class anim {

        public static final int dialog_enter = 2130772004;

        public static final int dialog_exit = 2130772005;

        private anim() {
        }
    }

    public static final class attr {

        public static final int conter_color = 2130968884;

        public static final int conter_edit = 2130968885;

        public static final int conter_edit_color = 2130968886;

        public static final int conter_edit_hint = 2130968887;

        public static final int conter_edit_size = 2130968888;

        public static final int conter_edit_vis = 2130968889;

        public static final int conter_size = 2130968890;

        public static final int conter_text = 2130968891;

        public static final int conter_vis = 2130968892;

        public static final int digitsType = 2130968941;

        public static final int dividerVis = 2130968949;

        public static final int hint_color = 2130969078;

        public static final int hint_size = 2130969079;

        public static final int hint_text = 2130969080;

        public static final int hint_vis = 2130969081;

        public static final int img_src = 2130969098;

        public static final int img_vis = 2130969099;

        public static final int isIndicator = 2130969119;

        public static final int isTextBold = 2130969126;

        public static final int labelBackground = 2130969162;

        public static final int labelGravity = 2130969164;

        public static final int labelTextColor = 2130969166;

        public static final int labelTextHeight = 2130969167;

        public static final int labelTextPadding = 2130969168;

        public static final int labelTextPaddingBottom = 2130969169;

        public static final int labelTextPaddingLeft = 2130969170;

        public static final int labelTextPaddingRight = 2130969171;

        public static final int labelTextPaddingTop = 2130969172;

        public static final int labelTextSize = 2130969173;

        public static final int labelTextWidth = 2130969174;

        public static final int lineMargin = 2130969250;

        public static final int maxColumns = 2130969302;

        public static final int maxLines = 2130969305;

        public static final int maxSelect = 2130969306;

        public static final int minSelect = 2130969319;

        public static final int right_color = 2130969505;

        public static final int right_edit = 2130969506;

        public static final int right_edit_color = 2130969507;

        public static final int right_edit_size = 2130969508;

        public static final int right_edit_vis = 2130969509;

        public static final int right_hint = 2130969510;

        public static final int right_img = 2130969511;

        public static final int right_img_vis = 2130969512;

        public static final int right_size = 2130969513;

        public static final int right_switch_bg = 2130969514;

        public static final int right_switch_vis = 2130969515;

        public static final int right_text = 2130969516;

        public static final int right_text_vis = 2130969517;

        public static final int right_txt_line = 2130969518;

        public static final int selectType = 2130969552;

        public static final int singleLine = 2130969576;

        public static final int title_color = 2130969804;

        public static final int title_size = 2130969805;

        public static final int title_text = 2130969806;

        public static final int title_vis = 2130969807;

        public static final int unread_num = 2130969853;

        public static final int wordMargin = 2130969888;

        private attr() {
        }
    }

    public static final class color {

        public static final int black = 2131099716;

        public static final int black_color = 2131099717;

        public static final int color_0085FF = 2131099743;

        public static final int color_252525 = 2131099745;

        public static final int color_31322F = 2131099746;

        public static final int color_A5A7B1 = 2131099751;

        public static final int color_gray = 2131099761;

        public static final int color_gray_text = 2131099762;

        public static final int ffa5a7b1 = 2131099852;

        public static final int ffadb1ba = 2131099853;

        public static final int global_color = 2131099856;

        public static final int grey = 2131099857;

        public static final int main_text = 2131099864;

        public static final int orange = 2131099954;

        public static final int purple_200 = 2131100014;

        public static final int purple_500 = 2131100015;

        public static final int purple_700 = 2131100016;

        public static final int recharge_selecotr = 2131100019;

        public static final int scan_dot = 2131100022;

        public static final int scan_laser = 2131100023;

        public static final int scan_mask = 2131100024;

        public static final int scan_result_dots = 2131100025;

        public static final int scan_result_view = 2131100026;

        public static final int teal_200 = 2131100037;

        public static final int teal_700 = 2131100038;

        public static final int title_text = 2131100042;

        public static final int video_selector = 2131100075;

        public static final int white = 2131100076;

        public static final int white_normal = 2131100077;

        private color() {
        }
    }

    public static final class drawable {

        public static final int anim_global_rotate_loading = 2131230828;

        public static final int bg_selector_type = 2131230838;

        public static final int bottom_item_selector = 2131230839;

        public static final int button_main_selector = 2131230851;

        public static final int button_mine_selector = 2131230852;

        public static final int button_rank_selector = 2131230853;

        public static final int button_video_selector = 2131230854;

        public static final int gradient_c5f875_97ef8_6 = 2131230920;

        public static final int horizontal_dotted_line = 2131230921;

        public static final int ic_launcher_background = 2131230925;

        public static final int ic_launcher_foreground = 2131230926;

        public static final int information_pop_16 = 2131230947;

        public static final int radius_0085ff = 2131231096;

        public static final int radius_31322f = 2131231097;

        public static final int radius_blue_10 = 2131231101;

        public static final int radius_edf2 = 2131231103;

        public static final int radius_f0075ff_storke_ff0075ff = 2131231104;

        public static final int radius_f8f8fa = 2131231106;

        public static final int radius_ff0085ff_10 = 2131231107;

        public static final int radius_ff0085ff_4 = 2131231108;

        public static final int radius_ff0085ff_8 = 2131231109;

        public static final int radius_ff0085ff_solid_1a0085ff_6 = 2131231110;

        public static final int radius_ff1d223c_6 = 2131231111;

        public static final int radius_ffececec_6 = 2131231112;

        public static final int radius_fff9fafc_8 = 2131231113;

        public static final int radius_ffffffff_10 = 2131231114;

        public static final int radius_ffffffff_12 = 2131231115;

        public static final int radius_ffffffff_16 = 2131231116;

        public static final int radius_ffffffff_8 = 2131231117;

        public static final int rb_select_type = 2131231131;

        public static final int rb_selector_see = 2131231134;

        public static final int redius_fff8f8f8_stroke_ffeeeeee = 2131231136;

        public static final int select_checked = 2131231159;

        public static final int selector_agreement = 2131231160;

        public static final int selector_recharge_button = 2131231163;

        public static final int shape_bottom_sheet_dialog = 2131231165;

        public static final int shape_global_center_loading_bg = 2131231168;

        public static final int shape_gray_line = 2131231169;

        public static final int shape_score_line = 2131231172;

        public static final int switch_btn = 2131231174;

        public static final int yw_1222_debug = 2131231205;

        public static final int yw_1222_release = 2131231206;

        private drawable() {
        }
    }

    public static final class id {

        public static final int MULTI = 2131296269;

        public static final int NONE = 2131296271;

        public static final int SINGLE = 2131296279;

        public static final int SINGLE_IRREVOCABLY = 2131296280;

        public static final int _barBack = 2131296291;

        public static final int _barIvRight = 2131296292;

        public static final int _barTitle = 2131296293;

        public static final int _barToolbar = 2131296294;

        public static final int _barTvRight = 2131296295;

        public static final int btnMode1 = 2131296430;

        public static final int btnMode2 = 2131296431;

        public static final int btn_app = 2131296435;

        public static final int btn_code = 2131296438;

        public static final int btn_top_left = 2131296443;

        public static final int car_manager = 2131296464;

        public static final int cb_see = 2131296467;

        public static final int cb_see_con = 2131296468;

        public static final int cbx_torch = 2131296469;

        public static final int centerView = 2131296473;

        public static final int checkBox = 2131296479;

        public static final int checkUpdate = 2131296480;

        public static final int civ_img = 2131296495;

        public static final int close_video = 2131296501;

        public static final int cx_ok = 2131296547;

        public static final int etCode = 2131296596;

        public static final int etInputMoney = 2131296597;

        public static final int et_car = 2131296598;

        public static final int et_center_title = 2131296599;

        public static final int et_code = 2131296600;

        public static final int et_confirm_pwd = 2131296601;

        public static final int et_item_title = 2131296602;

        public static final int et_mobile = 2131296603;

        public static final int et_pwd = 2131296604;

        public static final int et_pwd_con = 2131296605;

        public static final int et_receive_name = 2131296606;

        public static final int et_search = 2131296607;

        public static final int fill_parent = 2131296617;

        public static final int fl_global_center_loading = 2131296628;

        public static final int fl_overlay_container = 2131296629;

        public static final int hebing = 2131296653;

        public static final int hs_list = 2131296660;

        public static final int image = 2131296670;

        public static final int img_item_next = 2131296679;

        public static final int img_left = 2131296680;

        public static final int insufficient_permissions = 2131296690;

        public static final int itemImg = 2131296694;

        public static final int item_divider = 2131296695;

        public static final int ivBack = 2131296701;

        public static final int ivMode1 = 2131296703;

        public static final int ivMode2 = 2131296704;

        public static final int ivText = 2131296707;

        public static final int iv_app = 2131296708;

        public static final int iv_back = 2131296709;

        public static final int iv_barIvRight = 2131296711;

        public static final int iv_big = 2131296712;

        public static final int iv_big2 = 2131296713;

        public static final int iv_big3 = 2131296714;

        public static final int iv_big4 = 2131296715;

        public static final int iv_big_single = 2131296716;

        public static final int iv_cancel = 2131296717;

        public static final int iv_chongzhi = 2131296718;

        public static final int iv_close = 2131296719;

        public static final int iv_code = 2131296720;

        public static final int iv_dianling = 2131296721;

        public static final int iv_img = 2131296724;

        public static final int iv_null = 2131296725;

        public static final int iv_sel = 2131296728;

        public static final int iv_top_left = 2131296729;

        public static final int iv_top_right = 2131296730;

        public static final int iv_yuyin = 2131296732;

        public static final int layout_title = 2131296741;

        public static final int left_title = 2131296746;

        public static final int liveView = 2131296770;

        public static final int liveView2 = 2131296771;

        public static final int liveView3 = 2131296772;

        public static final int liveView4 = 2131296773;

        public static final int liveViewSingle = 2131296774;

        public static final int llBtn = 2131296775;

        public static final int llContent = 2131296776;

        public static final int llLogin = 2131296777;

        public static final int llRegister = 2131296778;

        public static final int ll_1_2 = 2131296779;

        public static final int ll_3_4 = 2131296780;

        public static final int ll_back = 2131296781;

        public static final int ll_date = 2131296782;

        public static final int ll_date_end = 2131296783;

        public static final int ll_detail = 2131296784;

        public static final int ll_line1 = 2131296787;

        public static final int ll_line2 = 2131296788;

        public static final int ll_line3 = 2131296789;

        public static final int ll_line4 = 2131296790;

        public static final int ll_line5 = 2131296791;

        public static final int ll_line_time = 2131296792;

        public static final int ll_poster_test = 2131296793;

        public static final int ll_rule = 2131296795;

        public static final int ll_select = 2131296796;

        public static final int ll_single = 2131296797;

        public static final int ll_top = 2131296798;

        public static final int mag_view = 2131296807;

        public static final int match_parent = 2131296812;

        public static final int nsvp_main = 2131296893;

        public static final int open_video = 2131296917;

        public static final int radioBtn = 2131296967;

        public static final int radioBtn1 = 2131296968;

        public static final int radioBtn2 = 2131296969;

        public static final int radioGroup = 2131296970;

        public static final int rb_home = 2131296972;

        public static final int rb_mine = 2131296973;

        public static final int rb_rank = 2131296974;

        public static final int rb_vx = 2131296975;

        public static final int rb_zfb = 2131296976;

        public static final int recycleView = 2131296979;

        public static final int rg_main = 2131296988;

        public static final int rg_pay_method = 2131296989;

        public static final int riv_1 = 2131296994;

        public static final int riv_2 = 2131296995;

        public static final int riv_3 = 2131296996;

        public static final int riv_4 = 2131296997;

        public static final int rlAdd = 2131296998;

        public static final int rlHead = 2131297000;

        public static final int rlHebing = 2131297001;

        public static final int rlZhuxiao = 2131297003;

        public static final int rl_Bottom = 2131297004;

        public static final int rl_about_us = 2131297005;

        public static final int rl_agreement = 2131297006;

        public static final int rl_beizhu = 2131297007;

        public static final int rl_cars = 2131297008;

        public static final int rl_chehao = 2131297009;

        public static final int rl_content = 2131297011;

        public static final int rl_create = 2131297012;

        public static final int rl_danjia = 2131297013;

        public static final int rl_danwei = 2131297014;

        public static final int rl_dianling = 2131297015;

        public static final int rl_goods = 2131297016;

        public static final int rl_goods_name = 2131297017;

        public static final int rl_goods_num = 2131297018;

        public static final int rl_head = 2131297019;

        public static final int rl_invite = 2131297020;

        public static final int rl_item = 2131297021;

        public static final int rl_kong = 2131297022;

        public static final int rl_level = 2131297023;

        public static final int rl_name = 2131297024;

        public static final int rl_order_id = 2131297025;

        public static final int rl_own = 2131297026;

        public static final int rl_pay_method = 2131297027;

        public static final int rl_phone = 2131297028;

        public static final int rl_pic1 = 2131297029;

        public static final int rl_pic2 = 2131297030;

        public static final int rl_pic3 = 2131297031;

        public static final int rl_pic4 = 2131297032;

        public static final int rl_picname = 2131297033;

        public static final int rl_pizhong = 2131297034;

        public static final int rl_privacy = 2131297035;

        public static final int rl_pwd = 2131297036;

        public static final int rl_receive = 2131297037;

        public static final int rl_recharge = 2131297038;

        public static final int rl_ring = 2131297039;

        public static final int rl_safe = 2131297040;

        public static final int rl_scan = 2131297041;

        public static final int rl_score = 2131297042;

        public static final int rl_send = 2131297043;

        public static final int rl_set_system = 2131297044;

        public static final int rl_time = 2131297045;

        public static final int rl_top = 2131297047;

        public static final int rl_yuyin = 2131297048;

        public static final int rv_list = 2131297067;

        public static final int scan_activity_mask = 2131297074;

        public static final int scan_activity_preview = 2131297075;

        public static final int scrollView = 2131297080;

        public static final int smartRefreshLayout = 2131297115;

        public static final int srl_view = 2131297136;

        public static final int switch_item_next = 2131297157;

        public static final int tabLayout = 2131297159;

        public static final int title = 2131297212;

        public static final int tvCall = 2131297233;

        public static final int tvClose = 2131297236;

        public static final int tvClosePop = 2131297237;

        public static final int tvConnect = 2131297238;

        public static final int tvContent = 2131297239;

        public static final int tvCreate = 2131297240;

        public static final int tvDanjia = 2131297241;

        public static final int tvDateDay = 2131297242;

        public static final int tvDelete = 2131297243;

        public static final int tvEnd = 2131297244;

        public static final int tvForget = 2131297245;

        public static final int tvHadAccount = 2131297246;

        public static final int tvHeight = 2131297247;

        public static final int tvPicDes = 2131297248;

        public static final int tvPoster = 2131297249;

        public static final int tvPrice = 2131297250;

        public static final int tvPrivacy1 = 2131297251;

        public static final int tvPrivate = 2131297252;

        public static final int tvRegister = 2131297253;

        public static final int tvRegisterBtn = 2131297254;

        public static final int tvStart = 2131297255;

        public static final int tvTotal = 2131297257;

        public static final int tvTotalPrice = 2131297258;

        public static final int tvUnit = 2131297259;

        public static final int tvUnit2 = 2131297260;

        public static final int tvUpdate = 2131297261;

        public static final int tvUser = 2131297262;

        public static final int tvVersion = 2131297263;

        public static final int tvWeChat = 2131297264;

        public static final int tvWeChatFriend = 2131297265;

        public static final int tv_Privacy = 2131297267;

        public static final int tv_Privacy2 = 2131297268;

        public static final int tv_add = 2131297271;

        public static final int tv_app = 2131297272;

        public static final int tv_app_img = 2131297273;

        public static final int tv_app_name = 2131297274;

        public static final int tv_buda = 2131297275;

        public static final int tv_cancel = 2131297276;

        public static final int tv_car_id = 2131297278;

        public static final int tv_car_id_2 = 2131297279;

        public static final int tv_car_total = 2131297280;

        public static final int tv_center_title = 2131297281;

        public static final int tv_change = 2131297282;

        public static final int tv_chat_tip = 2131297283;

        public static final int tv_create = 2131297287;

        public static final int tv_create_time = 2131297288;

        public static final int tv_day = 2131297289;

        public static final int tv_detail = 2131297290;

        public static final int tv_end_date = 2131297293;

        public static final int tv_end_time = 2131297294;

        public static final int tv_global_center_loading = 2131297298;

        public static final int tv_good_name = 2131297299;

        public static final int tv_goods = 2131297300;

        public static final int tv_goods_sel = 2131297301;

        public static final int tv_goods_total = 2131297302;

        public static final int tv_home = 2131297304;

        public static final int tv_identify_qr = 2131297305;

        public static final int tv_invite = 2131297306;

        public static final int tv_invite_rule = 2131297307;

        public static final int tv_item_hint = 2131297309;

        public static final int tv_item_next = 2131297310;

        public static final int tv_item_title = 2131297311;

        public static final int tv_jing_weight = 2131297312;

        public static final int tv_know = 2131297313;

        public static final int tv_login = 2131297317;

        public static final int tv_mao_weight = 2131297319;

        public static final int tv_money = 2131297322;

        public static final int tv_month = 2131297323;

        public static final int tv_msg = 2131297324;

        public static final int tv_name = 2131297328;

        public static final int tv_no = 2131297329;

        public static final int tv_num = 2131297330;

        public static final int tv_pay = 2131297332;

        public static final int tv_phone = 2131297333;

        public static final int tv_pi_weight = 2131297334;

        public static final int tv_price = 2131297335;

        public static final int tv_pro = 2131297336;

        public static final int tv_qq = 2131297337;

        public static final int tv_receive = 2131297338;

        public static final int tv_receive_total = 2131297339;

        public static final int tv_recharge_total = 2131297340;

        public static final int tv_rule = 2131297341;

        public static final int tv_save = 2131297342;

        public static final int tv_save_image = 2131297343;

        public static final int tv_score = 2131297344;

        public static final int tv_search = 2131297345;

        public static final int tv_search_select = 2131297346;

        public static final int tv_select = 2131297347;

        public static final int tv_send = 2131297349;

        public static final int tv_send_sel = 2131297350;

        public static final int tv_send_total = 2131297351;

        public static final int tv_start_date = 2131297353;

        public static final int tv_start_time = 2131297354;

        public static final int tv_text = 2131297355;

        public static final int tv_time = 2131297356;

        public static final int tv_tiptok = 2131297357;

        public static final int tv_title = 2131297358;

        public static final int tv_top_right = 2131297359;

        public static final int tv_type = 2131297360;

        public static final int tv_uncomplete = 2131297361;

        public static final int tv_unread_count = 2131297362;

        public static final int tv_update_time = 2131297363;

        public static final int tv_user_id = 2131297364;

        public static final int tv_user_name = 2131297365;

        public static final int tv_view = 2131297366;

        public static final int tv_vx = 2131297367;

        public static final int tv_weight = 2131297368;

        public static final int tv_withdraw = 2131297369;

        public static final int tv_year = 2131297370;

        public static final int tv_yes = 2131297371;

        public static final int txt_top_center = 2131297372;

        public static final int v_pager = 2131297392;

        public static final int view_top_left = 2131297408;

        public static final int view_top_msg_parent = 2131297409;

        public static final int view_top_right = 2131297410;

        public static final int viewpage2 = 2131297414;

        public static final int webView = 2131297418;

        public static final int wrap_content = 2131297427;

        public static final int zoom_view = 2131297435;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_about_us = 2131492892;

        public static final int activity_agreement = 2131492893;

        public static final int activity_car_total = 2131492897;

        public static final int activity_chat = 2131492898;

        public static final int activity_choose = 2131492899;

        public static final int activity_create_consignee = 2131492900;

        public static final int activity_create_receive = 2131492901;

        public static final int activity_edit_name = 2131492902;

        public static final int activity_forget_driver = 2131492903;

        public static final int activity_guobang = 2131492904;

        public static final int activity_invite = 2131492905;

        public static final int activity_list = 2131492906;

        public static final int activity_login = 2131492907;

        public static final int activity_main = 2131492908;

        public static final int activity_modify_phone = 2131492909;

        public static final int activity_modify_pwd = 2131492910;

        public static final int activity_other_total = 2131492911;

        public static final int activity_pay_detail = 2131492912;

        public static final int activity_pay_success = 2131492913;

        public static final int activity_pic_name = 2131492914;

        public static final int activity_picture = 2131492915;

        public static final int activity_preset = 2131492916;

        public static final int activity_receive = 2131492917;

        public static final int activity_recharge = 2131492918;

        public static final int activity_register = 2131492920;

        public static final int activity_safe = 2131492922;

        public static final int activity_scan = 2131492923;

        public static final int activity_service_score = 2131492924;

        public static final int activity_set = 2131492925;

        public static final int activity_splash = 2131492926;

        public static final int activity_user_consignee = 2131492927;

        public static final int activity_video_click = 2131492928;

        public static final int adapter_car = 2131492929;

        public static final int adapter_receive = 2131492930;

        public static final int adapter_recharge = 2131492931;

        public static final int adapter_service_score = 2131492932;

        public static final int common_normal = 2131492987;

        public static final int dialog_button1 = 2131493010;

        public static final int dialog_common = 2131493011;

        public static final int dialog_image_opt = 2131493012;

        public static final int dialog_list = 2131493014;

        public static final int dialog_pwd = 2131493016;

        public static final int dialog_rule = 2131493017;

        public static final int fragment_car = 2131493020;

        public static final int fragment_home = 2131493021;

        public static final int fragment_home_driver = 2131493022;

        public static final int fragment_mine = 2131493023;

        public static final int fragment_mine_driver = 2131493024;

        public static final int fragment_rank = 2131493025;

        public static final int fragment_rank_driver = 2131493026;

        public static final int item_list = 2131493028;

        public static final int item_list_select = 2131493029;

        public static final int item_refresh_notop = 2131493031;

        public static final int item_refresh_view = 2131493032;

        public static final int item_refresh_view2 = 2131493033;

        public static final int item_view_null_data = 2131493034;

        public static final int lay_appring = 2131493035;

        public static final int lay_delete = 2131493036;

        public static final int lay_rule = 2131493037;

        public static final int lay_share = 2131493038;

        public static final int layout_global_center_loading = 2131493041;

        public static final int layout_img = 2131493042;

        public static final int layout_toolbar_default = 2131493043;

        public static final int layout_toolbar_img = 2131493044;

        public static final int layout_toolbar_left = 2131493045;

        public static final int round_img = 2131493158;

        public static final int tab_title_view = 2131493172;

        public static final int title_top_white = 2131493188;

        public static final int view_top_msg = 2131493196;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int bg_jifen = 2131623936;

        public static final int bg_kong = 2131623937;

        public static final int bg_share = 2131623938;

        public static final int bg_user = 2131623939;

        public static final int bg_zhanghu = 2131623940;

        public static final int bg_zhifu = 2131623941;

        public static final int btn_chongzhi = 2131623942;

        public static final int cancle = 2131623943;

        public static final int ic_add = 2131623944;

        public static final int ic_back = 2131623945;

        public static final int ic_back_white = 2131623946;

        public static final int ic_big = 2131623947;

        public static final int ic_daochu = 2131623948;

        public static final int ic_date = 2131623949;

        public static final int ic_eye_off = 2131623950;

        public static final int ic_eye_on = 2131623951;

        public static final int ic_home_dianling = 2131623952;

        public static final int ic_home_yuyin = 2131623953;

        public static final int ic_jiant = 2131623954;

        public static final int ic_launcher = 2131623955;

        public static final int ic_msg_jiantou = 2131623957;

        public static final int ic_nac_search = 2131623958;

        public static final int ic_pengyouq = 2131623959;

        public static final int ic_saomiao = 2131623960;

        public static final int ic_save = 2131623961;

        public static final int ic_scan = 2131623962;

        public static final int ic_sel = 2131623963;

        public static final int ic_sel_agreement = 2131623964;

        public static final int ic_sel_list = 2131623965;

        public static final int ic_share = 2131623966;

        public static final int ic_share_weixin = 2131623967;

        public static final int ic_success = 2131623968;

        public static final int ic_tab_home_sel = 2131623969;

        public static final int ic_tab_home_unsel = 2131623970;

        public static final int ic_tab_tongji_sel = 2131623971;

        public static final int ic_tab_tongji_unsel = 2131623972;

        public static final int ic_tab_user_sel = 2131623973;

        public static final int ic_tab_user_unsel = 2131623974;

        public static final int ic_tishi = 2131623975;

        public static final int ic_tongji_checi = 2131623976;

        public static final int ic_tongji_chongzhi = 2131623977;

        public static final int ic_tongji_fahuo = 2131623978;

        public static final int ic_tongji_huo = 2131623979;

        public static final int ic_tongji_nianbao = 2131623980;

        public static final int ic_tongji_ribao = 2131623981;

        public static final int ic_tongji_shouhuo = 2131623982;

        public static final int ic_tongji_yuebao = 2131623983;

        public static final int ic_un_sel = 2131623984;

        public static final int ic_unsel = 2131623985;

        public static final int ic_unsel_agreement = 2131623986;

        public static final int ic_user_chuangjian = 2131623987;

        public static final int ic_user_safe = 2131623988;

        public static final int ic_user_share = 2131623989;

        public static final int ic_user_shezhi = 2131623990;

        public static final int ic_vector = 2131623991;

        public static final int ic_weixin = 2131623992;

        public static final int ic_yuyin_guanbi = 2131623993;

        public static final int ic_yuyin_kaiqi = 2131623994;

        public static final int ic_zhifubao = 2131623995;

        public static final int icon_car = 2131623996;

        public static final int image_82 = 2131623997;

        public static final int img = 2131623998;

        public static final int img_1 = 2131623999;

        public static final int img_qrcode = 2131624000;

        public static final int mode_1 = 2131624001;

        public static final int mode_2 = 2131624002;

        public static final int switch_close = 2131624003;

        public static final int switch_open = 2131624004;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int album_text = 2131820642;

        public static final int app_name = 2131820947;

        public static final int cancel = 2131820964;

        public static final int errcode_cancel = 2131821077;

        public static final int errcode_deny = 2131821078;

        public static final int errcode_send_fail = 2131821079;

        public static final int errcode_success = 2131821080;

        public static final int errcode_unknown = 2131821081;

        public static final int errcode_unsupported = 2131821082;

        public static final int identify_qr = 2131821172;

        public static final int permission_des = 2131821328;

        public static final int permission_des1 = 2131821329;

        public static final int qr_code_text = 2131821434;

        public static final int save_pic = 2131821454;

        public static final int scan_qr_code_from_photo_wrong = 2131821455;

        public static final int scan_qr_code_warn = 2131821456;

        public static final int view_top_msg_tips = 2131821635;

        private string() {
        }
    }

    public static final class style {

        public static final int AppTheme = 2131886093;

        public static final int HomeRadioButtonTheme = 2131886335;

        public static final int dialog_bottom_full = 2131886893;

        public static final int horizontal_dotted_line_style = 2131886894;

        public static final int horizontal_gray_line = 2131886895;

        public static final int linear_gray_line = 2131886896;

        public static final int main_text_style = 2131886898;

        public static final int second_text_style = 2131886905;

        public static final int share_animation = 2131886906;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] CommonItem = {2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968941, 2130968949, 2130969078, 2130969079, 2130969080, 2130969081, 2130969098, 2130969099, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969804, 2130969805, 2130969806, 2130969807, 2130969853};

        public static final int CommonItem_conter_color = 0;

        public static final int CommonItem_conter_edit = 1;

        public static final int CommonItem_conter_edit_color = 2;

        public static final int CommonItem_conter_edit_hint = 3;

        public static final int CommonItem_conter_edit_size = 4;

        public static final int CommonItem_conter_edit_vis = 5;

        public static final int CommonItem_conter_size = 6;

        public static final int CommonItem_conter_text = 7;

        public static final int CommonItem_conter_vis = 8;

        public static final int CommonItem_digitsType = 9;

        public static final int CommonItem_dividerVis = 10;

        public static final int CommonItem_hint_color = 11;

        public static final int CommonItem_hint_size = 12;

        public static final int CommonItem_hint_text = 13;

        public static final int CommonItem_hint_vis = 14;

        public static final int CommonItem_img_src = 15;

        public static final int CommonItem_img_vis = 16;

        public static final int CommonItem_right_color = 17;

        public static final int CommonItem_right_edit = 18;

        public static final int CommonItem_right_edit_color = 19;

        public static final int CommonItem_right_edit_size = 20;

        public static final int CommonItem_right_edit_vis = 21;

        public static final int CommonItem_right_hint = 22;

        public static final int CommonItem_right_img = 23;

        public static final int CommonItem_right_img_vis = 24;

        public static final int CommonItem_right_size = 25;

        public static final int CommonItem_right_switch_bg = 26;

        public static final int CommonItem_right_switch_vis = 27;

        public static final int CommonItem_right_text = 28;

        public static final int CommonItem_right_text_vis = 29;

        public static final int CommonItem_right_txt_line = 30;

        public static final int CommonItem_title_color = 31;

        public static final int CommonItem_title_size = 32;

        public static final int CommonItem_title_text = 33;

        public static final int CommonItem_title_vis = 34;

        public static final int CommonItem_unread_num = 35;

        public static final int[] LabelsView = {2130969119, 2130969126, 2130969162, 2130969164, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969250, 2130969302, 2130969305, 2130969306, 2130969319, 2130969552, 2130969576, 2130969888};

        public static final int LabelsView_isIndicator = 0;

        public static final int LabelsView_isTextBold = 1;

        public static final int LabelsView_labelBackground = 2;

        public static final int LabelsView_labelGravity = 3;

        public static final int LabelsView_labelTextColor = 4;

        public static final int LabelsView_labelTextHeight = 5;

        public static final int LabelsView_labelTextPadding = 6;

        public static final int LabelsView_labelTextPaddingBottom = 7;

        public static final int LabelsView_labelTextPaddingLeft = 8;

        public static final int LabelsView_labelTextPaddingRight = 9;

        public static final int LabelsView_labelTextPaddingTop = 10;

        public static final int LabelsView_labelTextSize = 11;

        public static final int LabelsView_labelTextWidth = 12;

        public static final int LabelsView_lineMargin = 13;

        public static final int LabelsView_maxColumns = 14;

        public static final int LabelsView_maxLines = 15;

        public static final int LabelsView_maxSelect = 16;

        public static final int LabelsView_minSelect = 17;

        public static final int LabelsView_selectType = 18;

        public static final int LabelsView_singleLine = 19;

        public static final int LabelsView_wordMargin = 20;

        private styleable() {
        }
    }

    public static final class xml {

        public static final int filepaths = 2132017153;

        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }
}
