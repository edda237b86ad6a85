/*
 * Holds the SDK's resource ids as plain int fields, split by resource type into eight static
 * nested classes: color, id, dimen, drawable, string, layout, style and xml. Nothing here
 * computes, validates or resolves an id; each field gets its value from its initializer when its
 * nested class is first initialized, and callers reach it by a qualified name such as
 * SdkResourceIds.string.sdm_btn_cancel. Within each group the values run one apart in the order
 * written, and the groups' ranges never overlap. Because no field is final, none is a compile-time
 * constant, so callers read the value at run time.
 */
package com.belrenor.sdk;

/**
 * <p>Resource id constants of the SDK, grouped by resource type.</p>
 */
public final class SdkResourceIds {
    /**
     * The private constructor blocks instances of the outer type, which has no fields of its own
     * and only groups the nested classes. Reading a nested class's field does not initialize this
     * outer class, so no group's setup depends on it.
     */
    private SdkResourceIds() {
    }

    /**
     * Resource ids for colors, 21 entries from 2131034915 to 2131034935, the lowest range in the
     * class even though declared first. Each value is an id handle, not a color. The hex-like
     * digits in names such as sdm_color_ff000000 are part of the name only: that field holds
     * 2131034924, and nothing here turns a name into a value.
     */
    public static final class color {
        /**
         * Same private-constructor pattern as the outer type; each of the eight groups repeats it,
         * so none of them can be instantiated and each is used only through its static fields.
         */
        private color() {
        }

        /**
         * Offsets in this group follow the declared order from 2131034915. For example,
         * sdm_color_cta_text is seventh after this field and holds 2131034915 + 7 = 2131034922.
         * The field is public, static and not final, so any code can assign it, and every later
         * reader of color sees that new value instead of the initializer.
         */
        public static int sdm_color_40000000 = 2131034915;
        public static int sdm_color_73000000 = 2131034916;
        public static int sdm_color_99000000 = 2131034917;
        public static int sdm_color_999999 = 2131034918;
        public static int sdm_color_cccccc = 2131034919;
        /**
         * sdm_color_confirm_dialog_continue and sdm_color_confirm_dialog_line are separate from
         * the sdm_confirm_dialog_* colors further down. The similar prefixes share nothing: this
         * one is 2131034920 and sdm_confirm_dialog_0244e5 is 2131034929.
         */
        public static int sdm_color_confirm_dialog_continue = 2131034920;
        public static int sdm_color_confirm_dialog_line = 2131034921;
        public static int sdm_color_cta_text = 2131034922;
        public static int sdm_color_d9ffffff = 2131034923;
        public static int sdm_color_ff000000 = 2131034924;
        public static int sdm_color_red_packet_glod = 2131034925;
        public static int sdm_color_red_packet_glod2 = 2131034926;
        public static int sdm_color_reload_button = 2131034927;
        public static int sdm_color_spread = 2131034928;
        /**
         * Four colors carry the sdm_confirm_dialog_ prefix, 2131034929 through 2131034932.
         * sdm_confirm_dialog_cccccc (2131034930) and sdm_color_cccccc (2131034919) are different
         * ids despite the shared suffix.
         */
        public static int sdm_confirm_dialog_0244e5 = 2131034929;
        public static int sdm_confirm_dialog_cccccc = 2131034930;
        public static int sdm_confirm_dialog_d8d8d8 = 2131034931;
        public static int sdm_confirm_dialog_d9000000 = 2131034932;
        public static int sdm_dailog_background_color = 2131034933;
        public static int sdm_splash_background_color = 2131034934;
        /**
         * Last color entry; 2131034935 closes the range, 20 above the first, which gives the 21
         * fields declared in this group.
         */
        public static int sdm_splash_cta_color_single = 2131034935;
    }

    /**
     * Ids for views, 268 entries: 267 consecutive values from 2131231598 to 2131231864, then
     * view_main on its own at 2131232241. Numerically this range lies above the dimen and drawable
     * ranges even though it is declared second. Several names here repeat names in other groups
     * with different values, so the group name must always be part of the reference.
     */
    public static final class id {
        private id() {
        }

        /**
         * Start of the consecutive id run. Any field's position in the run equals its value minus
         * 2131231598; sdm_confirm_dialog_container at 2131231602 is at offset 4.
         */
        public static int sdm_base_media_ad_close = 2131231598;
        public static int sdm_base_media_view_content = 2131231599;
        /**
         * The confirm-dialog ids, 2131231600 through 2131231611, reuse names found in the string
         * group. For example, sdm_confirm_dialog_download_now is 2131231604 here but 2131820779 as
         * a string id.
         */
        public static int sdm_confirm_dialog_center_line = 2131231600;
        public static int sdm_confirm_dialog_center_line2 = 2131231601;
        public static int sdm_confirm_dialog_container = 2131231602;
        public static int sdm_confirm_dialog_desc = 2131231603;
        public static int sdm_confirm_dialog_download_now = 2131231604;
        public static int sdm_confirm_dialog_give_up = 2131231605;
        public static int sdm_confirm_dialog_icon = 2131231606;
        public static int sdm_confirm_dialog_permission_manage = 2131231607;
        public static int sdm_confirm_dialog_privacy_agreement = 2131231608;
        public static int sdm_confirm_dialog_publisher_name = 2131231609;
        public static int sdm_confirm_dialog_title = 2131231610;
        public static int sdm_confirm_dialog_version_name = 2131231611;
        /**
         * The sdm_iv_left and sdm_iv_right names with numeric or position suffixes are twelve
         * independent fields, 2131231612 through 2131231623. There is no array or indexed lookup
         * behind them, and no plain sdm_iv_right exists, so code that needs the set must list each
         * field by name.
         */
        public static int sdm_iv_left = 2131231612;
        public static int sdm_iv_left_01 = 2131231613;
        public static int sdm_iv_left_02 = 2131231614;
        public static int sdm_iv_left_03 = 2131231615;
        public static int sdm_iv_left_04 = 2131231616;
        public static int sdm_iv_left_bottom = 2131231617;
        public static int sdm_iv_left_top = 2131231618;
        public static int sdm_iv_right_01 = 2131231619;
        public static int sdm_iv_right_02 = 2131231620;
        public static int sdm_iv_right_03 = 2131231621;
        public static int sdm_iv_right_bottom = 2131231622;
        public static int sdm_iv_right_top = 2131231623;
        public static int sdm_ll_title_desc = 2131231624;
        public static int sdm_myoffer_ad_lable = 2131231625;
        public static int sdm_myoffer_ad_local_logo = 2131231626;
        /**
         * Named like the drawable sdm_myoffer_ad_logo but a different id: 2131231627 here against
         * 2131165822 there.
         */
        public static int sdm_myoffer_ad_logo = 2131231627;
        public static int sdm_myoffer_ad_logo_container = 2131231628;
        public static int sdm_myoffer_banner_ad_desc = 2131231629;
        public static int sdm_myoffer_banner_ad_from = 2131231630;
        public static int sdm_myoffer_banner_ad_install_btn = 2131231631;
        public static int sdm_myoffer_banner_ad_install_btn_container = 2131231632;
        public static int sdm_myoffer_banner_ad_logo_container = 2131231633;
        public static int sdm_myoffer_banner_ad_title = 2131231634;
        public static int sdm_myoffer_banner_center_line = 2131231635;
        public static int sdm_myoffer_banner_center_line2 = 2131231636;
        /**
         * Shares its simple name with drawable.sdm_myoffer_banner_close (2131165826). This view id
         * is 2131231637, so passing the wrong group's field yields a different resource or none of
         * the expected type.
         */
        public static int sdm_myoffer_banner_close = 2131231637;
        public static int sdm_myoffer_banner_desc = 2131231638;
        public static int sdm_myoffer_banner_icon = 2131231639;
        public static int sdm_myoffer_banner_icon_container = 2131231640;
        public static int sdm_myoffer_banner_root = 2131231641;
        public static int sdm_myoffer_banner_self_ad_logo = 2131231642;
        public static int sdm_myoffer_banner_self_ad_logo_label = 2131231643;
        public static int sdm_myoffer_banner_template_view = 2131231644;
        public static int sdm_myoffer_banner_view_for_anim_player_id = 2131231645;
        public static int sdm_myoffer_banner_view_id = 2131231646;
        public static int sdm_myoffer_banner_web = 2131231647;
        /**
         * Four distinct close-related view ids sit side by side, 2131231648 through 2131231651.
         * Each is its own field, so code that handles a close action for more than one of them has
         * to name each one.
         */
        public static int sdm_myoffer_btn_close_ch_id = 2131231648;
        public static int sdm_myoffer_btn_close_header_view_id = 2131231649;
        public static int sdm_myoffer_btn_close_id = 2131231650;
        public static int sdm_myoffer_btn_countdown_close_id = 2131231651;
        public static int sdm_myoffer_btn_mute_id = 2131231652;
        public static int sdm_myoffer_button_group = 2131231653;
        public static int sdm_myoffer_center_line = 2131231654;
        public static int sdm_myoffer_center_line1 = 2131231655;
        public static int sdm_myoffer_center_line2 = 2131231656;
        public static int sdm_myoffer_center_line3 = 2131231657;
        public static int sdm_myoffer_confirm_continue = 2131231658;
        public static int sdm_myoffer_confirm_give_up = 2131231659;
        public static int sdm_myoffer_confirm_line_1 = 2131231660;
        public static int sdm_myoffer_confirm_line_2 = 2131231661;
        /**
         * Also present as string.sdm_myoffer_confirm_msg (2131820795). This view id is 2131231662;
         * the two are not interchangeable even though they share a name.
         */
        public static int sdm_myoffer_confirm_msg = 2131231662;
        public static int sdm_myoffer_count_down_view_id = 2131231663;
        public static int sdm_myoffer_cta_button_major = 2131231664;
        public static int sdm_myoffer_cta_button_minor = 2131231665;
        public static int sdm_myoffer_disclaimer = 2131231666;
        public static int sdm_myoffer_end_card_id = 2131231667;
        public static int sdm_myoffer_feedback_container = 2131231668;
        public static int sdm_myoffer_feedback_et = 2131231669;
        public static int sdm_myoffer_feedback_iv_close = 2131231670;
        public static int sdm_myoffer_feedback_ll_abnormal = 2131231671;
        public static int sdm_myoffer_feedback_ll_id = 2131231672;
        public static int sdm_myoffer_feedback_ll_nobg_id = 2131231673;
        public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131231674;
        public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131231675;
        public static int sdm_myoffer_feedback_privacy_web_container = 2131231676;
        /**
         * The nine numbered feedback text ids, sdm_myoffer_feedback_tv_1 to _9, hold 2131231677
         * through 2131231685. They are followed by named entries such as _abnormal and _commit at
         * 2131231686 and 2131231687, so the numbered part of the run ends at _9.
         */
        public static int sdm_myoffer_feedback_tv_1 = 2131231677;
        public static int sdm_myoffer_feedback_tv_2 = 2131231678;
        public static int sdm_myoffer_feedback_tv_3 = 2131231679;
        public static int sdm_myoffer_feedback_tv_4 = 2131231680;
        public static int sdm_myoffer_feedback_tv_5 = 2131231681;
        public static int sdm_myoffer_feedback_tv_6 = 2131231682;
        public static int sdm_myoffer_feedback_tv_7 = 2131231683;
        public static int sdm_myoffer_feedback_tv_8 = 2131231684;
        public static int sdm_myoffer_feedback_tv_9 = 2131231685;
        public static int sdm_myoffer_feedback_tv_abnormal = 2131231686;
        public static int sdm_myoffer_feedback_tv_commit = 2131231687;
        public static int sdm_myoffer_feedback_tv_other_suggestion = 2131231688;
        public static int sdm_myoffer_feedback_tv_report_ad = 2131231689;
        public static int sdm_myoffer_feedback_tv_title = 2131231690;
        public static int sdm_myoffer_fl_invalid_btn = 2131231691;
        public static int sdm_myoffer_four_element_container = 2131231692;
        public static int sdm_myoffer_four_element_container_bg = 2131231693;
        public static int sdm_myoffer_four_element_container_subinfo = 2131231694;
        public static int sdm_myoffer_full_screen_top_banner_cta = 2131231695;
        public static int sdm_myoffer_full_screen_top_banner_desc = 2131231696;
        public static int sdm_myoffer_full_screen_top_banner_icon = 2131231697;
        public static int sdm_myoffer_full_screen_top_banner_title = 2131231698;
        public static int sdm_myoffer_full_screen_view_id = 2131231699;
        public static int sdm_myoffer_function_manage = 2131231700;
        public static int sdm_myoffer_g2c_click_text = 2131231701;
        public static int sdm_myoffer_g2c_ct_cta = 2131231702;
        public static int sdm_myoffer_g2c_ct_min = 2131231703;
        public static int sdm_myoffer_g2c_ct_sec = 2131231704;
        /**
         * sdm_myoffer_g2c_fullori_bg and sdm_myoffer_g2c_fullori_finger exist in both this group
         * and drawable. Here they are 2131231705 and 2131231707; as drawables they are 2131165865
         * and 2131165867.
         */
        public static int sdm_myoffer_g2c_fullori_bg = 2131231705;
        public static int sdm_myoffer_g2c_fullori_container = 2131231706;
        public static int sdm_myoffer_g2c_fullori_finger = 2131231707;
        public static int sdm_myoffer_g2c_fullori_text = 2131231708;
        /**
         * sdm_myoffer_g2c_gift_chop is a view id (2131231709) and separately a drawable id
         * (2131165870).
         */
        public static int sdm_myoffer_g2c_gift_chop = 2131231709;
        public static int sdm_myoffer_g2c_gift_group = 2131231710;
        /**
         * sdm_myoffer_g2c_hint_text is 2131231711 here and 2131820820 in the string group.
         */
        public static int sdm_myoffer_g2c_hint_text = 2131231711;
        public static int sdm_myoffer_g2c_item_close_iv = 2131231712;
        public static int sdm_myoffer_g2c_item_container = 2131231713;
        public static int sdm_myoffer_g2c_item_finger = 2131231714;
        public static int sdm_myoffer_g2c_item_g2c_finger = 2131231715;
        public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131231716;
        public static int sdm_myoffer_g2c_item_gift_icon = 2131231717;
        public static int sdm_myoffer_g2c_item_line = 2131231718;
        public static int sdm_myoffer_g2c_item_lucky_bag_icon = 2131231719;
        public static int sdm_myoffer_g2c_item_lucky_bag_iv = 2131231720;
        public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131231721;
        public static int sdm_myoffer_g2c_item_point = 2131231722;
        public static int sdm_myoffer_g2c_item_ribbon = 2131231723;
        /**
         * sdm_myoffer_g2c_jump_confirm_ignore is also a string id (2131820829). This view id is
         * 2131231724.
         */
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131231724;
        public static int sdm_myoffer_g2c_picvertify = 2131231725;
        public static int sdm_myoffer_g2c_picvertify_seekbar = 2131231726;
        /**
         * The two question-answer ids are separate fields (2131231727 and 2131231728); nothing
         * here groups them into a list.
         */
        public static int sdm_myoffer_g2c_question_answer1 = 2131231727;
        public static int sdm_myoffer_g2c_question_answer2 = 2131231728;
        public static int sdm_myoffer_g2c_question_title = 2131231729;
        /**
         * sdm_myoffer_g2c_slide_finger (2131231730) and sdm_myoffer_g2c_white_line (2131231732)
         * reappear as drawables at 2131165878 and 2131165879.
         */
        public static int sdm_myoffer_g2c_slide_finger = 2131231730;
        public static int sdm_myoffer_g2c_slide_hint = 2131231731;
        public static int sdm_myoffer_g2c_white_line = 2131231732;
        public static int sdm_myoffer_guide2click_container = 2131231733;
        public static int sdm_myoffer_guide2click_mask = 2131231734;
        public static int sdm_myoffer_guide_to_click_finger = 2131231735;
        public static int sdm_myoffer_guide_to_click_hint = 2131231736;
        public static int sdm_myoffer_half_screen_view_id = 2131231737;
        public static int sdm_myoffer_header_panel_view_id = 2131231738;
        public static int sdm_myoffer_img_red_packet_header = 2131231739;
        /**
         * sdm_myoffer_include_4_element also names a layout (2131427648). This view id is
         * 2131231740, so the group name decides which resource a reference means.
         */
        public static int sdm_myoffer_include_4_element = 2131231740;
        public static int sdm_myoffer_include_invalid_button_full_screen = 2131231741;
        public static int sdm_myoffer_inctask_answer_hint = 2131231742;
        public static int sdm_myoffer_inctask_answer_right = 2131231743;
        public static int sdm_myoffer_inctask_answer_wrong = 2131231744;
        public static int sdm_myoffer_inctask_close_view = 2131231745;
        public static int sdm_myoffer_inctask_container = 2131231746;
        public static int sdm_myoffer_inctask_cta = 2131231747;
        public static int sdm_myoffer_inctask_desc = 2131231748;
        public static int sdm_myoffer_inctask_icon = 2131231749;
        public static int sdm_myoffer_inctask_right_hint = 2131231750;
        public static int sdm_myoffer_inctask_subtitle = 2131231751;
        public static int sdm_myoffer_inctask_title = 2131231752;
        public static int sdm_myoffer_invalid_btn = 2131231753;
        public static int sdm_myoffer_iv_banner_icon = 2131231754;
        public static int sdm_myoffer_letter_icon = 2131231755;
        public static int sdm_myoffer_letter_top = 2131231756;
        public static int sdm_myoffer_ll_ad_mute = 2131231757;
        public static int sdm_myoffer_ll_jump_confirm_container = 2131231758;
        public static int sdm_myoffer_ll_red_packet_price = 2131231759;
        public static int sdm_myoffer_ll_title_desc_container = 2131231760;
        public static int sdm_myoffer_ll_top_content = 2131231761;
        public static int sdm_myoffer_loading_id = 2131231762;
        public static int sdm_myoffer_main_resouce_container = 2131231763;
        public static int sdm_myoffer_media_ad_bg_blur = 2131231764;
        public static int sdm_myoffer_media_ad_container = 2131231765;
        public static int sdm_myoffer_media_ad_cta = 2131231766;
        public static int sdm_myoffer_media_ad_cta_container = 2131231767;
        public static int sdm_myoffer_media_ad_icon = 2131231768;
        public static int sdm_myoffer_media_ad_main_image = 2131231769;
        public static int sdm_myoffer_media_ad_main_image_container = 2131231770;
        public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131231771;
        public static int sdm_myoffer_media_ad_video_player = 2131231772;
        public static int sdm_myoffer_panel_cta_layout = 2131231773;
        public static int sdm_myoffer_panel_view_blank = 2131231774;
        public static int sdm_myoffer_permission_manage = 2131231775;
        public static int sdm_myoffer_player_view_container_id = 2131231776;
        public static int sdm_myoffer_player_view_cover_icon_id = 2131231777;
        public static int sdm_myoffer_player_view_cover_img_id = 2131231778;
        public static int sdm_myoffer_player_view_fail_id = 2131231779;
        public static int sdm_myoffer_player_view_id = 2131231780;
        public static int sdm_myoffer_player_view_progress_bar_id = 2131231781;
        public static int sdm_myoffer_player_view_replay_img_id = 2131231782;
        public static int sdm_myoffer_player_view_resume_img_id = 2131231783;
        public static int sdm_myoffer_privacy_agreement = 2131231784;
        public static int sdm_myoffer_publisher_name = 2131231785;
        public static int sdm_myoffer_red_packet_ad_bless = 2131231786;
        public static int sdm_myoffer_red_packet_ad_bless_2 = 2131231787;
        public static int sdm_myoffer_red_packet_ad_hint_link = 2131231788;
        public static int sdm_myoffer_red_packet_ad_icon = 2131231789;
        public static int sdm_myoffer_red_packet_ad_icon_2 = 2131231790;
        public static int sdm_myoffer_red_packet_ad_title = 2131231791;
        public static int sdm_myoffer_red_packet_ad_title_2 = 2131231792;
        public static int sdm_myoffer_red_packet_anim_open_icon = 2131231793;
        /**
         * The red-packet view ids run 2131231786 through 2131231799; the _2 variants of bless,
         * icon and title are separate fields placed right after their unsuffixed partners.
         */
        public static int sdm_myoffer_red_packet_cover = 2131231794;
        public static int sdm_myoffer_red_packet_cta = 2131231795;
        public static int sdm_myoffer_red_packet_half_bottombg = 2131231796;
        public static int sdm_myoffer_red_packet_half_topbg = 2131231797;
        public static int sdm_myoffer_red_packet_open_icon = 2131231798;
        public static int sdm_myoffer_red_packet_receive_page = 2131231799;
        public static int sdm_myoffer_rl = 2131231800;
        public static int sdm_myoffer_rl_root = 2131231801;
        public static int sdm_myoffer_rl_title = 2131231802;
        public static int sdm_myoffer_second_ec_ad_desc = 2131231803;
        public static int sdm_myoffer_second_ec_ad_icon = 2131231804;
        public static int sdm_myoffer_second_ec_ad_poster = 2131231805;
        public static int sdm_myoffer_second_ec_ad_title = 2131231806;
        public static int sdm_myoffer_second_ec_container = 2131231807;
        public static int sdm_myoffer_second_ec_cta = 2131231808;
        public static int sdm_myoffer_shake_border_view = 2131231809;
        public static int sdm_myoffer_shake_hint_text = 2131231810;
        public static int sdm_myoffer_shake_text_hint_img = 2131231811;
        public static int sdm_myoffer_shake_text_hint_title = 2131231812;
        public static int sdm_myoffer_simple_background = 2131231813;
        public static int sdm_myoffer_simple_main_image = 2131231814;
        public static int sdm_myoffer_special_cancel_text = 2131231815;
        public static int sdm_myoffer_special_countdown_text = 2131231816;
        public static int sdm_myoffer_splash_ad_bottom_bg = 2131231817;
        public static int sdm_myoffer_splash_ad_bottom_container = 2131231818;
        public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131231819;
        public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131231820;
        public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131231821;
        public static int sdm_myoffer_splash_ad_content_image_area = 2131231822;
        public static int sdm_myoffer_splash_ad_cta_layout = 2131231823;
        public static int sdm_myoffer_splash_ad_lable = 2131231824;
        public static int sdm_myoffer_splash_ad_lable_area = 2131231825;
        public static int sdm_myoffer_splash_ad_title = 2131231826;
        public static int sdm_myoffer_splash_ambience_bg = 2131231827;
        public static int sdm_myoffer_splash_bg = 2131231828;
        public static int sdm_myoffer_splash_cta_shake = 2131231829;
        public static int sdm_myoffer_splash_cta_text = 2131231830;
        public static int sdm_myoffer_splash_desc = 2131231831;
        public static int sdm_myoffer_splash_endcard_count_down_text = 2131231832;
        public static int sdm_myoffer_splash_endcard_cta = 2131231833;
        public static int sdm_myoffer_splash_endcard_desc = 2131231834;
        public static int sdm_myoffer_splash_endcard_header_container = 2131231835;
        public static int sdm_myoffer_splash_endcard_icon = 2131231836;
        public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131231837;
        public static int sdm_myoffer_splash_endcard_title = 2131231838;
        public static int sdm_myoffer_splash_endcard_top_bg = 2131231839;
        public static int sdm_myoffer_splash_icon = 2131231840;
        public static int sdm_myoffer_splash_root = 2131231841;
        public static int sdm_myoffer_splash_shake_border_img = 2131231842;
        public static int sdm_myoffer_splash_shake_hint_text = 2131231843;
        public static int sdm_myoffer_splash_skip = 2131231844;
        public static int sdm_myoffer_splash_skip_area = 2131231845;
        public static int sdm_myoffer_splash_web = 2131231846;
        public static int sdm_myoffer_template_bg_desc = 2131231847;
        public static int sdm_myoffer_title_desc = 2131231848;
        public static int sdm_myoffer_tv_banner_desc = 2131231849;
        public static int sdm_myoffer_tv_banner_desc2 = 2131231850;
        public static int sdm_myoffer_tv_banner_title = 2131231851;
        public static int sdm_myoffer_tv_countdown_text = 2131231852;
        public static int sdm_myoffer_tv_red_packet_number = 2131231853;
        public static int sdm_myoffer_tv_reward_tips_icon_id = 2131231854;
        public static int sdm_myoffer_tv_reward_tips_id = 2131231855;
        public static int sdm_myoffer_tv_reward_tips_ll_id = 2131231856;
        public static int sdm_myoffer_version_name = 2131231857;
        /**
         * The wave animation ids are a pair of fields, 2131231858 and 2131231859, with no third
         * member.
         */
        public static int sdm_myoffer_wave_anim_image = 2131231858;
        public static int sdm_myoffer_wave_anim_image2 = 2131231859;
        public static int sdm_tv_splash_shake_hint_icon = 2131231860;
        public static int sdm_tv_splash_shake_hint_text = 2131231861;
        public static int sdm_tv_splash_shake_view_hint_text = 2131231862;
        public static int sdm_tv_splash_shake_view_icon = 2131231863;
        /**
         * Last value of the consecutive run at 2131231864, 266 above the first. The same simple
         * name also appears as string.sdm_web_load_fail_refresh (2131820920) and
         * layout.sdm_web_load_fail_refresh (2131427717). Static-importing more than one of them
         * makes an unqualified use ambiguous, and that does not compile.
         */
        public static int sdm_web_load_fail_refresh = 2131231864;
        /**
         * view_main breaks the run: 2131232241 is 377 above the previous field, and it is the only
         * id without the sdm_ prefix. Offset arithmetic from 2131231598 does not reach it.
         */
        public static int view_main = 2131232241;
    }

    /**
     * Dimension ids, 38 entries from 2131100485 to 2131100522. Numerically they fall between the
     * color and drawable ranges. Each value is an id for a dimension, not a size in any unit.
     */
    public static final class dimen {
        private dimen() {
        }

        /**
         * First dimen; the offset rule holds here too, so sdm_myoffer_ad_choice_margin_bottom at
         * 2131100489 is four after this field.
         */
        public static int sdm_confirm_dialog_btn_height = 2131100485;
        public static int sdm_confirm_dialog_margin = 2131100486;
        public static int sdm_confirm_dialog_text_size_large = 2131100487;
        public static int sdm_confirm_dialog_text_size_normal = 2131100488;
        public static int sdm_myoffer_ad_choice_margin_bottom = 2131100489;
        public static int sdm_myoffer_ad_choice_margin_right = 2131100490;
        public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131100491;
        /**
         * The banner logo sizes come as eight separate fields, a height and a width for the plain,
         * _l, _s and _xs names, 2131100492 through 2131100499. Choosing among them is left to
         * callers; nothing here maps a size name to a field.
         */
        public static int sdm_myoffer_banner_ad_logo_height = 2131100492;
        public static int sdm_myoffer_banner_ad_logo_height_l = 2131100493;
        public static int sdm_myoffer_banner_ad_logo_height_s = 2131100494;
        public static int sdm_myoffer_banner_ad_logo_height_xs = 2131100495;
        public static int sdm_myoffer_banner_ad_logo_width = 2131100496;
        public static int sdm_myoffer_banner_ad_logo_width_l = 2131100497;
        public static int sdm_myoffer_banner_ad_logo_width_s = 2131100498;
        public static int sdm_myoffer_banner_ad_logo_width_xs = 2131100499;
        public static int sdm_myoffer_half_screen_button_size = 2131100500;
        /**
         * The half-screen desc and title sizes each have a _landscape and a _portrait field, as
         * four separate ids. Picking the right one per orientation is not done here.
         */
        public static int sdm_myoffer_half_screen_desc_size_landscape = 2131100501;
        public static int sdm_myoffer_half_screen_desc_size_portrait = 2131100502;
        public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131100503;
        public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131100504;
        public static int sdm_myoffer_half_screen_icon_size = 2131100505;
        public static int sdm_myoffer_half_screen_title_size_landscape = 2131100506;
        public static int sdm_myoffer_half_screen_title_size_portrait = 2131100507;
        public static int sdm_myoffer_landscape_banner_cta_max_width = 2131100508;
        public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131100509;
        public static int sdm_myoffer_normal_ad_logo_height = 2131100510;
        public static int sdm_myoffer_normal_ad_logo_width = 2131100511;
        public static int sdm_myoffer_panel_text_size_large = 2131100512;
        public static int sdm_myoffer_panel_text_size_middle = 2131100513;
        public static int sdm_myoffer_panel_text_size_small = 2131100514;
        public static int sdm_myoffer_splash_cta_height = 2131100515;
        public static int sdm_myoffer_splash_cta_padding_horizontal = 2131100516;
        public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131100517;
        public static int sdm_myoffer_splash_cta_text_size = 2131100518;
        /**
         * The spread distance has only _large and _normal variants, 2131100519 and 2131100520.
         */
        public static int sdm_myoffer_spread_max_distance_large = 2131100519;
        public static int sdm_myoffer_spread_max_distance_normal = 2131100520;
        public static int sdm_myoffer_template_margin_bottom = 2131100521;
        /**
         * Last dimen at 2131100522, 37 above the first, matching the 38 fields declared.
         */
        public static int sdm_myoffer_template_margin_white = 2131100522;
    }

    /**
     * Drawable ids, 129 entries from 2131165811 to 2131165939. Several names also appear in the id
     * group, where they hold unrelated values.
     */
    public static final class drawable {
        private drawable() {
        }

        /**
         * Six browser icons lead the group, 2131165811 through 2131165816, including separate _un
         * variants of the left and right icons as distinct ids.
         */
        public static int sdm_browser_close_icon = 2131165811;
        public static int sdm_browser_left_icon = 2131165812;
        public static int sdm_browser_refresh_icon = 2131165813;
        public static int sdm_browser_right_icon = 2131165814;
        public static int sdm_browser_unleft_icon = 2131165815;
        public static int sdm_browser_unright_icon = 2131165816;
        public static int sdm_confirm_dialog_btn_cta = 2131165817;
        public static int sdm_core_blue_corner_button_bg = 2131165818;
        public static int sdm_core_icon_close = 2131165819;
        public static int sdm_core_loading = 2131165820;
        public static int sdm_core_warn_icon = 2131165821;
        /**
         * sdm_myoffer_ad_logo and sdm_myoffer_ad_logo_default are two drawables, 2131165822 and
         * 2131165823. The view id of the same first name is 2131231627.
         */
        public static int sdm_myoffer_ad_logo = 2131165822;
        public static int sdm_myoffer_ad_logo_default = 2131165823;
        public static int sdm_myoffer_arrow_down_v2 = 2131165824;
        public static int sdm_myoffer_arrow_up = 2131165825;
        public static int sdm_myoffer_banner_close = 2131165826;
        public static int sdm_myoffer_base_close_icon = 2131165827;
        public static int sdm_myoffer_base_skip_icon = 2131165828;
        public static int sdm_myoffer_bg_ambience_border = 2131165829;
        public static int sdm_myoffer_bg_banner = 2131165830;
        public static int sdm_myoffer_bg_banner_ad_choice = 2131165831;
        public static int sdm_myoffer_bg_banner_native = 2131165832;
        public static int sdm_myoffer_bg_bottom_banner = 2131165833;
        public static int sdm_myoffer_bg_btn_cta_banner = 2131165834;
        public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131165835;
        public static int sdm_myoffer_bg_btn_player_action_36 = 2131165836;
        public static int sdm_myoffer_bg_button_radius_12 = 2131165837;
        public static int sdm_myoffer_bg_button_round_border_white = 2131165838;
        public static int sdm_myoffer_bg_circle_white = 2131165839;
        public static int sdm_myoffer_bg_feedback_button = 2131165840;
        public static int sdm_myoffer_bg_feedback_dialog = 2131165841;
        public static int sdm_myoffer_bg_feedback_submit = 2131165842;
        /**
         * Submit background states appear as three drawables: sdm_myoffer_bg_feedback_submit plus
         * its _normal and _pressed fields at 2131165842 through 2131165844. Each is an independent
         * id.
         */
        public static int sdm_myoffer_bg_feedback_submit_normal = 2131165843;
        public static int sdm_myoffer_bg_feedback_submit_pressed = 2131165844;
        public static int sdm_myoffer_bg_feedback_textview = 2131165845;
        public static int sdm_myoffer_bg_feedback_textview_color = 2131165846;
        public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131165847;
        /**
         * The feedback text background likewise has base, _color, _cta_color, _normal and _pressed
         * variants, 2131165845 through 2131165849.
         */
        public static int sdm_myoffer_bg_feedback_textview_normal = 2131165848;
        public static int sdm_myoffer_bg_feedback_textview_pressed = 2131165849;
        public static int sdm_myoffer_bg_red_radius_4 = 2131165850;
        public static int sdm_myoffer_bg_shake_border_thumb = 2131165851;
        public static int sdm_myoffer_bg_shake_native_border_thumb = 2131165852;
        public static int sdm_myoffer_bg_shake_thumb_hint = 2131165853;
        public static int sdm_myoffer_bg_single_pic_splash_shake = 2131165854;
        public static int sdm_myoffer_bg_splash_bottom = 2131165855;
        public static int sdm_myoffer_bg_splash_card_bottom = 2131165856;
        public static int sdm_myoffer_bg_splash_card_cta = 2131165857;
        public static int sdm_myoffer_bg_splash_card_top = 2131165858;
        public static int sdm_myoffer_bg_white_radius_14 = 2131165859;
        public static int sdm_myoffer_close_icon = 2131165860;
        public static int sdm_myoffer_dash_white_line = 2131165861;
        public static int sdm_myoffer_feedback_dialog_close = 2131165862;
        public static int sdm_myoffer_feedback_icon = 2131165863;
        public static int sdm_myoffer_finger_white_v1 = 2131165864;
        /**
         * First of the g2c drawables at 2131165865, which run to sdm_myoffer_g2c_white_point at
         * 2131165881. Names shared with the id group map to different values.
         */
        public static int sdm_myoffer_g2c_fullori_bg = 2131165865;
        public static int sdm_myoffer_g2c_fullori_corner_bg = 2131165866;
        public static int sdm_myoffer_g2c_fullori_finger = 2131165867;
        public static int sdm_myoffer_g2c_gesture_arrow = 2131165868;
        public static int sdm_myoffer_g2c_gesture_bg = 2131165869;
        public static int sdm_myoffer_g2c_gift_chop = 2131165870;
        public static int sdm_myoffer_g2c_jump_confirm_bg = 2131165871;
        public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131165872;
        public static int sdm_myoffer_g2c_lucky_bag_arrow = 2131165873;
        public static int sdm_myoffer_g2c_lucky_bag_mask = 2131165874;
        public static int sdm_myoffer_g2c_question_dialog_bg = 2131165875;
        public static int sdm_myoffer_g2c_question_dialog_cta_bg = 2131165876;
        public static int sdm_myoffer_g2c_seek_bar_bg = 2131165877;
        public static int sdm_myoffer_g2c_slide_finger = 2131165878;
        public static int sdm_myoffer_g2c_white_line = 2131165879;
        public static int sdm_myoffer_g2c_white_line_2 = 2131165880;
        public static int sdm_myoffer_g2c_white_point = 2131165881;
        public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131165882;
        public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131165883;
        public static int sdm_myoffer_icon_close_with_border = 2131165884;
        public static int sdm_myoffer_icon_red_packet = 2131165885;
        public static int sdm_myoffer_invalid_button_shape = 2131165886;
        public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131165887;
        public static int sdm_myoffer_left_white_arrow = 2131165888;
        public static int sdm_myoffer_letter_bottom = 2131165889;
        public static int sdm_myoffer_loading = 2131165890;
        public static int sdm_myoffer_mask_half_shadow_bg = 2131165891;
        public static int sdm_myoffer_native_bg_desc = 2131165892;
        public static int sdm_myoffer_open_icon_gold = 2131165893;
        public static int sdm_myoffer_panel_textview_2 = 2131165894;
        public static int sdm_myoffer_panel_textview_banner = 2131165895;
        public static int sdm_myoffer_player_fail = 2131165896;
        public static int sdm_myoffer_player_replay = 2131165897;
        public static int sdm_myoffer_player_resume = 2131165898;
        public static int sdm_myoffer_red_packet_bottom_half = 2131165899;
        public static int sdm_myoffer_red_packet_cta_button = 2131165900;
        public static int sdm_myoffer_red_packet_ec_bottom = 2131165901;
        public static int sdm_myoffer_red_packet_ec_icon = 2131165902;
        /**
         * Six numbered red-packet frames, 2131165903 through 2131165908. They are not collected
         * into an array, so code that plays them in order must name all six.
         */
        public static int sdm_myoffer_red_packet_frame1 = 2131165903;
        public static int sdm_myoffer_red_packet_frame2 = 2131165904;
        public static int sdm_myoffer_red_packet_frame3 = 2131165905;
        public static int sdm_myoffer_red_packet_frame4 = 2131165906;
        public static int sdm_myoffer_red_packet_frame5 = 2131165907;
        public static int sdm_myoffer_red_packet_frame6 = 2131165908;
        public static int sdm_myoffer_red_packet_receive_page_top = 2131165909;
        public static int sdm_myoffer_reward_icon = 2131165910;
        public static int sdm_myoffer_right_arrow = 2131165911;
        public static int sdm_myoffer_rp_second_endcard_bg = 2131165912;
        public static int sdm_myoffer_second_endcard_bg = 2131165913;
        public static int sdm_myoffer_seek_bar_icon = 2131165914;
        public static int sdm_myoffer_shake_icon = 2131165915;
        public static int sdm_myoffer_skip_icon = 2131165916;
        /**
         * Three numbered slide-up arrows, 2131165917 through 2131165919, again separate fields.
         */
        public static int sdm_myoffer_slide_up_arrow_1 = 2131165917;
        public static int sdm_myoffer_slide_up_arrow_2 = 2131165918;
        public static int sdm_myoffer_slide_up_arrow_3 = 2131165919;
        public static int sdm_myoffer_splash_ad_label_bg = 2131165920;
        public static int sdm_myoffer_splash_bg_info = 2131165921;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131165922;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131165923;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131165924;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131165925;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131165926;
        public static int sdm_myoffer_splash_bg_shake_hint_text = 2131165927;
        public static int sdm_myoffer_splash_bg_skip = 2131165928;
        public static int sdm_myoffer_splash_star = 2131165929;
        public static int sdm_myoffer_splash_star_gray = 2131165930;
        /**
         * Four mute-related drawables, 2131165931 through 2131165934: two mute icons plus _v2 mute
         * and no-mute variants.
         */
        public static int sdm_myoffer_video_mute_icon = 2131165931;
        public static int sdm_myoffer_video_mute_icon_s = 2131165932;
        public static int sdm_myoffer_video_mute_v2 = 2131165933;
        public static int sdm_myoffer_video_no_mute_v2 = 2131165934;
        public static int sdm_myoffer_webview_bg_reload_button = 2131165935;
        public static int sdm_myoffer_webview_reload_icon = 2131165936;
        public static int sdm_player_view_placeholder_icon = 2131165937;
        public static int sdm_reward_tips_icon = 2131165938;
        /**
         * Last drawable at 2131165939, 128 above the first, which gives the 129 fields declared.
         */
        public static int sdm_reward_tips_icon_check = 2131165939;
    }

    /**
     * String ids, 152 entries from 2131820769 to 2131820920. Numerically this range sits above
     * layout and below style. Each field is a handle for text, not the text itself.
     */
    public static final class string {
        private string() {
        }

        /**
         * First string; sdm_btn_cancel at 2131820772 is three after it, following the offset rule.
         */
        public static int sdm_basead_ad_text = 2131820769;
        public static int sdm_basead_click_empty = 2131820770;
        public static int sdm_basead_click_fail = 2131820771;
        public static int sdm_btn_cancel = 2131820772;
        public static int sdm_btn_install = 2131820773;
        public static int sdm_btn_install_tip = 2131820774;
        public static int sdm_btn_open = 2131820775;
        public static int sdm_btn_open_tip = 2131820776;
        public static int sdm_confirm_dialog_application_desc = 2131820777;
        public static int sdm_confirm_dialog_application_permission = 2131820778;
        /**
         * sdm_confirm_dialog_download_now, _give_up and _privacy_agreement here (2131820779,
         * 2131820780, 2131820782) share names with view ids 2131231604, 2131231605 and 2131231608.
         * sdm_confirm_dialog_install_give_up sits between them and has no view-id twin.
         */
        public static int sdm_confirm_dialog_download_now = 2131820779;
        public static int sdm_confirm_dialog_give_up = 2131820780;
        public static int sdm_confirm_dialog_install_give_up = 2131820781;
        public static int sdm_confirm_dialog_privacy_agreement = 2131820782;
        public static int sdm_confirm_dialog_publisher = 2131820783;
        public static int sdm_confirm_dialog_version = 2131820784;
        public static int sdm_cta_download_finished = 2131820785;
        public static int sdm_cta_download_installed = 2131820786;
        public static int sdm_cta_download_paused = 2131820787;
        public static int sdm_cta_downloading = 2131820788;
        public static int sdm_location_allow = 2131820789;
        public static int sdm_location_ask_title = 2131820790;
        public static int sdm_location_deny = 2131820791;
        public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131820792;
        public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131820793;
        public static int sdm_myoffer_click_no_response = 2131820794;
        /**
         * String twin of id.sdm_myoffer_confirm_msg: 2131820795 here against 2131231662 there.
         */
        public static int sdm_myoffer_confirm_msg = 2131820795;
        public static int sdm_myoffer_continue = 2131820796;
        public static int sdm_myoffer_count_down_finish_rewarded = 2131820797;
        public static int sdm_myoffer_count_down_to_rewarded = 2131820798;
        public static int sdm_myoffer_cta_install_now = 2131820799;
        public static int sdm_myoffer_cta_learn_more = 2131820800;
        public static int sdm_myoffer_feedback_abnormal = 2131820801;
        public static int sdm_myoffer_feedback_black_white_screen = 2131820802;
        public static int sdm_myoffer_feedback_can_not_close = 2131820803;
        public static int sdm_myoffer_feedback_fraud_ads = 2131820804;
        public static int sdm_myoffer_feedback_hint = 2131820805;
        public static int sdm_myoffer_feedback_induce_click = 2131820806;
        public static int sdm_myoffer_feedback_not_interesting = 2131820807;
        public static int sdm_myoffer_feedback_plagiarism = 2131820808;
        public static int sdm_myoffer_feedback_report = 2131820809;
        public static int sdm_myoffer_feedback_submit = 2131820810;
        public static int sdm_myoffer_feedback_suggestion = 2131820811;
        public static int sdm_myoffer_feedback_text = 2131820812;
        public static int sdm_myoffer_feedback_video_freeze = 2131820813;
        public static int sdm_myoffer_feedback_violation_of_laws = 2131820814;
        public static int sdm_myoffer_feedback_vulgar_porn = 2131820815;
        public static int sdm_myoffer_g2c_chop_once_subtitle = 2131820816;
        public static int sdm_myoffer_g2c_chop_once_title = 2131820817;
        public static int sdm_myoffer_g2c_fuu_ori_hint = 2131820818;
        public static int sdm_myoffer_g2c_fuu_ori_hint_small = 2131820819;
        /**
         * String twin of id.sdm_myoffer_g2c_hint_text (2131231711); this one holds 2131820820.
         */
        public static int sdm_myoffer_g2c_hint_text = 2131820820;
        public static int sdm_myoffer_g2c_inner_ct_cta = 2131820821;
        public static int sdm_myoffer_g2c_inner_ct_hint = 2131820822;
        public static int sdm_myoffer_g2c_inner_ct_subtitle = 2131820823;
        /**
         * The inner countdown strings include tile_end, tile_start and title as three separate
         * fields, 2131820824 through 2131820826.
         */
        public static int sdm_myoffer_g2c_inner_ct_tile_end = 2131820824;
        public static int sdm_myoffer_g2c_inner_ct_tile_start = 2131820825;
        public static int sdm_myoffer_g2c_inner_ct_title = 2131820826;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131820827;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131820828;
        /**
         * String twin of id.sdm_myoffer_g2c_jump_confirm_ignore; the values differ, 2131820829
         * here against 2131231724.
         */
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131820829;
        public static int sdm_myoffer_g2c_lucky_bag_subtitle = 2131820830;
        public static int sdm_myoffer_g2c_lucky_bag_title = 2131820831;
        public static int sdm_myoffer_g2c_puzzle_v2_hint = 2131820832;
        public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131820833;
        public static int sdm_myoffer_g2c_puzzle_v2_title = 2131820834;
        public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131820835;
        public static int sdm_myoffer_g2c_question_dialog_hint = 2131820836;
        public static int sdm_myoffer_g2c_question_dialog_title = 2131820837;
        public static int sdm_myoffer_g2c_seek_to_click = 2131820838;
        public static int sdm_myoffer_g2c_slide_to_click = 2131820839;
        public static int sdm_myoffer_g2c_slide_to_click2 = 2131820840;
        public static int sdm_myoffer_give_up = 2131820841;
        public static int sdm_myoffer_inctask_cts_completed = 2131820842;
        public static int sdm_myoffer_inctask_cts_completed_cta = 2131820843;
        public static int sdm_myoffer_inctask_cts_cta_text = 2131820844;
        public static int sdm_myoffer_inctask_cts_hint = 2131820845;
        public static int sdm_myoffer_inctask_cts_hint2 = 2131820846;
        public static int sdm_myoffer_inctask_cts_subtitle = 2131820847;
        public static int sdm_myoffer_inctask_cts_time = 2131820848;
        public static int sdm_myoffer_inctask_cts_title = 2131820849;
        public static int sdm_myoffer_inctask_qa_default_wrong = 2131820850;
        public static int sdm_myoffer_inctask_qa_subtitle = 2131820851;
        public static int sdm_myoffer_inctask_qa_title = 2131820852;
        public static int sdm_myoffer_inctask_qa_toast_right = 2131820853;
        public static int sdm_myoffer_inctask_qa_toast_wrong = 2131820854;
        public static int sdm_myoffer_intercept_web_file_download = 2131820855;
        public static int sdm_myoffer_minor_cta_text = 2131820856;
        public static int sdm_myoffer_next_step = 2131820857;
        public static int sdm_myoffer_panel_disclaimer = 2131820858;
        public static int sdm_myoffer_panel_funtion = 2131820859;
        public static int sdm_myoffer_panel_permission = 2131820860;
        public static int sdm_myoffer_panel_privacy = 2131820861;
        public static int sdm_myoffer_panel_version = 2131820862;
        public static int sdm_myoffer_red_packet_bless_text = 2131820863;
        public static int sdm_myoffer_red_packet_cta_text = 2131820864;
        public static int sdm_myoffer_red_packet_currency = 2131820865;
        public static int sdm_myoffer_red_packet_hint_link4_text = 2131820866;
        public static int sdm_myoffer_red_packet_hint_linkother_text = 2131820867;
        public static int sdm_myoffer_red_packet_title_text = 2131820868;
        /**
         * Three reward exit-confirm strings (continue, give_up, msg) are at 2131820869 through
         * 2131820871. A differently prefixed sdm_myoffer_anim_reward_exit_confirm_ pair sits
         * earlier at 2131820792 and 2131820793, and there is no give_up member in that pair.
         */
        public static int sdm_myoffer_reward_exit_confirm_continue = 2131820869;
        public static int sdm_myoffer_reward_exit_confirm_give_up = 2131820870;
        public static int sdm_myoffer_reward_exit_confirm_msg = 2131820871;
        public static int sdm_myoffer_reward_exit_tips_msg = 2131820872;
        public static int sdm_myoffer_reward_tips = 2131820873;
        public static int sdm_myoffer_reward_tips_rewarded = 2131820874;
        public static int sdm_myoffer_rp_second_endcard_title = 2131820875;
        public static int sdm_myoffer_rp_second_hint_link4_text = 2131820876;
        public static int sdm_myoffer_rp_second_hint_linkother_text = 2131820877;
        public static int sdm_myoffer_second_endcard_title = 2131820878;
        public static int sdm_myoffer_shake_desc = 2131820879;
        public static int sdm_myoffer_shake_full_title = 2131820880;
        public static int sdm_myoffer_shake_full_title_download_type = 2131820881;
        public static int sdm_myoffer_shake_simple_title = 2131820882;
        public static int sdm_myoffer_shake_simple_title2 = 2131820883;
        public static int sdm_myoffer_shake_title = 2131820884;
        public static int sdm_myoffer_slide_hint = 2131820885;
        public static int sdm_myoffer_special_note_cancel = 2131820886;
        public static int sdm_myoffer_special_note_delay_click = 2131820887;
        public static int sdm_myoffer_special_note_delay_click_simple = 2131820888;
        public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131820889;
        public static int sdm_myoffer_splash_asseblem_card_title = 2131820890;
        public static int sdm_myoffer_splash_bottom_hint = 2131820891;
        public static int sdm_myoffer_splash_bottom_hint2 = 2131820892;
        public static int sdm_myoffer_splash_skip_text = 2131820893;
        public static int sdm_myoffer_sub_close_default_skip_text = 2131820894;
        public static int sdm_myoffer_sub_close_default_text = 2131820895;
        public static int sdm_myoffer_sub_close_default_title = 2131820896;
        public static int sdm_myoffer_tap_for_detail = 2131820897;
        public static int sdm_myoffer_tap_for_detail2 = 2131820898;
        public static int sdm_myoffer_video_paly_fail_tips = 2131820899;
        public static int sdm_myoffer_webview_reload = 2131820900;
        /**
         * Eight notification strings run 2131820901 through 2131820908. Several come in pairs
         * where one name adds _or_pause, and each of those is its own id.
         */
        public static int sdm_notification_click_to_install = 2131820901;
        public static int sdm_notification_click_to_open = 2131820902;
        public static int sdm_notification_click_to_retry = 2131820903;
        public static int sdm_notification_continue_to_download = 2131820904;
        public static int sdm_notification_in_download = 2131820905;
        public static int sdm_notification_in_download_or_pause = 2131820906;
        public static int sdm_notification_waiting_for_download = 2131820907;
        public static int sdm_notification_waiting_for_download_or_pause = 2131820908;
        public static int sdm_sample_dialog_confirm = 2131820909;
        public static int sdm_sample_dialog_download_app = 2131820910;
        public static int sdm_sample_dialog_give_up = 2131820911;
        public static int sdm_sample_dialog_install_app = 2131820912;
        public static int sdm_web_download_file_cancel = 2131820913;
        public static int sdm_web_download_file_confirm = 2131820914;
        public static int sdm_web_download_file_confirm_title = 2131820915;
        public static int sdm_web_land_page_dialog_stay = 2131820916;
        public static int sdm_web_land_page_dialog_title = 2131820917;
        public static int sdm_web_land_page_dialog_yes = 2131820918;
        public static int sdm_web_load_fail_hint = 2131820919;
        /**
         * Last string at 2131820920, 151 above the first. It shares its name with an id and a
         * layout.
         */
        public static int sdm_web_load_fail_refresh = 2131820920;
    }

    /**
     * Layout ids, 117 entries from 2131427601 to 2131427717.
     */
    public static final class layout {
        private layout() {
        }

        public static int sdm_base_myoffer_media_ad_view = 2131427601;
        public static int sdm_confirm = 2131427602;
        /**
         * Each of the five size-suffixed banner ad layouts here (300x250, 320x50, 320x90, 728x90
         * and no_main_res_320x90) has a native counterpart declared below. pure_picture and
         * template exist only in the non-native form. The digits are part of the names; the values
         * stay consecutive, 2131427603 through 2131427614.
         */
        public static int sdm_myoffer_banner_ad_layout_300x250 = 2131427603;
        public static int sdm_myoffer_banner_ad_layout_320x50 = 2131427604;
        public static int sdm_myoffer_banner_ad_layout_320x90 = 2131427605;
        public static int sdm_myoffer_banner_ad_layout_728x90 = 2131427606;
        public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131427607;
        public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131427608;
        public static int sdm_myoffer_banner_ad_layout_template = 2131427609;
        public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131427610;
        public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131427611;
        public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131427612;
        public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131427613;
        public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131427614;
        public static int sdm_myoffer_close_cta_button_layout = 2131427615;
        public static int sdm_myoffer_close_header_view = 2131427616;
        public static int sdm_myoffer_confirm_dialog = 2131427617;
        public static int sdm_myoffer_cta_button_layout = 2131427618;
        public static int sdm_myoffer_endcard_improve_red_packet = 2131427619;
        public static int sdm_myoffer_endcard_improve_rp_second_endcard = 2131427620;
        public static int sdm_myoffer_endcard_improve_second_endcard = 2131427621;
        public static int sdm_myoffer_feedback = 2131427622;
        public static int sdm_myoffer_feedback_button = 2131427623;
        public static int sdm_myoffer_feedback_land = 2131427624;
        public static int sdm_myoffer_full_screen = 2131427625;
        public static int sdm_myoffer_full_screen_top_panel = 2131427626;
        public static int sdm_myoffer_g2c_inner_count_down_view = 2131427627;
        public static int sdm_myoffer_g2c_v2_chop_once = 2131427628;
        public static int sdm_myoffer_g2c_v2_finger_slide_up = 2131427629;
        public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131427630;
        public static int sdm_myoffer_g2c_v2_full_orientation = 2131427631;
        public static int sdm_myoffer_g2c_v2_gesture = 2131427632;
        public static int sdm_myoffer_g2c_v2_gesture_v2 = 2131427633;
        public static int sdm_myoffer_g2c_v2_hint_text = 2131427634;
        public static int sdm_myoffer_g2c_v2_jump_confirm = 2131427635;
        public static int sdm_myoffer_g2c_v2_lucky_bag = 2131427636;
        public static int sdm_myoffer_g2c_v2_pic_vertify = 2131427637;
        public static int sdm_myoffer_g2c_v2_puzzle_v2 = 2131427638;
        public static int sdm_myoffer_g2c_v2_question_dialog = 2131427639;
        public static int sdm_myoffer_guide_to_click = 2131427640;
        public static int sdm_myoffer_guide_to_click_v2 = 2131427641;
        public static int sdm_myoffer_h5_template_half_screen = 2131427642;
        public static int sdm_myoffer_h5_template_splash = 2131427643;
        public static int sdm_myoffer_half_screen_empty_info = 2131427644;
        public static int sdm_myoffer_half_screen_horizontal = 2131427645;
        public static int sdm_myoffer_half_screen_letter_vertical = 2131427646;
        public static int sdm_myoffer_half_screen_vertical = 2131427647;
        /**
         * The layout of this name (2131427648) differs from the view id with the same name
         * (2131231740). Four more sdm_myoffer_include_4_element_* layouts follow as separate
         * entries through 2131427652.
         */
        public static int sdm_myoffer_include_4_element = 2131427648;
        public static int sdm_myoffer_include_4_element_banner = 2131427649;
        public static int sdm_myoffer_include_4_element_with_disclaimer = 2131427650;
        public static int sdm_myoffer_include_4_element_with_feedback = 2131427651;
        public static int sdm_myoffer_include_4_element_withbg = 2131427652;
        public static int sdm_myoffer_include_banner_video_play_fail = 2131427653;
        public static int sdm_myoffer_include_guide2click_container = 2131427654;
        public static int sdm_myoffer_include_guide2click_mask = 2131427655;
        public static int sdm_myoffer_include_invalid_button = 2131427656;
        public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131427657;
        public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131427658;
        public static int sdm_myoffer_include_video_play_fail = 2131427659;
        public static int sdm_myoffer_inctask_count_down_skip = 2131427660;
        public static int sdm_myoffer_inctask_qa = 2131427661;
        public static int sdm_myoffer_large_cta_button_layout = 2131427662;
        public static int sdm_myoffer_letter_full_screen = 2131427663;
        public static int sdm_myoffer_letter_top_layout = 2131427664;
        public static int sdm_myoffer_media_ad_view = 2131427665;
        public static int sdm_myoffer_native_player_view = 2131427666;
        /**
         * The panel view layouts, 2131427667 through 2131427680, come in many with-icon and
         * _without_icon pairs; each variant is its own id, and choosing among them is not done
         * here.
         */
        public static int sdm_myoffer_panel_view_bottom_banner = 2131427667;
        public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131427668;
        public static int sdm_myoffer_panel_view_empty_info = 2131427669;
        public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131427670;
        public static int sdm_myoffer_panel_view_endcard_landscape = 2131427671;
        public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131427672;
        public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131427673;
        public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131427674;
        public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131427675;
        public static int sdm_myoffer_panel_view_horizontal = 2131427676;
        public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131427677;
        public static int sdm_myoffer_panel_view_letter = 2131427678;
        public static int sdm_myoffer_panel_view_vertical = 2131427679;
        public static int sdm_myoffer_panel_view_vertical_without_icon = 2131427680;
        /**
         * Three scale layouts named first, second and third, 2131427681 through 2131427683, as
         * separate fields with no ordering link beyond their names and values.
         */
        public static int sdm_myoffer_scale_first = 2131427681;
        public static int sdm_myoffer_scale_second = 2131427682;
        public static int sdm_myoffer_scale_third = 2131427683;
        /**
         * Not to be confused with drawable.sdm_myoffer_bg_shake_border_thumb: this layout name has
         * no bg_ part and holds 2131427684.
         */
        public static int sdm_myoffer_shake_border_thumb = 2131427684;
        public static int sdm_myoffer_shake_native_border_thumb = 2131427685;
        public static int sdm_myoffer_shake_text_hint = 2131427686;
        public static int sdm_myoffer_shake_text_hint_splash = 2131427687;
        public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131427688;
        public static int sdm_myoffer_shake_text_hint_white = 2131427689;
        public static int sdm_myoffer_simple_guide_to_click = 2131427690;
        public static int sdm_myoffer_simple_guide_to_click_cta = 2131427691;
        public static int sdm_myoffer_simple_guide_to_click_s = 2131427692;
        public static int sdm_myoffer_simple_media_ad_view = 2131427693;
        public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131427694;
        public static int sdm_myoffer_simple_player_media_ad_view = 2131427695;
        public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131427696;
        public static int sdm_myoffer_special_note = 2131427697;
        public static int sdm_myoffer_special_note_simple = 2131427698;
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131427699;
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131427700;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131427701;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131427702;
        public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131427703;
        public static int sdm_myoffer_splash_ad_layout_single_land = 2131427704;
        public static int sdm_myoffer_splash_ad_layout_single_port = 2131427705;
        public static int sdm_myoffer_splash_endcard = 2131427706;
        public static int sdm_myoffer_splash_shake_button = 2131427707;
        public static int sdm_myoffer_splash_shake_hint_text = 2131427708;
        public static int sdm_myoffer_template_left_image = 2131427709;
        public static int sdm_myoffer_template_left_text = 2131427710;
        public static int sdm_myoffer_template_text_float = 2131427711;
        public static int sdm_myoffer_template_top_image = 2131427712;
        public static int sdm_myoffer_template_top_text = 2131427713;
        public static int sdm_myoffer_thirdparty_full_screen = 2131427714;
        public static int sdm_myoffer_web_banner_ad_layout = 2131427715;
        public static int sdm_myoffer_web_splash_ad_layout = 2131427716;
        /**
         * Last layout at 2131427717, 116 above the first. It shares its simple name with the
         * string and id entries, so the layout group must be named in references.
         */
        public static int sdm_web_load_fail_refresh = 2131427717;
    }

    /**
     * Style ids, 13 entries from 2131887253 to 2131887265, numerically above every group except
     * xml.
     */
    public static final class style {
        private style() {
        }

        public static int sdm_myoffer_banner_close_view = 2131887253;
        public static int sdm_myoffer_banner_privacy_text_style = 2131887254;
        public static int sdm_myoffer_banner_versionname_text_style = 2131887255;
        /**
         * Style id 2131887256; the similarly named drawable.sdm_myoffer_bg_feedback_dialog
         * (2131165841) is a different resource.
         */
        public static int sdm_myoffer_feedback_dialog = 2131887256;
        public static int sdm_myoffer_feedback_textview_style = 2131887257;
        public static int sdm_myoffer_feedback_textview_style_land = 2131887258;
        public static int sdm_myoffer_feedback_title = 2131887259;
        public static int sdm_myoffer_half_screen = 2131887260;
        public static int sdm_myoffer_half_screen_fit_by_o = 2131887261;
        public static int sdm_myoffer_single_line = 2131887262;
        public static int sdm_myoffer_single_line_nofontpadding = 2131887263;
        public static int sdm_style_full_screen_translucent_dialog = 2131887264;
        /**
         * Last style at 2131887265, 12 above the first.
         */
        public static int sdm_system_dialog = 2131887265;
    }

    /**
     * Holds a single xml resource id; the group exists even with one field so the id is reached
     * through the same qualified pattern as the others.
     */
    public static final class xml {
        private xml() {
        }

        /**
         * 2132017160 is the highest value in the class. It is still below Integer.MAX_VALUE
         * (2147483647) by 15466487, so every id here fits in a positive int and none is zero or
         * negative.
         */
        public static int sdm_file_paths = 2132017160;
    }
}
