package com.cydadex.baidu.map;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968848;
        public static final int fontProviderAuthority = 2130968850;
        public static final int fontProviderCerts = 2130968851;
        public static final int fontProviderFetchStrategy = 2130968852;
        public static final int fontProviderFetchTimeout = 2130968853;
        public static final int fontProviderPackage = 2130968854;
        public static final int fontProviderQuery = 2130968855;
        public static final int fontStyle = 2130968856;
        public static final int fontWeight = 2130968858;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099841;
        public static final int notification_icon_bg_color = 2131099842;
        public static final int ripple_material_light = 2131099854;
        public static final int secondary_text_default_material_light = 2131099856;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165335;
        public static final int compat_button_inset_vertical_material = 2131165336;
        public static final int compat_button_padding_horizontal_material = 2131165337;
        public static final int compat_button_padding_vertical_material = 2131165338;
        public static final int compat_control_corner_material = 2131165339;
        public static final int notification_action_icon_size = 2131165581;
        public static final int notification_action_text_size = 2131165582;
        public static final int notification_big_circle_margin = 2131165583;
        public static final int notification_content_margin_start = 2131165584;
        public static final int notification_large_icon_height = 2131165585;
        public static final int notification_large_icon_width = 2131165586;
        public static final int notification_main_column_padding_top = 2131165587;
        public static final int notification_media_narrow_margin = 2131165588;
        public static final int notification_right_icon_size = 2131165589;
        public static final int notification_right_side_padding_top = 2131165590;
        public static final int notification_small_icon_background_padding = 2131165591;
        public static final int notification_small_icon_size_as_large = 2131165592;
        public static final int notification_subtext_size = 2131165593;
        public static final int notification_top_pad = 2131165594;
        public static final int notification_top_pad_large_text = 2131165595;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231177;
        public static final int notification_bg = 2131231178;
        public static final int notification_bg_low = 2131231179;
        public static final int notification_bg_low_normal = 2131231180;
        public static final int notification_bg_low_pressed = 2131231181;
        public static final int notification_bg_normal = 2131231182;
        public static final int notification_bg_normal_pressed = 2131231183;
        public static final int notification_icon_background = 2131231184;
        public static final int notification_template_icon_bg = 2131231185;
        public static final int notification_template_icon_low_bg = 2131231186;
        public static final int notification_tile_bg = 2131231187;
        public static final int notify_panel_notification_icon_bg = 2131231188;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296283;
        public static final int action_divider = 2131296285;
        public static final int action_image = 2131296286;
        public static final int action_text = 2131296292;
        public static final int actions = 2131296293;
        public static final int async = 2131296335;
        public static final int blocking = 2131296449;
        public static final int chronometer = 2131296818;
        public static final int dataBinding = 2131296879;
        public static final int forever = 2131297035;
        public static final int icon = 2131297079;
        public static final int icon_group = 2131297080;
        public static final int info = 2131297218;
        public static final int italic = 2131297224;
        public static final int line1 = 2131297319;
        public static final int line3 = 2131297320;
        public static final int normal = 2131297536;
        public static final int notification_background = 2131297537;
        public static final int notification_main_column = 2131297539;
        public static final int notification_main_column_container = 2131297540;
        public static final int onAttachStateChangeListener = 2131297543;
        public static final int onDateChanged = 2131297544;
        public static final int right_icon = 2131297959;
        public static final int right_side = 2131297960;
        public static final int text = 2131298137;
        public static final int text2 = 2131298139;
        public static final int textWatcher = 2131298265;
        public static final int time = 2131298283;
        public static final int title = 2131298288;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361806;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493124;
        public static final int notification_action_tombstone = 2131493125;
        public static final int notification_template_custom_big = 2131493132;
        public static final int notification_template_icon_group = 2131493133;
        public static final int notification_template_part_chronometer = 2131493137;
        public static final int notification_template_part_time = 2131493138;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755172;
        public static final int status_bar_notification_info_overflow = 2131755407;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820879;
        public static final int TextAppearance_Compat_Notification_Info = 2131820880;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820882;
        public static final int TextAppearance_Compat_Notification_Time = 2131820885;
        public static final int TextAppearance_Compat_Notification_Title = 2131820887;
        public static final int Widget_Compat_NotificationActionContainer = 2131821059;
        public static final int Widget_Compat_NotificationActionText = 2131821060;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968848, 2130968856, 2130968857, 2130968858, 2130969253};

        private styleable() {
        }
    }
}
