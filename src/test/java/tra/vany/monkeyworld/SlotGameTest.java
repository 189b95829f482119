/*
 * Tests SlotGame's payout by overwriting the grid from randomGrid with fixed symbols, then
 * checking the win and coins that calculateWin leaves.
 */
package tra.vany.monkeyworld;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlotGameTest {
    @Test
    public void eachColumnWithARunOfThreeOrMorePaysAndTheColumnsAddUp() {
        SlotGame game = new SlotGame(RuntimeEnvironment.getApplication());
        int[][] rows = {
                {0, 0, 1},
                {0, 1, 1},
                {0, 1, 1},
                {0, 2, 2},
                {0, 2, 0}};
        int[][] grid = game.randomGrid();
        // This only works because randomGrid hands back the array that calculateWin reads; row r
        // of the 5×3 grid gets rows[r].
        for (int row = 0; row < 5; row++) System.arraycopy(rows[row], 0, grid[row], 0, 3);
        game.calculateWin();
        // a run of 5 down to the bottom row, runs of 2, a run of 3 that another symbol ends
        assertEquals(300 * 4 * 5 + 300 * 4 * 3, game.getWin());
        // Column 0 pays 300·4·5 = 6000 and column 2 pays 300·4·3 = 3600, so 9600 is added to 30
        // 000 less 900.
        assertEquals(30_000 - 900 + 9600, game.getCoins());
    }
}
