/*
 * Builds one shared H_2 when the class loads, from a STRING key type, an INT64 value type and a
 * default value of 0.
 */
package app.cache.proto;

import com.google.protobuf.H_2;
import com.google.protobuf.r0_2;
import com.google.protobuf.v0_2;

// Default entry for a string-to-int64 map field.
public abstract class StringLongMapDefaults {
   public static final H_2 defaultLongEntry;

   static {
      r0_2 keyType = v0_2.STRING;
      v0_2 valueType = v0_2.INT64;
      Long defaultValue = 0L;
      defaultLongEntry = new H_2(keyType, valueType, defaultValue);
   }
}
