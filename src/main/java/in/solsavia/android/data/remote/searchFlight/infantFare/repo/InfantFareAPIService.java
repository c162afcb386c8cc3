/*
 * Builds and sends the infant fare GraphQL request. The request object is turned into JSON for the
 * query variables, the query text is read from a bundled asset, and the call goes through the
 * Retrofit-built IInfantFareAPI. Network work is subscribed on the io scheduler, and results are
 * delivered on the Android main thread.
 */
package in.solsavia.android.data.remote.searchFlight.infantFare.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;

import in.solsavia.android.data.local.searchFlights.model.infantFare.response.InfantFareResponse;
import in.solsavia.android.data.remote.searchFlight.infantFare.model.request.InfantFareRequest;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;

public class InfantFareAPIService {
    private IInfantFareAPI apiClient;

    private Context context;

    /**
     * Retrofit builds the API implementation once here. The Context is kept for reading the query
     * asset later.
     */
    public InfantFareAPIService(Retrofit retrofit, Context context) {

        this.apiClient = retrofit.create(IInfantFareAPI.class);

        this.context = context;
    }

    public Single<Response<GraphContainer<InfantFareResponse>>> getInfantFare(InfantFareRequest param) {

        // The asset file is read again on every call, and the serialized request becomes the
        // query's variables.
        QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(param))
                .setOperationName("infantFare")
                .setQuery(AssetFileReader.read(context, "graphql/infantFare.graphql"));
        return apiClient.getInfantFare(queryContainerBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
