/*
 * Builds the requests for adding and reading checked-in bags, checking in a journey, fetching
 * boarding passes and saving an emergency contact, and sends each through an IBoardingAPI Retrofit
 * client made from the stored Context by ApiClientProvider. Each GraphQL method sets an operation
 * name on a QueryContainerBuilder. It either splices the request into an inline query and sends no
 * variables, or reads the query from assets and sends JSON variables. Query text and variables are
 * built when the method is called, but the request only goes out when the returned Single is
 * subscribed. Every Single is subscribed on the IO scheduler and delivers on the Android main
 * thread.
 */
package in.solsavia.android.data.remote.boarding.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;

import in.solsavia.android.data.local.boarding.model.boardingPass.response.SavePassengerContactResponse;
import in.solsavia.android.data.local.boarding.model.checkIn.EmergencyContactUpdateRequest;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.boarding.model.boardingPass.response.IndigoBookingBoardinPasses;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.AddBaggagePassengerRequestModel;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.CheckInRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.CheckinBagResponse;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.GetCheckInBagRequest;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class BoardingAPIService {
  private Context mContext;
  /**
   * Reassigned by each GraphQL method just before use, so it holds the client from the latest
   * call; saveEmergencyContact builds its own client and leaves this field alone.
   */
  private IBoardingAPI apiClient;

  public BoardingAPIService(Context context) {
    mContext = context;
  }

  public Single<Response<GraphContainer<CheckinBagResponse>>> addCheckInBag(
      AddBaggagePassengerRequestModel checkinBagRequest) {
    apiClient = ApiClientProvider.getClient(mContext).create(IBoardingAPI.class);

    // Selection set shared with getCheckInBag: the journey key, then for each passenger its key
    // and the list of bag records with tag, station, carrier and weight fields.
    String checkinBagResponse = "{journeyKey passengersBags { passengerKey passengerBags "
        + "{identifier baggageKey nonStandard type osTag osTagDate taggedToStation stationCode weight taggedToCarrierCode weightType}"
        + "}}";
    // The request's toString() output is pasted in as the GraphQL argument literal, so that output
    // must already be valid GraphQL input syntax; this is why the builder below carries no
    // variables.
    String payload = "mutation addBaggage { indigoAddBaggageRoute(request:"
        + checkinBagRequest.toString() + ")" + checkinBagResponse + "}";

    // Variables stay null because every value is already inline in the query text.
    QueryContainerBuilder qb = new QueryContainerBuilder().setVariable(null)
        .setOperationName("addBaggage").setQuery(payload);

    return apiClient.addCheckInBag(qb).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Single<Response<GraphContainer<BaseRequestResponseModel>>> checkInJouney(
      CheckInRequest checkInRequestModel) {
    apiClient = ApiClientProvider.getClient(mContext).create(IBoardingAPI.class);

    CheckInRequest checkInRequest = checkInRequestModel;
    // Without a request, the bundled sample request is sent instead.
    if (checkInRequest == null) {
      String jsonPayload = AssetFileReader.read(mContext, "add_contact.json");
      checkInRequest = JsonUtils.fromJson(jsonPayload, CheckInRequest.class);
    }

    // JsonUtils.toJson runs here, at call time, not on subscription;
    // checkInJourneyForAllPassengerIndividually relies on this because it edits one request object
    // between calls.
    QueryContainerBuilder qb = new QueryContainerBuilder().setVariable(JsonUtils.toJson(checkInRequest))
        .setOperationName("checkin")
        .setQuery(AssetFileReader.read(mContext, "graphql/checkin.graphql"));

    return apiClient.checkInJouney(qb).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Single<Response<GraphContainer<IndigoBookingBoardinPasses>>> getBoardingPass(
      String journeyKey) {
    apiClient = ApiClientProvider.getClient(mContext).create(IBoardingAPI.class);

    // The only variable is journeyKey; a null key is still put into the map as a null value.
    Map<String, Object> variableParams = new HashMap<>();
    variableParams.put("journeyKey", journeyKey);

    QueryContainerBuilder qb = new QueryContainerBuilder().setVariable(
        JsonUtils.toJson(variableParams)).setOperationName("GetBoardingPass")
        .setQuery(AssetFileReader.read(mContext, "graphql/GetBoardingPass.graphql"));
    return apiClient.getBoardingPass(qb).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Single<Response<GraphContainer<CheckinBagResponse>>> getCheckInBag(
      GetCheckInBagRequest getCheckInBagRequest) {
    apiClient = ApiClientProvider.getClient(mContext).create(IBoardingAPI.class);

    String checkinBagResponse = "{journeyKey passengersBags { passengerKey passengerBags "
        + "{identifier baggageKey nonStandard type osTag osTagDate taggedToStation stationCode weight taggedToCarrierCode weightType}"
        + "}}";
    // Same inline splicing as addCheckInBag, but sent as a query operation instead of a mutation.
    String payload = "query getCheckInBag { indigoGetBaggageRoute (request:"
        + getCheckInBagRequest.toString() + ")" + checkinBagResponse + "}";

    QueryContainerBuilder qb = new QueryContainerBuilder().setVariable(null)
        .setOperationName("getCheckInBag").setQuery(payload);
    return apiClient.getCheckInBag(qb).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Plain REST call with a typed body, not GraphQL, so the response is not wrapped in a
   * GraphContainer.
   */
  public Single<Response<SavePassengerContactResponse>> saveEmergencyContact(
      EmergencyContactUpdateRequest request) {
    return ApiClientProvider.getClient(mContext).create(IBoardingAPI.class)
        .saveEmergencyContact(request).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
