package org.egret.launcher.weiduan;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int colorAccent = 0x7f060000;
        public static final int colorPrimary = 0x7f060001;
        public static final int colorPrimaryDark = 0x7f060002;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int activity_vertical_margin = 0x7f050001;
    }

    public static final class drawable {
        public static final int icon = 0x7f020000;
    }

    public static final class id {
        public static final int activity_main = 0x7f090000;
        public static final int cancel = 0x7f090005;
        public static final int confirm = 0x7f090004;
        public static final int s_itemname = 0x7f090003;
        public static final int sf_cancel = 0x7f090008;
        public static final int sf_confirm = 0x7f090007;
        public static final int sf_paytype = 0x7f090002;
        public static final int sf_set_data_key = 0x7f090006;
        public static final int wv = 0x7f090001;
    }

    public static final class layout {
        public static final int activity_main = 0x7f040000;
        public static final int paydialog = 0x7f040001;
        public static final int sf_role_dialog = 0x7f040002;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }

    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int daibi = 0x7f070001;
        public static final int goldenum = 0x7f070002;
        public static final int loginimage_contentdes = 0x7f070003;
        public static final int pay_tip = 0x7f070004;
        public static final int recharge_info = 0x7f070005;
        public static final int recharge_tip = 0x7f070006;
        public static final int recharge_title = 0x7f070007;
        public static final int sf_class_name = 0x7f070008;
        public static final int welcome_info = 0x7f070009;
        public static final int yijie_accountname = 0x7f07000a;
        public static final int yijie_cancel = 0x7f07000b;
        public static final int yijie_changeaccount = 0x7f07000c;
        public static final int yijie_confirm = 0x7f07000d;
        public static final int yijie_extend_pay_title = 0x7f07000e;
        public static final int yijie_extend_remain = 0x7f07000f;
        public static final int yijie_extend_waresid = 0x7f070010;
        public static final int yijie_hint = 0x7f070011;
        public static final int yijie_name = 0x7f070012;
        public static final int yijie_name_info = 0x7f070013;
        public static final int yijie_pay_info = 0x7f070014;
        public static final int yijie_pay_title = 0x7f070015;
        public static final int yijie_recharge = 0x7f070016;
        public static final int yijie_role_set_data_key = 0x7f070017;
        public static final int yijie_role_set_data_title = 0x7f070018;
        public static final int yijie_role_title = 0x7f070019;
        public static final int yijiepay = 0x7f07001a;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
    }
}
