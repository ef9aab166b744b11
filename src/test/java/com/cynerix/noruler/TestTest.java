/*
 * Checks that getAddInfo joins the stored user's sex, name and id with commas, and gives three
 * empty fields when nothing is stored.
 */
package com.cynerix.noruler;

import static org.junit.Assert.assertEquals;

import com.cynerix.noruler.app.NoRulerApplication;
import com.cynerix.noruler.app.SQLiteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestTest {

    @Test
    public void getAddInfoReadsTheStoredUserAndIsEmptyWithout() {
        assertEquals(",,", new com.cynerix.noruler.Test().getAddInfo());

        new SQLiteHelper(NoRulerApplication.getGlobalContext()).insertInfo("7", "Li", "男");
        assertEquals("男,Li,7", new com.cynerix.noruler.Test().getAddInfo());
    }
}
