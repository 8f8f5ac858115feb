package com.zentavio.shortcutindia;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2130771968;
        public static final int keywords = 2130771971;
        public static final int primaryTextColor = 2130771969;
        public static final int refreshInterval = 2130771972;
        public static final int secondaryTextColor = 2130771970;
    }

    public static final class color {
        public static final int black = 2130968585;
        public static final int blackwhite = 2130968586;
        public static final int blue = 2130968578;
        public static final int brown = 2130968576;
        public static final int color2 = 2130968577;
        public static final int dorakoina = 2130968583;
        public static final int green = 2130968582;
        public static final int grey = 2130968579;
        public static final int red = 2130968580;
        public static final int red1 = 2130968581;
        public static final int titlebackgroundcolor = 2130968588;
        public static final int titletextcolor = 2130968589;
        public static final int white = 2130968584;
        public static final int white1 = 2130968587;
    }

    public static final class dimen {
        public static final int padding_large = 2131099650;
        public static final int padding_medium = 2131099649;
        public static final int padding_small = 2131099648;
    }

    public static final class drawable {
        public static final int astrology = 2130837504;
        public static final int bg1 = 2130837505;
        public static final int business = 2130837506;
        public static final int cricket = 2130837507;
        public static final int electricity = 2130837508;
        public static final int exit = 2130837509;
        public static final int facebookshare = 2130837510;
        public static final int feedback = 2130837511;
        public static final int food_news = 2130837512;
        public static final int football = 2130837513;
        public static final int go_home = 2130837514;
        public static final int group_close = 2130837515;
        public static final int group_open = 2130837516;
        public static final int help1 = 2130837517;
        public static final int high_quality = 2130837518;
        public static final int home = 2130837519;
        public static final int ic_action_search = 2130837520;
        public static final int ic_launcher = 2130837521;
        public static final int icon_photos_tab = 2130837522;
        public static final int icon_songs_tab = 2130837523;
        public static final int icon_videos_tab = 2130837524;
        public static final int irctc = 2130837525;
        public static final int job = 2130837526;
        public static final int lifestyle = 2130837527;
        public static final int list_bg = 2130837528;
        public static final int loading = 2130837529;
        public static final int logo1 = 2130837530;
        public static final int matrimony = 2130837531;
        public static final int menu_overflow = 2130837532;
        public static final int movies_news = 2130837533;
        public static final int news = 2130837534;
        public static final int pnr = 2130837535;
        public static final int shopping = 2130837536;
        public static final int sports_news = 2130837537;
        public static final int tab_deselect = 2130837538;
        public static final int tab_focus = 2130837539;
        public static final int tab_indicator = 2130837540;
        public static final int tab_select = 2130837541;
        public static final int tech_news = 2130837542;
        public static final int tell = 2130837543;
        public static final int tourist = 2130837544;
        public static final int update = 2130837545;
    }

    public static final class id {
        public static final int Details = 2131296278;
        public static final int LNR1 = 2131296270;
        public static final int LinearLayout1 = 2131296269;
        public static final int RandomName = 2131296271;
        public static final int RelativeLayout1 = 2131296301;
        public static final int ScrollView01 = 2131296275;
        public static final int VideoView = 2131296299;
        public static final int ViewVideo = 2131296298;
        public static final int action1 = 2131296287;
        public static final int action2 = 2131296288;
        public static final int action3 = 2131296289;
        public static final int action4 = 2131296315;
        public static final int action5 = 2131296316;
        public static final int action6 = 2131296317;
        public static final int action7 = 2131296318;
        public static final int actionT = 2131296286;
        public static final int adView = 2131296300;
        public static final int adView0 = 2131296302;
        public static final int adView1 = 2131296305;
        public static final int adView2 = 2131296310;
        public static final int adView3 = 2131296312;
        public static final int btn1 = 2131296258;
        public static final int btn2 = 2131296260;
        public static final int button1 = 2131296303;
        public static final int button11 = 2131296307;
        public static final int button12 = 2131296308;
        public static final int button13 = 2131296311;
        public static final int button14 = 2131296313;
        public static final int button2 = 2131296306;
        public static final int button3 = 2131296304;
        public static final int buttonOP = 2131296290;
        public static final int footer123 = 2131296273;
        public static final int groupname = 2131296267;
        public static final int gvMain = 2131296285;
        public static final int hrgtl1 = 2131296261;
        public static final int image = 2131296294;
        public static final int imageView1 = 2131296265;
        public static final int imgview = 2131296274;
        public static final int ivIcon = 2131296281;
        public static final int listView1 = 2131296291;
        public static final int listview = 2131296280;
        public static final int logo = 2131296259;
        public static final int menu_settings = 2131296314;
        public static final int middle = 2131296272;
        public static final int myTitle = 2131296292;
        public static final int pscroll = 2131296284;
        public static final int pubDate = 2131296277;
        public static final int startAppBanner1 = 2131296262;
        public static final int startAppBanner2 = 2131296279;
        public static final int tableLayout2 = 2131296256;
        public static final int tableRow1 = 2131296257;
        public static final int tableRow11 = 2131296309;
        public static final int text1 = 2131296264;
        public static final int textView1 = 2131296266;
        public static final int textView2 = 2131296283;
        public static final int title = 2131296276;
        public static final int tvGroupName = 2131296268;
        public static final int tvName = 2131296282;
        public static final int tvPlayerName = 2131296263;
        public static final int tvdate = 2131296297;
        public static final int tvdesc = 2131296296;
        public static final int tvtitle = 2131296295;
        public static final int webView1 = 2131296293;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int child_row = 2130903041;
        public static final int custom_list_item = 2130903042;
        public static final int exit = 2130903043;
        public static final int group_indicator = 2130903044;
        public static final int group_row = 2130903045;
        public static final int image_only = 2130903046;
        public static final int individual_item_details = 2130903047;
        public static final int layout_appinfo_d = 2130903048;
        public static final int layout_appinfo_d1 = 2130903049;
        public static final int layout_appinfo_dx = 2130903050;
        public static final int main = 2130903051;
        public static final int main1 = 2130903052;
        public static final int menu = 2130903053;
        public static final int menu5 = 2130903054;
        public static final int message_desk1 = 2130903055;
        public static final int my_title = 2130903056;
        public static final int news1 = 2130903057;
        public static final int row = 2130903058;
        public static final int rownews = 2130903059;
        public static final int share_menu = 2130903060;
        public static final int video = 2130903061;
        public static final int video_main = 2130903062;
        public static final int viewstaticpage_d = 2130903063;
        public static final int viewstaticpage_d_tv = 2130903064;
        public static final int viewstaticpage_news_paper = 2130903065;
    }

    public static final class menu {
        public static final int activity_main = 2131230720;
        public static final int popup = 2131230721;
        public static final int popup_news = 2131230722;
        public static final int popup_tv = 2131230723;
        public static final int row = 2131230724;
    }

    public static final class string {
        public static final int action1 = 2131165187;
        public static final int action1x = 2131165193;
        public static final int action2 = 2131165188;
        public static final int action2x = 2131165194;
        public static final int action3 = 2131165189;
        public static final int action3x = 2131165195;
        public static final int action4x = 2131165196;
        public static final int action5x = 2131165197;
        public static final int action6x = 2131165198;
        public static final int action7x = 2131165199;
        public static final int actionNews1 = 2131165203;
        public static final int actionNews2 = 2131165204;
        public static final int actionNews3 = 2131165205;
        public static final int actionNews4 = 2131165206;
        public static final int actionNews5 = 2131165207;
        public static final int actionS = 2131165190;
        public static final int actionT = 2131165191;
        public static final int actionTV1 = 2131165200;
        public static final int actionTV2 = 2131165201;
        public static final int actionTV3 = 2131165202;
        public static final int app_name = 2131165184;
        public static final int img1 = 2131165192;
        public static final int menu_settings = 2131165185;
        public static final int title_activity_main = 2131165186;
    }

    public static final class style {
        public static final int AppTheme = 2131034113;
        public static final int MyTheme = 2131034114;
        public static final int TabWidget = 2131034115;
        public static final int WindowTitleBackground = 2131034116;
        public static final int customTheme = 2131034112;
    }

    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    }
}
