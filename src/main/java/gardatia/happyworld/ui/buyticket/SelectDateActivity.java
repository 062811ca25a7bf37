/*
 * initData builds two lists side by side. Each day's date string goes into days, and the same
 * string with a weekday label goes into the shown rows. The lists are filled in step, so list
 * position i always maps to days.get(i).
 */
package gardatia.happyworld.ui.buyticket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import gardatia.happyworld.R;
import gardatia.mylibrary.base.BaseActivity;
import gardatia.mylibrary.util.DateUtil;

/**
 * Lists today and the next 29 days; a tap returns result 1001 with "day" = "yyyy年M月d日".
 */
public class SelectDateActivity extends BaseActivity {
    private static final int DAY_COUNT = 30;

    /**
     * Holds the plain date strings that a tap returns, in the same order as the shown rows.
     */
    List<String> days = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_select_date);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initData() {
        List<String> rows = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Starts from DateUtil.getCalendarTime and moves one day per pass with Calendar.add.
        // Calendar.add rolls over month and year ends, so the 31st is followed by the 1st.
        calendar.setTimeInMillis(DateUtil.getCalendarTime());
        for (int i = 0; i < DAY_COUNT; i++) {
            String day = DateUtil.getCalendarStrBySimpleDateFormat(calendar.getTimeInMillis(), "yyyy年M月d日");
            days.add(day);
            // The shown row adds " 星期" and DateUtil.getWeek's result for the same string. Only the
            // plain day string is returned.
            rows.add(day + " 星期" + DateUtil.getWeek(day));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        ListView dateList = (ListView) findViewById(R.id.date_list);
        dateList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller must check for result code 1001. The Intent carries only the chosen
                // day.
                setResult(1001, new Intent().putExtra("day", days.get(position)));
                finish();
            }
        });
    }
}
