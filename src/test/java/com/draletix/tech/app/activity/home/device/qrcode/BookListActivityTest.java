/*
 * A single Robolectric test writes a one-byte .txt file into a subfolder of external storage and
 * creates BookListActivity. It checks that the list has no adapter when onCreate returns. It then
 * waits through TestSupport.until for an adapter to be set and expects exactly one entry.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;

import com.draletix.tech.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The .txt picker: it lists the text files found anywhere under external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {

    @Test
    public void storageIsWalkedOffTheUiThread() throws Exception {
        // The file sits one folder below the storage root, so a listing that only read the top
        // level would not find it.
        File book = new File(Environment.getExternalStorageDirectory(), "books/story.txt");
        book.getParentFile().mkdirs();
        Files.write(book.toPath(), new byte[]{'a'});
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).create().get();
        ListView list = activity.findViewById(R.id.mylist);
        assertNull(list.getAdapter()); // onCreate returned before the walk ended
        assertTrue(until(() -> list.getAdapter() != null));
        // A count of one holds only if the sandbox's external storage contains no other .txt
        // files.
        assertEquals(1, list.getAdapter().getCount());
    }
}
