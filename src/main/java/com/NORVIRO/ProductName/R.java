package com.NORVIRO.ProductName;

public final class R {
	public static final class drawable {
        public static final int app_banner = 0x7f020056;
        public static final int app_icon = 0x7f020057;
    }
    public static final class style {
        public static final int UnityThemeSelector = 0x7f090031;
        public static final int UnityThemeSelector_Translucent = 0x7f090128;
    }
    public static final class string {
        public static final int app_name = 0x7f070021;
    }
}
