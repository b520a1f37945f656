/*
 * Builds a small SQLite file at panchang/panchang.dat under Robolectric's external storage. It
 * then checks that openPanchangDatabase, given only the folder name, opens that file and can read
 * its rows. A folder with no data file must yield null and a toast.
 */
package ace.astrosoft_bengalipanchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The panchang data file on external storage. */
@RunWith(RobolectricTestRunner.class)
public class DataFileTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void opensDataFile() {
        File folder = new File(Environment.getExternalStorageDirectory(), "panchang");
        folder.mkdirs();
        // openPanchangDatabase is expected to look for panchang.dat inside the named folder, and
        // only the folder part is passed to it below.
        SQLiteDatabase made = SQLiteDatabase.openOrCreateDatabase(new File(folder, "panchang.dat"), null);
        made.execSQL("create table tithi (name text)");
        made.execSQL("insert into tithi values (?)", new Object[] {"pratipad"});
        made.close();

        SQLiteDatabase db = activity.openPanchangDatabase("panchang");
        Cursor cursor = db.rawQuery("select name from tithi", null);
        cursor.moveToFirst();
        assertEquals("pratipad", cursor.getString(0));
        cursor.close();
        db.close();
    }

    @Test
    public void missingDataFileGivesNullAndToast() {
        // Nothing was created under this folder, so the method returns null after showing the
        // toast text checked on the next line.
        assertNull(activity.openPanchangDatabase("nowhere"));
        assertEquals("Data file not exist", ShadowToast.getTextOfLatestToast());
    }
}
