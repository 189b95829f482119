package tra.vany.monkeyworld;

import android.content.Context;

import java.util.Random;

public class SlotGame {
    private CoinStorage storage;
    private int coins, bet, win;
    private int[][] grid;

    SlotGame(Context context) {
        storage = new CoinStorage(context);
        coins=storage.loadCoins();
        win=0;
        bet=storage.lowBet;
    }

    public void setHighBet() {
        bet=storage.highBet;
    }

    public void calculateWin() {
        win=0;
        int count;
        for (int j=0; j<3; j++) {
            // longest run of equal symbols down this column
            count=1;
            int maxc=0;
            for (int i=1; i<5; i++) {
                if (grid[i][j] == grid[i-1][j]) count++; else {
                    if (count>maxc) maxc=count;
                    count=1;
                }
                if (i==4 && count>maxc) maxc=count;
            }
            if (maxc>2) win+=bet*storage.multiplier*maxc;
        }
        coins=coins-bet*3+win;
        storage.saveCoins(coins);
        resetBet();
    }

    public int getCoins() {
        return coins;
    }
    
    public int getBet() {
        return bet;
    }
    
    public int getWin() {
        return win;
    }

    public int[][] randomGrid() {
        Random random = new Random();
        grid = new int[5][3];
        for (int i=0; i<5; i++) {
            for (int j=0; j<3; j++) {
                grid[i][j]=random.nextInt(3);
            }
        }
        return grid;
    }

    public void resetBet() {
        bet=storage.lowBet;
    }
}
