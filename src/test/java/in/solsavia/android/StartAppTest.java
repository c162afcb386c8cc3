package in.solsavia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadavan.stub.QuadaVanStubServer;
import in.solsavia.android.server.ApiServer;
import java.time.Duration;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the manifest's Application, then its launcher (SplashActivity) and every screen it starts in turn, as
 * far as the build goes. Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** The stand-ins are up before the Application starts (Robolectric makes it after this): the app's API and the SDK's. */
    @BeforeClass
    public static void standInsUp() throws Exception {
        ApiServer.start();
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @Before
    public void newProcess() throws Exception {
        AppProcess.restart();
    }

    @Test
    public void startsTheAppFromTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        assertEquals("in.solsavia.android.MainApplication", app.getClass().getName());
        assertSame(app, Class.forName("in.solsavia.android.App").getMethod("getInstance").invoke(null));

        // Robolectric starts no provider the manifest declares; a device starts this one (the login SDK's init) first.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertTrue(!found.isEmpty());
        Intent next = launcher.setClassName(app, found.get(0).activityInfo.name);
        List<String> screens = new ArrayList<>();
        // An intent with no component of the app (a system dialog such as the permission request) ends the chain.
        while (next != null && next.getComponent() != null && screens.size() < 5) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException notInBuild) {
                System.out.println("Screen not in the build: " + name);
                break;
            }
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            screens.add(name);
            System.out.println("Screen: " + name + " shows " + texts(activity.getWindow().getDecorView()));
            next = shadowOf(activity).getNextStartedActivity();
            // A screen may start the next one only once its work ends (the splash, its animation and sign-in).
            for (int wait = 0; next == null && wait < 60 && !activity.isFinishing(); wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("Reached: " + screens + (next != null && next.getComponent() == null ? ", then " + next.getAction() : ""));
        assertEquals("in.solsavia.android.ui.modules.home.HomeActivity", screens.get(screens.size() - 1));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
