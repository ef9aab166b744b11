package com.garrazo.sdk;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.cynerix.noruler.newphase.MeasureTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProcessorTest {

    @Test
    @SuppressWarnings("unchecked")
    public void marksAreScaledToTheMeasuredImageAndResultsToTheHeight() {
        Bitmap front = MeasureTest.photo(false);
        // A 360x640 photo is measured at 720x1280, so each mark's row doubles.
        assertEquals(0, Processor.process(RuntimeEnvironment.getApplication(), front, 10, 120, 300, 630, 0f));
        assertEquals(720, Processor.bitmap.getWidth());
        assertEquals(0, Processor.process(front, 10, 630, 0f));

        Map<String, Object> results = Processor.results(170);
        float ratio = 170f / (1260 - 20);
        assertEquals((int) (10.0 * (1260 - 240) * ratio), results.get(Processor.SHOULDER));
        assertEquals((int) (10.0 * (1260 - 600) * ratio), results.get(Processor.CROTCH));
        List<int[]> data = (List<int[]>) results.get(Processor.DATA);
        assertEquals(10, data.size());
        // At the shoulder row the figure is 160 pixels wide in the photo, 320 when measured (the
        // resize blurs each edge by a pixel or two).
        assertEquals((int) (10.0 * (1260 - 240) * ratio), data.get(0)[0]);
        assertEquals(10.0 * 320 * ratio, data.get(0)[1], 10.0 * 4 * ratio);
        // Lower down it is 100 pixels wide, 200 when measured.
        assertEquals(10.0 * 200 * ratio, data.get(9)[1], 10.0 * 4 * ratio);
    }

    @Test
    public void badMarksOrNoBodyFailTheMeasurement() {
        assertEquals(-1, Processor.process(RuntimeEnvironment.getApplication(), MeasureTest.photo(false), 300, 120, 10, 630, 0f));
        assertEquals(-2, Processor.process(RuntimeEnvironment.getApplication(), MeasureTest.photo(true), 10, 120, 300, 630, 0f));
        assertEquals(-2, Processor.process(MeasureTest.photo(true), 10, 630, 0f));
    }
}
