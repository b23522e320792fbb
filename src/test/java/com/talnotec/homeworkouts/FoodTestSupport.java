package com.talnotec.homeworkouts;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/** Test plumbing for the food screens: a fresh recipe database per test and a way to wait for its threads. */
final class FoodTestSupport {

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private FoodTestSupport() {
    }

    /** Room's background work goes to one thread the test can wait for; the old database is dropped. */
    static void setUp() {
        if (RecipeDatabase.instance != null) {
            RecipeDatabase.instance.close();
            RecipeDatabase.instance = null;
        }
        // the view-model factory keeps the first test's Application (and so its database path) in a static
        try {
            java.lang.reflect.Field kept = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            kept.setAccessible(true);
            kept.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        org.robolectric.RuntimeEnvironment.getApplication().deleteDatabase("recipe_database");
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.from(worker));
        Handler main = new Handler(Looper.getMainLooper());
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                worker.execute(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                main.post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().getThread() == Thread.currentThread();
            }
        });
    }

    static void tearDown() {
        settle();
        ArchTaskExecutor.getInstance().setDelegate(null);
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    /** Runs the main looper and waits for the database threads until nothing is left to do. */
    static void settle() {
        try {
            for (int round = 0; round < 8; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                drainPool((ThreadPoolExecutor) RecipeDatabase.executor);
                worker.submit(() -> { }).get();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** All threads of the pool meet once: every task queued before has ended. */
    private static void drainPool(ThreadPoolExecutor pool) throws Exception {
        int n = pool.getMaximumPoolSize();
        CountDownLatch meet = new CountDownLatch(n);
        ArrayList<Future<?>> all = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            all.add(pool.submit(() -> {
                meet.countDown();
                meet.await();
                return null;
            }));
        }
        for (Future<?> f : all) f.get();
    }

    /** The first row of a query on the recipe database, as floats (null when there is no row). */
    static float[] row(String sql, Object... args) {
        try {
            return worker.submit(() -> {
                try (android.database.Cursor c = RecipeDatabase.instance.query(sql, args)) {
                    if (!c.moveToFirst()) return null;
                    float[] out = new float[c.getColumnCount()];
                    for (int i = 0; i < out.length; i++) out[i] = c.getFloat(i);
                    return out;
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs work on the database thread and returns its result. */
    static <T> T onWorker(java.util.concurrent.Callable<T> work) {
        try {
            return worker.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first column of the first row of a query, as text. */
    static String text(String sql, Object... args) {
        try {
            return worker.submit(() -> {
                try (android.database.Cursor c = RecipeDatabase.instance.query(sql, args)) {
                    return c.moveToFirst() ? c.getString(0) : null;
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A food with one serving of the given calories, carbs, fat, protein, calcium and iron. */
    /** The text of a view in a list's row. */
    static String text(androidx.recyclerview.widget.RecyclerView list, int row, int id) {
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    static Food food(long id, String name, int kcal, int carbs, int fat, int protein, int calcium, int iron) {
        Food food = new Food();
        food.setId(id);
        food.setName(name);
        food.setType("Generic");
        food.setBrandName("");
        food.setDescription("Per 100g - Calories: " + kcal + "kcal");
        Serving serving = new Serving();
        serving.setServingDescription("100 g");
        serving.setMeasurementDescription("g");
        serving.setNumberOfUnits(new BigDecimal(100));
        serving.setCalories(new BigDecimal(kcal));
        serving.setCarbohydrate(new BigDecimal(carbs));
        serving.setFat(new BigDecimal(fat));
        serving.setProtein(new BigDecimal(protein));
        serving.setCalcium(new BigDecimal(calcium));
        serving.setIron(new BigDecimal(iron));
        ArrayList<Serving> servings = new ArrayList<>();
        servings.add(serving);
        food.setServings(servings);
        return food;
    }
}
