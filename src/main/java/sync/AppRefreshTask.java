package sync;

import android.content.Context;

import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.resources.ResourcesAPIService;
import in.solsavia.android.network.ApiClientProvider;
import logging.Logger;
import retrofit2.Retrofit;
import utils.CollectionUtils;

/** Refreshes stored reference data when a push asks for it (stationsUpdateRequired). */
public class AppRefreshTask {
    private final Context context;
    private final Retrofit client;

    public AppRefreshTask(Context context) {
        this(context, ApiClientProvider.getClient(context));
    }

    public AppRefreshTask(Context context, Retrofit client) {
        this.context = context.getApplicationContext();
        this.client = client;
    }

    /** Fetches the active stations and replaces the stored ones; the time of the sync is kept under last_sync_station. */
    public void syncStations() {
        syncStations(null);
    }

    /** As syncStations(), then runs saved (when given) once the stations are stored. */
    public void syncStations(Runnable saved) {
        new ResourcesAPIService(client, context).getStationsList(true, "stations")
                .subscribe(response -> {
                    if (!response.isSuccessful() || response.body() == null || CollectionUtils.isEmpty(response.body().getData())) return;
                    StationDao.getInstance().saveData(response.body().getData());
                    SharedPrefHandler.getInstance(context).putLong(SharedPrefHandler.LAST_SYNC_STATION, System.currentTimeMillis());
                    if (saved != null) saved.run();
                }, error -> Logger.log("AppRefreshTask", "syncStations: " + error));
    }
}
