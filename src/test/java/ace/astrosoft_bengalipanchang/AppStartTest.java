/*
 * Starts the launcher activity under Robolectric and checks what loadAssets leaves behind: the
 * bold loaded font and size 16 on the single screen TextView, the length of each name table, and a
 * few entries at known positions. A third test builds the activity without running its lifecycle,
 * so onCreate never calls loadAssets. It then passes the system asset manager, which the test
 * expects to lack the app's font. The call must throw and leave the typeface and two of the tables
 * null, showing the font is read before those tables are filled.
 */
package ace.astrosoft_bengalipanchang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts, and loadAssets fills the font and the tables. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsApp() {
        // setup() drives the activity through onCreate to resume, so loadAssets and setContentView
        // have already run when get() returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // onCreate sets a lone TextView as the content view, so it is the content frame's first
        // and only child.
        TextView screen = (TextView) content.getChildAt(0);
        System.out.println("Screen: " + screen.getText());

        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        // Mirrors onCreate: Calendar.DAY_OF_WEEK counts Sunday as 1, and subtracting one gives the
        // 0-based index getWeekdayName takes, e.g. Saturday 7 becomes 6.
        String weekday = activity.getWeekdayName(cal.get(Calendar.DAY_OF_WEEK) - 1);
        assertTrue(weekday.length() > 0);
        assertNotNull(activity.typeface);
        assertEquals(weekday + " " + activity.getBengaliYear(today), screen.getText().toString());
        // styleTextViews is expected to apply the loaded typeface in bold, which is why the
        // expected value is built with Typeface.create rather than read from the field directly.
        assertEquals(Typeface.create(activity.typeface, Typeface.BOLD), screen.getTypeface());
        assertEquals(16.0f, screen.getTextSize(), 0.0f);
    }

    @Test
    public void loadAssetsFillsTablesInOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(12, activity.rashiNames.length);
        assertEquals(10, activity.planetNames.length);
        assertEquals(9, activity.dashaLordNames.length);
        assertEquals(27, activity.nakshatraNames.length);
        assertEquals(12, activity.monthNames.length);
        assertEquals(2, activity.pakshaNames.length);
        assertEquals(6, activity.inauspiciousTimeNames.length);
        assertEquals(4, activity.qualityNames.length);
        assertEquals(4, activity.directionNames.length);
        assertArrayEquals(new String[] {"\u0985\u09b6\u09cd\u09ac\u09bf\u09a8\u09c0", "\u09b0\u09c7\u09ac\u09a4\u09c0"},
                new String[] {activity.nakshatraNames[0], activity.nakshatraNames[26]});
        assertEquals("\u09ac\u09c8\u09b6\u09be\u0996", activity.monthNames[0]);
        assertEquals("\u0995\u09c7\u09a4\u09c1", activity.dashaLordNames[0]);
    }

    @Test
    public void missingFontThrowsBeforeAnyTable() {
        // Without setup() no lifecycle method runs, so every field starts null and this test makes
        // the only loadAssets call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        assertThrows(RuntimeException.class, () -> activity.loadAssets(AssetManager.getSystem()));
        assertNull(activity.typeface);
        assertNull(activity.directionNames);
        assertNull(activity.qualityNames);
    }
}
