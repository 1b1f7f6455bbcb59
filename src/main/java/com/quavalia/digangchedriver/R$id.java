package com.quavalia.digangchedriver;

/**
 * Each field is a view id: a compile-time constant that Java inlines into every class using it.
 * Changing a value here without recompiling those classes leaves them on the old number. Each
 * value has to equal the number the packaged layouts give the same name, or findViewById returns
 * null or the wrong view. Values must also stay distinct, because two equal ids would clash as
 * duplicate case labels in a switch and could not be told apart at lookup. The standard Android
 * split is 0xPPTTEEEE. Every value here shares package byte 0x7f and type byte 0x0d, so only the
 * low 16 bits differ.
 */
public final class R$id
{

    /**
     * 增加附加费用
     */
    public static final int additional_charges_title_view = 0x7f0d0079;
    /**
     * 超时时间
     */
    public static final int addition_txt_overtime = 0x7f0d007a;
    /**
     * The additional-charge ids run as one unbroken block. For example, 0x7f0d007b is entry
     * 0x007b, which is 123 in decimal, one above addition_txt_overtime at 122.
     */
    public static final int addition_txt_overtime_charges = 0x7f0d007b;
    public static final int addition_img_subtract = 0x7f0d007c;
    public static final int addition_txt_count = 0x7f0d007d;
    public static final int addition_img_add = 0x7f0d007e;
    public static final int addition_btn_sure = 0x7f0d007f;

    /**
     * 申请提现
     */
    public static final int apply_titleView = 0x7f0d0080;
    /**
     * File order here does not follow numeric order. txt_withdraw is 0x81, between apply_titleView
     * at 0x80 and this field at 0x82. Lookups go by value, so reordering lines changes nothing,
     * but changing a number does.
     */
    public static final int apply_edt_withdrawSum = 0x7f0d0082;
    /**
     * The name carries no screen prefix, so every layout that declares this name gets this same
     * number. findViewById returns the first match in the subtree it searches, so call it on the
     * parent that holds the intended view.
     */
    public static final int lLayout = 0x7f0d0084;
    /**
     * view1 is 0x83, one below lLayout at 0x84, although it is declared after it.
     */
    public static final int view1 = 0x7f0d0083;
    public static final int txt_withdraw = 0x7f0d0081;
    public static final int apply_txt_viableWithdraw_total = 0x7f0d0085;
    public static final int apply_btn_get_total = 0x7f0d0086;
    public static final int view2 = 0x7f0d0087;
    public static final int img_icon = 0x7f0d0089;
    public static final int apply_edt_password = 0x7f0d0088;
    public static final int apply_btn_sure = 0x7f0d008a;

    /**
     * 可用提现
     */
    public static final int available_title_view = 0x7f0d008b;
    public static final int available_pull_listVIew = 0x7f0d008c;

    /**
     * 绑定银行卡
     */
    public static final int binding_edt_name = 0x7f0d008e;
    /**
     * The binding block starts at 0x8e. The entry just below it, 0x8d, is myWallet_titleView,
     * declared much further down.
     */
    public static final int binding_edt_bankNum = 0x7f0d008f;
    public static final int binding_edt_verification_code = 0x7f0d0090;
    public static final int binding_btn_get_verification_code = 0x7f0d0091;
    public static final int binding_btn_next = 0x7f0d0092;


    /**
     * 忘记密码
     */
    public static final int forgot_title_view = 0x7f0d0093;
    public static final int forgot_edt_phoneNum = 0x7f0d0094;
    /**
     * The password ids, 0x97 and 0x98, sit numerically after the verification-code ids at 0x95 and
     * 0x96, which are declared below them.
     */
    public static final int forgot_edt_password = 0x7f0d0097;
    public static final int forgot_btn_sure = 0x7f0d0098;
    public static final int forgot_edt_verification_code = 0x7f0d0095;
    public static final int forgot_btn_get_verification_code = 0x7f0d0096;
    public static final int forgot_txt_error_tip = 0x7f0d0099;

    /**
     * 常见问题
     */
    public static final int frequently_questions_title_view = 0x7f0d009a;
    public static final int frequently_questions_lLayout_pre_search = 0x7f0d009b;
    public static final int frequently_questions_lLayout_pre_searching = 0x7f0d009c;
    public static final int frequently_questions_edt_search = 0x7f0d009d;
    public static final int frequently_questions_txt_cancel = 0x7f0d009e;
    public static final int frequently_questions_list_view = 0x7f0d009f;

    /**
     * WebView页面
     */
    public static final int frequently_webView = 0x7f0d00a0;
    /**
     * grab_order_txt_fail_tip has no "success" in its name but lies inside the same 0xa1 to 0xa5
     * run as its neighbours.
     */
    public static final int grab_order_success_title_view = 0x7f0d00a1;
    public static final int grab_order_success_img_icon = 0x7f0d00a2;
    public static final int grab_order_success_txt_success = 0x7f0d00a3;
    public static final int grab_order_txt_fail_tip = 0x7f0d00a4;
    public static final int grab_order_success_btn_check_detail = 0x7f0d00a5;

    public static final int images_scan_title_view = 0x7f0d00a6;
    public static final int images_scan_txt_count = 0x7f0d00a7;
    public static final int images_scan_view_pager = 0x7f0d00a8;
    public static final int images_grid_view = 0x7f0d00a9;
    public static final int images_rLayout_footer = 0x7f0d00aa;
    public static final int images_txt_selected_count = 0x7f0d00ab;
    public static final int images_btn_scan_image = 0x7f0d00ac;

    public static final int login_header_img = 0x7f0d00ad;
    public static final int login_edt_phoneNum = 0x7f0d00ae;
    public static final int login_edt_password = 0x7f0d00af;
    public static final int login_btn = 0x7f0d00b0;
    public static final int login_txt_register = 0x7f0d00b1;
    public static final int login_txt_forgot_password = 0x7f0d00b2;
    public static final int login_txt_tip = 0x7f0d00b3;

    /**
     * The radio group starts at 0xb6. 0xb4 and 0xb5 are main_title_view and
     * main_fragment_container, declared further down.
     */
    public static final int main_radio_group = 0x7f0d00b6;
    public static final int main_radio_btn_news = 0x7f0d00b7;
    public static final int main_radio_btn_order = 0x7f0d00b8;
    public static final int main_radio_btn_mine = 0x7f0d00b9;

    /**
     * 修改名字
     */
    public static final int modify_title_view = 0x7f0d00ba;
    public static final int modify_lLayout_current = 0x7f0d00bb;
    public static final int modify_txt_current_title = 0x7f0d00bc;
    public static final int modify_txt_current_name = 0x7f0d00bd;
    public static final int modify_lLayout_new = 0x7f0d00be;
    public static final int modify_txt_new_title = 0x7f0d00bf;
    public static final int modify_edt_new_name = 0x7f0d00c0;
    public static final int modify_lLayout_verificationCode = 0x7f0d00c1;
    public static final int modify_txt_verificationCode_title = 0x7f0d00c2;
    public static final int modify_edt_new_verificationCode = 0x7f0d00c3;
    public static final int modify_txt_get_verificationCode = 0x7f0d00c4;

    public static final int myWallet_txtMyRemainingMoney = 0x7f0d00c6;
    /**
     * The wallet and bank rows are not numbered in file order. my_wallet is 0xc5,
     * setting_withdrawPassword 0xc7 and bindingBank 0xc8.
     */
    public static final int mine_rLayout_my_wallet = 0x7f0d00c5;
    public static final int mine_rLayout_bindingBank = 0x7f0d00c8;
    public static final int mine_rLayout_setting_withdrawPassword = 0x7f0d00c7;
    public static final int mine_rLayout_withdraw = 0x7f0d00c9;
    public static final int mine_rLayout_withdrawRecord = 0x7f0d00ca;

    /**
     * 新闻
     */
    public static final int news_title_view = 0x7f0d00cb;
    public static final int news_display_titleView = 0x7f0d00cc;
    public static final int news_display_pullListView = 0x7f0d00cd;

    /**
     * 新闻设置
     */
    public static final int news_setting_title_view = 0x7f0d00ce;
    /**
     * The entries below this one mix news_setting_, setting_ and unprefixed names in a single 0xcf
     * to 0xd8 run. The prefix does not limit which layout may use a name.
     */
    public static final int rLayout_order_notify = 0x7f0d00cf;
    public static final int news_setting_slide_switch = 0x7f0d00d0;
    public static final int news_setting_slide_switch_notDisturbTime = 0x7f0d00d3;
    public static final int news_setting_txt_notDisturbTime = 0x7f0d00d2;
    public static final int lLayout_not_disturb = 0x7f0d00d1;
    public static final int setting_rLayout_port = 0x7f0d00d4;
    public static final int setting_txt_port = 0x7f0d00d5;
    public static final int setting_rLayout_version = 0x7f0d00d6;
    public static final int setting_txt_version = 0x7f0d00d7;
    public static final int news_setting_btn_clear_data = 0x7f0d00d8;

    public static final int online_service_rLayout = 0x7f0d00d9;
    public static final int customer_service_title_view = 0x7f0d00da;
    public static final int customer_service_pull_listView = 0x7f0d00dc;
    public static final int online_service_lLayout_input = 0x7f0d00db;
    public static final int customer_service_edt_sent_message = 0x7f0d00dd;
    public static final int customer_service_btn_send = 0x7f0d00de;
    public static final int online_service_rLayout_hide = 0x7f0d00df;

    public static final int order_detail_title_view = 0x7f0d00e0;
    public static final int order_detail_txt_orderNum = 0x7f0d00e1;
    public static final int order_detail_txt_orderState = 0x7f0d00e2;
    public static final int order_detail_txt_saveTime = 0x7f0d00e3;
    public static final int order_detail_txt_orderType = 0x7f0d00e4;
    public static final int order_detail_txt_fltno = 0x7f0d00e5;
    public static final int order_detail_txt_startAddress = 0x7f0d00e6;
    public static final int order_detail_txt_endAddress = 0x7f0d00e7;
    public static final int order_detail_txt_passGate = 0x7f0d00e8;
    public static final int order_lLayout_contract = 0x7f0d00e9;
    public static final int order_detail_txt_contact = 0x7f0d00ea;
    public static final int order_lLayout_phone = 0x7f0d00eb;
    public static final int order_detail_txt_phone = 0x7f0d00ec;
    public static final int order_lLayout_count = 0x7f0d00ed;
    public static final int order_detail_txt_passengerCount = 0x7f0d00ee;
    public static final int order_lLayout_remark = 0x7f0d00ef;
    public static final int order_detail_txt_remark = 0x7f0d00f0;
    public static final int order_lLayout_distance = 0x7f0d00f2;
    public static final int order_viewLine = 0x7f0d00f1;
    public static final int order_detail_txt_distance = 0x7f0d00f3;
    public static final int order_lLayout_sum = 0x7f0d00f4;
    public static final int order_viewLine2 = 0x7f0d00f6;
    public static final int order_detail_txt_sum = 0x7f0d00f5;
    public static final int txt_grab_order = 0x7f0d00f7;
    public static final int order_detail_txt_getOrder = 0x7f0d00f8;

    public static final int personal_title_view = 0x7f0d00f9;
    public static final int personal_simple_draweeView = 0x7f0d00fa;
    public static final int personal_txt_real_account = 0x7f0d00fb;
    /**
     * This value, 0x11d, lies far outside the 0xf9 to 0x103 run around it. Only the name links it
     * to the personal screen.
     */
    public static final int personal_edt_real_account = 0x7f0d011d;
    public static final int personal_txt_real_phoneNum = 0x7f0d00fc;
    public static final int personal_txt_real_realName = 0x7f0d00fd;
    public static final int personal_txt_real_sex = 0x7f0d00fe;
    /**
     * The register_ names below are also used among the personal ids. One name always maps to one
     * number, whichever layout declares it.
     */
    public static final int register_group_sex = 0x7f0d0121;
    public static final int register_radio_male = 0x7f0d0122;
    public static final int register_radio_female = 0x7f0d0123;
    public static final int personal_txt_real_txt_VIN = 0x7f0d0103;
    public static final int personal_txt_real_subordinate_company = 0x7f0d0100;
    public static final int register_lLayout_subordinateCompany = 0x7f0d00ff;
    public static final int personal_txt_real_jiaDrivingLicenseNum = 0x7f0d0102;
    public static final int personal_txt_real_IDNum = 0x7f0d0101;

    public static final int personal_txt_port = 0x7f0d0107;
    public static final int register_lLayout_port = 0x7f0d0115;
    public static final int personal_txt_cart = 0x7f0d0109;
    public static final int register_lLayout_selectCarType = 0x7f0d0108;
    public static final int register_txt_carType = 0x7f0d0110;

    public static final int personal_txt_real_txt_mainland_carLicenseNum = 0x7f0d0104;
    public static final int personal_txt_real_txt_HongKong_carLicenseNum = 0x7f0d0105;
    public static final int register_lLayout_pass_gate = 0x7f0d0106;
    public static final int personal_grid_view = 0x7f0d010a;
    public static final int question_detail_title_view = 0x7f0d010b;
    public static final int question_detail_web_view = 0x7f0d010c;
    public static final int register_title_view = 0x7f0d010d;

    public static final int register_txt_icon = 0x7f0d010e;
    public static final int register_lLayout_carType = 0x7f0d010f;
    public static final int register_edt_mainlandLicence = 0x7f0d0111;
    public static final int register_edt_HongKongLicence = 0x7f0d0112;
    public static final int register_edt_carContainer = 0x7f0d0113;
    public static final int register_edt_carColor = 0x7f0d0114;
    public static final int register_txt_port = 0x7f0d0116;
    public static final int register_view_line = 0x7f0d0118;
    public static final int register_btn_submit_application = 0x7f0d0119;
    public static final int register_scroll_view = 0x7f0d011a;
    public static final int register_lLayout_portrait = 0x7f0d011b;
    public static final int register_img_portrait = 0x7f0d011c;
    public static final int register_edt_main_PhoneNum = 0x7f0d011e;
    public static final int register_edt_password = 0x7f0d011f;
    public static final int register_edt_real_name = 0x7f0d0120;
    public static final int register_edt_VIN = 0x7f0d0127;
    public static final int register_txt_company = 0x7f0d0124;
    public static final int register_edt_IDNum = 0x7f0d0125;
    public static final int register_edt_jiadriverCardID = 0x7f0d0126;
    public static final int register_edt_mainland_carLicenceID = 0x7f0d0128;
    public static final int register_edt_HongKong_carLicenceID = 0x7f0d0129;
    public static final int register_txt_cart = 0x7f0d012a;
    public static final int register_grid_view = 0x7f0d012b;
    public static final int register_edt_name = 0x7f0d012c;
    public static final int register_edt_remarkPhone = 0x7f0d012d;
    public static final int register_btn_next = 0x7f0d0117;
    public static final int register_edt_verification_code = 0x7f0d012f;
    public static final int register_btn_get_verification_code = 0x7f0d0130;
    public static final int register_checkBox = 0x7f0d0131;
    public static final int registerResult_title_view = 0x7f0d0133;
    public static final int registerResult_lLayout = 0x7f0d0132;
    public static final int registerResult_img_icon = 0x7f0d0134;
    public static final int registerResult_txt_success = 0x7f0d0135;
    public static final int registerResult_txt_fail_tip = 0x7f0d0136;
    public static final int registerResult_btn_contact_service = 0x7f0d0137;

    public static final int type_title_view = 0x7f0d0138;
    public static final int type_list_view = 0x7f0d0139;
    public static final int register_img1 = 0x7f0d013a;
    public static final int register_img2 = 0x7f0d013b;
    public static final int register_img3 = 0x7f0d013c;
    public static final int register_img4 = 0x7f0d013d;
    public static final int register_btn_submit = 0x7f0d013e;

    /**
     * 设置提现方式
     */
    public static final int settingWithdraw_title_view = 0x7f0d013f;
    public static final int settingWithdraw_edt_name = 0x7f0d0140;
    public static final int settingWithdraw_edt_bankNum = 0x7f0d0141;
    public static final int settingWithdraw_edt_password = 0x7f0d0144;
    /**
     * password2 is 0x143, one below password at 0x144. The verification-code button, declared
     * last, is 0x142.
     */
    public static final int settingWithdraw_edt_password2 = 0x7f0d0143;
    public static final int settingWithdraw_btn_sure = 0x7f0d0145;
    public static final int settingWithdraw_btn_get_verification_code = 0x7f0d0142;

    /**
     * start_rbn1 to start_rbn5 are consecutive, 0x148 to 0x14c. Subtracting start_rbn1 from any of
     * them gives 0 to 4, but that holds only while the run stays unbroken.
     */
    public static final int start_group = 0x7f0d0147;
    public static final int start_rbn1 = 0x7f0d0148;
    public static final int start_rbn2 = 0x7f0d0149;
    public static final int start_rbn3 = 0x7f0d014a;
    public static final int start_rbn4 = 0x7f0d014b;
    public static final int start_rbn5 = 0x7f0d014c;

    /**
     * These four are out of order in the file. downloadbar is 0x14f, resultView 0x150, and
     * view_pager 0x146 sits below both.
     */
    public static final int view_pager = 0x7f0d0146;
    public static final int withdrawRecord_titleView = 0x7f0d0151;
    public static final int withdrawRecord_pullListView = 0x7f0d0152;
    public static final int resultView = 0x7f0d0150;
    public static final int downloadbar = 0x7f0d014f;

    public static final int dialog_lLayout = 0x7f0d0153;
    public static final int dialog_txt_title = 0x7f0d0154;
    public static final int hor_line_view = 0x7f0d0155;
    public static final int dialog_txt_cancel = 0x7f0d0156;
    public static final int ver_line_view = 0x7f0d0157;
    public static final int dialog_txt_confirm = 0x7f0d0158;

    /**
     * 我的界面
     */
    public static final int mine_rl_header = 0x7f0d015a;
    public static final int mine_simple_draweeView = 0x7f0d015b;
    public static final int mine_txt_name = 0x7f0d015c;
    public static final int mine_txt_phone = 0x7f0d015d;
    public static final int mine_txt_wallet = 0x7f0d0160;
    public static final int view3 = 0x7f0d0166;
    public static final int mine_rLayout_online = 0x7f0d0161;
    public static final int mine_txt_customer_online = 0x7f0d0162;
    public static final int mine_rLayout_hotline = 0x7f0d0163;
    public static final int mine_txt_customer_hotline = 0x7f0d0164;
    public static final int mine_txt_customer_hotline_num = 0x7f0d0165;
    public static final int mine_rLayout_my_order = 0x7f0d0167;
    public static final int mine_txt_my_orders = 0x7f0d0168;
    public static final int view4 = 0x7f0d0169;
    public static final int mine_rLayout_frequently_questions = 0x7f0d016a;
    public static final int mine_txt_often_questions = 0x7f0d016b;
    public static final int view5 = 0x7f0d016c;
    public static final int mine_rLayout_share = 0x7f0d016d;
    public static final int mine_rLayout_aboutUs = 0x7f0d016f;
    public static final int view6 = 0x7f0d016e;
    public static final int img_aboutUs = 0x7f0d0170;
    public static final int view8 = 0x7f0d0171;
    public static final int mine_rLayout_Setting = 0x7f0d0172;
    public static final int mine_btn_exit_login = 0x7f0d0173;

    /**
     * 新闻通知主界面
     */
    public static final int news_rLayout_system_notify = 0x7f0d0174;
    public static final int news_system_img_icon = 0x7f0d0175;
    public static final int news_system_notify_txt_title = 0x7f0d0176;
    public static final int news_system_notify_txt_time = 0x7f0d0177;
    public static final int news_system_notify_txt_content = 0x7f0d0178;
    public static final int news_rLayout_order_form_notify = 0x7f0d0179;
    public static final int news_order_form_img_icon = 0x7f0d017a;
    public static final int news_order_form_notify_txt_title = 0x7f0d017c;
    public static final int news_order_form_notify_txt_time = 0x7f0d017d;
    public static final int news_order_form_notify_txt_content = 0x7f0d017e;
    public static final int news_txt_order_notification_count = 0x7f0d017b;
    public static final int news_rLayout_order_state_notify = 0x7f0d017f;
    public static final int news_order_form_notify_txt_title_state = 0x7f0d0181;
    public static final int news_order_form_img_state = 0x7f0d0180;
    public static final int news_order_notify_txt_time_state = 0x7f0d0182;
    public static final int news_order_notify_txt_content_state = 0x7f0d0183;

    public static final int order_tabs = 0x7f0d0184;
    public static final int unfinished_pull_list_view = 0x7f0d0186;
    public static final int main_view_pager = 0x7f0d0185;
    public static final int mine_txt_my_check = 0x7f0d015f;
    public static final int main_fragment_container = 0x7f0d00b5;
    public static final int main_title_view = 0x7f0d00b4;
    public static final int txt_pass_state = 0x7f0d015e;


    public static final int myWallet_titleView = 0x7f0d008d;
    /**
     * txt_kip and parent_layout, 0x77 and 0x78, sit just above ad_img at 0x76, near the bottom of
     * the app-named range.
     */
    public static final int txt_kip = 0x7f0d0077;
    public static final int parent_layout = 0x7f0d0078;

    /**
     * *********************************** 订单item *******************************************
     */

    public static final int item_rLayout = 0x7f0d018d;
    public static final int item_grab_txt_carType = 0x7f0d018e;
    public static final int item_grab_txt_fltno = 0x7f0d018f;
    public static final int item_grab_txt_time = 0x7f0d0190;
    public static final int item_grab_txt_orderForm_state = 0x7f0d0191;
    public static final int item_grab_txt_startingAddress = 0x7f0d0192;
    public static final int item_grab_txt_endAddress = 0x7f0d0193;
    public static final int item_grab_txt_urgent = 0x7f0d0194;
    public static final int txt_journey = 0x7f0d0195;
    public static final int txt_sum = 0x7f0d0196;
    public static final int txt_enter = 0x7f0d0197;
    public static final int item_images_scan_img = 0x7f0d0199;

    public static final int icon_img_tip = 0x7f0d012e;
    public static final int item_dialog_listview_txt_name = 0x7f0d0187;
    public static final int item_dialog_listview_img_check = 0x7f0d0188;
    public static final int item_dialog_listview_img_call = 0x7f0d0189;

    public static final int item_txt_icon = 0x7f0d018b;
    public static final int item_img_icon = 0x7f0d018a;
    public static final int item_txt_frequently_question = 0x7f0d018c;

    public static final int item_txt_typeName = 0x7f0d019b;
    public static final int item_txtTime = 0x7f0d019a;
    public static final int item_txt_titleName = 0x7f0d019c;
    public static final int item_txt_content = 0x7f0d019d;

    public static final int online_txt_time = 0x7f0d019e;
    public static final int online_simple_draweeView_service = 0x7f0d019f;
    public static final int item_online_lLayout = 0x7f0d01a0;
    public static final int online_lebubble_contentView_object = 0x7f0d01a1;
    public static final int online_customer_rLayout = 0x7f0d01a2;
    public static final int online_lebubble_contentView_mine = 0x7f0d01a4;
    public static final int online_simple_draweeView_customer = 0x7f0d01a3;

    /**
     * These entries, 0x4d to 0x51, lie in the low range shared with the unprefixed names at the
     * end of the file.
     */
    public static final int expand_activities_button = 0x7f0d004e;
    public static final int image = 0x7f0d004f;
    public static final int default_activity_button = 0x7f0d0050;
    public static final int activity_chooser_view_content = 0x7f0d004d;
    public static final int item_select_business_area_view_line_one = 0x7f0d01a8;
    public static final int item_select_business_area_view_line_two = 0x7f0d01a9;
    public static final int list_item = 0x7f0d0051;
    public static final int item_rlayout_list_select = 0x7f0d01aa;
    public static final int item_content_list_txt_name = 0x7f0d01ab;
    public static final int item_content_list_img_selected = 0x7f0d01ac;
    public static final int rect = 0x7f0d0049;
    /**
     * Java names are case-sensitive, so FILL (0x3c) and fill (0x21) are separate fields with
     * separate values. Merging or renaming either changes which number callers get.
     */
    public static final int FILL = 0x7f0d003c;
    public static final int STROKE = 0x7f0d003d;
    public static final int circle = 0x7f0d0048;

    public static final int item_equip_content_view_bottom_line = 0x7f0d01ad;

    public static final int item_unfinish_txt_time = 0x7f0d01ae;
    public static final int item_unfinish_txt_carType = 0x7f0d01af;
    public static final int item_unfinish_txt_orderForm_state = 0x7f0d01b0;
    public static final int item_unfinish_txt_startingAddress = 0x7f0d01b1;
    public static final int item_unfinish_txt_endAddress = 0x7f0d01b2;
    public static final int item_unfinish_img_right_arrow = 0x7f0d01b3;

    public static final int item_photoalbum_img_photo = 0x7f0d0198;
    public static final int item_photoselect_view_item = 0x7f0d01a5;
    public static final int item_photoselect_img_photo = 0x7f0d01a6;
    public static final int item_photoselect_cbox_select = 0x7f0d01a7;

    /**
     * text2 is 0x1c1 and text is 0x1c3. The value between them, 0x1c2, belongs to line3.
     */
    public static final int text2 = 0x7f0d01c1;
    public static final int text = 0x7f0d01c3;

    /**
     * ******************************* 上拉加载布局 *********************************
     */
    public static final int pull_footer_img_tip = 0x7f0d01c8;
    public static final int pull_footer_loadingView = 0x7f0d01c9;
    public static final int pull_footer_txt_tip = 0x7f0d01ca;

    /**
     * ******************************* 下拉刷新布局 *********************************
     */
    public static final int pull_to_refresh_image = 0x7f0d01cd;
    public static final int pull_to_refresh_text = 0x7f0d01cb;
    public static final int pull_to_refresh_roundprogressbar = 0x7f0d01ce;

    /**
     * ********************************* 自定义Dialog ********************************
     */
    public static final int custom_dialog_view_content = 0x7f0d01d9;
    public static final int custom_dialog_view_title = 0x7f0d01da;
    public static final int custom_dialog_txt_title = 0x7f0d01db;
    public static final int custom_dialog_txt_content = 0x7f0d01dc;
    public static final int custom_dialog_txt_message = 0x7f0d01dd;
    public static final int custom_dialog_edit_input = 0x7f0d01de;
    public static final int custom_dialog_view_custom = 0x7f0d01df;
    public static final int custom_dialog_view_listview = 0x7f0d01e0;

    public static final int custom_dialog_llayout_buttons = 0x7f0d01e2;
    public static final int custom_dialog_btn_2 = 0x7f0d01e3;
    /**
     * line_bottom is 0x1e1, between the list view at 0x1e0 and the button row at 0x1e2. It is a
     * separate id from view_line at 0x1d8 and view_line_btns at 0x1e4.
     */
    public static final int line_bottom = 0x7f0d01e1;
    public static final int view_line_btns = 0x7f0d01e4;
    public static final int custom_dialog_btn_1 = 0x7f0d01e5;
    /**
     * view_line is a generic name. Any layout that declares it resolves to 0x1d8, so find it from
     * the right parent.
     */
    public static final int view_line = 0x7f0d01d8;
    public static final int custom_dialog_btn_3 = 0x7f0d01e6;
    public static final int custom_dialog_view_progress = 0x7f0d01e7;
    public static final int custom_dialog_txt_progress = 0x7f0d01e8;

    public static final int action0 = 0x7f0d01b9;
    public static final int action_divider = 0x7f0d01bd;

    public static final int pull_to_refresh_progress = 0x7f0d01cc;
    public static final int end_padder = 0x7f0d01c5;
    public static final int item_txtOrderNum = 0x7f0d01b5;

    public static final int item_txtType = 0x7f0d01b6;
    public static final int item_txtSum = 0x7f0d01b4;

    /**
     * ***************************** 公用的头部导航标题布局 **************************************
     */
    public static final int ll_title_back = 0x7f0d01d0;
    public static final int img_back = 0x7f0d01d1;
    public static final int txt_back_left = 0x7f0d01d2;
    public static final int txt_title_name = 0x7f0d01d3;

    public static final int view_content = 0x7f0d01cf;
    public static final int ll_title_right = 0x7f0d01d4;
    public static final int txt_right_img = 0x7f0d01d5;
    public static final int txt_right = 0x7f0d01d6;
    public static final int txt_right_count = 0x7f0d01d7;

    public static final int share_grid_view = 0x7f0d0159;
    public static final int ad_img = 0x7f0d0076;
    public static final int path = 0x7f0d014d;
    public static final int button = 0x7f0d014e;
    /**
     * The uppercase suffix is part of the name. Code must refer to TextView_PROM and EditText_PROM
     * exactly as written.
     */
    public static final int TextView_PROM = 0x7f0d01c6;
    public static final int EditText_PROM = 0x7f0d01c7;

    /**
     * This block is alphabetical by name, not numeric. Values range from 0x0000 to 0x1c4, and new
     * names added here still need a number that no other field uses.
     */
    public static final int action_bar = 0x7f0d0067;
    /**
     * Entry 0x0000 is the lowest value in the file. Entry numbers start at zero within the type.
     */
    public static final int action_bar_activity_content = 0x7f0d0000;
    public static final int action_bar_container = 0x7f0d0066;
    public static final int action_bar_root = 0x7f0d0062;
    public static final int action_bar_spinner = 0x7f0d0001;
    public static final int action_bar_subtitle = 0x7f0d004b;
    public static final int action_bar_title = 0x7f0d004a;
    public static final int action_context_bar = 0x7f0d0068;
    public static final int action_menu_divider = 0x7f0d0002;
    public static final int action_menu_presenter = 0x7f0d0003;
    public static final int action_mode_bar = 0x7f0d0064;
    public static final int action_mode_bar_stub = 0x7f0d0063;
    public static final int action_mode_close_button = 0x7f0d004c;
    public static final int alertTitle = 0x7f0d0057;
    public static final int always = 0x7f0d0034;
    public static final int beginning = 0x7f0d0032;
    public static final int both = 0x7f0d0039;
    public static final int bottom = 0x7f0d001a;
    public static final int buttonPanel = 0x7f0d005d;
    public static final int cancel_action = 0x7f0d01ba;
    public static final int center = 0x7f0d001b;
    public static final int centerCrop = 0x7f0d0029;
    public static final int centerInside = 0x7f0d002a;
    public static final int center_horizontal = 0x7f0d001c;
    public static final int center_vertical = 0x7f0d001d;
    public static final int checkbox = 0x7f0d005f;
    public static final int chronometer = 0x7f0d01c0;
    public static final int clip_horizontal = 0x7f0d001e;
    public static final int clip_vertical = 0x7f0d001f;
    public static final int collapseActionView = 0x7f0d0035;
    public static final int content = 0x7f0d0030;
    public static final int contentPanel = 0x7f0d0058;
    public static final int custom = 0x7f0d005c;
    public static final int customPanel = 0x7f0d005b;
    public static final int decor_content_parent = 0x7f0d0065;
    public static final int dialog = 0x7f0d003e;
    public static final int disableHome = 0x7f0d000d;
    public static final int dropdown = 0x7f0d003f;
    public static final int edit_query = 0x7f0d0069;
    public static final int end = 0x7f0d0020;
    public static final int enterAlways = 0x7f0d0014;
    public static final int enterAlwaysCollapsed = 0x7f0d0015;
    public static final int exitUntilCollapsed = 0x7f0d0016;
    public static final int expanded_menu = 0x7f0d005e;
    /**
     * This fill is 0x21 and is distinct from FILL at 0x3c.
     */
    public static final int fill = 0x7f0d0021;
    public static final int fill_horizontal = 0x7f0d0022;
    public static final int fill_vertical = 0x7f0d0023;
    public static final int fitCenter = 0x7f0d002b;
    public static final int fitEnd = 0x7f0d002c;
    public static final int fitStart = 0x7f0d002d;
    public static final int fitXY = 0x7f0d002e;
    public static final int fixed = 0x7f0d0040;
    public static final int focusCrop = 0x7f0d002f;
    public static final int home = 0x7f0d0004;
    public static final int homeAsUp = 0x7f0d000e;
    public static final int icon = 0x7f0d0052;
    public static final int ifRoom = 0x7f0d0036;
    public static final int info = 0x7f0d01c4;
    public static final int left = 0x7f0d0024;
    public static final int line1 = 0x7f0d01be;
    public static final int line3 = 0x7f0d01c2;
    public static final int listMode = 0x7f0d000a;
    public static final int media_actions = 0x7f0d01bc;
    public static final int middle = 0x7f0d0033;
    public static final int mini = 0x7f0d0028;
    public static final int multiply = 0x7f0d0043;
    public static final int never = 0x7f0d0037;
    public static final int none = 0x7f0d000f;
    public static final int normal = 0x7f0d000b;
    public static final int parallax = 0x7f0d0018;
    public static final int parentPanel = 0x7f0d0054;
    public static final int pin = 0x7f0d0019;
    public static final int progress_circular = 0x7f0d0005;
    public static final int progress_horizontal = 0x7f0d0006;
    public static final int pullDownFromTop = 0x7f0d003a;
    public static final int pullUpFromBottom = 0x7f0d003b;
    public static final int radio = 0x7f0d0061;
    public static final int right = 0x7f0d0025;
    public static final int screen = 0x7f0d0044;
    public static final int scroll = 0x7f0d0017;
    public static final int scrollView = 0x7f0d0059;
    public static final int scrollable = 0x7f0d0041;
    public static final int search_badge = 0x7f0d006b;
    public static final int search_bar = 0x7f0d006a;
    public static final int search_button = 0x7f0d006c;
    public static final int search_close_btn = 0x7f0d0071;
    public static final int search_edit_frame = 0x7f0d006d;
    public static final int search_go_btn = 0x7f0d0073;
    public static final int search_mag_icon = 0x7f0d006e;
    public static final int search_plate = 0x7f0d006f;
    public static final int search_src_text = 0x7f0d0070;
    public static final int search_voice_btn = 0x7f0d0074;
    public static final int select_dialog_listview = 0x7f0d0075;
    public static final int shortcut = 0x7f0d0060;
    public static final int showCustom = 0x7f0d0010;
    public static final int showHome = 0x7f0d0011;
    public static final int showTitle = 0x7f0d0012;
    public static final int snackbar_action = 0x7f0d01b8;
    public static final int snackbar_text = 0x7f0d01b7;
    public static final int split_action_bar = 0x7f0d0007;
    public static final int src_atop = 0x7f0d0045;
    public static final int src_in = 0x7f0d0046;
    public static final int src_over = 0x7f0d0047;
    public static final int start = 0x7f0d0026;
    public static final int status_bar_latest_event_content = 0x7f0d01bb;
    public static final int submit_area = 0x7f0d0072;
    public static final int tabMode = 0x7f0d000c;
    public static final int textSpacerNoButtons = 0x7f0d005a;
    public static final int time = 0x7f0d01bf;
    public static final int title = 0x7f0d0053;
    public static final int titleAndContent = 0x7f0d0031;
    public static final int title_template = 0x7f0d0056;
    public static final int top = 0x7f0d0027;
    public static final int topPanel = 0x7f0d0055;
    public static final int up = 0x7f0d0008;
    public static final int useLogo = 0x7f0d0013;
    public static final int view_offset_helper = 0x7f0d0009;
    public static final int withText = 0x7f0d0038;
    public static final int wrap_content = 0x7f0d0042;

}
