/*
 * Checks the generated R constants by reflection: ids are unique, carry 0x7f in the top byte and
 * one type byte per nested class, and styleable index fields match their attr ids.
 */
package com.welveria.basketworldcup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {

    @Test
    public void eachIdIsUniqueAndEachTypeHasItsOwnTypeByte() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        // Maps each type byte to the first class that used it, so a second class with the same
        // byte fails.
        Map<Integer, String> typeBytes = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds int arrays and indexes rather than ids, so the second test covers
            // it.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // For id 0x7f020001 this gives 0x02, which every later field of the same class
                    // must repeat.
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name + " shares its type byte", typeBytes.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                String other = owners.put(id, name);
                assertNull(name + " has the id of " + other, other);
            }
        }
    }

    @Test
    public void eachStyleableIndexPicksItsAttrOutOfItsArray() throws Exception {
        Map<String, Set<Integer>> covered = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                covered.putIfAbsent(field.getName(), new HashSet<>());
                continue;
            }
            String array = null;
            // Picks the longest array name that, with an underscore, prefixes the field name, so
            // View_Sub_x maps to View_Sub rather than View.
            for (Field candidate : R.styleable.class.getFields()) {
                String prefix = candidate.getName() + "_";
                if (candidate.getType() == int[].class && field.getName().startsWith(prefix)
                        && (array == null || prefix.length() > array.length() + 1)) {
                    array = candidate.getName();
                }
            }
            assertNotNull(field.getName() + " has no array", array);
            int[] ids = (int[]) R.styleable.class.getField(array).get(null);
            int index = field.getInt(null);
            assertTrue(field.getName() + " out of range", index >= 0 && index < ids.length);
            // The rest of the name must be a field of R.attr, whose id the array holds at that
            // index.
            String attr = field.getName().substring(array.length() + 1);
            assertEquals(field.getName(), R.attr.class.getField(attr).getInt(null), ids[index]);
            covered.computeIfAbsent(array, k -> new HashSet<>()).add(index);
        }
        // Every array slot needs its own index field; an array with no index fields fails unless
        // it is empty.
        for (Map.Entry<String, Set<Integer>> entry : covered.entrySet()) {
            int length = ((int[]) R.styleable.class.getField(entry.getKey()).get(null)).length;
            assertEquals(entry.getKey() + " entries without an index field", length, entry.getValue().size());
        }
    }

    @Test
    public void buildConfigIsARelease() {
        assertFalse(BuildConfig.DEBUG);
    }
}
