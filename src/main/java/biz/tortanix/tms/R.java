package biz.tortanix.tms;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int black = 0x7f050021;
        public static int emerald_green = 0x7f05003B;
        public static int ghost_white = 0x7f050040;
        public static int purple_200 = 0x7f050059;
        public static int purple_500 = 0x7f05005A;
        public static int purple_700 = 0x7f05005B;
        public static int slate_dark = 0x7f050062;
        public static int slate_gray = 0x7f050063;
        public static int teal_200 = 0x7f05006A;
        public static int teal_700 = 0x7f05006B;
        public static int tech_blue = 0x7f05006C;
        public static int tms_electric_cyan = 0x7f05006D;
        public static int tms_emerald_green = 0x7f05006E;
        public static int tms_navy_dark = 0x7f05006F;
        public static int white = 0x7f050074;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f070075;
        public static int ic_launcher_foreground = 0x7f070076;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0C0000;
        public static int ic_launcher_round = 0x7f0C0001;
    }

    public static final class string {
        private string() {}
        public static int access_key_label = 0x7f0E001B;
        public static int accuracy_label = 0x7f0E001C;
        public static int anchor_lock_desc = 0x7f0E001D;
        public static int anchor_lock_title = 0x7f0E001E;
        public static int anchored = 0x7f0E001F;
        public static int app_name = 0x7f0E0021;
        public static int auto_restart_desc = 0x7f0E0022;
        public static int auto_restart_title = 0x7f0E0023;
        public static int battery_safe_desc = 0x7f0E0024;
        public static int battery_safe_title = 0x7f0E0025;
        public static int camera_permission_denied = 0x7f0E002D;
        public static int connection_error = 0x7f0E0042;
        public static int fgs_content = 0x7f0E0047;
        public static int fgs_title = 0x7f0E0048;
        public static int force_background_location = 0x7f0E0049;
        public static int gcm_defaultSenderId = 0x7f0E004A;
        public static int google_api_key = 0x7f0E004B;
        public static int google_app_id = 0x7f0E004C;
        public static int google_crash_reporting_api_key = 0x7f0E004D;
        public static int google_storage_bucket = 0x7f0E004E;
        public static int gps_waiting = 0x7f0E004F;
        public static int initializing = 0x7f0E0052;
        public static int invalid_key = 0x7f0E0053;
        public static int license_expiry = 0x7f0E0054;
        public static int login_button = 0x7f0E0055;
        public static int login_subtitle = 0x7f0E0056;
        public static int login_title = 0x7f0E0057;
        public static int logout_button = 0x7f0E0058;
        public static int moving = 0x7f0E0092;
        public static int no_internet = 0x7f0E0094;
        public static int project_id = 0x7f0E0096;
        public static int satellites_label = 0x7f0E0099;
        public static int scan_qr_desc = 0x7f0E009A;
        public static int service_running = 0x7f0E009D;
        public static int service_stopped = 0x7f0E009E;
        public static int speed_label = 0x7f0E009F;
        public static int status_label = 0x7f0E00A4;
        public static int sync_status = 0x7f0E00A6;
    }

    public static final class style {
        private style() {}
        public static int Theme_Tms = 0x7f0F010F;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f110000;
        public static int data_extraction_rules = 0x7f110001;
    }
}
