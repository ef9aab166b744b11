package com.example.swiplistview;

public final class R {
    public static final class attr {
        public static final int font = 0x7f0100e0;
        public static final int fontProviderAuthority = 0x7f0100d9;
        public static final int fontProviderCerts = 0x7f0100dc;
        public static final int fontProviderFetchStrategy = 0x7f0100dd;
        public static final int fontProviderFetchTimeout = 0x7f0100de;
        public static final int fontProviderPackage = 0x7f0100da;
        public static final int fontProviderQuery = 0x7f0100db;
        public static final int fontStyle = 0x7f0100df;
        public static final int fontWeight = 0x7f0100e1;
        public static final int slideAnimationTime = 0x7f0100ff;
        public static final int slideLeftAction = 0x7f010101;
        public static final int slideMode = 0x7f010100;
        public static final int slideRightAction = 0x7f010102;
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f0b0000;
        public static final int notification_icon_bg_color = 0x7f0b0038;
        public static final int notification_material_background_media_default_color = 0x7f0b0039;
        public static final int primary_text_default_material_dark = 0x7f0b003e;
        public static final int ripple_material_light = 0x7f0b0043;
        public static final int secondary_text_default_material_dark = 0x7f0b0044;
        public static final int secondary_text_default_material_light = 0x7f0b0045;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f080202;
        public static final int compat_button_inset_vertical_material = 0x7f080203;
        public static final int compat_button_padding_horizontal_material = 0x7f080204;
        public static final int compat_button_padding_vertical_material = 0x7f080205;
        public static final int compat_control_corner_material = 0x7f080206;
        public static final int notification_action_icon_size = 0x7f080214;
        public static final int notification_action_text_size = 0x7f080215;
        public static final int notification_big_circle_margin = 0x7f080216;
        public static final int notification_content_margin_start = 0x7f0801c3;
        public static final int notification_large_icon_height = 0x7f080217;
        public static final int notification_large_icon_width = 0x7f080218;
        public static final int notification_main_column_padding_top = 0x7f0801c4;
        public static final int notification_media_narrow_margin = 0x7f0801c5;
        public static final int notification_right_icon_size = 0x7f080219;
        public static final int notification_right_side_padding_top = 0x7f0801c1;
        public static final int notification_small_icon_background_padding = 0x7f08021a;
        public static final int notification_small_icon_size_as_large = 0x7f08021b;
        public static final int notification_subtext_size = 0x7f08021c;
        public static final int notification_top_pad = 0x7f08021d;
        public static final int notification_top_pad_large_text = 0x7f08021e;
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f02007f;
        public static final int notification_bg = 0x7f020080;
        public static final int notification_bg_low = 0x7f020081;
        public static final int notification_bg_low_normal = 0x7f020082;
        public static final int notification_bg_low_pressed = 0x7f020083;
        public static final int notification_bg_normal = 0x7f020084;
        public static final int notification_bg_normal_pressed = 0x7f020085;
        public static final int notification_icon_background = 0x7f020086;
        public static final int notification_template_icon_bg = 0x7f0200b5;
        public static final int notification_template_icon_low_bg = 0x7f0200b6;
        public static final int notification_tile_bg = 0x7f020087;
        public static final int notify_panel_notification_icon_bg = 0x7f020088;
    }
    public static final class id {
        public static final int action0 = 0x7f0c01e5;
        public static final int action_container = 0x7f0c01e2;
        public static final int action_divider = 0x7f0c01e9;
        public static final int action_image = 0x7f0c01e3;
        public static final int action_text = 0x7f0c01e4;
        public static final int actions = 0x7f0c01f2;
        public static final int async = 0x7f0c0044;
        public static final int blocking = 0x7f0c0045;
        public static final int both = 0x7f0c0050;
        public static final int cancel_action = 0x7f0c01e6;
        public static final int chronometer = 0x7f0c01ee;
        public static final int end_padder = 0x7f0c01f4;
        public static final int forever = 0x7f0c0046;
        public static final int icon = 0x7f0c005f;
        public static final int icon_group = 0x7f0c01f3;
        public static final int info = 0x7f0c01ef;
        public static final int italic = 0x7f0c0047;
        public static final int left = 0x7f0c0051;
        public static final int line1 = 0x7f0c000a;
        public static final int line3 = 0x7f0c000b;
        public static final int media_actions = 0x7f0c01e8;
        public static final int none = 0x7f0c001f;
        public static final int normal = 0x7f0c0021;
        public static final int notification_background = 0x7f0c01f1;
        public static final int notification_main_column = 0x7f0c01eb;
        public static final int notification_main_column_container = 0x7f0c01ea;
        public static final int reveal = 0x7f0c0053;
        public static final int right = 0x7f0c0052;
        public static final int right_icon = 0x7f0c01f0;
        public static final int right_side = 0x7f0c01ec;
        public static final int scroll = 0x7f0c0054;
        public static final int slide_id_front_view = 0x7f0c000e;
        public static final int slide_id_left_back_view = 0x7f0c000f;
        public static final int slide_id_right_back_view = 0x7f0c0010;
        public static final int status_bar_latest_event_content = 0x7f0c01e7;
        public static final int text = 0x7f0c0012;
        public static final int text2 = 0x7f0c0013;
        public static final int time = 0x7f0c01ed;
        public static final int title = 0x7f0c0015;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0a0000;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0d0002;
        public static final int status_bar_notification_info_maxnum = 0x7f0d0003;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f070014;
    }
    public static final class layout {
        public static final int notification_action = 0x7f04006f;
        public static final int notification_action_tombstone = 0x7f040070;
        public static final int notification_media_action = 0x7f040071;
        public static final int notification_media_cancel_action = 0x7f040072;
        public static final int notification_template_big_media = 0x7f040073;
        public static final int notification_template_big_media_custom = 0x7f040074;
        public static final int notification_template_big_media_narrow = 0x7f040075;
        public static final int notification_template_big_media_narrow_custom = 0x7f040076;
        public static final int notification_template_custom_big = 0x7f040077;
        public static final int notification_template_icon_group = 0x7f040078;
        public static final int notification_template_lines_media = 0x7f040079;
        public static final int notification_template_media = 0x7f04007a;
        public static final int notification_template_media_custom = 0x7f04007b;
        public static final int notification_template_part_chronometer = 0x7f04007c;
        public static final int notification_template_part_time = 0x7f04007d;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f090091;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f090092;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f090093;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f09010c;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f09010d;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f090094;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f090095;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f090096;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f090097;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f090098;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f09009b;
        public static final int Widget_Compat_NotificationActionText = 0x7f09009c;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 0x7f0100d9, 0x7f0100da, 0x7f0100db, 0x7f0100dc, 0x7f0100dd, 0x7f0100de };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamilyFont = { 0x7f0100df, 0x7f0100e0, 0x7f0100e1 };
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] SlideListView = { 0x7f0100ff, 0x7f010100, 0x7f010101, 0x7f010102 };
        public static final int SlideListView_slideAnimationTime = 0;
        public static final int SlideListView_slideMode = 1;
        public static final int SlideListView_slideLeftAction = 2;
        public static final int SlideListView_slideRightAction = 3;
    };
}
