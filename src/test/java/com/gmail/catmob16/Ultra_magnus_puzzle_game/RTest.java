/*
 * Robolectric tests check the generated R fields against the packaged resources. Each drawable and
 * raw field must resolve to its own type and entry name, drawables must decode one pixel wide, raw
 * resources must equal their source file byte for byte, and the manifest must use R.drawable.icon
 * and R.drawable.banner.
 */
package com.gmail.catmob16.Ultra_magnus_puzzle_game;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Reads the static id with a null receiver, then requires the resource name to match the field
     * name before handing the id back.
     */
    private int assertNamed(Field f, String type) throws Exception {
        int id = f.getInt(null);
        assertEquals(type, res.getResourceTypeName(id));
        assertEquals(f.getName(), res.getResourceEntryName(id));
        return id;
    }

    @Test
    public void drawablesLoadAsImages() throws Exception {
        for (Field f : R.drawable.class.getFields()) {
            int id = assertNamed(f, "drawable");
            assertEquals(f.getName(), 1, BitmapFactory.decodeResource(res, id).getWidth());
        }
    }

    @Test
    public void rawFilesOpenWithTheirBytes() throws Exception {
        for (Field f : R.raw.class.getFields()) {
            int id = assertNamed(f, "raw");
            // Matching on the name plus a dot ignores the extension, so field x pairs with a file
            // such as x.ogg, and exactly one file may match.
            File[] files = new File("src/main/res/raw").listFiles((d, n) -> n.startsWith(f.getName() + "."));
            assertEquals(f.getName(), 1, files.length);
            try (InputStream in = res.openRawResource(id)) {
                assertArrayEquals(f.getName(), Files.readAllBytes(files[0].toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void manifestNamesIconAndBanner() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals(R.drawable.icon, info.icon);
        assertEquals(R.drawable.banner, info.banner);
    }
}
