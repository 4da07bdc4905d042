package startup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torredor.textphotoshayari.MainActivity;
import com.torredor.textphotoshayari.R;

import app.textphoto.HomeAdapter;

/**
 * Replaces MainActivity's loading view with the home list: one image for each screen that
 * IntentLauncherTask opens, in the same order.
 */
public final class MainLaunchTask implements Runnable {
    public final MainActivity activity;

    public MainLaunchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setContentView(R.layout.activity_main);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new HomeAdapter(activity, new int[]{R.drawable.home_editor, R.drawable.home_saved, R.drawable.home_help}));
    }
}
