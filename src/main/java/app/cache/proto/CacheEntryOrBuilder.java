package app.cache.proto;

// Each value getter is paired with a presence check.
public interface CacheEntryOrBuilder {
   boolean hasPages();

   PageList getPages();

   boolean hasMeta();

   CacheEntry getMeta();

   boolean hasKeyType();

   KeyType getKeyType();
}
