/*
 * Launches WorldFirstActivity the way the launcher would. It checks that the activity shows
 * activity_first, starts WorldViewActivity and finishes itself, so the first screen is gone once
 * the web screen opens.
 */
package tra.vany.monkeyworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldFirstActivityTest {
    @Test
    public void launcherShowsItsLayoutStartsTheWebScreenAndFinishes() {
        // Built like a launcher intent, with the package set so it targets this app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("tra.vany.monkeyworld");
        WorldFirstActivity activity = Robolectric.buildActivity(WorldFirstActivity.class, launch).setup().get();
        assertEquals(R.layout.activity_first, shadowOf(shadowOf(activity).getContentView()).getSourceLayoutResId());
        assertEquals(WorldViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
