/*
 * Reads every field of each nested class of R by reflection and checks three things: the top byte
 * of each value is 0x7f, each second byte belongs to only one nested class, and no value repeats.
 */
package com.ralnerex.science29732;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        // Maps each second byte to the first nested class seen with it.
        Map<Integer, Class<?>> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The null receiver means a non-static or non-int field throws, which fails the
                // test.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // computeIfAbsent returns the class already stored, so a second class with the
                // same byte fails here. For example, 0x7f020001 gives byte 0x02.
                assertEquals(name + " type byte", type, typeOwner.computeIfAbsent((id >> 16) & 0xff, k -> type));
                assertTrue(name + " repeats", seen.add(id));
            }
        }
    }
}
