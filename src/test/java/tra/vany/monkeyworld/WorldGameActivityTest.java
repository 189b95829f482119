/*
 * Exercises WorldGameActivity's spin, bet and auto buttons while controlling when the background
 * spin work runs. Each test swaps the AsyncTask executor before building the activity. Queueing
 * into spins lets a test inspect the screen mid-spin and run spins by hand, while Runnable::run
 * finishes a spin inside the click. Results arrive through the main looper, which is idled before
 * the win text is read, and coins are read from these preferences under "coins".
 */
package tra.vany.monkeyworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WorldGameActivityTest {
    /**
     * Tests that store nothing here expect a starting balance of 30 000.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
    private final Queue<Runnable> spins = new ArrayDeque<>();

    @After
    public void resetExecutor() {
        // Restores the default executor so a queueing executor cannot leak into the next test.
        ShadowPausedAsyncTask.reset();
    }

    private static ActivityController<WorldGameActivity> start(Executor executor) {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        return Robolectric.buildActivity(WorldGameActivity.class).setup();
    }

    private static WorldGameActivity open(Executor executor) {
        return start(executor).get();
    }

    private static int spin(WorldGameActivity game) {
        game.spinButton.performClick();
        return shownWin(game);
    }

    private static int shownWin(WorldGameActivity game) {
        shadowOf(Looper.getMainLooper()).idle();
        // The win text reads "WIN: n", and only the number after that prefix is parsed.
        return Integer.parseInt(game.winText.getText().toString().substring("WIN: ".length()));
    }

    @Test
    public void spinDisablesTheButtonsAndPaysTheFiveRowsThatAreShown() {
        WorldGameActivity game = open(spins::add);
        game.spinButton.performClick();
        assertFalse(game.spinButton.isEnabled() || game.betButton.isEnabled() || game.autoButton.isEnabled());
        // Runs the single queued spin; shownWin then idles to deliver its result.
        spins.remove().run();
        int win = shownWin(game);
        ImageView[] cells = {game.cell11, game.cell12, game.cell13, game.cell21, game.cell22, game.cell23, game.cell31,
                game.cell32, game.cell33, game.cell41, game.cell42, game.cell43, game.cell51, game.cell52, game.cell53};
        int shown = 0;
        for (int column = 0; column < 3; column++) {
            int run = 1, longest = 1;
            // Cells are stored row by row, three per row, so stepping by 3 from column+3 compares
            // each cell with the one above it.
            for (int cell = column + 3; cell < 15; cell += 3) {
                boolean same = shadowOf(cells[cell].getDrawable()).getCreatedFromResId() == shadowOf(cells[cell - 3].getDrawable()).getCreatedFromResId();
                run = same ? run + 1 : 1;
                longest = Math.max(longest, run);
            }
            // A column pays 300 × 4 × its longest run when that run is 3 or more, so a run of 5
            // pays 6000.
            if (longest > 2) shown += 300 * 4 * longest;
        }
        assertEquals(shown, win);
        assertEquals("BET: 300", game.betText.getText().toString());
        // A spin costs three times the bet: 900 at 300, matching 2100 at 700 below.
        assertEquals(30_000 - 900 + win, prefs.getInt("coins", 0));
        assertTrue(game.spinButton.isEnabled() && game.betButton.isEnabled() && game.autoButton.isEnabled());
    }

    @Test
    public void tooFewCoinsStartNoSpin() {
        // 500 is below the 900 a spin at the 300 bet costs, so neither button may queue a task.
        prefs.edit().putInt("coins", 500).commit();
        WorldGameActivity game = open(spins::add);
        game.spinButton.performClick();
        game.autoButton.performClick();
        assertTrue(spins.isEmpty());
    }

    @Test
    public void betRaisesTheNextSpinTo700() {
        WorldGameActivity game = open(Runnable::run);
        game.betButton.performClick();
        assertEquals("BET: 700", game.betText.getText().toString());
        // 700 × 3 = 2100 is taken, and the bet text falls back to 300 after the spin.
        assertEquals(30_000 - 2100 + spin(game), prefs.getInt("coins", 0));
        assertEquals("BET: 300", game.betText.getText().toString());
    }

    @Test
    public void autoSpinsAgainWhileTheCoinsCoverTheBet() {
        prefs.edit().putInt("coins", 1800).commit();
        WorldGameActivity game = open(spins::add);
        game.autoButton.performClick();
        // the first spin leaves at least 900 coins, later ones may not
        for (int i = 0; i < 3 && !spins.isEmpty(); i++) {
            spins.remove().run();
            shadowOf(Looper.getMainLooper()).idle();
            // Another spin is queued only while the balance covers 900, and the buttons are off
            // exactly while one is queued.
            assertEquals(i == 0 || prefs.getInt("coins", 0) >= 900 ? 1 : 0, spins.size());
            assertEquals(spins.isEmpty(), game.spinButton.isEnabled() || game.betButton.isEnabled() || game.autoButton.isEnabled());
        }
    }

    @Test
    public void leavingTheGameEndsAuto() {
        ActivityController<WorldGameActivity> screen = start(spins::add);
        screen.get().autoButton.performClick();
        // The queued spin still runs after destroy, but it must not queue another one.
        screen.pause().stop().destroy();
        spins.remove().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(spins.isEmpty());
    }

    @Test
    public void coinsSavedBySpinAreReadAtTheNextStart() {
        spin(open(Runnable::run));
        int kept = prefs.getInt("coins", 0);
        // The second activity starts from the coins the first one saved, not from 30 000.
        assertEquals(kept - 900 + spin(open(Runnable::run)), prefs.getInt("coins", 0));
    }
}
