package com.Calmenix.RamadanEcards;

public final class R {
    public static final class anim {
        public static final int cycle_7 = 0x7f040000;
        public static final int decelerate_interpolator = 0x7f040001;
        public static final int grow_fade_in_from_bottom = 0x7f040002;
        public static final int push_up_out = 0x7f040003;
        public static final int shake = 0x7f040004;
        public static final int slide_in_up = 0x7f040005;
    }
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adUnitId = 0x7f010001;
    }
    public static final class drawable {
        public static final int backarrow = 0x7f020000;
        public static final int background = 0x7f020001;
        public static final int bottom_heading = 0x7f020002;
        public static final int download_icon = 0x7f020003;
        public static final int fb_icon = 0x7f020004;
        public static final int icon = 0x7f020005;
        public static final int more_icon = 0x7f020006;
        public static final int more_icon_display = 0x7f020007;
        public static final int push_icon = 0x7f020008;
        public static final int reload_icon = 0x7f020009;
        public static final int share = 0x7f02000a;
        public static final int splash_screen = 0x7f02000b;
        public static final int stub = 0x7f02000c;
        public static final int top_heading = 0x7f02000d;
        public static final int xbackbutton = 0x7f02000e;
        public static final int xnextimage = 0x7f02000f;
        public static final int xpostphoto = 0x7f020010;
        public static final int xpreimage = 0x7f020011;
    }
    public static final class id {
        public static final int BANNER = 0x7f050000;
        public static final int FrameLayout01 = 0x7f050004;
        public static final int IAB_BANNER = 0x7f050002;
        public static final int IAB_LEADERBOARD = 0x7f050003;
        public static final int IAB_MRECT = 0x7f050001;
        public static final int LinearLayout01 = 0x7f05000e;
        public static final int LinearLayout02 = 0x7f050007;
        public static final int TextView01 = 0x7f05000a;
        public static final int TextView02 = 0x7f050005;
        public static final int adView = 0x7f05001c;
        public static final int bottompanel = 0x7f050016;
        public static final int btnCancel = 0x7f050010;
        public static final int btnPostPhoto = 0x7f05000f;
        public static final int btnback = 0x7f050012;
        public static final int btnnextphoto = 0x7f05001a;
        public static final int btnphotodownload = 0x7f050014;
        public static final int btnphotogridback = 0x7f05001e;
        public static final int btnphotomore = 0x7f05001b;
        public static final int btnphotorefresh = 0x7f050021;
        public static final int btnphotoshare = 0x7f050015;
        public static final int btnpreviousphoto = 0x7f050019;
        public static final int edtMessage = 0x7f05000d;
        public static final int edtPass = 0x7f05000b;
        public static final int edtUname = 0x7f050009;
        public static final int gridview = 0x7f050022;
        public static final int imagepart = 0x7f050026;
        public static final int imgview1 = 0x7f050018;
        public static final int mBtnBackMore = 0x7f050023;
        public static final int rlayout1 = 0x7f050011;
        public static final int rlayout2 = 0x7f050017;
        public static final int rlayoutfbmain1 = 0x7f05001d;
        public static final int rlayoutfbmain2 = 0x7f05001f;
        public static final int rlayoutfbmain3 = 0x7f050020;
        public static final int txtError = 0x7f050006;
        public static final int txtUsername = 0x7f050008;
        public static final int txtviewfbdisplaytitle = 0x7f050024;
        public static final int txtviewtitle = 0x7f050013;
        public static final int txtviewtwittermsg = 0x7f05000c;
        public static final int webview1 = 0x7f050025;
    }
    public static final class layout {
        public static final int dialog = 0x7f030000;
        public static final int image_display = 0x7f030001;
        public static final int main = 0x7f030002;
        public static final int more = 0x7f030003;
        public static final int mygrid = 0x7f030004;
    }
    public static final class string {
        public static final int app_name = 0x7f060001;
        public static final int hello = 0x7f060000;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView = { 0x7f010000, 0x7f010001 };
        public static final int com_google_ads_AdView_adSize = 0;
        public static final int com_google_ads_AdView_adUnitId = 1;
    }
}
