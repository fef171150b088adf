package app.data.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.CountBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DataStatisticsTest {
    private Application app;
    private File folder;

    @Before
    public void makeEventsFolder() {
        app = RuntimeEnvironment.getApplication();
        folder = new File(app.getFilesDir(), "events");
        folder.mkdirs();
    }

    @Test
    public void nextFileNameSkipsTakenNumbers() throws IOException {
        new File(folder, "1.txt").createNewFile();
        new File(folder, "2.txt").createNewFile();

        assertEquals("3.txt", DataStatistics.nextFileName("events", 1));
        assertEquals("5.txt", DataStatistics.nextFileName("events", 5));
    }

    @Test
    public void ensureStatsDirMakesFolder() {
        DataStatistics.ensureStatsDir(app);
        assertTrue(new File(app.getFilesDir(), "data_statistic").isDirectory());
    }

    @Test
    public void dayIndexIsTodaysSavedOneElseOne() {
        assertEquals(1, DataStatistics.loadDayIndex(app));

        DataStatistics.saveCount(app, new CountBean(DateUtils.getToday(), 4));
        assertEquals(4, DataStatistics.loadDayIndex(app));

        DataStatistics.saveCount(app, new CountBean("2000-01-01", 4));
        assertEquals(1, DataStatistics.loadDayIndex(app));
    }

    @Test
    public void writeFileKeepsExistingFile() throws IOException {
        DataStatistics.writeFile("events", "day.txt", "first");
        DataStatistics.writeFile("events", "day.txt", "second");

        assertEquals("first", new String(Files.readAllBytes(new File(folder, "day.txt").toPath())));
    }
}
