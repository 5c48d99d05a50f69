package com.xw.repo;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0f0020;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int x_et_svg_ic_clear_24dp = 0x7f0702a4;
        public static final int x_et_svg_ic_hide_password_24dp = 0x7f0702a5;
        public static final int x_et_svg_ic_show_password_24dp = 0x7f0702a6;
    }

    public static final class attr {
        private attr() {
        }

        public static final int x_clearDrawable = 0x7f030393;
        public static final int x_disableClear = 0x7f030394;
        public static final int x_disableEmoji = 0x7f030395;
        public static final int x_disableTogglePwdDrawable = 0x7f030396;
        public static final int x_hidePwdDrawable = 0x7f030397;
        public static final int x_separator = 0x7f030398;
        public static final int x_showPwdDrawable = 0x7f030399;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] XEditText = {
                0x7f030393, 0x7f030394, 0x7f030395, 0x7f030396,
                0x7f030397, 0x7f030398, 0x7f030399
        };
        public static final int XEditText_x_clearDrawable = 0;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 2;
        public static final int XEditText_x_disableTogglePwdDrawable = 3;
        public static final int XEditText_x_hidePwdDrawable = 4;
        public static final int XEditText_x_separator = 5;
        public static final int XEditText_x_showPwdDrawable = 6;
    }
}
