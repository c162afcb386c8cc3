/*
 * Wraps a `Booking` together with caller-set fields and turns them into display strings for a
 * booking screen. Most derived getters read only the first journey (and usually its first
 * segment). They return "" when the booking has no journeys. Station full names come from
 * `StationDao`, using the Realm held by `MetadataLocalStore`. `setBooking` must be called before
 * any derived getter, because those getters dereference `booking` without a null check.
 */
package in.solsavia.android.data.local.myBookings.model;

import util.CheckInUtils;
import util.DateUtils;

import android.text.TextUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.store.MetadataLocalStore;

import java.util.ArrayList;
import java.util.List;

import utils.CollectionUtils;

public class BookingDetailsModel {

	/**
	 * Suffix used by `getFlightStops`; with 2 stops the result is " " + 2 + "Stop" = " 2Stop",
	 * with no space before the word.
	 */
	private static final String STOP = "Stop";
	/**
	 * Source for every derived getter; the separate fields below are set independently and are
	 * never filled from it.
	 */
	private Booking booking;
	/**
	 * Caller-set values kept apart from `booking`, so `getFlightNumber` can differ from
	 * `getFlightNo` and `getRecordLocator` can differ from `getBookingPNR`.
	 */
	private String flightNumber;
	private String destination;
	private String origin;
	/**
	 * Raw status code; `checkInIcon` maps it to an icon through `CheckInUtils`.
	 */
	private int checkInStatus;
	private int viewType;
	private String flightDate;
	private String recordLocator;
	private List<IndigoCheckinJourneys> checkInJourneys;
	private String channelType;
	private boolean cancelFlight;

	public int checkInIcon() {
		return CheckInUtils.getCheckInIcon(checkInStatus);
	}

	/**
	 * Destination code of the first journey's designator; a null or empty code is normalised to
	 * "".
	 */
	public String getArrivalStation() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		String destination = booking.getJourneys().get(0).getDesignator()
				.getDestination();
		return !TextUtils.isEmpty(destination) ? destination : "";
	}

	/**
	 * Looks up the arrival code in the metadata Realm and returns that station's full name.
	 */
	public String getArrivalStationName() {
		return StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), getArrivalStation()).getFullName();
	}

	/**
	 * Strips any parentheses and then wraps the terminal once, so both "T1" and "(T1)" become
	 * "(T1)"; an empty terminal gives "".
	 */
	public String getArrivalTerminal() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		String terminal = !TextUtils.isEmpty(
				booking.getJourneys().get(0).getArrivalTerminal())
				? "("
						+ booking.getJourneys().get(0).getArrivalTerminal()
								.replace("(", "").replace(")", "") + ")"
						: "";
		return terminal;
	}

	public Booking getBooking() {
		return booking;
	}

	/**
	 * This getter and the next two format the same first-journey departure string, each with a
	 * different `DateUtils` formatter (date, day, month-year).
	 */
	public String getBookingDate() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		return DateUtils.formatDate(booking.getJourneys().get(0).getDesignator().getDeparture());
	}

	public String getBookingDay() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		return DateUtils.formatDay(booking.getJourneys().get(0).getDesignator().getDeparture());
	}

	public String getBookingMonthYear() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		return DateUtils.formatMonthYear(booking.getJourneys().get(0).getDesignator().getDeparture());
	}

	/**
	 * PNR read from the booking itself, not from the `recordLocator` field; null becomes "".
	 */
	public String getBookingPNR() {
		return TextUtils.isEmpty(this.booking.getRecordLocator()) ? "" : this.booking.getRecordLocator();
	}

	/**
	 * For a PNR of ABC123 this returns "PNR - ABC123"; with no PNR it returns "PNR - ".
	 */
	public String getBookingPNRWithPrefixedPNR() {
		return "PNR - " + getBookingPNR();
	}

	public String getChannelType() {
		return channelType;
	}

	/**
	 * A missing or empty list yields a fresh empty list that is not stored, so adding to it leaves
	 * the model unchanged.
	 */
	public List<IndigoCheckinJourneys> getCheckInJourneys() {
		return CollectionUtils.isEmpty(checkInJourneys) ? new ArrayList<>() : checkInJourneys;
	}

	public int getCheckInStatus() {
		return checkInStatus;
	}

	/**
	 * Origin code of the first journey's designator, normalised to "" when null or empty.
	 */
	public String getDepartureStation() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		String origin = booking.getJourneys().get(0).getDesignator()
				.getOrigin();

		return !TextUtils.isEmpty(origin) ? origin : "";
	}

	public String getDepartureStationName() {
		return StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), getDepartureStation()).getFullName();
	}

	/**
	 * Same parenthesis normalisation as `getArrivalTerminal`, applied to the departure terminal.
	 */
	public String getDepartureTerminal() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		String terminal = !TextUtils.isEmpty(booking.getJourneys().get(0)
				.getDepartTerminal()) ? "("
						+ booking.getJourneys().get(0).getDepartTerminal().replace("(", "").replace(")", "")
						+ ")" : "";

		return terminal;
	}

	public String getDestination() {
		return destination;
	}

	/**
	 * Formats the arrival only when the string is non-empty; otherwise returns "" and `DateUtils`
	 * is never called.
	 */
	public String getFlightArrivalTime() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		String arrivalTime = !TextUtils.isEmpty(booking.getJourneys().get(0)
				.getDesignator().getArrival()) ? DateUtils.formatTime(
						booking.getJourneys().get(0)
						.getDesignator().getArrival()) : "";

		return arrivalTime;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public String getFlightDepartureTime() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		String departTime = !TextUtils.isEmpty(booking.getJourneys().get(0)
				.getDesignator().getDeparture()) ? DateUtils.formatTime(
						booking.getJourneys().get(0)
				.getDesignator().getDeparture()) : "";

		return departTime;
	}

	/**
	 * Measures from the UTC departure of the first leg of the first segment to the UTC arrival of
	 * the last leg of the last segment, so connections are included; returns "" if either leg has
	 * no leg info.
	 */
	public String getFlightDuration() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		if (booking.getJourneys().first().getSegments().first().getLegs().first().getLegInfo() != null
				&& booking.getJourneys().first().getSegments().last().getLegs().last().getLegInfo() != null)
			return DateUtils.getDuration(booking.getJourneys().first().getSegments()
					.first().getLegs().first().getLegInfo().getDepartureTimeUtc(),
					booking.getJourneys().first().getSegments().last().getLegs()
					.last().getLegInfo().getArrivalTimeUtc());
		else
			return "";
	}

	/**
	 * Carrier code, a space, then the identifier of the first segment, for example "AB 123".
	 */
	public String getFlightNo() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		return booking.getJourneys().get(0).getSegments().get(0)
				.getIdentifier().getCarrierCode()
				+ " "
				+ booking.getJourneys().get(0).getSegments().get(0)
				.getIdentifier().getIdentifier();
	}

	/**
	 * The passenger count is the first segment's passenger-segment entries, so two passengers give
	 * "2 Pax • AB 123".
	 */
	public String getFlightNoWithPAX() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		return booking.getJourneys().get(0).getSegments().get(0)
				.getPassengerSegment().size() + " Pax \u2022 " + getFlightNo();
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	/**
	 * Returns "" when there are no journeys, or when the stop count is null or 0; otherwise the
	 * value is built with the `STOP` suffix.
	 */
	public String getFlightStops() {

		String stops = CollectionUtils.isEmpty(booking.getJourneys()) ? ""
				: getBooking().getJourneys().get(0).getStops() != null
				&& getBooking().getJourneys().get(0).getStops() > 0
				? " " + getBooking().getJourneys().get(0).getStops()
						+ STOP : "";
						return stops;
	}

	/**
	 * Returns the first journey's flight type unchanged, without the "" normalisation the other
	 * getters apply.
	 */
	public String getFlightTripType() {
		if (CollectionUtils.isEmpty(booking.getJourneys()))
			return "";

		return booking.getJourneys().get(0).getFlightType();
	}

	public String getOrigin() {
		return origin;
	}

	public String getRecordLocator() {
		return recordLocator;
	}

	public int getViewType() {
		return viewType;
	}

	/**
	 * Checks the raw `checkInJourneys` field rather than the empty-list fallback from
	 * `getCheckInJourneys`.
	 */
	public boolean isAnyOneCheckedIn() {
		return CheckInUtils.hasAnyCheckedIn(checkInJourneys);
	}

	public boolean isCancelFlight() {
		return cancelFlight;
	}

	public void setBooking(Booking booking) {
		this.booking = booking;
	}

	public void setCancelFlight(boolean cancelFlight) {
		this.cancelFlight = cancelFlight;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setCheckInJourneys(
			List<IndigoCheckinJourneys> checkInJourneys) {
		this.checkInJourneys = checkInJourneys;
	}

	public void setCheckInStatus(int checkInStatus) {
		this.checkInStatus = checkInStatus;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setRecordLocator(String recordLocator) {
		this.recordLocator = recordLocator;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
	
	public String getRefundAmount() {
		return "\u20B914,000";
	}
	
	


}
