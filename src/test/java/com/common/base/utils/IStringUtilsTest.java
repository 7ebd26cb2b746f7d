/*
 * Checks splitAppUrlString both when the start marker comes before the end marker and when it
 * comes after it.
 */
package com.common.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Cutting a value out of an app link. */
public class IStringUtilsTest {
    @Test
    public void theTextBetweenTheMarkersOrNullWhenTheEndComesFirst() {
        assertEquals("x=1", IStringUtils.INSTANCE.splitAppUrlString("a?x=1&y", "?", "&"));
        // Here "&" comes before "?", so the expected result is null.
        assertNull(IStringUtils.INSTANCE.splitAppUrlString("a&y?x=1", "?", "&"));
    }
}
