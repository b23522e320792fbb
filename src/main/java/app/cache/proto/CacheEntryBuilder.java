/*
 * Builder-side setters for a CacheEntry. Each method calls m() first, and only then passes the
 * instance held in b, cast to CacheEntry, to the matching static CacheEntry setter or to its
 * mutable pages map.
 */
package app.cache.proto;

import com.google.protobuf.n_2;
import com.google.protobuf.p_2;

public final class CacheEntryBuilder extends n_2 {
   public CacheEntryBuilder(p_2 defaultInstance) {
      super(defaultInstance);
   }

   public final void setMeta(CacheEntry meta) {
      this.m();
      CacheEntry.setMeta((CacheEntry) this.b, meta);
   }

   public final void putPages(String key, long value) {
      // A null key throws NullPointerException here, before anything is written.
      key.getClass();
      this.m();
      CacheEntry.getMutablePagesMap((CacheEntry) this.b).put(key, value);
   }

   public final void setLastAccess(long lastAccess) {
      this.m();
      CacheEntry.setLastAccess((CacheEntry) this.b, lastAccess);
   }

   public final void setSize(long size) {
      this.m();
      CacheEntry.setSize((CacheEntry) this.b, size);
   }

   public final void setKey(String key) {
      this.m();
      CacheEntry.setKey((CacheEntry) this.b, key);
   }
}
