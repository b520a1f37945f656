/*
 * Sets the active network that the shadowed ConnectivityManager reports, then checks
 * isNetworkConnected and hasInternetAccess against it. Only the disconnected case reaches
 * hasInternetAccess, and there it must answer false, so the branch that pings stays unrun.
 */
package ace.astrosoft_bengalipanchang;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Network state. The branch that pings is not run, so no traffic leaves the machine. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);

    private void setState(NetworkInfo.State state) {
        // A Wi-Fi network info marked available, with only its connection state varying between
        // tests.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void connectedNetwork() {
        setState(NetworkInfo.State.CONNECTED);
        assertTrue(activity.isNetworkConnected(manager));
    }

    @Test
    public void disconnectedNetwork() {
        setState(NetworkInfo.State.DISCONNECTED);
        assertFalse(activity.isNetworkConnected(manager));
        assertFalse(activity.hasInternetAccess(activity, manager));
        // No active network at all must also read as not connected.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(activity.isNetworkConnected(manager));
        // A null manager is expected to give false rather than throw.
        assertFalse(activity.isNetworkConnected(null));
    }
}
