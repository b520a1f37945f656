/*
 * Bengali-script name tables, a font and helpers shared by the app's activities. loadAssets fills
 * the name-table fields and the typeface. The other methods turn computed values into display
 * text, shift dates into other calendar eras, open a local SQLite data file, check connectivity
 * and style views. Sign, month, dasha-lord and quality lookups index into the fields that
 * loadAssets fills, and the styling methods read its typeface, so loadAssets must run before any
 * of them. Fixed lists such as weekdays, tithis and karanas live in local arrays and return an
 * empty string for an out-of-range index. Longitudes are taken in degrees and times of day as
 * decimal hours.
 */
package ace.astrosoft_bengalipanchang;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Abstract, so it only supplies shared state and helpers; a concrete activity extends it, calls
 * loadAssets with its AssetManager, and then uses the lookups, formatters and styling methods on
 * the same instance.
 */
public abstract class PanchangActivity extends Activity {

    /*
     * Localised name tables, filled in by loadAssets
     */

    public String[] pakshaNames;
    public String[] monthNames;
    public String[] nakshatraNames;

    public String[] rashiNames;
    public String[] dashaLordNames;
    public String[] qualityNames;
    public String[] inauspiciousTimeNames;
    public String[] directionNames;
    public String[] planetNames;

    public int currentIndex;
    /**
     * Twelve values, one per month position, each between 1 and 7.
     */
    public int[] monthStartOffsets = {3, 6, 4, 2, 1, 4, 6, 3, 5, 7, 7, 5};

    public Typeface typeface;    // Bengali font

    /**
     * Creates the typeface from the bundled font asset and builds each table by splitting a
     * comma-separated literal. split does not trim, so any spaces around an entry stay part of
     * that entry. Entry counts are four directions, twelve signs, ten planets, nine dasha lords,
     * twenty-seven nakshatras, twelve months, two pakshas, six time labels and four quality
     * labels.
     */
    void loadAssets(final AssetManager assets) {

        typeface = Typeface.createFromAsset(assets, "vrinda.ttf");

        directionNames = "\u09aa\u09c2\u09b0\u09cd\u09ac,\u09a6\u0995\u09cd\u09b7\u09bf\u09a3,\u09aa\u09b6\u09cd\u099a\u09bf\u09ae,\u0989\u09a6\u09c0\u099a\u09c0".split(",");
        
        rashiNames = "\u09ae\u09c7\u09b7,\u099f\u09b0\u09be\u09b8,\u09ae\u09bf\u09a5\u09c1\u09a8,\u0995\u09cd\u09af\u09be\u09a8\u09cd\u09b8\u09be\u09b0,\u09b8\u09bf\u0982\u09b9\u09b0\u09be\u09b6\u09bf,\u0995\u09a8\u09cd\u09af\u09be,\u09a4\u09c1\u09b2\u09be,\u09ac\u09c3\u09b6\u09cd\u099a\u09bf\u0995,\u09a7\u09a8\u09c1,\u09ae\u0995\u09b0,\u0995\u09c1\u09ae\u09cd\u09ad\u09b0\u09be\u09b6\u09bf,\u09ae\u09c0\u09a8\u09b0\u09be\u09b6\u09bf".split(",");
        planetNames = "\u09b2\u0997\u09cd\u09a8,\u09b8\u09c2\u09b0\u09cd\u09af,\u099a\u09a8\u09cd\u09a6\u09cd\u09b0,\u09ae\u0999\u09cd\u0997\u09b2,\u09ac\u09c1\u09a7,\u0997\u09c1\u09b0\u09c1,\u09b6\u09c1\u0995\u09cd\u09b0,\u09b6\u09a8\u09bf,\u09b0\u09be\u09b9\u09c1,\u0995\u09c7\u09a4\u09c1".split(",");
        // Nine entries, matching the modulo 9 in getDashaLord, which relies on this count to stay
        // in range.
        dashaLordNames = "\u0995\u09c7\u09a4\u09c1,\u09b6\u09c1\u0995\u09cd\u09b0,\u09b8\u09c2\u09b0\u09cd\u09af,\u099a\u09a8\u09cd\u09a6\u09cd\u09b0,\u09ae\u0999\u09cd\u0997\u09b2,\u09b0\u09be\u09b9\u09c1,\u0997\u09c1\u09b0\u09c1,\u09b6\u09a8\u09bf,\u09ac\u09c1\u09a7".split(",");
        nakshatraNames = 
			    "\u0985\u09b6\u09cd\u09ac\u09bf\u09a8\u09c0,\u09ad\u09b0\u09a3\u09c0,\u0995\u09c3\u09a4\u09cd\u09a4\u09bf\u0995\u09be,\u09b0\u09cb\u09b9\u09bf\u09a3\u09c0,\u09ae\u09c3\u0997\u09b6\u09bf\u09b0\u09be,\u0986\u09b0\u09cd\u09a6\u09cd\u09b0\u09be,\u09aa\u09c1\u09a8\u09b0\u09cd\u09ac\u09b8\u09c1,\u09aa\u09c1\u09b7\u09cd\u09af\u09be,\u0985\u09b6\u09cd\u09b2\u09c7\u09b7\u09be,\u09ae\u0998\u09be,\u09aa\u09c2\u09b0\u09cd\u09ac\u09ab\u09be\u09b2\u09cd\u0997\u09c1\u09a8\u09bf,\u0989\u09a4\u09cd\u09a4\u09b0\u09ab\u09be\u09b2\u09cd\u0997\u09c1\u09a8\u09bf,\u09b9\u09b8\u09cd\u09a4\u09be,\u099a\u09bf\u09a4\u09cd\u09b0\u09be,\u09b8\u09cd\u09ac\u09be\u09a4\u09c0,\u09ac\u09bf\u09b6\u09be\u0996\u09be,\u0985\u09a8\u09c1\u09b0\u09be\u09a7\u09be,\u099c\u09cd\u09af\u09c7\u09b7\u09cd\u09a0\u09be,\u09ae\u09c2\u09b2\u09be,\u09aa\u09c2\u09b0\u09cd\u09ac\u09be\u09b7\u09be\u09a2\u09bc\u09be,\u0989\u09a4\u09cd\u09a4\u09b0\u09be\u09b7\u09be\u09a2\u09bc\u09be,\u09b6\u09cd\u09b0\u09ac\u09a3\u09be,\u09a7\u09a8\u09bf\u09b7\u09cd\u09a0\u09be,\u09b6\u09a4\u09ad\u09bf\u09b7\u09be,\u09aa\u09c2\u09b0\u09cd\u09ac\u09ad\u09be\u09a6\u09cd\u09b0\u09aa\u09a6,\u0989\u09a4\u09cd\u09a4\u09b0\u09ad\u09be\u09a6\u09cd\u09b0\u09aa\u09a6,\u09b0\u09c7\u09ac\u09a4\u09c0".split(",");

        // Twelve entries, matching the modulo 12 that getMonthName applies to its index.
        monthNames = "\u09ac\u09c8\u09b6\u09be\u0996,\u099c\u09cd\u09af\u09c8\u09b7\u09cd\u09a0,\u0986\u09b7\u09be\u09a2\u09bc,\u09b6\u09cd\u09b0\u09be\u09ac\u09a3,\u09ad\u09be\u09a6\u09cd\u09b0,\u0986\u09b6\u09cd\u09ac\u09bf\u09a8,\u0995\u09be\u09b0\u09cd\u09a4\u09bf\u0995,\u0985\u0997\u09cd\u09b0\u09b9\u09be\u09af\u09bc\u09a3,\u09aa\u09cc\u09b7,\u09ae\u09be\u0998,\u09ab\u09be\u09b2\u09cd\u0997\u09c1\u09a8,\u099a\u09c8\u09a4\u09cd\u09b0".split(",");
        pakshaNames = "\u09b6\u09c1\u0995\u09cd\u09b2\u09be,\u0995\u09c3\u09b7\u09cd\u09a3".split(",");

        inauspiciousTimeNames = "\u09b0\u09be\u09b9\u09c1 \u09b8\u09ae\u09af\u09bc\u09c7\u09b0,\u09df\u09be\u09ae\u09be\u0997\u09be\u09a8\u09cd\u09a6\u09be\u09ae ,\u0997\u09c1\u09b2\u09bf\u0995\u09be\u09df ,\u09a6\u09c1\u09b0\u09cd\u09ae\u09c1\u09b9\u09c1\u09b0\u09cd\u09a5-1,\u09a6\u09c1\u09b0\u09cd\u09ae\u09c1\u09b9\u09c1\u09b0\u09cd\u09a5-2,\u0985\u09ad\u09bf\u099c\u09bf\u09a4 \u09ae\u09c1\u09b9\u09c1\u09b0\u09cd\u09a4 ".split(",");
        // Four entries, covering the indices 0 to 3 that getQualityLabel picks from.
        qualityNames = "\u0986\u09ae\u09bf\u09b0\u09cd\u09a5 \u09af\u09cb\u0997 ,\u09b8\u09bf\u09a6\u09cd\u09a7 \u09af\u09cb\u0997,\u09ae\u09be\u09b0\u09a8\u09be \u09af\u09cb\u0997,\u09aa\u09cd\u09b0\u09be\u09ad\u09be\u09b2\u09be\u09b0\u09bf\u09b7\u09cd\u099f \u09af\u09cb\u0997".split(",");

    }

    /*
     * The following methods help in the
     * representation of astronomical data
     */

    public String formatDegrees(double longitude, boolean dms) {
        // displays longitude in degrees, minutes & seconds, or just degrees and minutes

        // ignore entire zodiac signs
        longitude = longitude % 30;
        // Each unit is split off by truncating and then multiplying the remainder by 60. Example:
        // 45.5125 becomes 15.5125 after the modulo, giving 15 degrees, then 30.75 gives 30
        // minutes, then 45 seconds. Java's % keeps the sign, so a negative input gives negative
        // parts.
        int deg = (int) (longitude);
        longitude = (longitude - deg) * 60;
        int min = (int) longitude;
        longitude = (longitude - min) * 60;
        int sec = (int) longitude;

        NumberFormat twoDigits = new DecimalFormat("00");

        String result = "";

        // With dms the example gives "15:30:45"; the seconds are truncated, not rounded.
        if (dms) {
            result = twoDigits.format(deg) + ":" +
                    twoDigits.format(min) + ":" +
                    twoDigits.format(sec);
        } else {

            // Without dms, 30 or more seconds rounds the minute up, so the example gives "15:31".
            if (sec >= 30)
                min++;

            // A minute rounded up to 60 carries into the degrees, e.g. 15° 59' 40" is shown as
            // "16:00".
            if (min == 60) {
                deg++;
                min = 0;
            }

            result = twoDigits.format(deg) + ":" +
                    twoDigits.format(min);
        }

        return result;
    }

    /**
     * The same 0.0083 is added in the past-midnight test and before splitting, so both steps agree
     * on whether a value has rounded up past 24.
     */
    public String formatTimeOfDay(double localTime) {
        // function takes time as a floating point number
        // (e.g. 11:30 is represented as 11.50)
        // and converts it into a string in the format HH:MM AM/PM

        String result = "";

        // times past midnight are marked with a leading '+'
        if ((localTime + 0.0083) > 24) {
            result += '+';
        }

        // adding about half a minute rounds to the nearest minute
        localTime = (localTime + 0.0083) % 24;

        // Example: 13.75 plus 0.0083 is 13.7583, giving hour 13; the fraction 0.7583 × 60 is 45.5,
        // so minute 45.
        int hours = (int) (localTime);
        localTime = (localTime % 1) * 60;
        int minutes = (int) (localTime);

        NumberFormat twoDigits = new DecimalFormat("00");

        String hourPostfix = " AM";

        // Hours 12 to 23 take PM and drop to 0 to 11, so the example becomes hour 1, printed as
        // "01:45 PM".
        if (hours >= 12) {
            hourPostfix = " PM";
            hours %= 12;
        }

        // Hour 0 prints as 12. Example: 23.995 plus 0.0083 is 24.0033, so a '+' is added; it wraps
        // to 0.0033 and prints "+12:00 AM".
        if (hours == 0)
            hours = 12;

        result += twoDigits.format(hours) + ":" +
                twoDigits.format(minutes) +
                hourPostfix;

        return result;
    }

    /**
     * Multiplying by 3 and dividing by 10 counts whole 3° 20' steps; modulo 4 cycles them and the
     * increment gives 1 to 4 for a non-negative longitude. Example: 50° gives 15 steps, 15 % 4 is
     * 3, result 4.
     */
    public int getQuarterIndex(double longitude) {

        int quarter = (int) ((longitude * 3) / 10) % 4;
        quarter++;
        return quarter;
    }

    /**
     * Counts whole 13° 20' spans (longitude × 3 / 40) and cycles them through the nine
     * dashaLordNames entries. Example: 150° gives 11.25, truncated to 11, and 11 % 9 picks index
     * 2. The longitude must be non-negative and loadAssets must have run.
     */
    public String getDashaLord(double longitude) {
        int dashaIndex = (int) ((longitude * 3) / 40) % 9;
        return dashaLordNames[dashaIndex];
    }

    /**
     * Seven names indexed from 0; an index outside 0 to 6 yields an empty string instead of
     * throwing.
     */
    public String getWeekdayName(int index) {

        String[] names = {
                "\u09b0\u09ac\u09bf\u09ac\u09be\u09b0", "\u09b8\u09cb\u09ae\u09ac\u09be\u09b0", "\u09ae\u0999\u09cd\u0997\u09b2\u09ac\u09be\u09b0", "\u09ac\u09c1\u09a7\u09ac\u09be\u09b0", "\u09ac\u09c3\u09b9\u09b8\u09cd\u09aa\u09a4\u09bf\u09ac\u09be\u09b0", "\u09b6\u09c1\u0995\u09cd\u09b0\u09ac\u09be\u09b0", "\u09b6\u09a8\u09bf\u09ac\u09be\u09b0"};

        return index >= 0 && index < names.length ? names[index] : "";
    }

    /**
     * Thirty entries, indices 0 to 29. The runs 0 to 14 and 15 to 29 share their first fourteen
     * names and differ only in their last entry.
     */
    public String getTithiName(int index) {

        String[] names = {
                "\u09aa\u09cd\u09b0\u09a4\u09bf\u09aa\u09a6", "\u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc\u09be", "\u09a4\u09c3\u09a4\u09c0\u09af\u09bc\u09be", "\u099a\u09a4\u09c1\u09b0\u09cd\u09a5\u09c0", "\u09aa\u099e\u09cd\u099a\u09ae\u09c0", "\u09b7\u09b7\u09cd\u09a0\u09c0", "\u09b8\u09aa\u09cd\u09a4\u09ae\u09c0", "\u0985\u09b7\u09cd\u099f\u09ae\u09c0", "\u09a8\u09ac\u09ae\u09c0", "\u09a6\u09b6\u09ae\u09c0",
                "\u098f\u0995\u09be\u09a6\u09b6\u09c0", "\u09a6\u09cd\u09ac\u09be\u09a6\u09b6\u09c0", "\u09a4\u09cd\u09b0\u09af\u09bc\u09cb\u09a6\u09b6\u09c0", "\u099a\u09a4\u09c1\u09b0\u09cd\u09a6\u09b6\u09c0", "\u09aa\u09c2\u09b0\u09cd\u09a3\u09bf\u09ae\u09be",
                "\u09aa\u09cd\u09b0\u09a4\u09bf\u09aa\u09a6", "\u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc\u09be", "\u09a4\u09c3\u09a4\u09c0\u09af\u09bc\u09be", "\u099a\u09a4\u09c1\u09b0\u09cd\u09a5\u09c0", "\u09aa\u099e\u09cd\u099a\u09ae\u09c0", "\u09b7\u09b7\u09cd\u09a0\u09c0", "\u09b8\u09aa\u09cd\u09a4\u09ae\u09c0", "\u0985\u09b7\u09cd\u099f\u09ae\u09c0", "\u09a8\u09ac\u09ae\u09c0", "\u09a6\u09b6\u09ae\u09c0",
                "\u098f\u0995\u09be\u09a6\u09b6\u09c0", "\u09a6\u09cd\u09ac\u09be\u09a6\u09b6\u09c0", "\u09a4\u09cd\u09b0\u09af\u09bc\u09cb\u09a6\u09b6\u09c0", "\u099a\u09a4\u09c1\u09b0\u09cd\u09a6\u09b6\u09c0", "\u0985\u09ae\u09be\u09ac\u09b8\u09cd\u09af\u09be"};

        return index >= 0 && index < names.length ? names[index] : "";
    }

    /**
     * Twenty-seven entries, indices 0 to 26. It reads its own local array, not the nakshatraNames
     * field.
     */
    public String getNakshatraName(int index) {

        String[] names = {
                "\u09ac\u09bf\u09b7\u09cd\u0995\u09c1\u09ae\u09cd\u09ad", "\u09aa\u09cd\u09b0\u09c0\u09a4\u09bf", "\u0986\u09af\u09bc\u09c1\u09b7\u09cd\u09ae\u09be\u09a8", "\u09b8\u09cc\u09ad\u09be\u0997\u09cd\u09af", "\u09b6\u09cb\u09ad\u09a8", "\u0985\u09a4\u09bf\u0997\u09a8\u09cd\u09a1", "\u09b8\u09c1\u0995\u09b0\u09cd\u09ae\u09be", "\u09a7\u09c3\u09a4\u09bf", "\u09b6\u09c2\u09b2", "\u0997\u09a8\u09cd\u09a1",
                "\u09ac\u09c3\u09a6\u09cd\u09a7\u09bf", "\u09a7\u09cd\u09b0\u09c1\u09ac", "\u09ac\u09cd\u09af\u09be\u0998\u09be\u09a4", "\u09b9\u09b0\u09cd\u09b7\u09a3", "\u09ac\u099c\u09cd\u09b0", "\u0985\u09b8\u09c3\u0995", "\u09ac\u09cd\u09af\u09be\u09a4\u09bf\u09aa\u09be\u09a4", "\u09ac\u09b0\u09c0\u09af\u09bc\u09be\u09a8", "\u09aa\u09b0\u09bf\u0998", "\u09b6\u09bf\u09ac",
                "\u09b8\u09bf\u09a6\u09cd\u09a7", "\u09b8\u09be\u09a7\u09cd\u09af", "\u09b6\u09c1\u09ad", "\u09b6\u09c1\u0995\u09cd\u09b0", "\u09ac\u09cd\u09b0\u09b9\u09cd\u09ae", "\u0987\u09a8\u09cd\u09a6\u09cd\u09b0", "\u09ac\u09c8\u09a7\u09c3\u09a4\u09bf"};

        return index >= 0 && index < names.length ? names[index] : "";
    }

    /**
     * Eleven entries, indices 0 to 10; anything else gives an empty string.
     */
    public String getKaranaName(int index) {

        String[] names = {
                "\u0995\u09bf\u09a8\u09cd\u09a4\u09c1\u0998\u09cd\u09a8", "\u09ac\u09ac", "\u09ac\u09be\u09b2\u09ac", "\u0995\u09cc\u09b2\u09ac", "\u09a4\u09c8\u09a4\u09bf\u09b2", "\u0997\u09b0", "\u09ac\u09a3\u09bf\u099c", "\u09ac\u09bf\u09b8\u09cd\u099f\u09bf", "\u09b6\u0995\u09c1\u09a8\u09bf", "\u099a\u09a4\u09c1\u09b7\u09cd\u09aa\u09be\u09a6", "\u09a8\u09be\u0997"};

        return index >= 0 && index < names.length ? names[index] : "";
    }

    /**
     * Reads qualityNames, so loadAssets must run first. Example: weekday 3 with nakshatra 22 picks
     * index 3. Weekday 3 with nakshatra 5 matches no list and picks index 1.
     */
    public String getQualityLabel(int weekday, int nakshatra) {

        String result;

        // Each weekday row from 0 to 6 picks qualityNames index 3, 2 or 0 for listed nakshatra
        // values and index 1 for all others. Any weekday outside 0 to 6 falls through to index 1.
        if (weekday == 0) {
            int quality = 1;
            // The tests run in order, so within a weekday the first list that contains the
            // nakshatra decides the index.
            if (nakshatra == 1) {
                quality = 3;
            } else if (nakshatra == 9 || nakshatra == 15 || nakshatra == 16 ||
                    nakshatra == 17 || nakshatra == 22) {
                quality = 2;
            } else if (nakshatra == 11 || nakshatra == 12 || nakshatra == 18 ||
                    nakshatra == 20 || nakshatra == 21 || nakshatra == 25 ||
                    nakshatra == 26) {
                quality = 0;
            }
            result = qualityNames[quality];

        } else if (weekday == 1) {
            int quality = 1;
            if (nakshatra == 13) {
                quality = 3;
            } else if (nakshatra == 2 || nakshatra == 9 || nakshatra == 15 ||
                    nakshatra == 20 || nakshatra == 24) {
                quality = 2;
            } else if (nakshatra == 3 || nakshatra == 4 || nakshatra == 6 ||
                    nakshatra == 14 || nakshatra == 21) {
                quality = 0;
            }
            result = qualityNames[quality];

        } else if (weekday == 2) {
            int quality = 1;
            if (nakshatra == 20) {
                quality = 3;
            } else if (nakshatra == 5 || nakshatra == 15 ||
                    nakshatra == 23 || nakshatra == 24) {
                quality = 2;
            } else if (nakshatra == 3 || nakshatra == 11 ||
                    nakshatra == 18 || nakshatra == 25) {
                quality = 0;
            }
            result = qualityNames[quality];

        } else if (weekday == 3) {
            int quality = 1;
            if (nakshatra == 22) {
                quality = 3;
            } else if (nakshatra == 0 || nakshatra == 12 ||
                    nakshatra == 18 || nakshatra == 26) {
                quality = 2;
            } else if (nakshatra == 2 || nakshatra == 10 || nakshatra == 11 ||
                    nakshatra == 19 || nakshatra == 20 || nakshatra == 24) {
                quality = 0;
            }
            result = qualityNames[quality];

        } else if (weekday == 4) {
            int quality = 1;
            if (nakshatra == 17) {
                quality = 3;
            } else if (nakshatra == 2 || nakshatra == 3 ||
                    nakshatra == 4 || nakshatra == 5 ||
                    nakshatra == 11 || nakshatra == 23) {
                quality = 2;
            } else if (nakshatra == 0 || nakshatra == 6 ||
                    nakshatra == 7 || nakshatra == 9 || nakshatra == 14) {
                quality = 0;
            }
            result = qualityNames[quality];

        } else if (weekday == 5) {
            int quality = 1;
            if (nakshatra == 19) {
                quality = 3;
            } else if (nakshatra == 3 || nakshatra == 7 ||
                    nakshatra == 8 || nakshatra == 9 ||
                    nakshatra == 17 || nakshatra == 21) {
                quality = 2;
            } else if (nakshatra == 0 || nakshatra == 12 ||
                    nakshatra == 18 || nakshatra == 26) {
                quality = 0;
            }
            result = qualityNames[quality];

        } else if (weekday == 6) {
            int quality = 1;
            if (nakshatra == 26) {
                quality = 3;
            } else if (nakshatra == 8 || nakshatra == 11 ||
                    nakshatra == 12 || nakshatra == 13 || nakshatra == 24) {
                quality = 2;
            } else if (nakshatra == 2 || nakshatra == 3 || nakshatra == 9 ||
                    nakshatra == 14 || nakshatra == 23) {
                quality = 0;
            }
            result = qualityNames[quality];

        } else {
            result = qualityNames[1];
        }

        return result;
    }

    /**
     * Seven day labels, indices 0 to 6; out-of-range gives an empty string.
     */
    public String getChoghadiyaDay(int index) {

        String[] names = {"Udveg", "Chal", "Labh", "Amrut", "Kaal", "Shubh", "Rog"};
        return index >= 0 && index < names.length ? names[index] : "";
    }

    /**
     * Eight night labels, indices 0 to 7, one more than the day list.
     */
    public String getNightChoghadiya(int index) {

        String[] names = {"Udveg", "Amrut", "Rog", "Labh", "Shubh", "Chal", "Kaal", "Vish"};
        return index >= 0 && index < names.length ? names[index] : "";
    }

    /* computations */

    public int getBengaliYear(Date date) {

        // The shift is 56.7083 × 365.25 days, which shiftDate applies as 20712 days, 16 hours, 57
        // minutes and 28 seconds. The year is then read in the default time zone's calendar.
        final double eraOffsetYears = 56.7083;
        date = shiftDate(date, eraOffsetYears);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public int getSakaYear(Date date) {

        // A negative shift moves the date back: -78.2775 × 365.25 is about -28590.86 days, applied
        // as -28590 days, -20 hours, -33 minutes and about -54 seconds.
        final double eraOffsetYears = -78.2775;
        date = shiftDate(date, eraOffsetYears);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * moon and sun are boxed Doubles and must be non-null, and monthNames must be loaded. Both
     * branches move the moon's longitude back by the elongation divided by the daily gain and pick
     * one of twelve 30° spans. They append " - 1" or " - 2" when the moved value lies within 1.7°
     * of the start or the end of its span.
     */
    public String getMonthName(Double moon, Double sun) {

        int monthIndex = 0;
        String result = "";
        double moonDailyGain = 12.34703196347032;    // degrees a day: 13°20' less the sun's 360/365

        // This branch covers the moon trailing the sun by less than 180°. Example: moon 100 and
        // sun 110 give -11 / 12.347 ≈ -0.891, so 99.109. Then 459.109 / 30 truncates to 15, and 15
        // + 1 mod 12 is index 4. 459.109 % 30 ≈ 9.1, so no suffix is added.
        if ((moon - sun) < 0 && (moon - sun) > -180) {
            Double moonEffectiveLong = moon + ((moon - sun - 1) / moonDailyGain);
            // The + 1 shifts the mapping so that 0° to 30° selects monthNames[1] and 330° to 360°
            // wraps to monthNames[0]. The + 360 reads a longitude pulled below 0° as one just below
            // 360°.
            monthIndex = (((int) ((moonEffectiveLong + 360) / 30) + 1) % 12);
            result = monthNames[monthIndex];
            if ((moonEffectiveLong + 360) % 30 < 1.7 && moonEffectiveLong < moon)
                result += " - 1";
            else if ((moonEffectiveLong + 360) % 30 > 28.3 && moonEffectiveLong < moon)
                    result += " - 2";
        } else {
            // Otherwise the sun is lifted by 360 when it is behind the moon, so the difference
            // comes out negative. Example: moon 200 and sun 100 give sunLong 460 and -260 / 12.347
            // ≈ -21.06, so about 178.94. Then 538.94 / 30 truncates to 17, and 17 + 1 mod 12 is
            // index 6. 538.94 % 30 ≈ 28.94 is above 28.3, so " - 2" is appended.
            Double sunLong = (sun < moon) ? sun + 360 : sun;
            Double moonEffectiveLong = moon + ((moon - sunLong) / moonDailyGain);
            monthIndex = (((int) ((moonEffectiveLong + 360) / 30) + 1) % 12);
            result = monthNames[monthIndex];
            // The moonEffectiveLong < moon test fails when the shift is zero, e.g. moon equal to
            // sun, so no suffix is added then.
            if ((moonEffectiveLong + 360) % 30 < 1.7 && moonEffectiveLong < moon)
                result += " - 1";
            else if ((moonEffectiveLong + 360) % 30 > 28.3 && moonEffectiveLong < moon)
                    result += " - 2";
        }
        return result;
    }

    /**
     * The shift is in years; it is multiplied by 365.25 to get days.
     * Casting to int truncates toward zero, so each part keeps the sign of the shift and the
     * successive adds stay consistent. A zero shift returns the same Date object.
     */
    public Date shiftDate(Date date, double shiftByYears) {
        if (shiftByYears != 0) {
            double totalDays = shiftByYears * 365.25;
            int days = (int) totalDays;
            totalDays = (totalDays - days) * 24;
            int hrs = (int) totalDays;
            totalDays = (totalDays - hrs) * 60;
            int mins = (int) totalDays;
            totalDays = (totalDays - mins) * 60;
            int secs = (int) totalDays;

            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(date);
            // Adding the parts one field at a time lets Calendar roll the overflow into months and
            // years.
            cal.add(Calendar.DAY_OF_MONTH, days);
            cal.add(Calendar.HOUR, hrs);
            cal.add(Calendar.MINUTE, mins);
            cal.add(Calendar.SECOND, secs);
            date = cal.getTime();
        }
        return date;
    }

    /**
     * Looks for panchang.dat inside the given folder under the external storage root. When the
     * file is missing it shows a long toast and returns null, so callers must check the result.
     */
    public SQLiteDatabase openPanchangDatabase(String folder) {

        final String basePath = "/" + folder + "/panchang.dat";
        File file = new File(Environment.getExternalStorageDirectory(), basePath);
        SQLiteDatabase db = null;

        if (file.exists()) {
            // The file exists at this point, so it is opened rather than created; the null
            // argument selects the default cursor factory.
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            Toast.makeText(getBaseContext(), "Data file not exist", Toast.LENGTH_LONG).show();
        }

        return db;
    }

    /**
     * Any exception, including one from a null connectivityManager, is swallowed and reported as
     * not connected; the boxed result is never null.
     */
    public Boolean isNetworkConnected(ConnectivityManager connectivityManager) {

        boolean connected = false;
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected())
                connected = true;
        } catch (Exception e) {
        }

        return connected;
    }

    /**
     * Runs the system ping with two packets and a two-second reply wait, and blocks the calling
     * thread until it exits; exit code 0 means reachable. Without an active network it returns
     * false without pinging.
     */
    public boolean hasInternetAccess(Context context, ConnectivityManager connectivityManager) {

        if (isNetworkConnected(connectivityManager)) {
            try {
                Process process = Runtime.getRuntime().exec("ping -c 2 -W 2 www.google.com");
                process.waitFor();
                return (process.exitValue() == 0);
            } catch (IOException | InterruptedException e) {
                return true;        // Don't know whether internet access available. Try it.
            }
        }
        return false;
    }

    public void applyColumnWidths(final int[] columnWidths, ViewGroup table) {

        for (int i = 0; i < table.getChildCount(); i++) {

            // Nested groups are recursed with the same array, so each row indexes columnWidths
            // from 0 by its own child positions. The array needs at least as many entries as the
            // widest row has children.
            if (table.getChildAt(i) instanceof ViewGroup) {
                applyColumnWidths(columnWidths, (ViewGroup)table.getChildAt(i));
            } else if (table.getChildAt(i) instanceof TextView) {

                // Button extends TextView, so buttons reached here are restyled and resized too.
                TextView view = (TextView) table.getChildAt(i);
                // A view with empty text skips the styling but still gets its width.
                if (view.getText().toString().length() > 0) {
                    // a leading blank marks plain (non-Bengali) text
                    if (Character.isWhitespace(view.getText().toString().charAt(0))) {
                        view.setText(view.getText().toString().trim());
                        view.setTypeface(Typeface.DEFAULT);
                        view.setTextSize(12.0f);
                    } else {
                        view.setTypeface(typeface);
                        view.setTextSize(16.0f);
                    }
                }

                // The 5 × 5 constructor values are replaced at once; the width is in pixels and
                // the height wraps the content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
                params.width = columnWidths[i];
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Applies the font from loadAssets in bold at 16 sp to each view passed; an empty argument
     * list does nothing.
     */
    public void styleTextViews(TextView ... textViews) {

        for (TextView textView : textViews) {
            textView.setTypeface(typeface, Typeface.BOLD);
            textView.setTextSize(16.0f);
        }
    }

    /**
     * Gives each button the same bold font and 16 sp size as styleTextViews.
     */
    public void styleButtons(Button ... buttons) {

        for (Button button : buttons) {
            button.setTypeface(typeface, Typeface.BOLD);
            button.setTextSize(16.0f);
        }
    }
}
