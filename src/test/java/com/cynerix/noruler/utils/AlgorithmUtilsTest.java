/*
 * Checks that AlgorithmUtils.getDouble rounds to two decimals with halves away from zero, as 0.125
 * gives 0.13 and -2.345 gives -2.35.
 */
package com.cynerix.noruler.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AlgorithmUtilsTest {

    @Test
    public void getDoubleRoundsHalfUpToTwoPlaces() {
        assertEquals(0.13, AlgorithmUtils.getDouble(0.125), 0);
        assertEquals(1.5, AlgorithmUtils.getDouble(1.504), 0);
        assertEquals(-2.35, AlgorithmUtils.getDouble(-2.345), 0);
    }
}
