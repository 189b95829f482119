/*
 * Checks that MainActivity's list shows six animal pictures in a fixed order. It builds the
 * activity, lets the RecyclerView lay out its rows, then compares each row's image with the
 * drawable resource it was created from.
 */
package tra.vany.monkeyworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listShowsTheSixAnimalsInOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-thread work so the rows are laid out before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        int[] animals = {R.drawable.bear, R.drawable.cat, R.drawable.dog, R.drawable.koala, R.drawable.panda, R.drawable.pig};
        assertEquals(6, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(6, activity.recyclerView.getChildCount());
        for (int i = 0; i < 6; i++) {
            ImageView row = activity.recyclerView.getChildAt(i).findViewById(R.id.imageView);
            assertEquals(animals[i], shadowOf(row.getDrawable()).getCreatedFromResId());
        }
    }
}
