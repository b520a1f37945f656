/*
 * Checks the formatting helpers on fixed inputs. These cover degrees within a 30-degree sign,
 * hours on a 12-hour clock, and the nakshatra quarter and dasha lord for one longitude.
 */
package ace.astrosoft_bengalipanchang;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Degrees, times of day, nakshatra quarter and dasha lord. */
@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void formatsDegreesWithinSign() {
        // 75.5125 degrees is 15.5125 into its sign: 0.5125 × 60 = 30.75 minutes, and 0.75 × 60 =
        // 45 seconds; the short form rounds 30.75 to 31.
        assertEquals("15:30:45", activity.formatDegrees(75.5125, true));
        assertEquals("15:31", activity.formatDegrees(75.5125, false));
    }

    @Test
    public void shortDegreesCarryToThirty() {
        double longitude = 29 + 59 / 60.0 + 45 / 3600.0;
        assertEquals("29:59:45", activity.formatDegrees(longitude, true));
        // Without seconds the 59.75 minutes round up to 60, which carries into the degree and
        // gives 30:00 rather than 29:60.
        assertEquals("30:00", activity.formatDegrees(longitude, false));
    }

    @Test
    public void formatsTimeOfDay() {
        assertEquals("01:45 PM", activity.formatTimeOfDay(13.75));
        assertEquals("12:00 AM", activity.formatTimeOfDay(0.0));
        assertEquals("12:00 PM", activity.formatTimeOfDay(12.0));
        // 23.995 hours rounds to 24:00, shown as 12:00 AM with a leading plus marking the
        // following day.
        assertEquals("+12:00 AM", activity.formatTimeOfDay(23.995));
    }

    @Test
    public void quarterAndDashaLordFromLongitude() {
        assertEquals(2, activity.getQuarterIndex(45));
        assertEquals("\u099a\u09a8\u09cd\u09a6\u09cd\u09b0", activity.getDashaLord(45));
    }
}
