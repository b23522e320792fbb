package app.cache.proto;

import com.google.protobuf.H_2;
import com.google.protobuf.r0_2;
import com.google.protobuf.v0_2;

// Default entry for a string-to-string map field.
public abstract class StringMapDefaults {
   public static final H_2 defaultStringEntry;

   static {
      r0_2 stringType = v0_2.STRING;
      defaultStringEntry = new H_2(stringType, stringType, "");
   }
}
