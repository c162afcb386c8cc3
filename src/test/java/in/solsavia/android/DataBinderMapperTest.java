/*
 * Checks that DataBinderMapperImpl leads from a layout to its generated binding class. One test
 * goes through DataBindingUtil at runtime. The others call the mapper directly with layout tags,
 * and with a root whose tag belongs to another layout or is missing.
 */
package in.solsavia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.solsavia.android.databinding.ActivityHomeBinding;
import in.solsavia.android.databinding.WhatsappOptInLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The merged mapper: a layout's id and its root's tag lead to that layout's binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBinderMapperTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own mapper.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void inflatingALayoutGivesItsBindingThroughTheRuntime() {
        // Activity layouts inflate under the app's theme (their material views require it), as in their screens.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The wrapper applies the theme declared for the application, which the home layout's
        // views need in order to inflate.
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(app, app.getApplicationInfo().theme));
        // A parent is passed so the root's layout params resolve. attachToParent is false, so the
        // view is not added to it.
        ViewDataBinding first = DataBindingUtil.inflate(inflater, R.layout.activity_home, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        ViewDataBinding last = DataBindingUtil.inflate(inflater, R.layout.whatsapp_opt_in_layout, null, false);
        assertTrue(first instanceof ActivityHomeBinding);
        assertTrue(last instanceof WhatsappOptInLayoutBinding);
        // The binding is kept on its root view: looking it up from the root gives back the very
        // same object.
        assertSame(last, DataBindingUtil.getBinding(last.getRoot()));
    }

    @Test
    public void tagsLeadToTheirLayoutIds() {
        // A root's tag has the form "layout/<layout name>_0" and maps to that layout's R.layout
        // id.
        assertEquals(R.layout.activity_add_passenger, mapper.getLayoutId("layout/activity_add_passenger_0"));
        assertEquals(R.layout.whatsapp_opt_in_layout, mapper.getLayoutId("layout/whatsapp_opt_in_layout_0"));
        // An unknown tag gives 0 and does not throw.
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"));
    }

    @Test
    public void aRootFromAnotherLayoutIsRejected() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/activity_splash_0");
        // A root tagged as the splash layout but passed with the home layout's id is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_home));
        view.setTag(null);
        // With no tag, any RuntimeException passes, so this accepts IllegalArgumentException as
        // well.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_home));
    }
}
