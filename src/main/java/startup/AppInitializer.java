package startup;

import android.app.Application;

import in.solsavia.android.data.local.resources.StationDao;
import retrofit2.Retrofit;
import sync.AppRefreshTask;

/** Loads the reference data that sign-in and search need (the stations) when none is stored yet. */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Application application, Retrofit client) {
        init(application, client, null);
    }

    /** As init, then runs loaded (when given) once the stations it fetched are stored. */
    public static void init(Application application, Retrofit client, Runnable loaded) {
        if (StationDao.getInstance().isEmpty()) new AppRefreshTask(application, client).syncStations(loaded);
    }
}
