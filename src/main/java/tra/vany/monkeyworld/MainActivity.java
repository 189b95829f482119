package tra.vany.monkeyworld;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    RecyclerView recyclerView;
    List<Integer> animals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        animals = new ArrayList<>();
        animals.add(R.drawable.bear);
        animals.add(R.drawable.cat);
        animals.add(R.drawable.dog);
        animals.add(R.drawable.koala);
        animals.add(R.drawable.panda);
        animals.add(R.drawable.pig);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ImageAdapter(animals));
    }
}
