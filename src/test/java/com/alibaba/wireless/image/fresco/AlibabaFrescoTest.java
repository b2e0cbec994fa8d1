/*
 * Puts a bitmap into Glide's bitmap pool and checks that the pool hands that same object back. It
 * then returns the bitmap to the pool and clears AlibabaFresco's memory cache. After the clear,
 * the pool must no longer give back the kept bitmap.
 */
package com.alibaba.wireless.image.fresco;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import com.alibaba.wireless.util.AppUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The low-memory handler's cache clearing frees the decoded images kept in memory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlibabaFrescoTest {

    @Test
    public void clearingTheMemoryCacheFreesKeptImages() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        BitmapPool pool = Glide.get(app).getBitmapPool();
        Bitmap kept = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pool.put(kept);
        // Glide's get takes the bitmap out of the pool, which is why it is put back on the next
        // line.
        assertSame(kept, pool.get(8, 8, Bitmap.Config.ARGB_8888));
        pool.put(kept);

        AlibabaFresco.getCacheManager().clearMemoryCache();

        // With the pool emptied, get hands back some other 8 by 8 bitmap instead of the kept one.
        assertNotSame(kept, pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }
}
