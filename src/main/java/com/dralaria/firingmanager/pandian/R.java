package com.dralaria.firingmanager.pandian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int dcloud_slide_in_from_right=0x7f010000;
        public static final int dcloud_slide_in_from_top=0x7f010001;
        public static final int dcloud_slide_out_to_right=0x7f010002;
        public static final int dcloud_slide_out_to_top=0x7f010003;
        public static final int dcloud_slide_right_in=0x7f010004;
        public static final int dcloud_slide_right_out=0x7f010005;
        public static final int dcloud_slide_static=0x7f010006;
    }
    public static final class attr {
        public static final int actionSheetBackground=0x7f020000;
        public static final int actionSheetPadding=0x7f020001;
        public static final int actionSheetStyle=0x7f020002;
        public static final int actionSheetTextSize=0x7f020003;
        public static final int authPlay=0x7f020004;
        public static final int cancelButtonBackground=0x7f020005;
        public static final int cancelButtonMarginTop=0x7f020006;
        public static final int cancelButtonTextColor=0x7f020007;
        public static final int destructiveButtonTextColor=0x7f020008;
        public static final int gifSrc=0x7f020009;
        public static final int otherButtonBottomBackground=0x7f02000a;
        public static final int otherButtonMiddleBackground=0x7f02000b;
        public static final int otherButtonSingleBackground=0x7f02000c;
        public static final int otherButtonSpacing=0x7f02000d;
        public static final int otherButtonTextColor=0x7f02000e;
        public static final int otherButtonTitleBackground=0x7f02000f;
        public static final int otherButtonTopBackground=0x7f020010;
        public static final int playCount=0x7f020011;
        public static final int titleButtonTextColor=0x7f020012;
    }
    public static final class color {
        public static final int bg_color=0x7f030000;
        public static final int contents_text=0x7f030001;
        public static final int dadada=0x7f030002;
        public static final int dcloud_slt_about_text_color=0x7f030003;
        public static final int e4e4e4=0x7f030004;
        public static final int encode_view=0x7f030005;
        public static final int ffffff=0x7f030006;
        public static final int green=0x7f030007;
        public static final int grgray=0x7f030008;
        public static final int header=0x7f030009;
        public static final int help_button_view=0x7f03000a;
        public static final int help_view=0x7f03000b;
        public static final int image_pick_title_btn_normal=0x7f03000c;
        public static final int image_pick_title_btn_pressed=0x7f03000d;
        public static final int ime_background=0x7f03000e;
        public static final int possible_result_points=0x7f03000f;
        public static final int red=0x7f030010;
        public static final int result_image_border=0x7f030011;
        public static final int result_minor_text=0x7f030012;
        public static final int result_points=0x7f030013;
        public static final int result_text=0x7f030014;
        public static final int result_view=0x7f030015;
        public static final int sbc_header_text=0x7f030016;
        public static final int sbc_header_view=0x7f030017;
        public static final int sbc_layout_view=0x7f030018;
        public static final int sbc_list_item=0x7f030019;
        public static final int sbc_page_number_text=0x7f03001a;
        public static final int sbc_snippet_text=0x7f03001b;
        public static final int share_text=0x7f03001c;
        public static final int share_view=0x7f03001d;
        public static final int status_text=0x7f03001e;
        public static final int status_view=0x7f03001f;
        public static final int transparent=0x7f030020;
        public static final int viewfinder_frame=0x7f030021;
        public static final int viewfinder_laser=0x7f030022;
        public static final int viewfinder_mask=0x7f030023;
        public static final int white=0x7f030024;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int dcloud_wel_base_content_space=0x7f040002;
        public static final int dcloud_wel_base_content_space_2=0x7f040003;
        public static final int dcloud_wel_base_content_text_min_size=0x7f040004;
    }
    public static final class drawable {
        public static final int ad_dcloud_main_skip_bg=0x7f050000;
        public static final int ad_dcloud_main_skip_shape=0x7f050001;
        public static final int back=0x7f050002;
        public static final int back_white=0x7f050003;
        public static final int btn_style=0x7f050004;
        public static final int carme_carme=0x7f050005;
        public static final int count_remind=0x7f050006;
        public static final int dcloud_about_buttons_bg=0x7f050007;
        public static final int dcloud_about_buttons_button_bg=0x7f050008;
        public static final int dcloud_actionsheet_bottom_normal=0x7f050009;
        public static final int dcloud_actionsheet_bottom_pressed=0x7f05000a;
        public static final int dcloud_actionsheet_middle_normal=0x7f05000b;
        public static final int dcloud_actionsheet_middle_pressed=0x7f05000c;
        public static final int dcloud_actionsheet_single_normal=0x7f05000d;
        public static final int dcloud_actionsheet_single_pressed=0x7f05000e;
        public static final int dcloud_actionsheet_top_normal=0x7f05000f;
        public static final int dcloud_actionsheet_top_pressed=0x7f050010;
        public static final int dcloud_as_bg_ios6=0x7f050011;
        public static final int dcloud_as_cancel_bt_bg=0x7f050012;
        public static final int dcloud_as_other_bt_bg=0x7f050013;
        public static final int dcloud_assistan_loc=0x7f050014;
        public static final int dcloud_dialog_shape=0x7f050015;
        public static final int dcloud_dialog_shape_bg=0x7f050016;
        public static final int dcloud_image_pick_mask=0x7f050017;
        public static final int dcloud_image_pick_no_media=0x7f050018;
        public static final int dcloud_image_pick_title_sel=0x7f050019;
        public static final int dcloud_left_arrow=0x7f05001a;
        public static final int dcloud_longding_bg=0x7f05001b;
        public static final int dcloud_point_dd524d=0x7f05001c;
        public static final int dcloud_point_f32720=0x7f05001d;
        public static final int dcloud_recent=0x7f05001e;
        public static final int dcloud_record_border=0x7f05001f;
        public static final int dcloud_record_view_line=0x7f050020;
        public static final int dcloud_right_arrow=0x7f050021;
        public static final int dcloud_shadow_left=0x7f050022;
        public static final int dcloud_shortcut_guide_huawei=0x7f050023;
        public static final int dcloud_shortcut_guide_meizu=0x7f050024;
        public static final int dcloud_shortcut_guide_xiaomi=0x7f050025;
        public static final int dcloud_slt_as_ios7_cancel_bt=0x7f050026;
        public static final int dcloud_slt_as_ios7_other_bt_bottom=0x7f050027;
        public static final int dcloud_slt_as_ios7_other_bt_middle=0x7f050028;
        public static final int dcloud_slt_as_ios7_other_bt_single=0x7f050029;
        public static final int dcloud_slt_as_ios7_other_bt_title=0x7f05002a;
        public static final int dcloud_slt_as_ios7_other_bt_top=0x7f05002b;
        public static final int dcloud_snow_black=0x7f05002c;
        public static final int dcloud_snow_black_progress=0x7f05002d;
        public static final int dcloud_snow_white=0x7f05002e;
        public static final int dcloud_snow_white_progress=0x7f05002f;
        public static final int dcloud_streamapp_about_feedback=0x7f050030;
        public static final int dcloud_streamapp_about_first_start_short_cut_checkbox=0x7f050031;
        public static final int dcloud_streamapp_about_first_start_short_cut_cheked=0x7f050032;
        public static final int dcloud_streamapp_about_first_start_short_cut_normal=0x7f050033;
        public static final int dcloud_streamapp_about_right_arrow=0x7f050034;
        public static final int dcloud_streamapp_about_share=0x7f050035;
        public static final int dcloud_streamapp_about_update=0x7f050036;
        public static final int dcloud_streamapp_icon=0x7f050037;
        public static final int dcloud_streamapp_icon_appdefault=0x7f050038;
        public static final int dcloud_webview_activity_title_bg=0x7f050039;
        public static final int ic_cab_done_holo_dark=0x7f05003a;
        public static final int ic_clear_normal=0x7f05003b;
        public static final int ic_launcher=0x7f05003c;
        public static final int icon=0x7f05003d;
        public static final int offline_pin=0x7f05003e;
        public static final int offline_pin_round=0x7f05003f;
        public static final int perm_group_camera=0x7f050040;
        public static final int push=0x7f050041;
        public static final int shortcut_permission_guide_bg=0x7f050042;
        public static final int shortcut_permission_guide_close=0x7f050043;
        public static final int shortcut_permission_guide_play=0x7f050044;
        public static final int side_bar_bg=0x7f050045;
        public static final int side_bar_close=0x7f050046;
        public static final int side_bar_closebar=0x7f050047;
        public static final int side_bar_custom_menu_item_bg=0x7f050048;
        public static final int side_bar_custom_menu_item_line=0x7f050049;
        public static final int side_bar_custom_menu_item_selected=0x7f05004a;
        public static final int side_bar_favorite=0x7f05004b;
        public static final int side_bar_home=0x7f05004c;
        public static final int side_bar_openbar=0x7f05004d;
        public static final int side_bar_refresh=0x7f05004e;
        public static final int side_bar_share=0x7f05004f;
        public static final int sidebar_shortcut=0x7f050050;
        public static final int splash=0x7f050051;
        public static final int total_remind=0x7f050052;
    }
    public static final class id {
        public static final int ad_dcloud_icon=0x7f060000;
        public static final int ad_dcloud_icon_single=0x7f060001;
        public static final int ad_dcloud_main_img=0x7f060002;
        public static final int ad_dcloud_main_skip=0x7f060003;
        public static final int ad_dcloud_name=0x7f060004;
        public static final int ad_dcloud_root=0x7f060005;
        public static final int ad_dcloud_splash_bottom_bar=0x7f060006;
        public static final int ad_dcloud_splash_container=0x7f060007;
        public static final int auto_focus=0x7f060008;
        public static final int back=0x7f060009;
        public static final int bar_Code=0x7f06000a;
        public static final int bar_Input=0x7f06000b;
        public static final int bottom_content_layout=0x7f06000c;
        public static final int bottom_lin=0x7f06000d;
        public static final int btn_code=0x7f06000e;
        public static final int btn_submit=0x7f06000f;
        public static final int cancel=0x7f060010;
        public static final int cancle=0x7f060011;
        public static final int checkbox=0x7f060012;
        public static final int ck_code=0x7f060013;
        public static final int ck_name=0x7f060014;
        public static final int close=0x7f060015;
        public static final int codeCount=0x7f060016;
        public static final int code_list=0x7f060017;
        public static final int content=0x7f060018;
        public static final int curstom_name=0x7f060019;
        public static final int customLayout=0x7f06001a;
        public static final int dcloud_dialog_btn1=0x7f06001b;
        public static final int dcloud_dialog_btn2=0x7f06001c;
        public static final int dcloud_dialog_icon=0x7f06001d;
        public static final int dcloud_dialog_msg=0x7f06001e;
        public static final int dcloud_dialog_rootview=0x7f06001f;
        public static final int dcloud_dialog_title=0x7f060020;
        public static final int dcloud_guide_close=0x7f060021;
        public static final int dcloud_guide_gifview=0x7f060022;
        public static final int dcloud_guide_play=0x7f060023;
        public static final int dcloud_guide_play_layout=0x7f060024;
        public static final int dcloud_guide_tip=0x7f060025;
        public static final int dcloud_iv_loading=0x7f060026;
        public static final int dcloud_pb_loading=0x7f060027;
        public static final int dcloud_pd_root=0x7f060028;
        public static final int dcloud_record_address_view_1=0x7f060029;
        public static final int dcloud_record_address_view_2=0x7f06002a;
        public static final int dcloud_record_address_view_3=0x7f06002b;
        public static final int dcloud_record_arrow_left=0x7f06002c;
        public static final int dcloud_record_arrow_left_layout=0x7f06002d;
        public static final int dcloud_record_arrow_right=0x7f06002e;
        public static final int dcloud_record_arrow_right_layout=0x7f06002f;
        public static final int dcloud_record_arrows=0x7f060030;
        public static final int dcloud_record_line_1=0x7f060031;
        public static final int dcloud_record_line_2=0x7f060032;
        public static final int dcloud_record_scroll_view=0x7f060033;
        public static final int dcloud_record_view_1=0x7f060034;
        public static final int dcloud_record_view_2=0x7f060035;
        public static final int dcloud_tv_loading=0x7f060036;
        public static final int dcloud_view_seaparator=0x7f060037;
        public static final int decode=0x7f060038;
        public static final int decode_failed=0x7f060039;
        public static final int decode_succeeded=0x7f06003a;
        public static final int delete=0x7f06003b;
        public static final int encode_failed=0x7f06003c;
        public static final int encode_succeeded=0x7f06003d;
        public static final int favoriteIcon=0x7f06003e;
        public static final int gridGallery=0x7f06003f;
        public static final int guide_title=0x7f060040;
        public static final int image=0x7f060041;
        public static final int imgNoMedia=0x7f060042;
        public static final int imgQueue=0x7f060043;
        public static final int imgQueueMask=0x7f060044;
        public static final int launch_product_query=0x7f060045;
        public static final int leftLayout=0x7f060046;
        public static final int left_title=0x7f060047;
        public static final int ll_title_bar=0x7f060048;
        public static final int logs=0x7f060049;
        public static final int menu=0x7f06004a;
        public static final int network_status=0x7f06004b;
        public static final int order_num=0x7f06004c;
        public static final int pager=0x7f06004d;
        public static final int preview=0x7f06004e;
        public static final int preview_view=0x7f06004f;
        public static final int progressBar=0x7f060050;
        public static final int query_page=0x7f060051;
        public static final int quit=0x7f060052;
        public static final int refresh=0x7f060053;
        public static final int restart_preview=0x7f060054;
        public static final int result_left_title=0x7f060055;
        public static final int result_list_code=0x7f060056;
        public static final int result_list_errmsg=0x7f060057;
        public static final int result_list_error=0x7f060058;
        public static final int result_list_ggxh=0x7f060059;
        public static final int result_list_name=0x7f06005a;
        public static final int result_list_sl=0x7f06005b;
        public static final int result_list_sucess=0x7f06005c;
        public static final int result_list_ywsl=0x7f06005d;
        public static final int result_title=0x7f06005e;
        public static final int result_title_view=0x7f06005f;
        public static final int return_scan_result=0x7f060060;
        public static final int rightLayout=0x7f060061;
        public static final int rl_notification=0x7f060062;
        public static final int root=0x7f060063;
        public static final int rowNum=0x7f060064;
        public static final int search_book_contents_failed=0x7f060065;
        public static final int search_book_contents_succeeded=0x7f060066;
        public static final int set_priority=0x7f060067;
        public static final int shop_code=0x7f060068;
        public static final int shop_list=0x7f060069;
        public static final int shopinfo=0x7f06006a;
        public static final int sideBarButtonsLayout=0x7f06006b;
        public static final int sideBarCloseLayout=0x7f06006c;
        public static final int sideBarFavoriteLayout=0x7f06006d;
        public static final int sideBarHomeLayout=0x7f06006e;
        public static final int sideBarOpenOrCloseIV=0x7f06006f;
        public static final int sideBarOpenOrCloseLayout=0x7f060070;
        public static final int sideBarOpenOrCloseTipIV=0x7f060071;
        public static final int sideBarReFreshLayout=0x7f060072;
        public static final int sideBarShareLayout=0x7f060073;
        public static final int start_manage=0x7f060074;
        public static final int submit=0x7f060075;
        public static final int sure=0x7f060076;
        public static final int sure_back=0x7f060077;
        public static final int surfaceView=0x7f060078;
        public static final int tab0=0x7f060079;
        public static final int tab1=0x7f06007a;
        public static final int tab2=0x7f06007b;
        public static final int tab3=0x7f06007c;
        public static final int takeCarme=0x7f06007d;
        public static final int text=0x7f06007e;
        public static final int text_bar=0x7f06007f;
        public static final int time=0x7f060080;
        public static final int title=0x7f060081;
        public static final int titleBtn=0x7f060082;
        public static final int title_view=0x7f060083;
        public static final int totalCount=0x7f060084;
        public static final int tvTitleText=0x7f060085;
        public static final int viewfinder_view=0x7f060086;
        public static final int webview=0x7f060087;
        public static final int wymms=0x7f060088;
    }
    public static final class layout {
        public static final int activity_equal_code=0x7f070000;
        public static final int activity_equal_result=0x7f070001;
        public static final int ad_dcloud_main=0x7f070002;
        public static final int ad_dcloud_splash=0x7f070003;
        public static final int capture=0x7f070004;
        public static final int dcloud_activity_main_market=0x7f070005;
        public static final int dcloud_custom_alert_dialog_layout=0x7f070006;
        public static final int dcloud_custom_notification=0x7f070007;
        public static final int dcloud_custom_notification_dark=0x7f070008;
        public static final int dcloud_custom_notification_mi=0x7f070009;
        public static final int dcloud_custom_notification_transparent=0x7f07000a;
        public static final int dcloud_custom_notification_white=0x7f07000b;
        public static final int dcloud_dialog=0x7f07000c;
        public static final int dcloud_image_pick_gallery=0x7f07000d;
        public static final int dcloud_image_pick_gallery_item=0x7f07000e;
        public static final int dcloud_loadingview=0x7f07000f;
        public static final int dcloud_main_test_activity=0x7f070010;
        public static final int dcloud_market_fragment_base=0x7f070011;
        public static final int dcloud_record_address=0x7f070012;
        public static final int dcloud_record_default=0x7f070013;
        public static final int dcloud_shortcut_permission_guide_layout=0x7f070014;
        public static final int dcloud_snow_black_progress=0x7f070015;
        public static final int dcloud_snow_white_progress=0x7f070016;
        public static final int dcloud_streamapp_custom_dialog_layout=0x7f070017;
        public static final int default_carme=0x7f070018;
        public static final int result_item=0x7f070019;
        public static final int result_list_error_item=0x7f07001a;
        public static final int result_list_success_item=0x7f07001b;
        public static final int shop_item=0x7f07001c;
        public static final int side_bar_layout=0x7f07001d;
        public static final int webview_layout=0x7f07001e;
    }
    public static final class raw {
        public static final int beep=0x7f080000;
        public static final int error=0x7f080001;
        public static final int realm_properties=0x7f080002;
    }
    public static final class string {
        public static final int app_name=0x7f090000;
        public static final int dcloud_gallery_app_name=0x7f090001;
        public static final int stream_my=0x7f090002;
    }
    public static final class style {
        public static final int ActionSheetStyleIOS6=0x7f0a0000;
        public static final int ActionSheetStyleIOS7=0x7f0a0001;
        public static final int DCloudTheme=0x7f0a0002;
        public static final int DeviceDefault=0x7f0a0003;
        public static final int DeviceDefault_Light=0x7f0a0004;
        public static final int NotificationText=0x7f0a0005;
        public static final int NotificationText_Dark=0x7f0a0006;
        public static final int NotificationTitle=0x7f0a0007;
        public static final int NotificationTitle_Dark=0x7f0a0008;
        public static final int OpenStreamAppTransferActivityTheme=0x7f0a0009;
        public static final int ThemeNoTitleBar=0x7f0a000a;
        public static final int TranslucentTheme=0x7f0a000b;
        public static final int dcloud_anim_dialog_window_in_out=0x7f0a000c;
        public static final int dcloud_defalut_dialog=0x7f0a000d;
        public static final int featureLossDialog=0x7f0a000e;
        public static final int streamDelete19Dialog=0x7f0a000f;
    }
    public static final class styleable {
        /** Attributes that can be used with a ActionSheet.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ActionSheet_actionSheetBackground com.dralaria.firingmanager.pandian:actionSheetBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_actionSheetPadding com.dralaria.firingmanager.pandian:actionSheetPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_actionSheetTextSize com.dralaria.firingmanager.pandian:actionSheetTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_cancelButtonBackground com.dralaria.firingmanager.pandian:cancelButtonBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_cancelButtonMarginTop com.dralaria.firingmanager.pandian:cancelButtonMarginTop}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_cancelButtonTextColor com.dralaria.firingmanager.pandian:cancelButtonTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_destructiveButtonTextColor com.dralaria.firingmanager.pandian:destructiveButtonTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonBottomBackground com.dralaria.firingmanager.pandian:otherButtonBottomBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonMiddleBackground com.dralaria.firingmanager.pandian:otherButtonMiddleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonSingleBackground com.dralaria.firingmanager.pandian:otherButtonSingleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonSpacing com.dralaria.firingmanager.pandian:otherButtonSpacing}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonTextColor com.dralaria.firingmanager.pandian:otherButtonTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonTitleBackground com.dralaria.firingmanager.pandian:otherButtonTitleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_otherButtonTopBackground com.dralaria.firingmanager.pandian:otherButtonTopBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ActionSheet_titleButtonTextColor com.dralaria.firingmanager.pandian:titleButtonTextColor}</code></td><td></td></tr>
           </table>
           @see #ActionSheet_actionSheetBackground
           @see #ActionSheet_actionSheetPadding
           @see #ActionSheet_actionSheetTextSize
           @see #ActionSheet_cancelButtonBackground
           @see #ActionSheet_cancelButtonMarginTop
           @see #ActionSheet_cancelButtonTextColor
           @see #ActionSheet_destructiveButtonTextColor
           @see #ActionSheet_otherButtonBottomBackground
           @see #ActionSheet_otherButtonMiddleBackground
           @see #ActionSheet_otherButtonSingleBackground
           @see #ActionSheet_otherButtonSpacing
           @see #ActionSheet_otherButtonTextColor
           @see #ActionSheet_otherButtonTitleBackground
           @see #ActionSheet_otherButtonTopBackground
           @see #ActionSheet_titleButtonTextColor
         */
        public static final int[] ActionSheet = {
            0x7f020000, 0x7f020001, 0x7f020003, 0x7f020005, 
            0x7f020006, 0x7f020007, 0x7f020008, 0x7f02000a, 
            0x7f02000b, 0x7f02000c, 0x7f02000d, 0x7f02000e, 
            0x7f02000f, 0x7f020010, 0x7f020012
        };
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#actionSheetBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:actionSheetBackground
        */
        public static final int ActionSheet_actionSheetBackground = 0;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#actionSheetPadding}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:actionSheetPadding
        */
        public static final int ActionSheet_actionSheetPadding = 1;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#actionSheetTextSize}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:actionSheetTextSize
        */
        public static final int ActionSheet_actionSheetTextSize = 2;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#cancelButtonBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:cancelButtonBackground
        */
        public static final int ActionSheet_cancelButtonBackground = 3;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#cancelButtonMarginTop}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:cancelButtonMarginTop
        */
        public static final int ActionSheet_cancelButtonMarginTop = 4;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#cancelButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:cancelButtonTextColor
        */
        public static final int ActionSheet_cancelButtonTextColor = 5;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#destructiveButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:destructiveButtonTextColor
        */
        public static final int ActionSheet_destructiveButtonTextColor = 6;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#otherButtonBottomBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:otherButtonBottomBackground
        */
        public static final int ActionSheet_otherButtonBottomBackground = 7;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#otherButtonMiddleBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:otherButtonMiddleBackground
        */
        public static final int ActionSheet_otherButtonMiddleBackground = 8;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#otherButtonSingleBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:otherButtonSingleBackground
        */
        public static final int ActionSheet_otherButtonSingleBackground = 9;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#otherButtonSpacing}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:otherButtonSpacing
        */
        public static final int ActionSheet_otherButtonSpacing = 10;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#otherButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:otherButtonTextColor
        */
        public static final int ActionSheet_otherButtonTextColor = 11;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#otherButtonTitleBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:otherButtonTitleBackground
        */
        public static final int ActionSheet_otherButtonTitleBackground = 12;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#otherButtonTopBackground}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:otherButtonTopBackground
        */
        public static final int ActionSheet_otherButtonTopBackground = 13;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#titleButtonTextColor}
          attribute's value can be found in the {@link #ActionSheet} array.
          @attr name com.dralaria.firingmanager.pandian:titleButtonTextColor
        */
        public static final int ActionSheet_titleButtonTextColor = 14;
        /** Attributes that can be used with a ActionSheets.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ActionSheets_actionSheetStyle com.dralaria.firingmanager.pandian:actionSheetStyle}</code></td><td></td></tr>
           </table>
           @see #ActionSheets_actionSheetStyle
         */
        public static final int[] ActionSheets = {
            0x7f020002
        };
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#actionSheetStyle}
          attribute's value can be found in the {@link #ActionSheets} array.
          @attr name com.dralaria.firingmanager.pandian:actionSheetStyle
        */
        public static final int ActionSheets_actionSheetStyle = 0;
        /** Attributes that can be used with a GIFVIEW.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #GIFVIEW_authPlay com.dralaria.firingmanager.pandian:authPlay}</code></td><td></td></tr>
           <tr><td><code>{@link #GIFVIEW_gifSrc com.dralaria.firingmanager.pandian:gifSrc}</code></td><td></td></tr>
           <tr><td><code>{@link #GIFVIEW_playCount com.dralaria.firingmanager.pandian:playCount}</code></td><td></td></tr>
           </table>
           @see #GIFVIEW_authPlay
           @see #GIFVIEW_gifSrc
           @see #GIFVIEW_playCount
         */
        public static final int[] GIFVIEW = {
            0x7f020004, 0x7f020009, 0x7f020011
        };
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#authPlay}
          attribute's value can be found in the {@link #GIFVIEW} array.
          @attr name com.dralaria.firingmanager.pandian:authPlay
        */
        public static final int GIFVIEW_authPlay = 0;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#gifSrc}
          attribute's value can be found in the {@link #GIFVIEW} array.
          @attr name com.dralaria.firingmanager.pandian:gifSrc
        */
        public static final int GIFVIEW_gifSrc = 1;
        /**
          <p>This symbol is the offset where the {@link com.dralaria.firingmanager.pandian.R.attr#playCount}
          attribute's value can be found in the {@link #GIFVIEW} array.
          @attr name com.dralaria.firingmanager.pandian:playCount
        */
        public static final int GIFVIEW_playCount = 2;
    };
}
