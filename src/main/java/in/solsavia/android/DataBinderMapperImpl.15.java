package in.solsavia.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout id to an internal id from 1 to 657. SparseIntArray.get returns 0 for an
   * absent key, so 0 always means "not a layout of this mapper". The initial capacity of 657
   * matches the entry count, so filling it never grows the backing arrays.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(657);

  /**
   * Internal ids must stay contiguous and in step with the 50-id blocks in getDataBinder. For
   * example, 501 to 550 give (id - 1) / 50 = 10, and 551 gives 11. Renumbering an entry without
   * moving its binding to the matching helper sends it to the wrong block.
   */
  private static void putLayoutIds501To657() {
    // This local name shadows the field but refers to the same array.
    SparseIntArray layoutIds = DataBinderMapperImpl.layoutIds;
    layoutIds.put(R.layout.item_sport_music_equipment_listing, 501);
    layoutIds.put(R.layout.item_sport_music_equipment_size_chart, 502);
    layoutIds.put(R.layout.item_sub_faqs, 503);
    layoutIds.put(R.layout.item_top_up_6e_listing_adapter, 504);
    layoutIds.put(R.layout.item_top_up_6e_listing_not_available, 505);
    layoutIds.put(R.layout.item_top_up_6e_listing_not_available_text, 506);
    layoutIds.put(R.layout.item_top_up_passenger_listing, 507);
    layoutIds.put(R.layout.item_top_up_passenger_selection, 508);
    layoutIds.put(R.layout.item_topups_journey_segment_custom_tab, 509);
    layoutIds.put(R.layout.item_travel_asistant_passenger, 510);
    layoutIds.put(R.layout.item_travel_assistance_benefits, 511);
    layoutIds.put(R.layout.item_travel_assistance_header, 512);
    layoutIds.put(R.layout.item_travel_detail, 513);
    layoutIds.put(R.layout.item_unchecked_passenger_item, 514);
    layoutIds.put(R.layout.item_upcoming_booking_adapter, 515);
    layoutIds.put(R.layout.item_user_profile, 516);
    layoutIds.put(R.layout.item_user_profile_upcoming_booking, 517);
    layoutIds.put(R.layout.item_wallet, 518);
    layoutIds.put(R.layout.item_wallet_offer_adapter, 519);
    layoutIds.put(R.layout.item_web_check_in_passenger, 520);
    layoutIds.put(R.layout.item_welcome_benefit_info_list, 521);
    layoutIds.put(R.layout.layout_6e_prime_upgrade, 522);
    layoutIds.put(R.layout.layout_at_a_glance_header_small, 523);
    layoutIds.put(R.layout.layout_baggage_info_new, 524);
    layoutIds.put(R.layout.layout_boarding_pass_user_details, 525);
    layoutIds.put(R.layout.layout_brb_itinerary, 526);
    layoutIds.put(R.layout.layout_cancel_booking_flight_otp_validation, 527);
    layoutIds.put(R.layout.layout_change_flight_msg, 528);
    layoutIds.put(R.layout.layout_check_in_bag_common, 529);
    layoutIds.put(R.layout.layout_checkin_instruction, 530);
    layoutIds.put(R.layout.layout_collapsing_toolbar_default_title, 531);
    layoutIds.put(R.layout.layout_collapsing_toolbar_edit_profile, 532);
    layoutIds.put(R.layout.layout_collapsing_toolbar_scrollable, 533);
    layoutIds.put(R.layout.layout_credit_shell, 534);
    layoutIds.put(R.layout.layout_delete_account_profile, 535);
    layoutIds.put(R.layout.layout_dottie_chat_item, 536);
    layoutIds.put(R.layout.layout_expandable_passenger_details_group_header, 537);
    layoutIds.put(R.layout.layout_expandable_passenger_details_gst_header, 538);
    layoutIds.put(R.layout.layout_expandable_passenger_gst_child, 539);
    layoutIds.put(R.layout.layout_fast_forward, 540);
    layoutIds.put(R.layout.layout_flex_pay_details, 541);
    layoutIds.put(R.layout.layout_flex_pay_tool_tip, 542);
    layoutIds.put(R.layout.layout_flexi_pay, 543);
    layoutIds.put(R.layout.layout_footer_convenience_fee, 544);
    layoutIds.put(R.layout.layout_fpnl_pay_checkbox, 545);
    layoutIds.put(R.layout.layout_hdfc_redirection, 546);
    layoutIds.put(R.layout.layout_header_srp, 547);
    layoutIds.put(R.layout.layout_in_app_messaging, 548);
    layoutIds.put(R.layout.layout_indigo_promise, 549);
    layoutIds.put(R.layout.layout_indigo_quick_board, 550);
    layoutIds.put(R.layout.layout_info_window, 551);
    layoutIds.put(R.layout.layout_item_fare_cat_desc, 552);
    layoutIds.put(R.layout.layout_item_fnpl_info, 553);
    layoutIds.put(R.layout.layout_item_inner_line_permit, 554);
    layoutIds.put(R.layout.layout_item_payment_welcome_benefit, 555);
    layoutIds.put(R.layout.layout_item_terminal_change, 556);
    layoutIds.put(R.layout.layout_item_undo_check_in, 557);
    layoutIds.put(R.layout.layout_itinerary_plan_b, 558);
    layoutIds.put(R.layout.layout_itinerary_plan_b_updated, 559);
    layoutIds.put(R.layout.layout_login_with_fb, 560);
    layoutIds.put(R.layout.layout_medical_valid_reg_certificate_desc, 561);
    layoutIds.put(R.layout.layout_medical_warrior_salute, 562);
    layoutIds.put(R.layout.layout_my_booking_promotional_offers, 563);
    layoutIds.put(R.layout.layout_nationality, 564);
    layoutIds.put(R.layout.layout_nationality_add_passenger, 565);
    layoutIds.put(R.layout.layout_no_data, 566);
    layoutIds.put(R.layout.layout_ok_to_board_desc_list, 567);
    layoutIds.put(R.layout.layout_partner_booking_options, 568);
    layoutIds.put(R.layout.layout_partner_print_flight, 569);
    layoutIds.put(R.layout.layout_pay_checkbox, 570);
    layoutIds.put(R.layout.layout_payment_large_header, 571);
    layoutIds.put(R.layout.layout_payment_small_header, 572);
    layoutIds.put(R.layout.layout_payment_welcome_benefits, 573);
    layoutIds.put(R.layout.layout_post_payment_email_itinerary, 574);
    layoutIds.put(R.layout.layout_price_senior_ct, 575);
    layoutIds.put(R.layout.layout_profile_header, 576);
    layoutIds.put(R.layout.layout_promotional_offers, 577);
    layoutIds.put(R.layout.layout_redeem_points, 578);
    layoutIds.put(R.layout.layout_retro_claim_search_results, 579);
    layoutIds.put(R.layout.layout_srp_bottom_view_new, 580);
    layoutIds.put(R.layout.layout_srp_fare_info_header_new, 581);
    layoutIds.put(R.layout.layout_srp_no_data_new, 582);
    layoutIds.put(R.layout.layout_srp_offers, 583);
    layoutIds.put(R.layout.layout_srp_time_filter_new, 584);
    layoutIds.put(R.layout.layout_sub_item_welcome_benefit, 585);
    layoutIds.put(R.layout.layout_toolbar_bottomsheet, 586);
    layoutIds.put(R.layout.layout_vax_fare_terms, 587);
    layoutIds.put(R.layout.layout_vtl_non_vtl, 588);
    layoutIds.put(R.layout.nav_divider_item, 589);
    layoutIds.put(R.layout.nav_expend_menu_item, 590);
    layoutIds.put(R.layout.nav_expend_special_assistance_menu_item, 591);
    layoutIds.put(R.layout.nav_footer_menu_item, 592);
    layoutIds.put(R.layout.nav_header_home, 593);
    layoutIds.put(R.layout.nav_item_menu, 594);
    layoutIds.put(R.layout.nav_services_menu_item, 595);
    layoutIds.put(R.layout.nav_special_assistance_header_menu, 596);
    layoutIds.put(R.layout.offer_carousel, 597);
    layoutIds.put(R.layout.passengers_custom_tab, 598);
    layoutIds.put(R.layout.passengers_details_book_flight, 599);
    layoutIds.put(R.layout.payment_total_amount_footer, 600);
    layoutIds.put(R.layout.popular_destination_grid, 601);
    layoutIds.put(R.layout.popular_gateways_grid, 602);
    layoutIds.put(R.layout.post_payment_aizwal_message_link, 603);
    layoutIds.put(R.layout.post_payment_booking_options, 604);
    layoutIds.put(R.layout.post_payment_bottom_sheet_modify_additional, 605);
    layoutIds.put(R.layout.post_payment_contact_details, 606);
    layoutIds.put(R.layout.post_payment_flex_pay_date_time, 607);
    layoutIds.put(R.layout.post_payment_hold_date_time, 608);
    layoutIds.put(R.layout.post_payment_item_6e_prime_detail, 609);
    layoutIds.put(R.layout.post_payment_item_flight_details, 610);
    layoutIds.put(R.layout.post_payment_item_more_info, 611);
    layoutIds.put(R.layout.post_payment_item_multi_city, 612);
    layoutIds.put(R.layout.post_payment_item_multi_city_trip_info, 613);
    layoutIds.put(R.layout.post_payment_item_passenger_details, 614);
    layoutIds.put(R.layout.post_payment_item_round_trip, 615);
    layoutIds.put(R.layout.post_payment_item_ticket_confirm_header, 616);
    layoutIds.put(R.layout.post_payment_passenger_summary, 617);
    layoutIds.put(R.layout.post_payment_six_e_top_ups, 618);
    layoutIds.put(R.layout.post_payment_undo_check_in, 619);
    layoutIds.put(R.layout.prime_6e_header_large, 620);
    layoutIds.put(R.layout.prime_6e_header_small, 621);
    layoutIds.put(R.layout.prime_label_layout, 622);
    layoutIds.put(R.layout.recent_search_item, 623);
    layoutIds.put(R.layout.recent_searches, 624);
    layoutIds.put(R.layout.reward_confirmation_fragment, 625);
    layoutIds.put(R.layout.reward_indicator_line, 626);
    layoutIds.put(R.layout.reward_other_details_fragment, 627);
    layoutIds.put(R.layout.reward_personal_details_fragment, 628);
    layoutIds.put(R.layout.reward_registration_layout, 629);
    layoutIds.put(R.layout.rewards_large_header, 630);
    layoutIds.put(R.layout.search_flight_result_toolbar, 631);
    layoutIds.put(R.layout.seven_day_calendar_item, 632);
    layoutIds.put(R.layout.shimmer_add_passenger, 633);
    layoutIds.put(R.layout.shimmer_at_glance, 634);
    layoutIds.put(R.layout.shimmer_flight_status_result, 635);
    layoutIds.put(R.layout.shimmer_search_result_effect, 636);
    layoutIds.put(R.layout.shimmer_search_result_footer, 637);
    layoutIds.put(R.layout.shimmer_seat_selection, 638);
    layoutIds.put(R.layout.shimmer_topup_item, 639);
    layoutIds.put(R.layout.six_bar_fragment, 640);
    layoutIds.put(R.layout.six_e_custom_tab_item_liquer, 641);
    layoutIds.put(R.layout.six_e_top_ups, 642);
    layoutIds.put(R.layout.six_e_xtra, 643);
    layoutIds.put(R.layout.srp_promocode_dialog, 644);
    layoutIds.put(R.layout.toolbar_flight_status, 645);
    layoutIds.put(R.layout.tooltip_extra_seat_passenger, 646);
    layoutIds.put(R.layout.top_up_6e_header_large, 647);
    layoutIds.put(R.layout.top_up_6e_header_small, 648);
    layoutIds.put(R.layout.topup_selected_journey_list_item, 649);
    layoutIds.put(R.layout.travel_assistance_benefits_item, 650);
    layoutIds.put(R.layout.travel_assistance_header_small, 651);
    layoutIds.put(R.layout.travel_assistance_tnc_item, 652);
    layoutIds.put(R.layout.user_profile_footer, 653);
    layoutIds.put(R.layout.user_profile_header_large, 654);
    layoutIds.put(R.layout.user_profile_header_small, 655);
    layoutIds.put(R.layout.wallet_offer, 656);
    layoutIds.put(R.layout.whatsapp_opt_in_layout, 657);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id not registered here yields 0, skips the block below and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch and handed to every helper. A registered layout whose root
      // has no tag fails with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return bindLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return bindLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return bindLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return bindLayouts151To200(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return bindLayouts201To250(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return bindLayouts251To300(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return bindLayouts301To350(bindingComponent, view, localizedLayoutId, tag);
        case 7:
          return bindLayouts351To400(bindingComponent, view, localizedLayoutId, tag);
        case 8:
          return bindLayouts401To450(bindingComponent, view, localizedLayoutId, tag);
        case 9:
          return bindLayouts451To500(bindingComponent, view, localizedLayoutId, tag);
        // Worked number: internal id 657 gives (657 - 1) / 50 = 13, which selects the 651 to 700
        // helper.
        case 10:
          return bindLayouts501To550(bindingComponent, view, localizedLayoutId, tag);
        case 11:
          return bindLayouts551To600(bindingComponent, view, localizedLayoutId, tag);
        case 12:
          return bindLayouts601To650(bindingComponent, view, localizedLayoutId, tag);
        case 13:
          return bindLayouts651To700(bindingComponent, view, localizedLayoutId, tag);
        // Reached only for internal ids above 700. With at most 657 registered ids, and only
        // positive ones getting here, no current id lands in this case.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. After that check this method returns null for every
    // layout id, so no layout here is bound through several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown names both map to 0, the same "not found" value that layoutIds.get yields
    // for unknown ids.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByLayoutName.get(tag);
    // The null check comes first because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holding the map in a nested class means it is built only when the JVM first initializes
   * LayoutIdLookup, on the first getLayoutId call with a non-null tag. Java class initialization
   * runs once and is thread-safe, so no extra locking is needed.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap rounds 657 up to a table of 1024. With the default load factor of 0.75 it resizes
     * only past 768 entries, so all 657 names fit without rehashing.
     */
    static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(657);

    static {
      // Both helpers fill the same map, split only to keep each method small. A name added by both
      // ends up with the value written last, from addRemainingLayoutNames.
      addFirstLayoutNames();
      addRemainingLayoutNames();
    }
  }
}
