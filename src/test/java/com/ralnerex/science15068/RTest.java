/*
 * Uses reflection over R's nested classes to check that every field id starts with byte 0x7f, that
 * each class has its own second byte, and that no id repeats.
 */
package com.ralnerex.science15068;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void eachClassHasItsOwnTypeByteAndNoIdRepeats() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      int type = -1;
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        String name = c.getSimpleName() + "." + f.getName();
        // The unsigned shift keeps the top byte from sign-extending, so 0x7f010000 yields 0x7f.
        assertEquals(name, 0x7f, id >>> 24);
        if (type < 0) {
          // The first field sets its class's type byte; 0x7f020003 gives 2.
          type = id >> 16 & 0xff;
          assertTrue(name + " shares a type byte", types.add(type));
        }
        assertEquals(name, type, id >> 16 & 0xff);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // Only classes with at least one field add a type byte, so this counts exactly eight of them.
    assertEquals(8, types.size());
  }
}
