/*
 * Walks every nested class of R by reflection, checks that each field is an id with 0x7f in its
 * top byte that is unique across all classes, and that each class uses one type byte of its own.
 */
package com.ralnerex.science29797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheAaptForm() throws Exception {
        assertEquals(2131427356, R.layout.activity_main);
        Set<String> names = new TreeSet<>();
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            names.add(nested.getSimpleName());
            Set<Integer> typesHere = new HashSet<>();
            for (Field field : nested.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // The type byte is bits 16–23, so 0x7f030001 gives 3.
                typesHere.add(id >>> 16 & 0xff);
                assertTrue("duplicate " + field.getName(), ids.add(id));
            }
            assertEquals(nested.getSimpleName(), 1, typesHere.size());
            // typesHere holds exactly one value here, so addAll returns false only when another
            // class already claimed that type.
            assertTrue("shared type " + nested.getSimpleName(), types.addAll(typesHere));
        }
        // TreeSet sorts the names, making this comparison independent of reflection order.
        assertEquals("[color, drawable, id, layout, mipmap, string, style, xml]", names.toString());
    }
}
