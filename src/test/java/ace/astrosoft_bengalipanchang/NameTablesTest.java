/*
 * Checks each name lookup at its last valid index and one past it, where an empty string comes
 * back instead of an exception. It also checks that getQualityLabel returns one of the loaded
 * quality names, chosen from a weekday index and a nakshatra index.
 */
package ace.astrosoft_bengalipanchang;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Name lookups and the day's quality. */
@RunWith(RobolectricTestRunner.class)
public class NameTablesTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void namesInRange() {
        // Highest valid indices: 6 for weekdays, 29 for tithis, 26 for nakshatras, 10 for karanas,
        // 6 for day and 7 for night choghadiya.
        assertEquals("\u09b6\u09a8\u09bf\u09ac\u09be\u09b0", activity.getWeekdayName(6));
        assertEquals("\u0985\u09ae\u09be\u09ac\u09b8\u09cd\u09af\u09be", activity.getTithiName(29));
        assertEquals("\u09ac\u09c8\u09a7\u09c3\u09a4\u09bf", activity.getNakshatraName(26));
        assertEquals("\u09a8\u09be\u0997", activity.getKaranaName(10));
        assertEquals("Rog", activity.getChoghadiyaDay(6));
        assertEquals("Vish", activity.getNightChoghadiya(7));
    }

    @Test
    public void namesOutOfRangeAreEmpty() {
        assertEquals("", activity.getWeekdayName(7));
        assertEquals("", activity.getWeekdayName(-1));
        assertEquals("", activity.getTithiName(30));
        assertEquals("", activity.getNakshatraName(27));
        assertEquals("", activity.getKaranaName(11));
        assertEquals("", activity.getChoghadiyaDay(7));
        assertEquals("", activity.getNightChoghadiya(8));
    }

    @Test
    public void qualityFromWeekdayAndNakshatra() {
        // Expected labels are read from qualityNames, so these checks hold whatever text the
        // assets supply and test only which index is chosen.
        assertEquals(activity.qualityNames[3], activity.getQualityLabel(0, 1));
        assertEquals(activity.qualityNames[2], activity.getQualityLabel(0, 9));
        assertEquals(activity.qualityNames[0], activity.getQualityLabel(0, 11));
        assertEquals(activity.qualityNames[1], activity.getQualityLabel(0, 2));
        // Weekday 7 lies outside 0 to 6, yet the label still comes from index 1 rather than an
        // empty string.
        assertEquals(activity.qualityNames[1], activity.getQualityLabel(7, 1));
    }
}
