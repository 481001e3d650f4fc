package com.allavex.hymht;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int gl_activity_left_in = 2130771968;
        public static final int gl_activity_left_out = 2130771969;
        public static final int gl_activity_orderinfo_top_in = 2130771970;
        public static final int gl_activity_orderinfo_top_out = 2130771971;
        public static final int gl_activity_right_in = 2130771972;
        public static final int gl_activity_right_out = 2130771973;
        public static final int gl_dialog_bottom_in = 2130771974;
        public static final int gl_dialog_bottom_out = 2130771975;
    }

    public static final class array {
        private array() {}

        public static final int order_desc = 2130837504;
        public static final int person_desc = 2130837505;
        public static final int person_icons = 2130837506;
	}

    public static final class attr {
        private attr() {}

        public static final int prefer = 2130903040;
        public static final int ratio = 2130903041;
    }

    public static final class color {
        private color() {}

        public static final int black = 2130968576;
        public static final int gray_95 = 2130968577;
        public static final int gray_c6 = 2130968578;
        public static final int hint_text = 2130968579;
        public static final int main_bg = 2130968580;
        public static final int main_color = 2130968581;
        public static final int my_white = 2130968582;

        public static final int noclick_btn = 2130968583;
        public static final int splashBg = 2130968584;
        public static final int title_bg = 2130968585;
        public static final int white = 2130968586;
    }

    public static final class dimen {
		private dimen() {}

		public static final int All_Layout_Margin = 2131034112;
		public static final int All_Layout_Padding = 2131034113;
		public static final int All_Title_Cneter_TextSize = 2131034114;
		public static final int All_Title_Layout_MarginBottom = 2131034115;
		public static final int All_Title_Left_MarginLeft = 2131034116;
		public static final int All_Title_Left_TextSize = 2131034117;
		public static final int All_Title_Right_MarginRight = 2131034118;
		public static final int All_Title_Right_TextSize = 2131034119;
		public static final int Bottom_Dialog_Margin = 2131034120;
		public static final int Bottom_Dialog_Padding = 2131034121;
		public static final int Bottom_Dialog_TextSize = 2131034122;
		public static final int Btn_Gap = 2131034123;
		public static final int Btn_Radius = 2131034124;

		public static final int DImention_TextSize = 2131034125;
		public static final int Dimention_Btn_Height = 2131034126;
		public static final int Dimention_Btn_TextSize = 2131034127;
		public static final int Dimention_Dialog_Padding = 2131034128;
		public static final int Dimention_Layout_Margin = 2131034129;
		public static final int Dimention_Layout_Padding = 2131034130;
		public static final int Line_Size = 2131034131;
		public static final int OrderInfo_Layout_Margin = 2131034132;
		public static final int OrderInfo_Layout_Padding = 2131034133;
		public static final int OrderInfo_TextSize = 2131034134;

		public static final int Person_Item_Content_TextSize = 2131034135;
		public static final int Person_Item_Icon_Padding = 2131034136;
		public static final int Person_Item_Margin_LeftRight = 2131034137;
		public static final int Person_Item_Margin_TopBottom = 2131034138;
		public static final int Person_Item_Text_Margin_LeftRight = 2131034139;
		public static final int Person_Item_Title_TextSize = 2131034140;

		public static final int PhoneAuth_Btn_Height = 2131034141;
		public static final int PhoneAuth_Btn_TextSize = 2131034142;
		public static final int PhoneAuth_EditLayout_Margin = 2131034143;
		public static final int PhoneAuth_Edit_Padding = 2131034144;
		public static final int PhoneAuth_Edit_TextSize = 2131034145;
		public static final int Security_Dialog_Btn_Height = 2131034146;
		public static final int Security_Dialog_Edit_MaxWidth = 2131034147;
		public static final int Security_Dialog_Edit_MinWidth = 2131034148;
		public static final int Security_Dialog_Layout_Padding = 2131034149;

		public static final int Security_Dialog_TextSize = 2131034150;
		public static final int Security_Dialog_Text_Padding = 2131034151;
		public static final int Security_Dialog_Title_Padding = 2131034152;
		public static final int Security_Dialog_Title_TextSize = 2131034153;
		public static final int Top_Dialog_Margin = 2131034154;
		public static final int Top_Dialog_Padding = 2131034155;
		public static final int Top_Dialog_TextSize = 2131034156;
		public static final int WebView_Prog_Height = 2131034157;
    }

    public static final class drawable {
		private drawable() {}

		public static final int a_launcher = 2131099648;
		public static final int asdk_fan_button = 2131099649;

		public static final int background_dialog = 2131099650;
		public static final int bg_no = 2131099651;
		public static final int bg_yes = 2131099652;
		public static final int denglujiemian_di2 = 2131099653;
		public static final int gl_bottom_dialog_bg = 2131099654;
        public static final int gl_btn_gray_bg          = 2131099655;
		public static final int gl_btn_main_bg          = 2131099656;
		public static final int gl_edit_bg              = 2131099657;
		public static final int gl_icon_arrow_left = 2131099658;
		public static final int gl_icon_arrow_right = 2131099659;
		public static final int gl_icon_certification   = 2131099660;
		public static final int gl_icon_dimention       = 2131099661;
		public static final int gl_icon_income = 2131099662;
		public static final int gl_icon_marriage = 2131099663;
		public static final int gl_icon_zm_auth = 2131099664;
		public static final int gl_img_bottom_btn_bg    = 2131099665;
		public static final int gl_img_bottom_btnlayout_bg = 2131099666;
		public static final int gl_img_dimention_dialog_title = 2131099667;
		public static final int gl_img_epay = 2131099668;
		public static final int gl_img_order_dimention_bg = 2131099669;
		public static final int gl_img_orderinfo_title = 2131099670;
		public static final int gl_img_person_title = 2131099671;
		public static final int gl_img_phone_bg = 2131099672;
		public static final int gl_img_phone_nextbtn_bg = 2131099673;
		public static final int gl_img_phone_roll = 2131099674;
		public static final int gl_img_title            = 2131099675;
		public static final int gl_img_wave = 2131099676;
		public static final int icon = 2131099677;

        public static final int qk_game_load01          = 2131099678;
        public static final int qk_game_load02          = 2131099679;
        public static final int qk_game_load03          = 2131099680;
        public static final int qk_game_load04          = 2131099681;
        public static final int qk_game_load05          = 2131099682;
        public static final int qk_game_load06          = 2131099683;
        public static final int qk_game_load07          = 2131099684;
        public static final int qk_game_load08          = 2131099685;
        public static final int qk_game_loadbg          = 2131099686;
        public static final int qk_game_loading         = 2131099687;
        public static final int recharge                = 2131099688;
		public static final int splash                  = 2131099689;
        public static final int splash_bg               = 2131099690;
        public static final int u117_original           = 2131099691;
        public static final int u16_original            = 2131099692;
		public static final int welcome = 2131099693;
    }

    public static final class id {
        private id() {}

		public static final int btn_account_login = 2131165184;
		public static final int cancel = 2131165185;
		public static final int cancel_btn = 2131165186;
		public static final int close_bt = 2131165187;
		public static final int code_btn = 2131165188;
		public static final int code_edit = 2131165189;
		public static final int content_layout = 2131165190;
		public static final int content_text = 2131165191;
		public static final int desc_text = 2131165192;
		public static final int details_webView = 2131165193;
		public static final int dimention_img = 2131165194;
		public static final int edit = 2131165195;
        public static final int game_fy                 = 2131165196;
        public static final int game_xy                 = 2131165197;
		public static final int icon = 2131165198;
		public static final int idcard_edit = 2131165199;
		public static final int idcard_layout = 2131165200;
        public static final int item_layout             = 2131165201;
		public static final int linearLayout1 = 2131165202;
		public static final int name_edit = 2131165203;
		public static final int next_btn = 2131165204;
		public static final int phone_edit = 2131165205;
		public static final int privacy_no = 2131165206;
		public static final int privacy_title = 2131165207;

		public static final int privacy_welcom          = 2131165208;
		public static final int privacy_yes             = 2131165209;
		public static final int qk_img_loading = 2131165210;
		public static final int recycler_view           = 2131165211;
		public static final int save_btn = 2131165212;
		public static final int save_layout = 2131165213;
		public static final int sure_btn = 2131165214;
		public static final int text = 2131165215;
        public static final int text_qx                 = 2131165216;
		public static final int title_center = 2131165217;
		public static final int title_center_text = 2131165218;
		public static final int title_layout = 2131165219;
		public static final int title_left = 2131165220;
		public static final int title_left_icon = 2131165221;
		public static final int title_left_text = 2131165222;
		public static final int title_right = 2131165223;
		public static final int title_right_icon = 2131165224;
		public static final int title_right_text = 2131165225;
		public static final int title_text = 2131165226;
        public static final int top_layout              = 2131165227;
		public static final int top_text = 2131165228;

        public static final int tv_nickname             = 2131165229;
		public static final int tv_recharge = 2131165230;
		public static final int webview = 2131165231;
    }

    public static final class layout {
        private layout() {}

        public static final int details_activity_layout = 2131230720;
        public static final int first = 2131230721;

        public static final int gl_activity_dimention = 2131230722;
        public static final int gl_activity_orderinfo = 2131230723;
        public static final int gl_activity_person = 2131230724;
        public static final int gl_activity_phone = 2131230725;
        public static final int gl_activity_webview = 2131230726;
        public static final int gl_dialog_bottom = 2131230727;
        public static final int gl_dialog_dimention = 2131230728;
        public static final int gl_dialog_security = 2131230729;
		public static final int gl_includ_horiz_line = 2131230730;
		public static final int gl_includ_title = 2131230731;
		public static final int gl_item_bottom_dialog = 2131230732;
		public static final int gl_item_orderinfo = 2131230733;
		public static final int gl_item_person = 2131230734;
		public static final int main = 2131230735;
		public static final int privacydialog_layout = 2131230736;
		public static final int qk_game_view_loading = 2131230737;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131296256;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131361792;
        public static final int gl_auth = 2131361793;
        public static final int gl_auth_faceid = 2131361794;
        public static final int gl_bottom_desc = 2131361795;
        public static final int gl_cancel = 2131361796;
        public static final int gl_certification = 2131361797;
        public static final int gl_click_take_back = 2131361798;
        public static final int gl_click_take_front = 2131361799;
        public static final int gl_custom_order = 2131361800;
        public static final int gl_error_net = 2131361801;
		public static final int gl_gameloan = 2131361802;
        public static final int gl_get_security_code = 2131361803;
        public static final int gl_idcard_auth = 2131361804;
		public static final int gl_idcard_title_desc = 2131361805;
        public static final int gl_import_security = 2131361806;
        public static final int gl_income_range = 2131361807;
        public static final int gl_is_back = 2131361808;
        public static final int gl_is_upload = 2131361809;
        public static final int gl_liveness_auth = 2131361810;
		public static final int gl_liveness_desc = 2131361811;
		public static final int gl_liveness_title_desc = 2131361812;
		public static final int gl_loan_money = 2131361813;
		public static final int gl_loan_order = 2131361814;
        public static final int gl_loan_orderinfo = 2131361815;
        public static final int gl_loan_soon = 2131361816;
        public static final int gl_loan_succ = 2131361817;
		public static final int gl_marriage = 2131361818;
        public static final int gl_need_not_auth = 2131361819;
		public static final int gl_next_step = 2131361820;
		public static final int gl_no_pay_desc = 2131361821;
		public static final int gl_no_payoff = 2131361822;
		public static final int gl_no_wechat = 2131361823;
		public static final int gl_order_desc = 2131361824;
		public static final int gl_order_fail = 2131361825;
		public static final int gl_order_info = 2131361826;
		public static final int gl_person_fail = 2131361827;
		public static final int gl_person_info = 2131361828;
		public static final int gl_phone_auth = 2131361829;
		public static final int gl_phone_fail = 2131361830;
		public static final int gl_please_auth_zm = 2131361831;
        public static final int gl_please_input_idcard = 2131361832;
        public static final int gl_please_input_name = 2131361833;
		public static final int gl_please_input_phone = 2131361834;
		public static final int gl_please_input_security = 2131361835;
		public static final int gl_please_save_dimention = 2131361836;
		public static final int gl_repay_money = 2131361837;
		public static final int gl_repay_time = 2131361838;
		public static final int gl_save_succ = 2131361839;
		public static final int gl_save_to_photo = 2131361840;
		public static final int gl_save_to_photo_desc = 2131361841;
		public static final int gl_start_liveness = 2131361842;
		public static final int gl_still = 2131361843;
		public static final int gl_submit = 2131361844;
		public static final int gl_sure = 2131361845;
		public static final int gl_unit_yuan = 2131361846;
		public static final int gl_upload = 2131361847;
		public static final int gl_upload_fail = 2131361848;
		public static final int gl_upload_idcard_back = 2131361849;
		public static final int gl_upload_idcard_front = 2131361850;
		public static final int gl_upload_info = 2131361851;
		public static final int gl_upload_liveness = 2131361852;
		public static final int gl_upload_succ = 2131361853;
		public static final int gl_wx_numb = 2131361854;
		public static final int gl_zm_auth = 2131361855;
    }

	public static final class style {
		private style() {}

		public static final int Bottom_Dialog = 2131427328;
		public static final int Bottom_Dialog_Amin = 2131427329;
		public static final int ImageSplashStyle = 2131427330;

		public static final int MyDialog = 2131427331;
		public static final int Phoen_Btn = 2131427332;
		public static final int Phoen_Edit = 2131427333;
		public static final int Security_Dialog = 2131427334;
		public static final int Security_Dialog_Title = 2131427335;
		public static final int qk_game_style_loading = 2131427336;
	}

    public static final class styleable {
        private styleable() {}

        public static final int[] AutoRatioImageView = new int[] {
            2130903040,
            2130903041
        };

        public static final int AutoRatioImageView_prefer = 0;
        public static final int AutoRatioImageView_ratio = 1;
    }
}
