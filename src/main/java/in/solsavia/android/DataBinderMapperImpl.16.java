package in.solsavia.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Maps data binding layout tags to their layout resource identifiers.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sized for 657 entries, the same figure used for the name map below. SparseIntArray.get returns
   * 0 for a key it does not hold unless a default is passed, so a missing layout reads as 0 rather
   * than null.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(657);

  /**
   * A static nested class is initialized separately from its outer class. The map is therefore
   * created the first time LayoutIdLookup is touched, not when DataBinderMapperImpl is loaded.
   */
  private static class LayoutIdLookup {
    /**
     * The initial capacity of 657 makes HashMap allocate 1024 buckets, since it rounds up to a
     * power of two. At the default load factor of 0.75 the map can then hold 768 entries before it
     * resizes. populateLayoutKeys adds 500 entries, so it fills the map without rehashing. If more
     * than 268 further layouts are added, the map will resize once while it is being filled.
     */
    static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(657);

    /**
     * Fills the static map with one entry per layout. Each key is "layout/" plus the resource name
     * plus "_0", and each value is the matching R.layout int, autoboxed to Integer. For example,
     * "layout/activity_faq_0" maps to R.layout.activity_faq. Calling the method more than once
     * leaves the map unchanged, because put with an existing key replaces the value with the same
     * id. HashMap is not synchronized, so filling it must finish before any other thread reads the
     * map.
     */
    private static void populateLayoutKeys() {
      // This local variable shadows the static field of the same name but points to the same map,
      // so every put below writes into LayoutIdLookup.idsByLayoutName. If it were assigned a new
      // HashMap instead, the entries would be lost when the method returns.
      HashMap<String, Integer> idsByLayoutName = LayoutIdLookup.idsByLayoutName;
      // Entries are listed in alphabetical order of resource name. HashMap does not keep insertion
      // order, so the order has no effect on lookups. Each key appears only once; a repeated key
      // would silently replace the earlier value.
      idsByLayoutName.put("layout/activity_add_passenger_0", in.solsavia.android.R.layout.activity_add_passenger);
      idsByLayoutName.put("layout/activity_airomatic_items_0", in.solsavia.android.R.layout.activity_airomatic_items);
      idsByLayoutName.put("layout/activity_base_with_frame_0", in.solsavia.android.R.layout.activity_base_with_frame);
      idsByLayoutName.put("layout/activity_boarding_pass_0", in.solsavia.android.R.layout.activity_boarding_pass);
      idsByLayoutName.put("layout/activity_booking_details_0", in.solsavia.android.R.layout.activity_booking_details);
      idsByLayoutName.put("layout/activity_cancel_flight_0", in.solsavia.android.R.layout.activity_cancel_flight);
      idsByLayoutName.put("layout/activity_change_flight_0", in.solsavia.android.R.layout.activity_change_flight);
      idsByLayoutName.put("layout/activity_contact_us_0", in.solsavia.android.R.layout.activity_contact_us);
      idsByLayoutName.put("layout/activity_faq_0", in.solsavia.android.R.layout.activity_faq);
      idsByLayoutName.put("layout/activity_flight_status_result_0", in.solsavia.android.R.layout.activity_flight_status_result);
      idsByLayoutName.put("layout/activity_home_0", in.solsavia.android.R.layout.activity_home);
      idsByLayoutName.put("layout/activity_landing_0", in.solsavia.android.R.layout.activity_landing);
      idsByLayoutName.put("layout/activity_login_0", in.solsavia.android.R.layout.activity_login);
      idsByLayoutName.put("layout/activity_notification_0", in.solsavia.android.R.layout.activity_notification);
      idsByLayoutName.put("layout/activity_passport_eligibility_0", in.solsavia.android.R.layout.activity_passport_eligibility);
      idsByLayoutName.put("layout/activity_passport_info_0", in.solsavia.android.R.layout.activity_passport_info);
      idsByLayoutName.put("layout/activity_passport_visa_details_0", in.solsavia.android.R.layout.activity_passport_visa_details);
      idsByLayoutName.put("layout/activity_payment_0", in.solsavia.android.R.layout.activity_payment);
      idsByLayoutName.put("layout/activity_review_booking_0", in.solsavia.android.R.layout.activity_review_booking);
      idsByLayoutName.put("layout/activity_search_flight_result_0", in.solsavia.android.R.layout.activity_search_flight_result);
      idsByLayoutName.put("layout/activity_seat_selection_0", in.solsavia.android.R.layout.activity_seat_selection);
      idsByLayoutName.put("layout/activity_splash_0", in.solsavia.android.R.layout.activity_splash);
      idsByLayoutName.put("layout/activity_top_ups_0", in.solsavia.android.R.layout.activity_top_ups);
      idsByLayoutName.put("layout/activity_user_profile_0", in.solsavia.android.R.layout.activity_user_profile);
      idsByLayoutName.put("layout/activity_user_registration_0", in.solsavia.android.R.layout.activity_user_registration);
      idsByLayoutName.put("layout/activity_wheelchair_assistance_0", in.solsavia.android.R.layout.activity_wheelchair_assistance);
      idsByLayoutName.put("layout/add_favourite_psg_header_large_0", in.solsavia.android.R.layout.add_favourite_psg_header_large);
      idsByLayoutName.put("layout/add_favourite_psg_header_small_0", in.solsavia.android.R.layout.add_favourite_psg_header_small);
      idsByLayoutName.put("layout/add_on_header_large_0", in.solsavia.android.R.layout.add_on_header_large);
      idsByLayoutName.put("layout/add_on_header_large_lbg_0", in.solsavia.android.R.layout.add_on_header_large_lbg);
      idsByLayoutName.put("layout/add_passenger_header_large_0", in.solsavia.android.R.layout.add_passenger_header_large);
      idsByLayoutName.put("layout/add_passenger_header_small_0", in.solsavia.android.R.layout.add_passenger_header_small);
      idsByLayoutName.put("layout/add_retro_header_large_0", in.solsavia.android.R.layout.add_retro_header_large);
      idsByLayoutName.put("layout/add_retro_header_small_0", in.solsavia.android.R.layout.add_retro_header_small);
      idsByLayoutName.put("layout/add_rewards_header_large_0", in.solsavia.android.R.layout.add_rewards_header_large);
      idsByLayoutName.put("layout/add_rewards_header_small_0", in.solsavia.android.R.layout.add_rewards_header_small);
      idsByLayoutName.put("layout/add_visa_details_layout_0", in.solsavia.android.R.layout.add_visa_details_layout);
      idsByLayoutName.put("layout/additional_banner_layout_0", in.solsavia.android.R.layout.additional_banner_layout);
      idsByLayoutName.put("layout/addons_extra_baggage_fragment_0", in.solsavia.android.R.layout.addons_extra_baggage_fragment);
      idsByLayoutName.put("layout/advertise_banner_layout_0", in.solsavia.android.R.layout.advertise_banner_layout);
      idsByLayoutName.put("layout/alert_back_press_0", in.solsavia.android.R.layout.alert_back_press);
      idsByLayoutName.put("layout/alert_extra_seat_not_available_0", in.solsavia.android.R.layout.alert_extra_seat_not_available);
      idsByLayoutName.put("layout/alert_not_able_to_check_in_0", in.solsavia.android.R.layout.alert_not_able_to_check_in);
      idsByLayoutName.put("layout/alert_passenger_not_checked_in_0", in.solsavia.android.R.layout.alert_passenger_not_checked_in);
      idsByLayoutName.put("layout/alert_rate_us_0", in.solsavia.android.R.layout.alert_rate_us);
      idsByLayoutName.put("layout/alert_vpa_back_press_0", in.solsavia.android.R.layout.alert_vpa_back_press);
      idsByLayoutName.put("layout/alert_web_auto_check_in_successful_0", in.solsavia.android.R.layout.alert_web_auto_check_in_successful);
      idsByLayoutName.put("layout/alert_web_check_in_0", in.solsavia.android.R.layout.alert_web_check_in);
      idsByLayoutName.put("layout/alert_web_check_in_initiated_0", in.solsavia.android.R.layout.alert_web_check_in_initiated);
      idsByLayoutName.put("layout/alert_white_dialog_msg_0", in.solsavia.android.R.layout.alert_white_dialog_msg);
      idsByLayoutName.put("layout/app_bar_home_0", in.solsavia.android.R.layout.app_bar_home);
      idsByLayoutName.put("layout/at_a_glance_header_large_0", in.solsavia.android.R.layout.at_a_glance_header_large);
      idsByLayoutName.put("layout/bag_declaration_pax_item_0", in.solsavia.android.R.layout.bag_declaration_pax_item);
      idsByLayoutName.put("layout/baggage_t_c_0", in.solsavia.android.R.layout.baggage_t_c);
      idsByLayoutName.put("layout/baggage_t_n_c_item_0", in.solsavia.android.R.layout.baggage_t_n_c_item);
      idsByLayoutName.put("layout/blank_view_0", in.solsavia.android.R.layout.blank_view);
      idsByLayoutName.put("layout/book_flight_fragment_0", in.solsavia.android.R.layout.book_flight_fragment);
      idsByLayoutName.put("layout/book_flight_one_round_multiway_0", in.solsavia.android.R.layout.book_flight_one_round_multiway);
      idsByLayoutName.put("layout/book_flight_recycler_0", in.solsavia.android.R.layout.book_flight_recycler);
      idsByLayoutName.put("layout/book_flight_special_fare_recycler_0", in.solsavia.android.R.layout.book_flight_special_fare_recycler);
      idsByLayoutName.put("layout/bottom_sheet_auto_checkin_info_0", in.solsavia.android.R.layout.bottom_sheet_auto_checkin_info);
      idsByLayoutName.put("layout/bottom_sheet_cancel_booking_0", in.solsavia.android.R.layout.bottom_sheet_cancel_booking);
      idsByLayoutName.put("layout/bottom_sheet_cancel_booking_info_0", in.solsavia.android.R.layout.bottom_sheet_cancel_booking_info);
      idsByLayoutName.put("layout/bottom_sheet_change_language_0", in.solsavia.android.R.layout.bottom_sheet_change_language);
      idsByLayoutName.put("layout/bottom_sheet_fragment_find_booking_0", in.solsavia.android.R.layout.bottom_sheet_fragment_find_booking);
      idsByLayoutName.put("layout/bottom_sheet_fragment_get_itinerary_0", in.solsavia.android.R.layout.bottom_sheet_fragment_get_itinerary);
      idsByLayoutName.put("layout/bottom_sheet_fragment_my_booking_options_0", in.solsavia.android.R.layout.bottom_sheet_fragment_my_booking_options);
      idsByLayoutName.put("layout/bottom_sheet_info_vax_0", in.solsavia.android.R.layout.bottom_sheet_info_vax);
      idsByLayoutName.put("layout/bottom_sheet_meal_for_multiple_passenger_0", in.solsavia.android.R.layout.bottom_sheet_meal_for_multiple_passenger);
      idsByLayoutName.put("layout/bottom_sheet_meal_item_detail_0", in.solsavia.android.R.layout.bottom_sheet_meal_item_detail);
      idsByLayoutName.put("layout/bottom_sheet_send_email_0", in.solsavia.android.R.layout.bottom_sheet_send_email);
      idsByLayoutName.put("layout/bottom_sheet_update_contact_details_0", in.solsavia.android.R.layout.bottom_sheet_update_contact_details);
      idsByLayoutName.put("layout/bottom_view_seat_selection_0", in.solsavia.android.R.layout.bottom_view_seat_selection);
      idsByLayoutName.put("layout/card_details_large_header_0", in.solsavia.android.R.layout.card_details_large_header);
      idsByLayoutName.put("layout/contact_us_item_ask_question_0", in.solsavia.android.R.layout.contact_us_item_ask_question);
      idsByLayoutName.put("layout/contact_us_item_corporate_office_0", in.solsavia.android.R.layout.contact_us_item_corporate_office);
      idsByLayoutName.put("layout/contact_us_item_faq_0", in.solsavia.android.R.layout.contact_us_item_faq);
      idsByLayoutName.put("layout/contact_us_item_international_reservation_0", in.solsavia.android.R.layout.contact_us_item_international_reservation);
      idsByLayoutName.put("layout/contact_us_item_registered_office_0", in.solsavia.android.R.layout.contact_us_item_registered_office);
      idsByLayoutName.put("layout/content_home_0", in.solsavia.android.R.layout.content_home);
      idsByLayoutName.put("layout/custom_meal_tab_0", in.solsavia.android.R.layout.custom_meal_tab);
      idsByLayoutName.put("layout/custom_tab_pnr_0", in.solsavia.android.R.layout.custom_tab_pnr);
      idsByLayoutName.put("layout/delete_account_fragment_0", in.solsavia.android.R.layout.delete_account_fragment);
      idsByLayoutName.put("layout/dialog_add_flexi_0", in.solsavia.android.R.layout.dialog_add_flexi);
      idsByLayoutName.put("layout/dialog_baggage_allowance_0", in.solsavia.android.R.layout.dialog_baggage_allowance);
      idsByLayoutName.put("layout/dialog_category_subcategory_selection_0", in.solsavia.android.R.layout.dialog_category_subcategory_selection);
      idsByLayoutName.put("layout/dialog_check_in_bag_boarding_0", in.solsavia.android.R.layout.dialog_check_in_bag_boarding);
      idsByLayoutName.put("layout/dialog_continue_without_promo_0", in.solsavia.android.R.layout.dialog_continue_without_promo);
      idsByLayoutName.put("layout/dialog_delete_account_0", in.solsavia.android.R.layout.dialog_delete_account);
      idsByLayoutName.put("layout/dialog_extra_seat_info_0", in.solsavia.android.R.layout.dialog_extra_seat_info);
      idsByLayoutName.put("layout/dialog_fair_price_summary_0", in.solsavia.android.R.layout.dialog_fair_price_summary);
      idsByLayoutName.put("layout/dialog_flight_status_date_0", in.solsavia.android.R.layout.dialog_flight_status_date);
      idsByLayoutName.put("layout/dialog_flight_status_filter_0", in.solsavia.android.R.layout.dialog_flight_status_filter);
      idsByLayoutName.put("layout/dialog_fragment_cancel_flight_0", in.solsavia.android.R.layout.dialog_fragment_cancel_flight);
      idsByLayoutName.put("layout/dialog_fragment_fare_category_desc_0", in.solsavia.android.R.layout.dialog_fragment_fare_category_desc);
      idsByLayoutName.put("layout/dialog_fragment_payment_break_up_0", in.solsavia.android.R.layout.dialog_fragment_payment_break_up);
      idsByLayoutName.put("layout/dialog_fragment_search_airport_0", in.solsavia.android.R.layout.dialog_fragment_search_airport);
      idsByLayoutName.put("layout/dialog_fragment_search_filter_0", in.solsavia.android.R.layout.dialog_fragment_search_filter);
      idsByLayoutName.put("layout/dialog_fragment_select_city_0", in.solsavia.android.R.layout.dialog_fragment_select_city);
      idsByLayoutName.put("layout/dialog_fragment_select_country_0", in.solsavia.android.R.layout.dialog_fragment_select_country);
      idsByLayoutName.put("layout/dialog_fragment_select_currency_0", in.solsavia.android.R.layout.dialog_fragment_select_currency);
      idsByLayoutName.put("layout/dialog_fragment_select_designation_0", in.solsavia.android.R.layout.dialog_fragment_select_designation);
      idsByLayoutName.put("layout/dialog_fragment_select_nationality_0", in.solsavia.android.R.layout.dialog_fragment_select_nationality);
      idsByLayoutName.put("layout/dialog_fragment_select_occupation_0", in.solsavia.android.R.layout.dialog_fragment_select_occupation);
      idsByLayoutName.put("layout/dialog_fragment_select_preferred_address_0", in.solsavia.android.R.layout.dialog_fragment_select_preferred_address);
      idsByLayoutName.put("layout/dialog_fragment_select_residency_0", in.solsavia.android.R.layout.dialog_fragment_select_residency);
      idsByLayoutName.put("layout/dialog_fragment_select_state_0", in.solsavia.android.R.layout.dialog_fragment_select_state);
      idsByLayoutName.put("layout/dialog_free_cancellation_detail_0", in.solsavia.android.R.layout.dialog_free_cancellation_detail);
      idsByLayoutName.put("layout/dialog_free_cancellation_detail_show_all_0", in.solsavia.android.R.layout.dialog_free_cancellation_detail_show_all);
      idsByLayoutName.put("layout/dialog_free_cancellation_pop_up_data_0", in.solsavia.android.R.layout.dialog_free_cancellation_pop_up_data);
      idsByLayoutName.put("layout/dialog_grey_app_messaging_0", in.solsavia.android.R.layout.dialog_grey_app_messaging);
      idsByLayoutName.put("layout/dialog_header_0", in.solsavia.android.R.layout.dialog_header);
      idsByLayoutName.put("layout/dialog_hold_pnr_0", in.solsavia.android.R.layout.dialog_hold_pnr);
      idsByLayoutName.put("layout/dialog_home_tabs_fragment_0", in.solsavia.android.R.layout.dialog_home_tabs_fragment);
      idsByLayoutName.put("layout/dialog_how_it_works_0", in.solsavia.android.R.layout.dialog_how_it_works);
      idsByLayoutName.put("layout/dialog_lost_baggage_detail_show_all_0", in.solsavia.android.R.layout.dialog_lost_baggage_detail_show_all);
      idsByLayoutName.put("layout/dialog_meal_t_c_0", in.solsavia.android.R.layout.dialog_meal_t_c);
      idsByLayoutName.put("layout/dialog_negative_checkin_0", in.solsavia.android.R.layout.dialog_negative_checkin);
      idsByLayoutName.put("layout/dialog_passenger_seat_0", in.solsavia.android.R.layout.dialog_passenger_seat);
      idsByLayoutName.put("layout/dialog_payment_waiting_vpa_0", in.solsavia.android.R.layout.dialog_payment_waiting_vpa);
      idsByLayoutName.put("layout/dialog_post_payment_select_passenger_0", in.solsavia.android.R.layout.dialog_post_payment_select_passenger);
      idsByLayoutName.put("layout/dialog_promo_code_offers_0", in.solsavia.android.R.layout.dialog_promo_code_offers);
      idsByLayoutName.put("layout/dialog_quick_board_view_all_benefits_0", in.solsavia.android.R.layout.dialog_quick_board_view_all_benefits);
      // Keys are matched by exact string equality, so the key must keep the same spelling as the
      // resource name it maps to, as it stands here. If the layout file is renamed, this string
      // has to change with it.
      idsByLayoutName.put("layout/dialog_relationsip_picker_0", in.solsavia.android.R.layout.dialog_relationsip_picker);
      idsByLayoutName.put("layout/dialog_seat_selection_emergency_0", in.solsavia.android.R.layout.dialog_seat_selection_emergency);
      idsByLayoutName.put("layout/dialog_seat_type_0", in.solsavia.android.R.layout.dialog_seat_type);
      idsByLayoutName.put("layout/dialog_select_gst_0", in.solsavia.android.R.layout.dialog_select_gst);
      idsByLayoutName.put("layout/dialog_select_other_bank_0", in.solsavia.android.R.layout.dialog_select_other_bank);
      idsByLayoutName.put("layout/dialog_select_passenger_0", in.solsavia.android.R.layout.dialog_select_passenger);
      idsByLayoutName.put("layout/dialog_select_question_0", in.solsavia.android.R.layout.dialog_select_question);
      idsByLayoutName.put("layout/dialog_sport_music_equipment_0", in.solsavia.android.R.layout.dialog_sport_music_equipment);
      idsByLayoutName.put("layout/dialog_travel_assistance_detail_0", in.solsavia.android.R.layout.dialog_travel_assistance_detail);
      idsByLayoutName.put("layout/dialog_travel_assistance_detail_show_all_0", in.solsavia.android.R.layout.dialog_travel_assistance_detail_show_all);
      idsByLayoutName.put("layout/dialog_travel_pop_up_data_0", in.solsavia.android.R.layout.dialog_travel_pop_up_data);
      idsByLayoutName.put("layout/dialog_unable_to_check_in_0", in.solsavia.android.R.layout.dialog_unable_to_check_in);
      idsByLayoutName.put("layout/dialog_upsell_addons_home_0", in.solsavia.android.R.layout.dialog_upsell_addons_home);
      idsByLayoutName.put("layout/dynamic_from_to_0", in.solsavia.android.R.layout.dynamic_from_to);
      idsByLayoutName.put("layout/emergency_detail_checkin_tnc_0", in.solsavia.android.R.layout.emergency_detail_checkin_tnc);
      idsByLayoutName.put("layout/expandable_payment_flex_header_layout_0", in.solsavia.android.R.layout.expandable_payment_flex_header_layout);
      idsByLayoutName.put("layout/expandable_payment_parent_header_layout_0", in.solsavia.android.R.layout.expandable_payment_parent_header_layout);
      idsByLayoutName.put("layout/fares_grid_0", in.solsavia.android.R.layout.fares_grid);
      // The name ends in "item1" with no underscore before the digit, so the key is
      // "layout/flight_search_multicity_item1_0". Lookups compare the whole string, so the
      // underscore pattern must match the resource name exactly.
      idsByLayoutName.put("layout/flight_search_multicity_item1_0", in.solsavia.android.R.layout.flight_search_multicity_item1);
      idsByLayoutName.put("layout/flight_status_filter_0", in.solsavia.android.R.layout.flight_status_filter);
      idsByLayoutName.put("layout/fragment_add_edit_gst_information_0", in.solsavia.android.R.layout.fragment_add_edit_gst_information);
      idsByLayoutName.put("layout/fragment_add_new_passenger_0", in.solsavia.android.R.layout.fragment_add_new_passenger);
      idsByLayoutName.put("layout/fragment_add_on_0", in.solsavia.android.R.layout.fragment_add_on);
      idsByLayoutName.put("layout/fragment_addon_meal_filter_0", in.solsavia.android.R.layout.fragment_addon_meal_filter);
      idsByLayoutName.put("layout/fragment_airomatic_meal_list_0", in.solsavia.android.R.layout.fragment_airomatic_meal_list);
      idsByLayoutName.put("layout/fragment_at_glance_dialog_0", in.solsavia.android.R.layout.fragment_at_glance_dialog);
      idsByLayoutName.put("layout/fragment_baggage_declaration_0", in.solsavia.android.R.layout.fragment_baggage_declaration);
      idsByLayoutName.put("layout/fragment_boarding_pass_0", in.solsavia.android.R.layout.fragment_boarding_pass);
      idsByLayoutName.put("layout/fragment_boarding_pass_list_0", in.solsavia.android.R.layout.fragment_boarding_pass_list);
      idsByLayoutName.put("layout/fragment_booking_notification_0", in.solsavia.android.R.layout.fragment_booking_notification);
      idsByLayoutName.put("layout/fragment_cancel_booking_0", in.solsavia.android.R.layout.fragment_cancel_booking);
      idsByLayoutName.put("layout/fragment_cancel_flight_0", in.solsavia.android.R.layout.fragment_cancel_flight);
      idsByLayoutName.put("layout/fragment_card_detail_0", in.solsavia.android.R.layout.fragment_card_detail);
      idsByLayoutName.put("layout/fragment_change_flight_0", in.solsavia.android.R.layout.fragment_change_flight);
      idsByLayoutName.put("layout/fragment_check_in_0", in.solsavia.android.R.layout.fragment_check_in);
      idsByLayoutName.put("layout/fragment_check_in_home_0", in.solsavia.android.R.layout.fragment_check_in_home);
      idsByLayoutName.put("layout/fragment_check_in_listing_0", in.solsavia.android.R.layout.fragment_check_in_listing);
      idsByLayoutName.put("layout/fragment_city_bottom_sheet_0", in.solsavia.android.R.layout.fragment_city_bottom_sheet);
      idsByLayoutName.put("layout/fragment_completed_cancelled_bookings_0", in.solsavia.android.R.layout.fragment_completed_cancelled_bookings);
      idsByLayoutName.put("layout/fragment_contact_us_0", in.solsavia.android.R.layout.fragment_contact_us);
      idsByLayoutName.put("layout/fragment_current_bookings_0", in.solsavia.android.R.layout.fragment_current_bookings);
      idsByLayoutName.put("layout/fragment_dangerous_goods_0", in.solsavia.android.R.layout.fragment_dangerous_goods);
      idsByLayoutName.put("layout/fragment_declare_bag_0", in.solsavia.android.R.layout.fragment_declare_bag);
      idsByLayoutName.put("layout/fragment_edit_booking_0", in.solsavia.android.R.layout.fragment_edit_booking);
      idsByLayoutName.put("layout/fragment_edit_profile_0", in.solsavia.android.R.layout.fragment_edit_profile);
      idsByLayoutName.put("layout/fragment_faq_0", in.solsavia.android.R.layout.fragment_faq);
      idsByLayoutName.put("layout/fragment_fare_category_desc_0", in.solsavia.android.R.layout.fragment_fare_category_desc);
      idsByLayoutName.put("layout/fragment_fare_summary_dialog_0", in.solsavia.android.R.layout.fragment_fare_summary_dialog);
      idsByLayoutName.put("layout/fragment_favorite_passenger_list_0", in.solsavia.android.R.layout.fragment_favorite_passenger_list);
      idsByLayoutName.put("layout/fragment_feedback_0", in.solsavia.android.R.layout.fragment_feedback);
      idsByLayoutName.put("layout/fragment_flight_status_0", in.solsavia.android.R.layout.fragment_flight_status);
      idsByLayoutName.put("layout/fragment_flight_status_result_0", in.solsavia.android.R.layout.fragment_flight_status_result);
      idsByLayoutName.put("layout/fragment_flight_status_result_v2_0", in.solsavia.android.R.layout.fragment_flight_status_result_v2);
      idsByLayoutName.put("layout/fragment_forgot_password_0", in.solsavia.android.R.layout.fragment_forgot_password);
      idsByLayoutName.put("layout/fragment_free_cancellation_0", in.solsavia.android.R.layout.fragment_free_cancellation);
      idsByLayoutName.put("layout/fragment_free_cancellation_list_with_journey_0", in.solsavia.android.R.layout.fragment_free_cancellation_list_with_journey);
      idsByLayoutName.put("layout/fragment_gst_detail_list_0", in.solsavia.android.R.layout.fragment_gst_detail_list);
      idsByLayoutName.put("layout/fragment_gud_nite_kit_0", in.solsavia.android.R.layout.fragment_gud_nite_kit);
      idsByLayoutName.put("layout/fragment_home_0", in.solsavia.android.R.layout.fragment_home);
      idsByLayoutName.put("layout/fragment_indigo_cash_0", in.solsavia.android.R.layout.fragment_indigo_cash);
      idsByLayoutName.put("layout/fragment_indigo_promise_0", in.solsavia.android.R.layout.fragment_indigo_promise);
      idsByLayoutName.put("layout/fragment_indigo_retro_0", in.solsavia.android.R.layout.fragment_indigo_retro);
      idsByLayoutName.put("layout/fragment_indigo_rewards_0", in.solsavia.android.R.layout.fragment_indigo_rewards);
      idsByLayoutName.put("layout/fragment_landing_0", in.solsavia.android.R.layout.fragment_landing);
      idsByLayoutName.put("layout/fragment_live_flight_status_map_0", in.solsavia.android.R.layout.fragment_live_flight_status_map);
      idsByLayoutName.put("layout/fragment_login_0", in.solsavia.android.R.layout.fragment_login);
      idsByLayoutName.put("layout/fragment_login_with_otp_0", in.solsavia.android.R.layout.fragment_login_with_otp);
      idsByLayoutName.put("layout/fragment_login_with_password_0", in.solsavia.android.R.layout.fragment_login_with_password);
      idsByLayoutName.put("layout/fragment_lost_baggage_0", in.solsavia.android.R.layout.fragment_lost_baggage);
      idsByLayoutName.put("layout/fragment_meal_for_passenger_0", in.solsavia.android.R.layout.fragment_meal_for_passenger);
      idsByLayoutName.put("layout/fragment_meal_list_0", in.solsavia.android.R.layout.fragment_meal_list);
      idsByLayoutName.put("layout/fragment_meal_passenger_listing_0", in.solsavia.android.R.layout.fragment_meal_passenger_listing);
      idsByLayoutName.put("layout/fragment_meals_0", in.solsavia.android.R.layout.fragment_meals);
      idsByLayoutName.put("layout/fragment_my_bookings_main_0", in.solsavia.android.R.layout.fragment_my_bookings_main);
      idsByLayoutName.put("layout/fragment_new_password_0", in.solsavia.android.R.layout.fragment_new_password);
      idsByLayoutName.put("layout/fragment_offer_notification_0", in.solsavia.android.R.layout.fragment_offer_notification);
      idsByLayoutName.put("layout/fragment_other_booking_0", in.solsavia.android.R.layout.fragment_other_booking);
      idsByLayoutName.put("layout/fragment_otp_0", in.solsavia.android.R.layout.fragment_otp);
      idsByLayoutName.put("layout/fragment_passenger_details_view_pager_item_new_0", in.solsavia.android.R.layout.fragment_passenger_details_view_pager_item_new);
      idsByLayoutName.put("layout/fragment_passport_eligibility_0", in.solsavia.android.R.layout.fragment_passport_eligibility);
      idsByLayoutName.put("layout/fragment_password_changed_0", in.solsavia.android.R.layout.fragment_password_changed);
      idsByLayoutName.put("layout/fragment_payment_options_0", in.solsavia.android.R.layout.fragment_payment_options);
      idsByLayoutName.put("layout/fragment_post_payment_0", in.solsavia.android.R.layout.fragment_post_payment);
      idsByLayoutName.put("layout/fragment_review_flight_0", in.solsavia.android.R.layout.fragment_review_flight);
      idsByLayoutName.put("layout/fragment_reward_detail_0", in.solsavia.android.R.layout.fragment_reward_detail);
      idsByLayoutName.put("layout/fragment_reward_login_0", in.solsavia.android.R.layout.fragment_reward_login);
      idsByLayoutName.put("layout/fragment_reward_otp_0", in.solsavia.android.R.layout.fragment_reward_otp);
      idsByLayoutName.put("layout/fragment_rewards_benefit_0", in.solsavia.android.R.layout.fragment_rewards_benefit);
      idsByLayoutName.put("layout/fragment_rewards_home_0", in.solsavia.android.R.layout.fragment_rewards_home);
      idsByLayoutName.put("layout/fragment_rewards_profile_0", in.solsavia.android.R.layout.fragment_rewards_profile);
      idsByLayoutName.put("layout/fragment_search_flight_result_0", in.solsavia.android.R.layout.fragment_search_flight_result);
      idsByLayoutName.put("layout/fragment_searchform_bottom_sheet_0", in.solsavia.android.R.layout.fragment_searchform_bottom_sheet);
      idsByLayoutName.put("layout/fragment_select_card_0", in.solsavia.android.R.layout.fragment_select_card);
      idsByLayoutName.put("layout/fragment_send_otp_via_email_0", in.solsavia.android.R.layout.fragment_send_otp_via_email);
      idsByLayoutName.put("layout/fragment_six_e_combo_0", in.solsavia.android.R.layout.fragment_six_e_combo);
      idsByLayoutName.put("layout/fragment_six_e_flex_0", in.solsavia.android.R.layout.fragment_six_e_flex);
      idsByLayoutName.put("layout/fragment_six_eprime_0", in.solsavia.android.R.layout.fragment_six_eprime);
      idsByLayoutName.put("layout/fragment_special_fares_desc_0", in.solsavia.android.R.layout.fragment_special_fares_desc);
      idsByLayoutName.put("layout/fragment_splitpnr_0", in.solsavia.android.R.layout.fragment_splitpnr);
      idsByLayoutName.put("layout/fragment_splitpnr_tabview_0", in.solsavia.android.R.layout.fragment_splitpnr_tabview);
      idsByLayoutName.put("layout/fragment_tnc_privacy_policy_0", in.solsavia.android.R.layout.fragment_tnc_privacy_policy);
      idsByLayoutName.put("layout/fragment_top_up_6e_listing_0", in.solsavia.android.R.layout.fragment_top_up_6e_listing);
      idsByLayoutName.put("layout/fragment_top_ups_passenger_listing_0", in.solsavia.android.R.layout.fragment_top_ups_passenger_listing);
      idsByLayoutName.put("layout/fragment_top_ups_passenger_listing_with_journey_0", in.solsavia.android.R.layout.fragment_top_ups_passenger_listing_with_journey);
      idsByLayoutName.put("layout/fragment_travel_assistance_0", in.solsavia.android.R.layout.fragment_travel_assistance);
      idsByLayoutName.put("layout/fragment_upcoming_booking_0", in.solsavia.android.R.layout.fragment_upcoming_booking);
      idsByLayoutName.put("layout/fragment_user_profile_0", in.solsavia.android.R.layout.fragment_user_profile);
      idsByLayoutName.put("layout/fragment_user_promotion_0", in.solsavia.android.R.layout.fragment_user_promotion);
      idsByLayoutName.put("layout/fragment_user_update_document_0", in.solsavia.android.R.layout.fragment_user_update_document);
      idsByLayoutName.put("layout/fragment_vtl_non_vtl_bottom_sheet_0", in.solsavia.android.R.layout.fragment_vtl_non_vtl_bottom_sheet);
      idsByLayoutName.put("layout/fragment_vtl_non_vtl_desc_0", in.solsavia.android.R.layout.fragment_vtl_non_vtl_desc);
      idsByLayoutName.put("layout/free_cancellation_benefits_item_0", in.solsavia.android.R.layout.free_cancellation_benefits_item);
      idsByLayoutName.put("layout/free_cancellation_tnc_item_0", in.solsavia.android.R.layout.free_cancellation_tnc_item);
      idsByLayoutName.put("layout/get_packing_0", in.solsavia.android.R.layout.get_packing);
      idsByLayoutName.put("layout/grid_prime_0", in.solsavia.android.R.layout.grid_prime);
      idsByLayoutName.put("layout/gud_nite_custom_tab_item_0", in.solsavia.android.R.layout.gud_nite_custom_tab_item);
      idsByLayoutName.put("layout/gud_nite_pager_item_0", in.solsavia.android.R.layout.gud_nite_pager_item);
      idsByLayoutName.put("layout/hdfc_bank_redirection_activity_0", in.solsavia.android.R.layout.hdfc_bank_redirection_activity);
      idsByLayoutName.put("layout/header_view_cancel_flight_0", in.solsavia.android.R.layout.header_view_cancel_flight);
      idsByLayoutName.put("layout/header_view_change_flight_0", in.solsavia.android.R.layout.header_view_change_flight);
      idsByLayoutName.put("layout/header_view_how_it_works_0", in.solsavia.android.R.layout.header_view_how_it_works);
      idsByLayoutName.put("layout/header_view_meal_t_n_c_0", in.solsavia.android.R.layout.header_view_meal_t_n_c);
      idsByLayoutName.put("layout/header_view_popular_gateway_0", in.solsavia.android.R.layout.header_view_popular_gateway);
      idsByLayoutName.put("layout/header_view_prime_0", in.solsavia.android.R.layout.header_view_prime);
      idsByLayoutName.put("layout/home_carousals_banner_layout_0", in.solsavia.android.R.layout.home_carousals_banner_layout);
      idsByLayoutName.put("layout/home_header_large_0", in.solsavia.android.R.layout.home_header_large);
      idsByLayoutName.put("layout/home_header_small_0", in.solsavia.android.R.layout.home_header_small);
      idsByLayoutName.put("layout/home_layout_promotional_offers_0", in.solsavia.android.R.layout.home_layout_promotional_offers);
      idsByLayoutName.put("layout/home_plan_b_layout_0", in.solsavia.android.R.layout.home_plan_b_layout);
      idsByLayoutName.put("layout/home_tabs_0", in.solsavia.android.R.layout.home_tabs);
      idsByLayoutName.put("layout/home_upcomming_booking_layout_0", in.solsavia.android.R.layout.home_upcomming_booking_layout);
      idsByLayoutName.put("layout/include_contact_login_0", in.solsavia.android.R.layout.include_contact_login);
      idsByLayoutName.put("layout/include_loading_0", in.solsavia.android.R.layout.include_loading);
      idsByLayoutName.put("layout/indigo_alerts_0", in.solsavia.android.R.layout.indigo_alerts);
      idsByLayoutName.put("layout/indigo_benfits_0", in.solsavia.android.R.layout.indigo_benfits);
      idsByLayoutName.put("layout/item_adapter_reservation_center_0", in.solsavia.android.R.layout.item_adapter_reservation_center);
      idsByLayoutName.put("layout/item_add_on_0", in.solsavia.android.R.layout.item_add_on);
      idsByLayoutName.put("layout/item_add_on_divider_0", in.solsavia.android.R.layout.item_add_on_divider);
      idsByLayoutName.put("layout/item_add_on_total_price_0", in.solsavia.android.R.layout.item_add_on_total_price);
      // The resource name already ends in "_1", and the "_0" suffix is added after it. The key is
      // "layout/item_add_passenger_1_0" for the resource item_add_passenger_1, not a second
      // variant of item_add_passenger.
      idsByLayoutName.put("layout/item_add_passenger_1_0", in.solsavia.android.R.layout.item_add_passenger_1);
      idsByLayoutName.put("layout/item_add_passenger_checkbox_0", in.solsavia.android.R.layout.item_add_passenger_checkbox);
      idsByLayoutName.put("layout/item_add_passenger_children_0", in.solsavia.android.R.layout.item_add_passenger_children);
      idsByLayoutName.put("layout/item_add_passenger_contact_0", in.solsavia.android.R.layout.item_add_passenger_contact);
      idsByLayoutName.put("layout/item_add_passenger_contact_base_0", in.solsavia.android.R.layout.item_add_passenger_contact_base);
      idsByLayoutName.put("layout/item_add_passenger_default_0", in.solsavia.android.R.layout.item_add_passenger_default);
      idsByLayoutName.put("layout/item_add_passenger_footer_0", in.solsavia.android.R.layout.item_add_passenger_footer);
      idsByLayoutName.put("layout/item_add_passenger_glance_0", in.solsavia.android.R.layout.item_add_passenger_glance);
      idsByLayoutName.put("layout/item_add_passenger_gst_0", in.solsavia.android.R.layout.item_add_passenger_gst);
      idsByLayoutName.put("layout/item_add_passenger_header_0", in.solsavia.android.R.layout.item_add_passenger_header);
      idsByLayoutName.put("layout/item_add_passenger_header_contact_0", in.solsavia.android.R.layout.item_add_passenger_header_contact);
      idsByLayoutName.put("layout/item_add_passenger_infant_0", in.solsavia.android.R.layout.item_add_passenger_infant);
      idsByLayoutName.put("layout/item_add_passenger_ltc_tnc_0", in.solsavia.android.R.layout.item_add_passenger_ltc_tnc);
      idsByLayoutName.put("layout/item_add_passenger_name_0", in.solsavia.android.R.layout.item_add_passenger_name);
      idsByLayoutName.put("layout/item_add_passenger_people_0", in.solsavia.android.R.layout.item_add_passenger_people);
      idsByLayoutName.put("layout/item_add_passenger_select_favourite_0", in.solsavia.android.R.layout.item_add_passenger_select_favourite);
      idsByLayoutName.put("layout/item_add_passenger_select_favourite_list_0", in.solsavia.android.R.layout.item_add_passenger_select_favourite_list);
      idsByLayoutName.put("layout/item_add_passenger_wheelchair_0", in.solsavia.android.R.layout.item_add_passenger_wheelchair);
      idsByLayoutName.put("layout/item_add_passport_visa1_0", in.solsavia.android.R.layout.item_add_passport_visa1);
      idsByLayoutName.put("layout/item_add_passport_visa_header_0", in.solsavia.android.R.layout.item_add_passport_visa_header);
      idsByLayoutName.put("layout/item_add_passport_visa_name_0", in.solsavia.android.R.layout.item_add_passport_visa_name);
      idsByLayoutName.put("layout/item_add_psgr_0", in.solsavia.android.R.layout.item_add_psgr);
      idsByLayoutName.put("layout/item_add_psgr_header_0", in.solsavia.android.R.layout.item_add_psgr_header);
      idsByLayoutName.put("layout/item_advertise_banner_layout_0", in.solsavia.android.R.layout.item_advertise_banner_layout);
      idsByLayoutName.put("layout/item_airomatic_meal_listing_0", in.solsavia.android.R.layout.item_airomatic_meal_listing);
      idsByLayoutName.put("layout/item_ask_question_0", in.solsavia.android.R.layout.item_ask_question);
      idsByLayoutName.put("layout/item_at_glance_header_with_layover_0", in.solsavia.android.R.layout.item_at_glance_header_with_layover);
      idsByLayoutName.put("layout/item_at_glance_sticky_header_0", in.solsavia.android.R.layout.item_at_glance_sticky_header);
      idsByLayoutName.put("layout/item_at_glance_tax_0", in.solsavia.android.R.layout.item_at_glance_tax);
      idsByLayoutName.put("layout/item_avail_benefit_step_0", in.solsavia.android.R.layout.item_avail_benefit_step);
      idsByLayoutName.put("layout/item_baggage_0", in.solsavia.android.R.layout.item_baggage);
      idsByLayoutName.put("layout/item_baggage_allowance_0", in.solsavia.android.R.layout.item_baggage_allowance);
      idsByLayoutName.put("layout/item_baggage_indigo_benfits_adapter_0", in.solsavia.android.R.layout.item_baggage_indigo_benfits_adapter);
      idsByLayoutName.put("layout/item_bar_terms_and_condition_0", in.solsavia.android.R.layout.item_bar_terms_and_condition);
      idsByLayoutName.put("layout/item_book_flight_from_to_0", in.solsavia.android.R.layout.item_book_flight_from_to);
      idsByLayoutName.put("layout/item_book_flight_nepal_0", in.solsavia.android.R.layout.item_book_flight_nepal);
      idsByLayoutName.put("layout/item_booking_detail_notification_0", in.solsavia.android.R.layout.item_booking_detail_notification);
      idsByLayoutName.put("layout/item_booking_flight_status_notification_0", in.solsavia.android.R.layout.item_booking_flight_status_notification);
      idsByLayoutName.put("layout/item_booking_notification_journey_detail_0", in.solsavia.android.R.layout.item_booking_notification_journey_detail);
      idsByLayoutName.put("layout/item_booking_terminal_detail_notification_0", in.solsavia.android.R.layout.item_booking_terminal_detail_notification);
      idsByLayoutName.put("layout/item_bottom_sheet_home_tab_0", in.solsavia.android.R.layout.item_bottom_sheet_home_tab);
      idsByLayoutName.put("layout/item_brb_slider_0", in.solsavia.android.R.layout.item_brb_slider);
      idsByLayoutName.put("layout/item_cancel_flight_journey_detail_0", in.solsavia.android.R.layout.item_cancel_flight_journey_detail);
      idsByLayoutName.put("layout/item_card_detail_0", in.solsavia.android.R.layout.item_card_detail);
      idsByLayoutName.put("layout/item_card_detail_name_header_0", in.solsavia.android.R.layout.item_card_detail_name_header);
      idsByLayoutName.put("layout/item_card_detail_view_pager_0", in.solsavia.android.R.layout.item_card_detail_view_pager);
      idsByLayoutName.put("layout/item_card_title_0", in.solsavia.android.R.layout.item_card_title);
      idsByLayoutName.put("layout/item_card_view_recyclerview_0", in.solsavia.android.R.layout.item_card_view_recyclerview);
      idsByLayoutName.put("layout/item_change_flight_journey_detail_0", in.solsavia.android.R.layout.item_change_flight_journey_detail);
      idsByLayoutName.put("layout/item_check_in_list_0", in.solsavia.android.R.layout.item_check_in_list);
      idsByLayoutName.put("layout/item_check_in_list_with_note_0", in.solsavia.android.R.layout.item_check_in_list_with_note);
      idsByLayoutName.put("layout/item_check_in_passenger_0", in.solsavia.android.R.layout.item_check_in_passenger);
      idsByLayoutName.put("layout/item_check_in_upcoming_booking_0", in.solsavia.android.R.layout.item_check_in_upcoming_booking);
      idsByLayoutName.put("layout/item_checkin_journey_segment_custom_tab_0", in.solsavia.android.R.layout.item_checkin_journey_segment_custom_tab);
      idsByLayoutName.put("layout/item_city_0", in.solsavia.android.R.layout.item_city);
      idsByLayoutName.put("layout/item_contact_us_faq_0", in.solsavia.android.R.layout.item_contact_us_faq);
      idsByLayoutName.put("layout/item_credit_card_details_0", in.solsavia.android.R.layout.item_credit_card_details);
      idsByLayoutName.put("layout/item_crousal_adapter_0", in.solsavia.android.R.layout.item_crousal_adapter);
      idsByLayoutName.put("layout/item_dangerous_items_list_0", in.solsavia.android.R.layout.item_dangerous_items_list);
      idsByLayoutName.put("layout/item_dangerous_list_0", in.solsavia.android.R.layout.item_dangerous_list);
      idsByLayoutName.put("layout/item_debit_card_details_0", in.solsavia.android.R.layout.item_debit_card_details);
      idsByLayoutName.put("layout/item_declaration_layout_0", in.solsavia.android.R.layout.item_declaration_layout);
      idsByLayoutName.put("layout/item_digi_yatra_passenger_list_0", in.solsavia.android.R.layout.item_digi_yatra_passenger_list);
      idsByLayoutName.put("layout/item_experience_card_header_0", in.solsavia.android.R.layout.item_experience_card_header);
      idsByLayoutName.put("layout/item_experience_card_item_0", in.solsavia.android.R.layout.item_experience_card_item);
      idsByLayoutName.put("layout/item_fair_summary_add_on_0", in.solsavia.android.R.layout.item_fair_summary_add_on);
      idsByLayoutName.put("layout/item_fair_summary_child_price_0", in.solsavia.android.R.layout.item_fair_summary_child_price);
      idsByLayoutName.put("layout/item_fair_summary_child_segment_seat_0", in.solsavia.android.R.layout.item_fair_summary_child_segment_seat);
      idsByLayoutName.put("layout/item_fair_summary_header_add_on_0", in.solsavia.android.R.layout.item_fair_summary_header_add_on);
      idsByLayoutName.put("layout/item_fair_summary_header_journey_0", in.solsavia.android.R.layout.item_fair_summary_header_journey);
      idsByLayoutName.put("layout/item_fair_summary_header_value_0", in.solsavia.android.R.layout.item_fair_summary_header_value);
      idsByLayoutName.put("layout/item_faq_0", in.solsavia.android.R.layout.item_faq);
      idsByLayoutName.put("layout/item_faq_data_0", in.solsavia.android.R.layout.item_faq_data);
      // item_faq, item_faq_data and item_faqs are three distinct keys. A lookup for one never
      // falls back to a similar name, so each layout used for binding needs its own entry.
      idsByLayoutName.put("layout/item_faqs_0", in.solsavia.android.R.layout.item_faqs);
      idsByLayoutName.put("layout/item_fare_summary_default_0", in.solsavia.android.R.layout.item_fare_summary_default);
      idsByLayoutName.put("layout/item_favorite_passenger_child_0", in.solsavia.android.R.layout.item_favorite_passenger_child);
      idsByLayoutName.put("layout/item_favorite_passenger_header_0", in.solsavia.android.R.layout.item_favorite_passenger_header);
      idsByLayoutName.put("layout/item_featured_partners_0", in.solsavia.android.R.layout.item_featured_partners);
      idsByLayoutName.put("layout/item_feedback_0", in.solsavia.android.R.layout.item_feedback);
      idsByLayoutName.put("layout/item_feedback_child_0", in.solsavia.android.R.layout.item_feedback_child);
      idsByLayoutName.put("layout/item_flex_dialog_description_0", in.solsavia.android.R.layout.item_flex_dialog_description);
      idsByLayoutName.put("layout/item_flexi_fare_0", in.solsavia.android.R.layout.item_flexi_fare);
      idsByLayoutName.put("layout/item_flexi_fares_0", in.solsavia.android.R.layout.item_flexi_fares);
      idsByLayoutName.put("layout/item_flight_status_date_0", in.solsavia.android.R.layout.item_flight_status_date);
      idsByLayoutName.put("layout/item_flight_status_details_0", in.solsavia.android.R.layout.item_flight_status_details);
      // This key and the one on the next line differ only in "expanded" versus "expended". They
      // are separate keys that map to separate resources, so changing the spelling in either key
      // or resource name would break only that one lookup.
      idsByLayoutName.put("layout/item_flight_status_result_expanded_header_0", in.solsavia.android.R.layout.item_flight_status_result_expanded_header);
      idsByLayoutName.put("layout/item_flight_status_result_expended_header_0", in.solsavia.android.R.layout.item_flight_status_result_expended_header);
      idsByLayoutName.put("layout/item_flight_status_result_header_0", in.solsavia.android.R.layout.item_flight_status_result_header);
      idsByLayoutName.put("layout/item_flight_status_result_header_v2_0", in.solsavia.android.R.layout.item_flight_status_result_header_v2);
      idsByLayoutName.put("layout/item_flight_status_result_layover_expand_header_v2_0", in.solsavia.android.R.layout.item_flight_status_result_layover_expand_header_v2);
      // "expend" and "expand" forms also coexist among the layover headers, along with separate
      // "_v2" names. Each one is its own key and resource, and none of them is a fallback for
      // another.
      idsByLayoutName.put("layout/item_flight_status_result_layover_expend_header_0", in.solsavia.android.R.layout.item_flight_status_result_layover_expend_header);
      idsByLayoutName.put("layout/item_flight_status_result_layover_header_0", in.solsavia.android.R.layout.item_flight_status_result_layover_header);
      idsByLayoutName.put("layout/item_flight_status_result_layover_header_v2_0", in.solsavia.android.R.layout.item_flight_status_result_layover_header_v2);
      idsByLayoutName.put("layout/item_flight_status_results_cancelled_child_0", in.solsavia.android.R.layout.item_flight_status_results_cancelled_child);
      idsByLayoutName.put("layout/item_flight_status_results_child_0", in.solsavia.android.R.layout.item_flight_status_results_child);
      idsByLayoutName.put("layout/item_flight_status_results_child_new_0", in.solsavia.android.R.layout.item_flight_status_results_child_new);
      idsByLayoutName.put("layout/item_flight_status_results_child_new_v2_0", in.solsavia.android.R.layout.item_flight_status_results_child_new_v2);
      idsByLayoutName.put("layout/item_fnpl_0", in.solsavia.android.R.layout.item_fnpl);
      idsByLayoutName.put("layout/item_free_cancellation_benefits_0", in.solsavia.android.R.layout.item_free_cancellation_benefits);
      idsByLayoutName.put("layout/item_free_cancellation_child_0", in.solsavia.android.R.layout.item_free_cancellation_child);
      idsByLayoutName.put("layout/item_free_cancellation_header_0", in.solsavia.android.R.layout.item_free_cancellation_header);
      idsByLayoutName.put("layout/item_free_cancellation_passenger_0", in.solsavia.android.R.layout.item_free_cancellation_passenger);
      idsByLayoutName.put("layout/item_frequently_asked_ques_0", in.solsavia.android.R.layout.item_frequently_asked_ques);
      idsByLayoutName.put("layout/item_get_packing_full_adapter_0", in.solsavia.android.R.layout.item_get_packing_full_adapter);
      idsByLayoutName.put("layout/item_get_packing_half_adapter_0", in.solsavia.android.R.layout.item_get_packing_half_adapter);
      idsByLayoutName.put("layout/item_glance_adapter_0", in.solsavia.android.R.layout.item_glance_adapter);
      idsByLayoutName.put("layout/item_glance_header_0", in.solsavia.android.R.layout.item_glance_header);
      idsByLayoutName.put("layout/item_glance_passenger_0", in.solsavia.android.R.layout.item_glance_passenger);
      idsByLayoutName.put("layout/item_grid_fares_0", in.solsavia.android.R.layout.item_grid_fares);
      idsByLayoutName.put("layout/item_grid_popular_destinations_0", in.solsavia.android.R.layout.item_grid_popular_destinations);
      idsByLayoutName.put("layout/item_grid_popular_gateways_0", in.solsavia.android.R.layout.item_grid_popular_gateways);
      idsByLayoutName.put("layout/item_gst_detail_0", in.solsavia.android.R.layout.item_gst_detail);
      idsByLayoutName.put("layout/item_gud_nite_kit_listing_0", in.solsavia.android.R.layout.item_gud_nite_kit_listing);
      idsByLayoutName.put("layout/item_gud_nite_size_chart_0", in.solsavia.android.R.layout.item_gud_nite_size_chart);
      idsByLayoutName.put("layout/item_gud_nite_tnc_0", in.solsavia.android.R.layout.item_gud_nite_tnc);
      idsByLayoutName.put("layout/item_header_flexi_fare_0", in.solsavia.android.R.layout.item_header_flexi_fare);
      idsByLayoutName.put("layout/item_health_terms_0", in.solsavia.android.R.layout.item_health_terms);
      idsByLayoutName.put("layout/item_hold_pay_later_0", in.solsavia.android.R.layout.item_hold_pay_later);
      idsByLayoutName.put("layout/item_home_check_in_tab_0", in.solsavia.android.R.layout.item_home_check_in_tab);
      idsByLayoutName.put("layout/item_home_promotional_banner_0", in.solsavia.android.R.layout.item_home_promotional_banner);
      idsByLayoutName.put("layout/item_home_tab_0", in.solsavia.android.R.layout.item_home_tab);
      idsByLayoutName.put("layout/item_indigo_benfits_adapter_0", in.solsavia.android.R.layout.item_indigo_benfits_adapter);
      idsByLayoutName.put("layout/item_indigo_cash_0", in.solsavia.android.R.layout.item_indigo_cash);
      idsByLayoutName.put("layout/item_indigo_emergency_0", in.solsavia.android.R.layout.item_indigo_emergency);
      idsByLayoutName.put("layout/item_indigo_promise_0", in.solsavia.android.R.layout.item_indigo_promise);
      idsByLayoutName.put("layout/item_itinerary_additional_services_0", in.solsavia.android.R.layout.item_itinerary_additional_services);
      idsByLayoutName.put("layout/item_journey_info_adapter_0", in.solsavia.android.R.layout.item_journey_info_adapter);
      idsByLayoutName.put("layout/item_layout_addon_child_0", in.solsavia.android.R.layout.item_layout_addon_child);
      idsByLayoutName.put("layout/item_layout_addon_header_0", in.solsavia.android.R.layout.item_layout_addon_header);
      idsByLayoutName.put("layout/item_lost_baggage_header_0", in.solsavia.android.R.layout.item_lost_baggage_header);
      idsByLayoutName.put("layout/item_meal_category_header_0", in.solsavia.android.R.layout.item_meal_category_header);
      idsByLayoutName.put("layout/item_meal_filter_0", in.solsavia.android.R.layout.item_meal_filter);
      idsByLayoutName.put("layout/item_meal_filter_header_0", in.solsavia.android.R.layout.item_meal_filter_header);
      idsByLayoutName.put("layout/item_meal_listing_0", in.solsavia.android.R.layout.item_meal_listing);
      idsByLayoutName.put("layout/item_net_banking_0", in.solsavia.android.R.layout.item_net_banking);
      idsByLayoutName.put("layout/item_notification_0", in.solsavia.android.R.layout.item_notification);
      idsByLayoutName.put("layout/item_notification_status_list_0", in.solsavia.android.R.layout.item_notification_status_list);
      idsByLayoutName.put("layout/item_pager_upsell_addons_home_0", in.solsavia.android.R.layout.item_pager_upsell_addons_home);
      idsByLayoutName.put("layout/item_passenger_contact_details_0", in.solsavia.android.R.layout.item_passenger_contact_details);
      idsByLayoutName.put("layout/item_passport_eligibility_0", in.solsavia.android.R.layout.item_passport_eligibility);
      idsByLayoutName.put("layout/item_payment_help_footer_0", in.solsavia.android.R.layout.item_payment_help_footer);
      idsByLayoutName.put("layout/item_payment_upi_0", in.solsavia.android.R.layout.item_payment_upi);
      idsByLayoutName.put("layout/item_per_piece_excess_baggage_0", in.solsavia.android.R.layout.item_per_piece_excess_baggage);
      idsByLayoutName.put("layout/item_post_payment_gst_0", in.solsavia.android.R.layout.item_post_payment_gst);
      idsByLayoutName.put("layout/item_post_payment_passenger_detail_0", in.solsavia.android.R.layout.item_post_payment_passenger_detail);
      idsByLayoutName.put("layout/item_post_payment_price_summary_0", in.solsavia.android.R.layout.item_post_payment_price_summary);
      idsByLayoutName.put("layout/item_promo_codes_offers_0", in.solsavia.android.R.layout.item_promo_codes_offers);
      idsByLayoutName.put("layout/item_promotion_0", in.solsavia.android.R.layout.item_promotion);
      idsByLayoutName.put("layout/item_radio_cancel_booking_flight_0", in.solsavia.android.R.layout.item_radio_cancel_booking_flight);
      idsByLayoutName.put("layout/item_rcv_meal_t_n_c_0", in.solsavia.android.R.layout.item_rcv_meal_t_n_c);
      idsByLayoutName.put("layout/item_rcv_ok_to_board_0", in.solsavia.android.R.layout.item_rcv_ok_to_board);
      idsByLayoutName.put("layout/item_rcv_seat_type_0", in.solsavia.android.R.layout.item_rcv_seat_type);
      idsByLayoutName.put("layout/item_rcv_select_currency_0", in.solsavia.android.R.layout.item_rcv_select_currency);
      idsByLayoutName.put("layout/item_rcv_sheet_modify_additional_0", in.solsavia.android.R.layout.item_rcv_sheet_modify_additional);
      idsByLayoutName.put("layout/item_recent_searches_0", in.solsavia.android.R.layout.item_recent_searches);
      idsByLayoutName.put("layout/item_recycler_boarding_pass_list_0", in.solsavia.android.R.layout.item_recycler_boarding_pass_list);
      idsByLayoutName.put("layout/item_recycler_change_language_0", in.solsavia.android.R.layout.item_recycler_change_language);
      idsByLayoutName.put("layout/item_recycler_current_booking_0", in.solsavia.android.R.layout.item_recycler_current_booking);
      idsByLayoutName.put("layout/item_recycler_flight_details_0", in.solsavia.android.R.layout.item_recycler_flight_details);
      idsByLayoutName.put("layout/item_recycler_flight_details_header_0", in.solsavia.android.R.layout.item_recycler_flight_details_header);
      idsByLayoutName.put("layout/item_recycler_more_info_0", in.solsavia.android.R.layout.item_recycler_more_info);
      idsByLayoutName.put("layout/item_recycler_my_booking_new_design_0", in.solsavia.android.R.layout.item_recycler_my_booking_new_design);
      idsByLayoutName.put("layout/item_recycler_my_booking_options_0", in.solsavia.android.R.layout.item_recycler_my_booking_options);
      idsByLayoutName.put("layout/item_recycler_net_banking_0", in.solsavia.android.R.layout.item_recycler_net_banking);
      idsByLayoutName.put("layout/item_recycler_other_banks_0", in.solsavia.android.R.layout.item_recycler_other_banks);
      idsByLayoutName.put("layout/item_recycler_promo_offers_0", in.solsavia.android.R.layout.item_recycler_promo_offers);
      idsByLayoutName.put("layout/item_recycler_saved_cards_0", in.solsavia.android.R.layout.item_recycler_saved_cards);
      idsByLayoutName.put("layout/item_recycler_wheelchair_assistance_0", in.solsavia.android.R.layout.item_recycler_wheelchair_assistance);
      idsByLayoutName.put("layout/item_retro_claim_0", in.solsavia.android.R.layout.item_retro_claim);
      idsByLayoutName.put("layout/item_retro_claim_search_result_0", in.solsavia.android.R.layout.item_retro_claim_search_result);
      idsByLayoutName.put("layout/item_retro_claim_transaction_0", in.solsavia.android.R.layout.item_retro_claim_transaction);
      idsByLayoutName.put("layout/item_review_cancel_journey_0", in.solsavia.android.R.layout.item_review_cancel_journey);
      idsByLayoutName.put("layout/item_reward_redemption_transaction_0", in.solsavia.android.R.layout.item_reward_redemption_transaction);
      idsByLayoutName.put("layout/item_reward_transaction_0", in.solsavia.android.R.layout.item_reward_transaction);
      idsByLayoutName.put("layout/item_rewards_0", in.solsavia.android.R.layout.item_rewards);
      idsByLayoutName.put("layout/item_rewards_benefit_0", in.solsavia.android.R.layout.item_rewards_benefit);
      idsByLayoutName.put("layout/item_rewards_tnc_0", in.solsavia.android.R.layout.item_rewards_tnc);
      idsByLayoutName.put("layout/item_rv_extra_seat_faq_0", in.solsavia.android.R.layout.item_rv_extra_seat_faq);
      idsByLayoutName.put("layout/item_rv_extra_seat_info_0", in.solsavia.android.R.layout.item_rv_extra_seat_info);
      idsByLayoutName.put("layout/item_rv_itinerary_plan_b_0", in.solsavia.android.R.layout.item_rv_itinerary_plan_b);
      idsByLayoutName.put("layout/item_search_airport_0", in.solsavia.android.R.layout.item_search_airport);
      idsByLayoutName.put("layout/item_search_airport_header_0", in.solsavia.android.R.layout.item_search_airport_header);
      idsByLayoutName.put("layout/item_search_filter_departure_from_0", in.solsavia.android.R.layout.item_search_filter_departure_from);
      idsByLayoutName.put("layout/item_search_flight_result_0", in.solsavia.android.R.layout.item_search_flight_result);
      idsByLayoutName.put("layout/item_search_flight_result_footer_0", in.solsavia.android.R.layout.item_search_flight_result_footer);
      idsByLayoutName.put("layout/item_search_nearby_airport_header_0", in.solsavia.android.R.layout.item_search_nearby_airport_header);
      idsByLayoutName.put("layout/item_seat_plane_bottom_0", in.solsavia.android.R.layout.item_seat_plane_bottom);
      idsByLayoutName.put("layout/item_seat_plane_business_0", in.solsavia.android.R.layout.item_seat_plane_business);
      idsByLayoutName.put("layout/item_seat_plane_top_0", in.solsavia.android.R.layout.item_seat_plane_top);
      idsByLayoutName.put("layout/item_seat_selection_add_seat_0", in.solsavia.android.R.layout.item_seat_selection_add_seat);
      // The same rule applies to the seat-count names: "layout/item_seat_selection_alphabet_4_0"
      // maps to the resource item_seat_selection_alphabet_4. The "_4" is part of the resource
      // name, and only the final "_0" is the suffix.
      idsByLayoutName.put("layout/item_seat_selection_alphabet_4_0", in.solsavia.android.R.layout.item_seat_selection_alphabet_4);
      idsByLayoutName.put("layout/item_seat_selection_alphabet_6_0", in.solsavia.android.R.layout.item_seat_selection_alphabet_6);
      idsByLayoutName.put("layout/item_seat_selection_alphabet_9_0", in.solsavia.android.R.layout.item_seat_selection_alphabet_9);
      idsByLayoutName.put("layout/item_seat_selection_alphabet_business_0", in.solsavia.android.R.layout.item_seat_selection_alphabet_business);
      idsByLayoutName.put("layout/item_seat_selection_crossing_0", in.solsavia.android.R.layout.item_seat_selection_crossing);
      idsByLayoutName.put("layout/item_seat_selection_doors_0", in.solsavia.android.R.layout.item_seat_selection_doors);
      idsByLayoutName.put("layout/item_seat_selection_emergency_0", in.solsavia.android.R.layout.item_seat_selection_emergency);
      idsByLayoutName.put("layout/item_seat_selection_exit_0", in.solsavia.android.R.layout.item_seat_selection_exit);
      idsByLayoutName.put("layout/item_seat_selection_exit_wide_body_0", in.solsavia.android.R.layout.item_seat_selection_exit_wide_body);
      idsByLayoutName.put("layout/item_seat_selection_footer_flight_selection_0", in.solsavia.android.R.layout.item_seat_selection_footer_flight_selection);
      idsByLayoutName.put("layout/item_seat_selection_passenger_0", in.solsavia.android.R.layout.item_seat_selection_passenger);
      idsByLayoutName.put("layout/item_seat_selection_passenger_seat_0", in.solsavia.android.R.layout.item_seat_selection_passenger_seat);
      // The key "layout/item_seat_selection_seat_0" belongs to the resource
      // item_seat_selection_seat, and the next line's key "layout/item_seat_selection_seat_2_0"
      // belongs to item_seat_selection_seat_2. To get the resource name from a key, drop the
      // "layout/" prefix and only the last "_0". Removing every trailing digit group would merge
      // these two entries.
      idsByLayoutName.put("layout/item_seat_selection_seat_0", in.solsavia.android.R.layout.item_seat_selection_seat);
      idsByLayoutName.put("layout/item_seat_selection_seat_2_0", in.solsavia.android.R.layout.item_seat_selection_seat_2);
      idsByLayoutName.put("layout/item_seat_selection_seat_4_0", in.solsavia.android.R.layout.item_seat_selection_seat_4);
      idsByLayoutName.put("layout/item_seat_selection_seat_6_0", in.solsavia.android.R.layout.item_seat_selection_seat_6);
      idsByLayoutName.put("layout/item_seat_selection_seat_9_0", in.solsavia.android.R.layout.item_seat_selection_seat_9);
      idsByLayoutName.put("layout/item_seat_selection_seat_business_0", in.solsavia.android.R.layout.item_seat_selection_seat_business);
      idsByLayoutName.put("layout/item_seat_selection_seat_small_0", in.solsavia.android.R.layout.item_seat_selection_seat_small);
      idsByLayoutName.put("layout/item_seat_selection_segment_0", in.solsavia.android.R.layout.item_seat_selection_segment);
      idsByLayoutName.put("layout/item_seat_selection_space_0", in.solsavia.android.R.layout.item_seat_selection_space);
      idsByLayoutName.put("layout/item_seat_selection_toilet_0", in.solsavia.android.R.layout.item_seat_selection_toilet);
      idsByLayoutName.put("layout/item_seat_type_0", in.solsavia.android.R.layout.item_seat_type);
      idsByLayoutName.put("layout/item_segment_carrier_info_0", in.solsavia.android.R.layout.item_segment_carrier_info);
      idsByLayoutName.put("layout/item_select_card_header_0", in.solsavia.android.R.layout.item_select_card_header);
      idsByLayoutName.put("layout/item_select_category_subcategory_0", in.solsavia.android.R.layout.item_select_category_subcategory);
      idsByLayoutName.put("layout/item_select_gst_0", in.solsavia.android.R.layout.item_select_gst);
      idsByLayoutName.put("layout/item_select_meal_filter_0", in.solsavia.android.R.layout.item_select_meal_filter);
      idsByLayoutName.put("layout/item_select_passenger_adults_0", in.solsavia.android.R.layout.item_select_passenger_adults);
      idsByLayoutName.put("layout/item_select_passenger_children_0", in.solsavia.android.R.layout.item_select_passenger_children);
      idsByLayoutName.put("layout/item_select_passenger_infants_0", in.solsavia.android.R.layout.item_select_passenger_infants);
      idsByLayoutName.put("layout/item_select_passenger_senior_citizen_0", in.solsavia.android.R.layout.item_select_passenger_senior_citizen);
      idsByLayoutName.put("layout/item_selected_add_on_0", in.solsavia.android.R.layout.item_selected_add_on);
      idsByLayoutName.put("layout/item_senior_citizen_fare_message_0", in.solsavia.android.R.layout.item_senior_citizen_fare_message);
      idsByLayoutName.put("layout/item_share_details_0", in.solsavia.android.R.layout.item_share_details);
      idsByLayoutName.put("layout/item_shopping_categories_0", in.solsavia.android.R.layout.item_shopping_categories);
      idsByLayoutName.put("layout/item_six_e_prime_0", in.solsavia.android.R.layout.item_six_e_prime);
      idsByLayoutName.put("layout/item_six_e_top_ups_adapter_0", in.solsavia.android.R.layout.item_six_e_top_ups_adapter);
      idsByLayoutName.put("layout/item_six_e_top_ups_post_payment_0", in.solsavia.android.R.layout.item_six_e_top_ups_post_payment);
      idsByLayoutName.put("layout/item_six_extra_adapter_0", in.solsavia.android.R.layout.item_six_extra_adapter);
      idsByLayoutName.put("layout/item_sixe_combo_0", in.solsavia.android.R.layout.item_sixe_combo);
      idsByLayoutName.put("layout/item_source_destination_flight_status_0", in.solsavia.android.R.layout.item_source_destination_flight_status);
      idsByLayoutName.put("layout/item_special_fare_0", in.solsavia.android.R.layout.item_special_fare);
      idsByLayoutName.put("layout/item_special_fare_error_msg_0", in.solsavia.android.R.layout.item_special_fare_error_msg);
      idsByLayoutName.put("layout/item_spends_category_legend_0", in.solsavia.android.R.layout.item_spends_category_legend);
      idsByLayoutName.put("layout/item_split_pnr_list_detail_0", in.solsavia.android.R.layout.item_split_pnr_list_detail);
      idsByLayoutName.put("layout/item_split_pnr_list_pax_detail_0", in.solsavia.android.R.layout.item_split_pnr_list_pax_detail);
      // This is the last entry, bringing the total to 500. A name that is not in the map makes
      // HashMap.get return null, and unboxing that result straight into an int would throw a
      // NullPointerException.
      idsByLayoutName.put("layout/item_split_pnr_pax_detail_0", in.solsavia.android.R.layout.item_split_pnr_pax_detail);
    }
  }
}
