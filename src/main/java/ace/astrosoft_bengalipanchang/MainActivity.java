package ace.astrosoft_bengalipanchang;

import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Launcher activity: loads the font and tables, then shows today's weekday and Bengali year.
 */
public class MainActivity extends PanchangActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAssets(getAssets());

        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        // getWeekdayName counts from Sunday at 0
        TextView todayView = new TextView(this);
        todayView.setText(getWeekdayName(cal.get(Calendar.DAY_OF_WEEK) - 1) + " " + getBengaliYear(today));
        styleTextViews(todayView);
        setContentView(todayView);
    }
}
