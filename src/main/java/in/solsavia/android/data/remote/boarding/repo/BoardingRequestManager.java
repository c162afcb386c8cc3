/*
 * Singleton repository for check-in, bag counts, boarding passes, emergency contacts and passport
 * or visa documents, built on the base manager it extends. Calls come from BoardingAPIService, or
 * UploadDocumentAPIService for documents, and run through the inherited getDataFromServer. Their
 * results are turned into small values: 1 for success, a check-in error code looked up from the
 * server's alert message, or an exception carrying a numeric tag. Boarding passes are also saved
 * to and read from local storage through BoardingDao. Auto check-in picks seat SSR entries by
 * matching the passengers asked for against the XSAT entries from the inherited SSR lookup.
 */
package in.solsavia.android.data.remote.boarding.repo;

import util.CheckInUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;
import android.util.SparseArray;

import resource.AlertResult;
import resource.ApiResponse;
import resource.NetworkBoundResource;
import resource.ResponseStatus;

import in.solsavia.android.data.local.boarding.BoardingDao;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.IndigoBookingBoardingPassRoute;
import in.solsavia.android.data.local.boarding.model.checkIn.EmergencyContactUpdateRequest;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRJourneySsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRSegmentSsrs;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatus;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatusValue;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.passportVisa.UserDetails;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.AddBaggagePassengerRequestModel;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.CheckInRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.CheckinBagResponse;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.GetCheckInBagRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.PassengersItem;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;

import io.github.wax911.library.model.body.GraphContainer;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.Single;

import utils.CollectionUtils;

public class BoardingRequestManager extends MyBookingRequestManager {

  private BoardingDao boardingDao;
  private BoardingAPIService boardingAPIService;

  private static BoardingRequestManager instance;

  /**
   * Created lazily on the first call; the null check and the assignment both sit inside the class
   * lock, so concurrent first calls build a single instance.
   */
  public static BoardingRequestManager getInstance() {
    synchronized (BoardingRequestManager.class) {
      if (instance == null) {
        instance = new BoardingRequestManager();
      }
    }
    return instance;
  }

  /**
   * Private so that getInstance is the only way to obtain the manager; the API service is tied to
   * the context from getApplicationContext.
   */
  private BoardingRequestManager() {
    boardingAPIService = new BoardingAPIService(getApplicationContext());
    boardingDao = new BoardingDao();
  }

  /**
   * Unwraps the GraphContainer so subscribers receive the bag data itself rather than the response
   * envelope.
   */
  public Single<CheckinBagResponse> addBagCount(
      AddBaggagePassengerRequestModel checkinBagRequest) {
    return getDataFromServer(114,
        boardingAPIService.addCheckInBag(checkinBagRequest), false)
        .flatMap(response -> Single.just(response.getData().getData()));
  }

  public Single<Integer> applyAutoCheckInSSR(Journey_ journey,
      List<GetSSRPassengersAvailability> availabilities) {
    // A null SSR lookup result fails with an exception tagged 15. Otherwise the XSAT entries
    // picked for this journey's segments are passed to applySSRS.
    return getSsrDataFromServer().flatMap(ssrDataHelperResponse -> {
      if (ssrDataHelperResponse == null) {
        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 15);
      }
      return applySSRS(getAutoCheckInDataToApply(journey, availabilities,
          ssrDataHelperResponse.getSsrAvailability()), false);
    });
  }

  public Single<Integer> checkInJourney(CheckInRequest checkInRequestModel) {
    return getDataFromServer(13,
        boardingAPIService.checkInJouney(checkInRequestModel), false).map(response -> {
      // 1 means success, but only when the status is SUCCESS and the inner payload is present; a
      // SUCCESS response with empty data falls through to the final exception.
      if ((response != null && response.getData() != null && response.getData().getData() != null)
          && response.getStatus() == ResponseStatus.SUCCESS) {
        return 1;
      } else if ((response != null && response.getStatus() == ResponseStatus.ERROR
          && response.getData() == null)) {
        // The alert message is the key into CheckInUtils.getCheckInErrorCodes(). For example, an
        // ERROR response whose message is in that map returns the mapped code, while a message
        // missing from the map fails with tag 13.
        String errorKey = response.getAlert().getMessage();
        Integer errorCode = CheckInUtils.getCheckInErrorCodes().get(errorKey);
        if (errorCode == null) {
          throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 13);
        }
        return errorCode;
      } else {
        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 13);
      }
    });
  }

  public Single<Integer> checkInJourneyForAllPassengerIndividually(
      CheckInRequest checkInRequestModel) {
    List<Single<ApiResponse<GraphContainer<BaseRequestResponseModel>>>> allApiCalls
        = new ArrayList<>();
    // The shared request's passenger list is swapped for a one-element list before each
    // checkInJouney call, which serializes it at once. For passengers A, B and C this sends three
    // calls carrying [A], [B] and [C], and the caller's request is left holding [C].
    for (PassengersItem passengersItem : checkInRequestModel.getRequest().getPassengers()) {
      List<PassengersItem> singlePassengersList = new ArrayList<>();
      singlePassengersList.add(passengersItem);
      checkInRequestModel.getRequest().setPassengers(singlePassengersList);
      Single<ApiResponse<GraphContainer<BaseRequestResponseModel>>> singleApiCall
          = getDataFromServer(13,
          boardingAPIService.checkInJouney(checkInRequestModel), false);
      allApiCalls.add(singleApiCall);
    }
    new Date().getTime();
    // Only the first passenger's result decides the outcome.
    return Single.zip(allApiCalls, objects -> {
      // Single.zip waits for every per-passenger call and fails if any of them errors. The result
      // mapping matches checkInJourney, except that an empty source list or a missing container
      // fails with tag 13.
      if (objects.length > 0) {
        ApiResponse response = (ApiResponse) objects[0];
        GraphContainer<BaseRequestResponseModel> graphContainer
            = (GraphContainer<BaseRequestResponseModel>) response.getData();
        if ((graphContainer != null && graphContainer.getData() != null)
            && response.getStatus() == ResponseStatus.SUCCESS) {
          return 1;
        } else if ((
            graphContainer != null && response.getStatus() == ResponseStatus.ERROR
                && graphContainer.getData() == null)) {
          String errorKey = response.getAlert().getMessage();
          Integer errorCode = CheckInUtils.getCheckInErrorCodes().get(errorKey);
          if (errorCode == null) {
            throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 13);
          }
          return errorCode;
        } else {
          throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 13);
        }
      } else {
        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 13);
      }
    });
  }

  public Single<CheckinBagResponse> getBagCount(GetCheckInBagRequest checkinBagRequest) {
    return getDataFromServer(115,
        boardingAPIService.getCheckInBag(checkinBagRequest), false)
        .flatMap(response -> Single.just(response.getData().getData()));
  }

  public IndigoBookingBoardingPassRoute getBoardingPassByPNRandJourney(String pnr,
      String journeyKey) {
    return boardingDao.getBoardingPassByPNRandJourney(pnr, journeyKey);
  }

  /**
   * Returns the journeys on which at least one passenger is checked in, filled with the booking
   * details the boarding-pass screens read. A null or empty list gives an empty set.
   */
  public Set<Journey_> getJourniesForHavingBoardingPass(List<IndigoUserBookingRoute> list) {
    Set<Journey_> journeysForBoardingPass = new HashSet<>();
    if (CollectionUtils.isEmpty(list)) {
      return journeysForBoardingPass;
    }
    for (IndigoUserBookingRoute bookingRoute : list) {
      for (IndigoCheckinJourneys journeys : bookingRoute.getIndigoCheckinJourneys()) {
        // Null unless some passenger lift status on this check-in journey is CheckedIn; the key is
        // then looked up in the booking, and a key not found there is skipped.
        String key = getJournKeyHaveBoardingPass(journeys);
        if (!TextUtils.isEmpty(key)) {
          Journey_ j = bookingRoute.getBooking().getJourney(key);
          if (j != null) {
            Booking b = bookingRoute.getBooking();
            j.setBookingPnr(b.getRecordLocator());
            j.setAddCheckIBaggageEnabled(bookingRoute.addCheckInBaggageEnabled(j));
            j.setCheckInBagAdded(b.getCheckInBaggageAdded(j));
            // Falls back to the booking's email when the last name is empty, so this field is
            // never left blank while an email exists.
            j.setUserLastName(
                StringUtils.isEmpty(b.getLastName()) ? b.getUserEmail() : b.getLastName());
            j.setUserEmail(b.getUserEmail());
            // Because this is a HashSet, the same journey coming from two routes collapses to one
            // entry only if Journey_ equality treats the two as equal.
            journeysForBoardingPass.add(j);
          }
        }
      }
    }

    return journeysForBoardingPass;
  }

  public Observable<ApiResponse<IndigoBookingBoardingPassRoute>> saveBoardingPassFromServer(
      String pnr, String journeyKey) {

    // The first lambda stores a fetched pass, the second pulls the route out of the response, and
    // the last reads the stored pass back by PNR and journey key.
    return NetworkBoundResource.create(true,
        getDataFromServer(14,
            boardingAPIService.getBoardingPass(journeyKey)), (data, aBoolean) -> {
          if (data != null) {
            // The route is stamped with the requested journey key before saving, because the local
            // read in the last lambda filters by that same key.
            data.setJourneyKey(journeyKey);
            boardingDao.saveAllPassesFromJourney(data);
          }
        }, response -> {
          // Any missing level, whether container, payload or route, fails with an exception tagged
          // 14 and the apiError message.
          if (response.getData() == null
              || response.getData().getData() == null
              || response.getData().getData().getIndigoBookingBoardingPassRoute() == null) {
            throw new IndigoException(StringResources.getString("apiError"), -1, 14);
          }
          return response.getData().getData().getIndigoBookingBoardingPassRoute();
        }, () -> getBoardingPassByPNRandJourney(pnr, journeyKey)
    );
  }

  public Single<Integer> saveEmergencyContact(EmergencyContactUpdateRequest request) {

    return getDataFromServer(33,
        boardingAPIService.saveEmergencyContact(request), false).map(response -> {
      // Success yields 1; a null response or body fails with an exception tagged 32, even though
      // the request itself is tagged 33.
      if (response == null || response.getData() == null) {
        throw new IndigoException(StringResources.getString("apiError"), -1, 32);
      }

      return 1;
    });
  }

  public Single<HashMap<String, Object>> savePassportAndVisaDetail(
      List<UserDetails> userDetails) {
    // A null or empty list makes no network call and emits an empty map.
    if (!CollectionUtils.isEmpty(userDetails)) {
      UploadDocumentAPIService uploadDocumentAPIService = new UploadDocumentAPIService(
          getApplicationContext());
      return getDataFromServer(108,
          uploadDocumentAPIService.saveTravelPassport(userDetails), false)
          .flatMap(response -> {
            // A missing container or payload fails with tag 53; otherwise the raw map returned by
            // the server is emitted.
            if (response.getData() == null || response.getData().getData() == null) {
              throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 53);
            }
            return Single.just(response.getData().getData());
          });
    } else {
      return Single.just(new HashMap<>());
    }
  }

  public Single<ApiResponse<Integer>> updatePassportAndVisaDetail(
      List<UserDetails> userDetails) {
    UploadDocumentAPIService uploadDocumentAPIService = new UploadDocumentAPIService(
        getApplicationContext());
    return getDataFromServer(9,
        uploadDocumentAPIService.updateTravelDoc(userDetails))
        .flatMap(response -> {
          // Only the status is checked here, not the payload; a SUCCESS status always becomes a
          // success response wrapping 1.
          if (response.getStatus() != ResponseStatus.SUCCESS) {
            throw new IndigoException(StringResources.getString("apiError"), -1, 9);
          }
          return Single.just(ApiResponse.success(1));
        }
    );
  }

  private String getJournKeyHaveBoardingPass(IndigoCheckinJourneys journeys) {
    if (journeys == null) {
      return null;
    }
    // Returns as soon as any passenger value's status equals exactly CheckedIn, case-sensitive,
    // and scans every lift status list in turn until one matches.
    for (CheckinPassengerLiftStatus lS : journeys.getLiftStatusList()) {
      for (CheckinPassengerLiftStatusValue lsValue : lS.getValue()) {
        if (lsValue.getStatus().equals("CheckedIn")) {
          return journeys.getJourneyKey();
        }
      }
    }
    return null;
  }

  /**
   * Keys in the result run 0, 1, 2… in the order entries are found, walking the journey's
   * segments, then the matching segment SSR groups, then their XSAT details. Null availability or
   * no segment SSRs gives an empty array.
   */
  private SparseArray<GetSSRPassengersAvailability> getAutoCheckInDataToApply(
      Journey_ journey,
      List<GetSSRPassengersAvailability> availabilities,
      GetSSRAvailability ssrAvailability) {

    SparseArray<GetSSRPassengersAvailability> ssrList =
        new SparseArray<GetSSRPassengersAvailability>();

    if (null == ssrAvailability) {
      return ssrList;
    }

    RealmList<GetSSRSegmentSsrs> segmentSsrsList = ssrAvailability.getSegmentSsrs();
    if (CollectionUtils.isEmpty(segmentSsrsList)) {
      return ssrList;
    }
    int i = 0;
    for (Segment segment : journey.getSegments()) {
      for (GetSSRSegmentSsrs ssrs : segmentSsrsList) {
        if (segment.getSegmentKey().equals(ssrs.getSegmentKey())) {
          for (GetSSRDetail detail : ssrs.getSsrs()) {
            if (detail.getSsrCode().equals("XSAT")) {
              // Each XSAT detail must offer every requested passenger. For example, with two
              // segments each offering both passengers, keys 0 to 3 are filled. If the second
              // segment lacks one passenger, the method stops there and returns keys 0 and 1.
              if (detail.getPassengersAvailability().containsAll(availabilities)) {
                for (GetSSRPassengersAvailability availability : availabilities) {
                  if (detail.getPassengersAvailability().contains(availability)) {
                    int index = detail.getPassengersAvailability().indexOf(availability);
                    // Stores the detail's own list element, not the caller's object, so the entry
                    // passed on is the one from the SSR response.
                    ssrList.put(i,
                        detail.getPassengersAvailability().get(index));
                    i++;
                  }
                }
              } else {
                return ssrList;
              }
            }
          }
        }
      }
    }

    return ssrList;
  }

  /**
   * Journey-level version of the method above: it matches SSR groups by journey key instead of
   * segment key and applies the same all-or-stop rule for XSAT details.
   */
  @Deprecated
  private SparseArray<GetSSRPassengersAvailability> getAutoCheckInDataToApply(
      String journeyKey, List<GetSSRPassengersAvailability> availabilities,
      GetSSRAvailability ssrAvailability) {

    SparseArray<GetSSRPassengersAvailability> ssrList =
        new SparseArray<GetSSRPassengersAvailability>();

    if (null == ssrAvailability) {
      return ssrList;
    }

    RealmList<GetSSRJourneySsrs> journeySsrsList = ssrAvailability.getJourneySsrs();
    if (CollectionUtils.isEmpty(journeySsrsList)) {
      return ssrList;
    }
    int i = 0;

    for (GetSSRJourneySsrs journeySsrs : journeySsrsList) {
      if (journeyKey.equals(journeySsrs.getJourneyKey())) {
        for (GetSSRDetail detail : journeySsrs.getSsrs()) {
          if (detail.getSsrCode().equals("XSAT")) {
            if (detail.getPassengersAvailability().containsAll(availabilities)) {
              for (GetSSRPassengersAvailability availability : availabilities) {
                if (detail.getPassengersAvailability().contains(availability)) {
                  int index = detail.getPassengersAvailability().indexOf(availability);
                  ssrList.put(i,
                      detail.getPassengersAvailability().get(index));
                  i++;
                }
              }
            } else {
              return ssrList;
            }
          }
        }
      }
    }

    return ssrList;
  }
}
