package tra.vany.monkeyworld;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class WorldGameActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    TextView winText, betText;
    Button spinButton, betButton, autoButton;
    ImageView cell11, cell12, cell13, cell21, cell22, cell23, cell31, cell32, cell33, cell41, cell42, cell43, cell51, cell52, cell53;
    private SlotGame game;
    private boolean autoPlaying;
    private int[] symbolImages = {R.drawable.image3, R.drawable.image2, R.drawable.image1};

    private class SpinTask extends AsyncTask<Void, Void, Void> {
        protected Void spinAnimation(Void... params) {
            for (int i=0; i<27; i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                publishProgress();
            }
            return null;
        }

        protected void updateReels(Void... values) {
            super.onProgressUpdate(values);
            showReels(game.randomGrid());
        }
        protected void onSpinFinished(Void result) {
            super.onPostExecute(result);
            game.calculateWin();
            updateLabels();
            if (game.getBet()*3 > game.getCoins()) autoPlaying=false;
            if (autoPlaying) new SpinTask().execute();
            else setButtonsEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return spinAnimation(params);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            updateReels(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            onSpinFinished(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setButtonsEnabled(false);
        }
    }

    private void showReels(final int[][] grid) {
        cell11.setImageResource(symbolImages[grid[0][0]]);
        cell12.setImageResource(symbolImages[grid[0][1]]);
        cell13.setImageResource(symbolImages[grid[0][2]]);
        cell21.setImageResource(symbolImages[grid[1][0]]);
        cell22.setImageResource(symbolImages[grid[1][1]]);
        cell23.setImageResource(symbolImages[grid[1][2]]);
        cell31.setImageResource(symbolImages[grid[2][0]]);
        cell32.setImageResource(symbolImages[grid[2][1]]);
        cell33.setImageResource(symbolImages[grid[2][2]]);
        cell41.setImageResource(symbolImages[grid[3][0]]);
        cell42.setImageResource(symbolImages[grid[3][1]]);
        cell43.setImageResource(symbolImages[grid[3][2]]);
        cell51.setImageResource(symbolImages[grid[4][0]]);
        cell52.setImageResource(symbolImages[grid[4][1]]);
        cell53.setImageResource(symbolImages[grid[4][2]]);
    }

    private void setButtonsEnabled(final boolean enabled) {
        spinButton.setEnabled(enabled);
        betButton.setEnabled(enabled);
        autoButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSpin :
                if (game.getBet()*3 <= game.getCoins()) new SpinTask().execute();
                break;
            case R.id.buttonBet :
                game.setHighBet();
                updateLabels();
                break;
            case R.id.buttonAuto :
                if (game.getBet()*3 <= game.getCoins()) {
                    autoPlaying=true;
                    new SpinTask().execute();
                }
                break;
        }
    }

    private void updateLabels() {
        winText.setText("WIN: " + String.valueOf(game.getWin()));
        betText.setText("BET: " + String.valueOf(game.getBet()));
    }

    private void findViews() {
        cell11 = (ImageView) findViewById(R.id.image11);
        cell12 = (ImageView) findViewById(R.id.image12);
        cell13 = (ImageView) findViewById(R.id.image13);
        cell21 = (ImageView) findViewById(R.id.image21);
        cell22 = (ImageView) findViewById(R.id.image22);
        cell23 = (ImageView) findViewById(R.id.image23);
        cell31 = (ImageView) findViewById(R.id.image31);
        cell32 = (ImageView) findViewById(R.id.image32);
        cell33 = (ImageView) findViewById(R.id.image33);
        cell41 = (ImageView) findViewById(R.id.image41);
        cell42 = (ImageView) findViewById(R.id.image42);
        cell43 = (ImageView) findViewById(R.id.image43);
        cell51 = (ImageView) findViewById(R.id.image51);
        cell52 = (ImageView) findViewById(R.id.image52);
        cell53 = (ImageView) findViewById(R.id.image53);
        betText = (TextView) findViewById(R.id.textViewBet);
        winText = (TextView) findViewById(R.id.textViewWin);
        spinButton = (Button) findViewById(R.id.buttonSpin);
        spinButton.setOnClickListener(this);
        betButton = (Button) findViewById(R.id.buttonBet);
        betButton.setOnClickListener(this);
        autoButton = (Button) findViewById(R.id.buttonAuto);
        autoButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pocketgame);
        game = new SlotGame(this);
        findViews();
        updateLabels();
    }

    @Override
    protected void onDestroy() {
        autoPlaying=false;
        super.onDestroy();
    }
}
