package ace.astrosoft_bengalipanchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Era years and the month name. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void bengaliAndSakaYears() {
        Date date = new GregorianCalendar(2024, 5, 1).getTime();
        assertEquals(2081, activity.getBengaliYear(date));
        assertEquals(1946, activity.getSakaYear(date));
    }

    @Test
    public void shiftDateByYears() {
        Date date = new GregorianCalendar(2024, 5, 1).getTime();
        assertSame(date, activity.shiftDate(date, 0));
        // one year is 365 days and 6 hours
        assertEquals(new GregorianCalendar(2025, 5, 1, 6, 0).getTime(), activity.shiftDate(date, 1));
    }

    @Test
    public void monthNameFromMoonAndSun() {
        // moon trailing the sun by less than 180 degrees
        assertEquals("\u09ad\u09be\u09a6\u09cd\u09b0", activity.getMonthName(100.0, 150.0));
        assertEquals("\u0986\u09b7\u09be\u09a2\u09bc - 1", activity.getMonthName(32.0, 40.0));
        // an effective longitude below 0 degrees is one just below 360 (-2.78 is 357.22)
        assertEquals("\u09ac\u09c8\u09b6\u09be\u0996", activity.getMonthName(5.0, 100.0));
        // moon ahead of the sun
        assertEquals("\u0995\u09be\u09b0\u09cd\u09a4\u09bf\u0995 - 2", activity.getMonthName(200.0, 100.0));
        assertEquals("\u09ac\u09c8\u09b6\u09be\u0996", activity.getMonthName(10.0, 200.0));
    }
}
