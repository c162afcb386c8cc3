/*
 * Sends the seat calls for a booking: submitting seat selections, loading the seat map and
 * deleting seats. Submission and seat-map loading read their query text from graphql asset files
 * and pass their data as JSON variables. Deletion builds a mutation string with one aliased
 * seatDelete per seat and escapes the string values. The client is created once in the
 * constructor. Each call's Single runs on the io scheduler and delivers on the main thread.
 */
package in.solsavia.android.data.remote.booking.repo;

import utils.AssetFileReader;
import utils.JsonUtils;

import android.content.Context;

import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionsResponse;
import in.solsavia.android.data.remote.booking.model.seats.request.AddMultiSeats;
import in.solsavia.android.data.remote.booking.model.seats.request.RequestItem;
import in.solsavia.android.data.remote.booking.model.seats.response.SeatSaveResponse;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.network.ApiClientProvider;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

import utils.CollectionUtils;
import io.reactivex.schedulers.Schedulers;

public class SeatmapService {

    private IBookingAPI apiClient;
    private Context context;

    /**
     * The context is kept so each call can read its query text from the app assets.
     */
    protected SeatmapService(Context context) {
        this.context = context;
        apiClient = ApiClientProvider.getClient(context).create(IBookingAPI.class);
    }

    /**
     * Wraps the list in AddMultiSeats and serializes it as the variables for the addMultiSeats
     * operation in graphql/addMultiSeats.graphql.
     */
    protected Single<Response<GraphContainer<SeatSaveResponse>>> seatSelectionSubmit(List<RequestItem> request) {

        final QueryContainerBuilder requestMulti = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(new AddMultiSeats(request)))
                .setOperationName("addMultiSeats")
                .setQuery(AssetFileReader.read(context, "graphql/addMultiSeats.graphql"));

        return apiClient.seatAdd(requestMulti)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The seat-map query takes no input, so an empty map is serialized as its variables.
     */
    protected Single<Response<GraphContainer<SeatSelectionsResponse>>> getSeatMap() {

        HashMap jsonVar = new HashMap();

        final QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(JsonUtils.toJson(jsonVar))
                .setOperationName("seatMap")
                .setQuery(AssetFileReader.read(context, "graphql/seatMapSelection.graphql"));

        return apiClient.getSeatMap(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * An empty list fails at once with code -1 and sends nothing. Variables are null because every
     * value is written into the query text.
     */
    protected Single<Response<GraphContainer<HashMap<String, Boolean>>>> deleteSeat(List<RequestItem> seats) {
        if (CollectionUtils.isEmpty(seats)) {
            return Single.error(new IndigoException("Request can't be blank or null", -1));
        }

        QueryContainerBuilder request = new QueryContainerBuilder()
                .setVariable(null)
                .setOperationName("deleteSeat")
                .setQuery(getDeleteSeatQuery(seats));

        return apiClient.deleteSeat(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each seat becomes one seatDelete under aliases s0, s1 and so on. The keys are quoted and
     * escaped. ignoreSeatSsrs and waiveFee are appended unquoted, so they appear as the GraphQL
     * literals true and false. For example: s0: seatDelete(passengerKey:"P", unitKey:"U",
     * request:{ignoreSeatSsrs:false,waiveFee:true}). Each seat's getRequest() must be non-null, or
     * building the query throws NullPointerException.
     */
    private String getDeleteSeatQuery(List<RequestItem> seats) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("mutation deleteSeat{");
        int counter = 0;
        for (RequestItem seat : seats) {
            stringBuilder.append("  s")
                    .append(counter)
                    .append(": ")
                    .append("seatDelete(passengerKey:\"")
                    .append(escapeGraphQLString(seat.getPassengerKey()))
                    .append("\", unitKey:\"")
                    .append(escapeGraphQLString(seat.getUnitKey()))
                    .append("\", request:{ignoreSeatSsrs:")
                    .append(seat.getRequest().isIgnoreSeatSsrs())
                    .append(",waiveFee:")
                    .append(seat.getRequest().isWaiveFee())
                    .append("})");
            counter++;
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    private static String escapeGraphQLString(Object value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': escaped.append("\\\""); break;
                case '\\': escaped.append("\\\\"); break;
                case '\n': escaped.append("\\n"); break;
                case '\r': escaped.append("\\r"); break;
                case '\t': escaped.append("\\t"); break;
                case '\b': escaped.append("\\b"); break;
                case '\f': escaped.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        escaped.append(String.format(java.util.Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        escaped.append(c);
                    }
            }
        }
        return escaped.toString();
    }

}
