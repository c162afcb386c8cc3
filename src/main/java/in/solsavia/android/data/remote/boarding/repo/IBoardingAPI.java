/*
 * Retrofit interface for the boarding endpoints. Four GraphQL calls post a QueryContainerBuilder
 * body as JSON to the same mobile app graph path and differ only in their GraphQuery name and
 * response type. A fifth call posts the emergency-contact request object to a REST path and
 * returns an unwrapped response.
 */
package in.solsavia.android.data.remote.boarding.repo;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import in.solsavia.android.data.local.boarding.model.boardingPass.response.SavePassengerContactResponse;
import in.solsavia.android.data.local.boarding.model.checkIn.EmergencyContactUpdateRequest;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.boarding.model.boardingPass.response.IndigoBookingBoardinPasses;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.CheckinBagResponse;

import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import retrofit2.Response;

public interface IBoardingAPI {

  @GraphQuery(value = "addCheckInBag")
  @Headers("Content-Type: application/json")
  @POST("api/v2/Graph/mobileapp")
  Single<Response<GraphContainer<CheckinBagResponse>>> addCheckInBag(
      @Body QueryContainerBuilder containerBuilder);

  @GraphQuery(value = "checkin")
  @Headers("Content-Type: application/json")
  @POST("api/v2/Graph/mobileapp")
  Single<Response<GraphContainer<BaseRequestResponseModel>>> checkInJouney(
      @Body QueryContainerBuilder containerBuilder);

  @GraphQuery(value = "GetBoardingPass")
  @Headers("Content-Type: application/json")
  @POST("api/v2/Graph/mobileapp")
  Single<Response<GraphContainer<IndigoBookingBoardinPasses>>> getBoardingPass(
      @Body QueryContainerBuilder containerBuilder);

  @GraphQuery(value = "getCheckInBag")
  @Headers("Content-Type: application/json")
  @POST("api/v2/Graph/mobileapp")
  Single<Response<GraphContainer<CheckinBagResponse>>> getCheckInBag(
      @Body QueryContainerBuilder containerBuilder);

  /**
   * Has no GraphQuery or explicit Content-Type header; the request object is sent as the body by
   * whatever converter the client from ApiClientProvider uses.
   */
  @POST("indigo/booking/passengers/addresses")
  Single<Response<SavePassengerContactResponse>> saveEmergencyContact(
      @Body EmergencyContactUpdateRequest request);
}
