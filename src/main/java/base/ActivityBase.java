package base;

import android.app.Activity;

/**
 * The superclass of MainActivity: a plain platform activity.
 */
public class ActivityBase extends Activity {
}
