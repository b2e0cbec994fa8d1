/*
 * Checks that the seller database provider serves rows through the platform ContentResolver when
 * it is registered under its authority. Robolectric builds the provider, and the test creates a
 * table directly on the provider's database. It then inserts, queries and deletes through a URI
 * built from AlibabaDBDef.DB_PROVIDER, so every resolver call has to reach this same provider
 * instance and its database.
 */
package com.alibaba.wireless.seller.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.wireless.db.DBProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's database provider, declared under the seller authority. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlibabaDBProviderTest {

    @Test
    public void rowsWrittenThroughTheResolverAreReadBack() {
        AlibabaDBProvider provider = Robolectric.setupContentProvider(AlibabaDBProvider.class, AlibabaDBDef.DB_PROVIDER_AUTHORITY);
        // The shared DBProvider constant must equal the seller authority; otherwise code that goes
        // through DBProvider would address a different provider than the one registered here.
        assertEquals(AlibabaDBDef.DB_PROVIDER_AUTHORITY, DBProvider.DB_PROVIDER_AUTHORITY);
        assertEquals(AlibabaDBDef.DATABASE_VERSION, provider.getDatabase().getVersion());
        // The notes table is made directly on the provider's database so that the resolver calls
        // below have a table to act on.
        provider.getDatabase().execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY, text TEXT)");

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri notes = Uri.parse(AlibabaDBDef.DB_PROVIDER + "/notes");
        ContentValues values = new ContentValues();
        values.put("text", "hello");
        Uri row = resolver.insert(notes, values);
        assertNotNull(row);

        Cursor cursor = resolver.query(notes, new String[] {"text"}, "text = ?", new String[] {"hello"}, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("hello", cursor.getString(0));
        cursor.close();
        // A delete with no selection removes every row, and exactly one is expected, so the single
        // insert above must have written one row.
        assertEquals(1, resolver.delete(notes, null, null));
    }
}
