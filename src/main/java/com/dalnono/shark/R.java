package com.dalnono.shark;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int ic_launcher_background = 0x7f05005d;
        public static final int purple_200 = 0x7f050270;
        public static final int purple_700 = 0x7f050271;
        public static final int teal_200 = 0x7f05027e;
        public static final int teal_700 = 0x7f05027f;
        public static final int transparent_100 = 0x7f050282;
        public static final int white = 0x7f050283;
    }
    public static final class dimen {
        private dimen() {}

        public static final int basic_margin = 0x7f06034a;
        public static final int basic_margin_extra = 0x7f06034b;
        public static final int fav_img_height = 0x7f06038d;
        public static final int fav_img_width = 0x7f06038e;
        public static final int gv_column_height = 0x7f06038f;
        public static final int gv_column_width = 0x7f060390;
        public static final int large_txt_size = 0x7f06039b;
        public static final int lny_margin_bottom = 0x7f06039c;
        public static final int logo_height_size = 0x7f06039d;
        public static final int logo_margin = 0x7f06039e;
        public static final int logo_width_size = 0x7f06039f;
        public static final int medium_txt_size = 0x7f0604eb;
    }
    public static final class drawable {
        private drawable() {}

        public static final int alpha_bottom_to_top = 0x7f070077;
        public static final int banner = 0x7f07007a;
        public static final int browser = 0x7f07007b;
        public static final int button_rounded = 0x7f070084;
        public static final int button_transparent_rounded = 0x7f070085;
        public static final int facebook_icon = 0x7f07008b;
        public static final int ic_download_folder = 0x7f07008f;
        public static final int logo = 0x7f070099;
        public static final int round_arrow_back_ios_24 = 0x7f0700e1;
        public static final int twitter_icon = 0x7f0700e5;
        public static final int whatsapp_icon = 0x7f0700e6;
    }
    public static final class id {
        private id() {}

        public static final int btnBack = 0x7f080062;
        public static final int btnCancelDownload = 0x7f080063;
        public static final int btnDownload = 0x7f080064;
        public static final int btnDownloadFolder = 0x7f080065;
        public static final int imageView = 0x7f0800e2;
        public static final int ivBackground = 0x7f0800ec;
        public static final int iv_poster = 0x7f0800ed;
        public static final int loader = 0x7f0800fa;
        public static final int loading_msg = 0x7f0800fb;
        public static final int pb = 0x7f080159;
        public static final int prog_name = 0x7f080161;
        public static final int progressBar = 0x7f080162;
        public static final int rv = 0x7f08016f;
        public static final int tvFacebook = 0x7f0801e9;
        public static final int tvName = 0x7f0801ea;
        public static final int tvTwitter = 0x7f0801eb;
        public static final int tvWebsite = 0x7f0801ec;
        public static final int tvWhatsapp = 0x7f0801ed;
        public static final int vv = 0x7f0801fc;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_details = 0x7f0b001c;
        public static final int activity_main = 0x7f0b001d;
        public static final int prog_item = 0x7f0b0068;
        public static final int progress = 0x7f0b0069;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_foreground = 0x7f0d0001;
        public static final int ic_launcher_round = 0x7f0d0002;
    }
    public static final class raw {
        private raw() {}

        public static final int bg = 0x7f0f0000;
    }
    public static final class string {
        private string() {}

        public static final int app_google_play_store_link = 0x7f10001c;
        public static final int app_market_link = 0x7f10001d;
        public static final int app_name = 0x7f10001e;
        public static final int download = 0x7f10002a;
        public static final int downloads = 0x7f10002b;
        public static final int facebook = 0x7f100031;
        public static final int number = 0x7f100094;
        public static final int twitter = 0x7f1000a1;
        public static final int unable_to_open_file = 0x7f1000a2;
    }
    public static final class style {
        private style() {}

        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f110211;
    }
    public static final class xml {
        private xml() {}

        public static final int provider_paths = 0x7f130000;
    }
}
