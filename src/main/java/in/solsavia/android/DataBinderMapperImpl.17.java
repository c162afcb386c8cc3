package in.solsavia.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper for this package. It holds two lookup tables sized for the same number of
 * layouts: ints in layoutIds and tag strings in LayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Same 657 sizing hint as the name map. SparseIntArray keys and values are plain ints, so no
     * Integer boxing happens here. It grows by reallocating when full rather than failing, so the
     * number only affects the first allocation.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(657);

    // Maps binding layout tags ("layout/<name>_0") to their layout resource ids.
    private static class LayoutIdLookup {
        /**
         * The 657 is a sizing hint, not a limit. HashMap rounds it up to a power-of-two table of
         * 1024 buckets and, at the default 0.75 load factor, resizes only after 768 entries. Up to
         * 657 tags therefore fit without rehashing, and a later entry beyond 768 still works but
         * triggers a resize. Keys compare by whole-string equality. A put with an existing tag
         * replaces its value, so each tag must appear once or the later line wins. A get for an
         * unknown tag returns null, so any result that gets unboxed to int needs a null check
         * first.
         */
        static final HashMap<String, Integer> idsByLayoutName = new HashMap<>(657);

        /**
         * Every put replaces any earlier value for its key, so running this more than once leaves
         * the same contents. HashMap is unsynchronized, so the filling must finish before any
         * other thread reads idsByLayoutName. A concurrent put and get can see the map mid-resize.
         */
        private static void populateLayoutIds() {
            // Each key is built from the resource name as "layout/" + name + "_0", and the value
            // is the R.layout constant for that same name. For example, item_sub_faqs gives the
            // key "layout/item_sub_faqs_0" mapped to R.layout.item_sub_faqs. The two halves of
            // every line must name the same layout. Otherwise a lookup by tag yields another
            // layout's id with no error.
            idsByLayoutName.put("layout/item_sport_music_equipment_listing_0", R.layout.item_sport_music_equipment_listing);
            idsByLayoutName.put("layout/item_sport_music_equipment_size_chart_0", R.layout.item_sport_music_equipment_size_chart);
            idsByLayoutName.put("layout/item_sub_faqs_0", R.layout.item_sub_faqs);
            // Digits inside a name are kept verbatim in the key. item_top_up_6e_listing_adapter
            // becomes "layout/item_top_up_6e_listing_adapter_0", and no character is dropped or
            // normalised.
            idsByLayoutName.put("layout/item_top_up_6e_listing_adapter_0", R.layout.item_top_up_6e_listing_adapter);
            idsByLayoutName.put("layout/item_top_up_6e_listing_not_available_0", R.layout.item_top_up_6e_listing_not_available);
            idsByLayoutName.put("layout/item_top_up_6e_listing_not_available_text_0", R.layout.item_top_up_6e_listing_not_available_text);
            idsByLayoutName.put("layout/item_top_up_passenger_listing_0", R.layout.item_top_up_passenger_listing);
            idsByLayoutName.put("layout/item_top_up_passenger_selection_0", R.layout.item_top_up_passenger_selection);
            idsByLayoutName.put("layout/item_topups_journey_segment_custom_tab_0", R.layout.item_topups_journey_segment_custom_tab);
            // The key repeats the resource name character for character. Renaming the layout file
            // changes the R.layout field but not this string, so both must change together.
            idsByLayoutName.put("layout/item_travel_asistant_passenger_0", R.layout.item_travel_asistant_passenger);
            idsByLayoutName.put("layout/item_travel_assistance_benefits_0", R.layout.item_travel_assistance_benefits);
            idsByLayoutName.put("layout/item_travel_assistance_header_0", R.layout.item_travel_assistance_header);
            idsByLayoutName.put("layout/item_travel_detail_0", R.layout.item_travel_detail);
            idsByLayoutName.put("layout/item_unchecked_passenger_item_0", R.layout.item_unchecked_passenger_item);
            idsByLayoutName.put("layout/item_upcoming_booking_adapter_0", R.layout.item_upcoming_booking_adapter);
            idsByLayoutName.put("layout/item_user_profile_0", R.layout.item_user_profile);
            idsByLayoutName.put("layout/item_user_profile_upcoming_booking_0", R.layout.item_user_profile_upcoming_booking);
            idsByLayoutName.put("layout/item_wallet_0", R.layout.item_wallet);
            idsByLayoutName.put("layout/item_wallet_offer_adapter_0", R.layout.item_wallet_offer_adapter);
            idsByLayoutName.put("layout/item_web_check_in_passenger_0", R.layout.item_web_check_in_passenger);
            idsByLayoutName.put("layout/item_welcome_benefit_info_list_0", R.layout.item_welcome_benefit_info_list);
            // Lines run alphabetically by layout name. HashMap ignores insertion order, so the
            // order only helps readers find an entry. A new line can go anywhere without changing
            // lookups.
            idsByLayoutName.put("layout/layout_6e_prime_upgrade_0", R.layout.layout_6e_prime_upgrade);
            idsByLayoutName.put("layout/layout_at_a_glance_header_small_0", R.layout.layout_at_a_glance_header_small);
            idsByLayoutName.put("layout/layout_baggage_info_new_0", R.layout.layout_baggage_info_new);
            idsByLayoutName.put("layout/layout_boarding_pass_user_details_0", R.layout.layout_boarding_pass_user_details);
            idsByLayoutName.put("layout/layout_brb_itinerary_0", R.layout.layout_brb_itinerary);
            idsByLayoutName.put("layout/layout_cancel_booking_flight_otp_validation_0", R.layout.layout_cancel_booking_flight_otp_validation);
            idsByLayoutName.put("layout/layout_change_flight_msg_0", R.layout.layout_change_flight_msg);
            idsByLayoutName.put("layout/layout_check_in_bag_common_0", R.layout.layout_check_in_bag_common);
            idsByLayoutName.put("layout/layout_checkin_instruction_0", R.layout.layout_checkin_instruction);
            idsByLayoutName.put("layout/layout_collapsing_toolbar_default_title_0", R.layout.layout_collapsing_toolbar_default_title);
            idsByLayoutName.put("layout/layout_collapsing_toolbar_edit_profile_0", R.layout.layout_collapsing_toolbar_edit_profile);
            idsByLayoutName.put("layout/layout_collapsing_toolbar_scrollable_0", R.layout.layout_collapsing_toolbar_scrollable);
            idsByLayoutName.put("layout/layout_credit_shell_0", R.layout.layout_credit_shell);
            idsByLayoutName.put("layout/layout_delete_account_profile_0", R.layout.layout_delete_account_profile);
            idsByLayoutName.put("layout/layout_dottie_chat_item_0", R.layout.layout_dottie_chat_item);
            idsByLayoutName.put("layout/layout_expandable_passenger_details_group_header_0", R.layout.layout_expandable_passenger_details_group_header);
            idsByLayoutName.put("layout/layout_expandable_passenger_details_gst_header_0", R.layout.layout_expandable_passenger_details_gst_header);
            idsByLayoutName.put("layout/layout_expandable_passenger_gst_child_0", R.layout.layout_expandable_passenger_gst_child);
            idsByLayoutName.put("layout/layout_fast_forward_0", R.layout.layout_fast_forward);
            idsByLayoutName.put("layout/layout_flex_pay_details_0", R.layout.layout_flex_pay_details);
            idsByLayoutName.put("layout/layout_flex_pay_tool_tip_0", R.layout.layout_flex_pay_tool_tip);
            idsByLayoutName.put("layout/layout_flexi_pay_0", R.layout.layout_flexi_pay);
            idsByLayoutName.put("layout/layout_footer_convenience_fee_0", R.layout.layout_footer_convenience_fee);
            idsByLayoutName.put("layout/layout_fpnl_pay_checkbox_0", R.layout.layout_fpnl_pay_checkbox);
            idsByLayoutName.put("layout/layout_hdfc_redirection_0", R.layout.layout_hdfc_redirection);
            idsByLayoutName.put("layout/layout_header_srp_0", R.layout.layout_header_srp);
            idsByLayoutName.put("layout/layout_in_app_messaging_0", R.layout.layout_in_app_messaging);
            idsByLayoutName.put("layout/layout_indigo_promise_0", R.layout.layout_indigo_promise);
            idsByLayoutName.put("layout/layout_indigo_quick_board_0", R.layout.layout_indigo_quick_board);
            idsByLayoutName.put("layout/layout_info_window_0", R.layout.layout_info_window);
            idsByLayoutName.put("layout/layout_item_fare_cat_desc_0", R.layout.layout_item_fare_cat_desc);
            idsByLayoutName.put("layout/layout_item_fnpl_info_0", R.layout.layout_item_fnpl_info);
            idsByLayoutName.put("layout/layout_item_inner_line_permit_0", R.layout.layout_item_inner_line_permit);
            idsByLayoutName.put("layout/layout_item_payment_welcome_benefit_0", R.layout.layout_item_payment_welcome_benefit);
            idsByLayoutName.put("layout/layout_item_terminal_change_0", R.layout.layout_item_terminal_change);
            idsByLayoutName.put("layout/layout_item_undo_check_in_0", R.layout.layout_item_undo_check_in);
            idsByLayoutName.put("layout/layout_itinerary_plan_b_0", R.layout.layout_itinerary_plan_b);
            // layout_itinerary_plan_b and layout_itinerary_plan_b_updated are separate keys.
            // Matching is on the full string, so one name being a prefix of another causes no
            // collision.
            idsByLayoutName.put("layout/layout_itinerary_plan_b_updated_0", R.layout.layout_itinerary_plan_b_updated);
            idsByLayoutName.put("layout/layout_login_with_fb_0", R.layout.layout_login_with_fb);
            idsByLayoutName.put("layout/layout_medical_valid_reg_certificate_desc_0", R.layout.layout_medical_valid_reg_certificate_desc);
            idsByLayoutName.put("layout/layout_medical_warrior_salute_0", R.layout.layout_medical_warrior_salute);
            idsByLayoutName.put("layout/layout_my_booking_promotional_offers_0", R.layout.layout_my_booking_promotional_offers);
            idsByLayoutName.put("layout/layout_nationality_0", R.layout.layout_nationality);
            idsByLayoutName.put("layout/layout_nationality_add_passenger_0", R.layout.layout_nationality_add_passenger);
            idsByLayoutName.put("layout/layout_no_data_0", R.layout.layout_no_data);
            idsByLayoutName.put("layout/layout_ok_to_board_desc_list_0", R.layout.layout_ok_to_board_desc_list);
            idsByLayoutName.put("layout/layout_partner_booking_options_0", R.layout.layout_partner_booking_options);
            idsByLayoutName.put("layout/layout_partner_print_flight_0", R.layout.layout_partner_print_flight);
            idsByLayoutName.put("layout/layout_pay_checkbox_0", R.layout.layout_pay_checkbox);
            idsByLayoutName.put("layout/layout_payment_large_header_0", R.layout.layout_payment_large_header);
            idsByLayoutName.put("layout/layout_payment_small_header_0", R.layout.layout_payment_small_header);
            idsByLayoutName.put("layout/layout_payment_welcome_benefits_0", R.layout.layout_payment_welcome_benefits);
            idsByLayoutName.put("layout/layout_post_payment_email_itinerary_0", R.layout.layout_post_payment_email_itinerary);
            idsByLayoutName.put("layout/layout_price_senior_ct_0", R.layout.layout_price_senior_ct);
            idsByLayoutName.put("layout/layout_profile_header_0", R.layout.layout_profile_header);
            idsByLayoutName.put("layout/layout_promotional_offers_0", R.layout.layout_promotional_offers);
            idsByLayoutName.put("layout/layout_redeem_points_0", R.layout.layout_redeem_points);
            idsByLayoutName.put("layout/layout_retro_claim_search_results_0", R.layout.layout_retro_claim_search_results);
            idsByLayoutName.put("layout/layout_srp_bottom_view_new_0", R.layout.layout_srp_bottom_view_new);
            idsByLayoutName.put("layout/layout_srp_fare_info_header_new_0", R.layout.layout_srp_fare_info_header_new);
            idsByLayoutName.put("layout/layout_srp_no_data_new_0", R.layout.layout_srp_no_data_new);
            idsByLayoutName.put("layout/layout_srp_offers_0", R.layout.layout_srp_offers);
            idsByLayoutName.put("layout/layout_srp_time_filter_new_0", R.layout.layout_srp_time_filter_new);
            idsByLayoutName.put("layout/layout_sub_item_welcome_benefit_0", R.layout.layout_sub_item_welcome_benefit);
            idsByLayoutName.put("layout/layout_toolbar_bottomsheet_0", R.layout.layout_toolbar_bottomsheet);
            idsByLayoutName.put("layout/layout_vax_fare_terms_0", R.layout.layout_vax_fare_terms);
            idsByLayoutName.put("layout/layout_vtl_non_vtl_0", R.layout.layout_vtl_non_vtl);
            // Names without the item_ or layout_ prefix follow the same pattern. For example,
            // nav_divider_item gives "layout/nav_divider_item_0".
            idsByLayoutName.put("layout/nav_divider_item_0", R.layout.nav_divider_item);
            idsByLayoutName.put("layout/nav_expend_menu_item_0", R.layout.nav_expend_menu_item);
            idsByLayoutName.put("layout/nav_expend_special_assistance_menu_item_0", R.layout.nav_expend_special_assistance_menu_item);
            idsByLayoutName.put("layout/nav_footer_menu_item_0", R.layout.nav_footer_menu_item);
            idsByLayoutName.put("layout/nav_header_home_0", R.layout.nav_header_home);
            idsByLayoutName.put("layout/nav_item_menu_0", R.layout.nav_item_menu);
            idsByLayoutName.put("layout/nav_services_menu_item_0", R.layout.nav_services_menu_item);
            idsByLayoutName.put("layout/nav_special_assistance_header_menu_0", R.layout.nav_special_assistance_header_menu);
            idsByLayoutName.put("layout/offer_carousel_0", R.layout.offer_carousel);
            idsByLayoutName.put("layout/passengers_custom_tab_0", R.layout.passengers_custom_tab);
            idsByLayoutName.put("layout/passengers_details_book_flight_0", R.layout.passengers_details_book_flight);
            idsByLayoutName.put("layout/payment_total_amount_footer_0", R.layout.payment_total_amount_footer);
            idsByLayoutName.put("layout/popular_destination_grid_0", R.layout.popular_destination_grid);
            idsByLayoutName.put("layout/popular_gateways_grid_0", R.layout.popular_gateways_grid);
            idsByLayoutName.put("layout/post_payment_aizwal_message_link_0", R.layout.post_payment_aizwal_message_link);
            idsByLayoutName.put("layout/post_payment_booking_options_0", R.layout.post_payment_booking_options);
            idsByLayoutName.put("layout/post_payment_bottom_sheet_modify_additional_0", R.layout.post_payment_bottom_sheet_modify_additional);
            idsByLayoutName.put("layout/post_payment_contact_details_0", R.layout.post_payment_contact_details);
            idsByLayoutName.put("layout/post_payment_flex_pay_date_time_0", R.layout.post_payment_flex_pay_date_time);
            idsByLayoutName.put("layout/post_payment_hold_date_time_0", R.layout.post_payment_hold_date_time);
            idsByLayoutName.put("layout/post_payment_item_6e_prime_detail_0", R.layout.post_payment_item_6e_prime_detail);
            idsByLayoutName.put("layout/post_payment_item_flight_details_0", R.layout.post_payment_item_flight_details);
            idsByLayoutName.put("layout/post_payment_item_more_info_0", R.layout.post_payment_item_more_info);
            idsByLayoutName.put("layout/post_payment_item_multi_city_0", R.layout.post_payment_item_multi_city);
            idsByLayoutName.put("layout/post_payment_item_multi_city_trip_info_0", R.layout.post_payment_item_multi_city_trip_info);
            idsByLayoutName.put("layout/post_payment_item_passenger_details_0", R.layout.post_payment_item_passenger_details);
            idsByLayoutName.put("layout/post_payment_item_round_trip_0", R.layout.post_payment_item_round_trip);
            idsByLayoutName.put("layout/post_payment_item_ticket_confirm_header_0", R.layout.post_payment_item_ticket_confirm_header);
            idsByLayoutName.put("layout/post_payment_passenger_summary_0", R.layout.post_payment_passenger_summary);
            idsByLayoutName.put("layout/post_payment_six_e_top_ups_0", R.layout.post_payment_six_e_top_ups);
            idsByLayoutName.put("layout/post_payment_undo_check_in_0", R.layout.post_payment_undo_check_in);
            idsByLayoutName.put("layout/prime_6e_header_large_0", R.layout.prime_6e_header_large);
            idsByLayoutName.put("layout/prime_6e_header_small_0", R.layout.prime_6e_header_small);
            idsByLayoutName.put("layout/prime_label_layout_0", R.layout.prime_label_layout);
            idsByLayoutName.put("layout/recent_search_item_0", R.layout.recent_search_item);
            idsByLayoutName.put("layout/recent_searches_0", R.layout.recent_searches);
            idsByLayoutName.put("layout/reward_confirmation_fragment_0", R.layout.reward_confirmation_fragment);
            idsByLayoutName.put("layout/reward_indicator_line_0", R.layout.reward_indicator_line);
            idsByLayoutName.put("layout/reward_other_details_fragment_0", R.layout.reward_other_details_fragment);
            idsByLayoutName.put("layout/reward_personal_details_fragment_0", R.layout.reward_personal_details_fragment);
            idsByLayoutName.put("layout/reward_registration_layout_0", R.layout.reward_registration_layout);
            idsByLayoutName.put("layout/rewards_large_header_0", R.layout.rewards_large_header);
            idsByLayoutName.put("layout/search_flight_result_toolbar_0", R.layout.search_flight_result_toolbar);
            idsByLayoutName.put("layout/seven_day_calendar_item_0", R.layout.seven_day_calendar_item);
            idsByLayoutName.put("layout/shimmer_add_passenger_0", R.layout.shimmer_add_passenger);
            idsByLayoutName.put("layout/shimmer_at_glance_0", R.layout.shimmer_at_glance);
            idsByLayoutName.put("layout/shimmer_flight_status_result_0", R.layout.shimmer_flight_status_result);
            idsByLayoutName.put("layout/shimmer_search_result_effect_0", R.layout.shimmer_search_result_effect);
            idsByLayoutName.put("layout/shimmer_search_result_footer_0", R.layout.shimmer_search_result_footer);
            idsByLayoutName.put("layout/shimmer_seat_selection_0", R.layout.shimmer_seat_selection);
            idsByLayoutName.put("layout/shimmer_topup_item_0", R.layout.shimmer_topup_item);
            // The R.layout int constant is boxed to Integer on put. Equal ids compare equal
            // through Integer.equals, not through reference identity.
            idsByLayoutName.put("layout/six_bar_fragment_0", R.layout.six_bar_fragment);
            idsByLayoutName.put("layout/six_e_custom_tab_item_liquer_0", R.layout.six_e_custom_tab_item_liquer);
            idsByLayoutName.put("layout/six_e_top_ups_0", R.layout.six_e_top_ups);
            idsByLayoutName.put("layout/six_e_xtra_0", R.layout.six_e_xtra);
            idsByLayoutName.put("layout/srp_promocode_dialog_0", R.layout.srp_promocode_dialog);
            idsByLayoutName.put("layout/toolbar_flight_status_0", R.layout.toolbar_flight_status);
            idsByLayoutName.put("layout/tooltip_extra_seat_passenger_0", R.layout.tooltip_extra_seat_passenger);
            idsByLayoutName.put("layout/top_up_6e_header_large_0", R.layout.top_up_6e_header_large);
            idsByLayoutName.put("layout/top_up_6e_header_small_0", R.layout.top_up_6e_header_small);
            idsByLayoutName.put("layout/topup_selected_journey_list_item_0", R.layout.topup_selected_journey_list_item);
            idsByLayoutName.put("layout/travel_assistance_benefits_item_0", R.layout.travel_assistance_benefits_item);
            idsByLayoutName.put("layout/travel_assistance_header_small_0", R.layout.travel_assistance_header_small);
            idsByLayoutName.put("layout/travel_assistance_tnc_item_0", R.layout.travel_assistance_tnc_item);
            idsByLayoutName.put("layout/user_profile_footer_0", R.layout.user_profile_footer);
            idsByLayoutName.put("layout/user_profile_header_large_0", R.layout.user_profile_header_large);
            idsByLayoutName.put("layout/user_profile_header_small_0", R.layout.user_profile_header_small);
            idsByLayoutName.put("layout/wallet_offer_0", R.layout.wallet_offer);
            // Last entry. Anything added after it follows the same "layout/<name>_0" to
            // R.layout.<name> form.
            idsByLayoutName.put("layout/whatsapp_opt_in_layout_0", R.layout.whatsapp_opt_in_layout);
        }
    }

}
