/*
 * Shows the activity_cancel_book layout and nothing more; it loads no data and handles no clicks.
 */
package gardatia.happyworld.ui.queue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import gardatia.happyworld.R;

public class CancelBookActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_book);
    }
}
