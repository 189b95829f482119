package tra.vany.monkeyworld;

import android.content.Context;

public class CoinStorage {
    private Context context;
    public final int lowBet=300, highBet=700, multiplier=4;

    CoinStorage(Context context) {
        this.context = context;
    }

    public int loadCoins() {
        final int coins = 30_000;
        return context.getSharedPreferences("sp", Context.MODE_PRIVATE).getInt("coins", coins);
    }

    public void saveCoins(int coins) {
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("coins", coins).apply();
    }
}
