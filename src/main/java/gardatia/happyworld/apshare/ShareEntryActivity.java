/*
 * Declares an Activity subclass that adds no fields or methods of its own.
 */
package gardatia.happyworld.apshare;

import android.app.Activity;

public class ShareEntryActivity extends Activity {

}
