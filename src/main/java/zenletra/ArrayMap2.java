/*
 * Keeps key-value pairs in two parallel arrays. hashes holds each key's hash in ascending order.
 * array holds the key of entry i at slot 2i and its value at slot 2i+1. Lookups binary-search for
 * the hash, then scan the neighbours with the same hash for an equal key (or a null key). put and
 * removeAt shift entries to keep that order, and grow or shrink the storage. Arrays for 4 or 8
 * entries are kept in static free lists guarded by ArrayPoolLock and shared by every instance;
 * recycleArrays fills them and allocArrays drains them. The map itself takes no lock, and a count
 * that changes during an operation is reported as ConcurrentModificationException.
 */
package zenletra;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class ArrayMap2<K, V> {
    /**
     * Head of the free list for arrays whose hash array has length 4; smallPoolSize counts the
     * list's entries, and recycleArrays stops adding at 10.
     */
    static Object[] smallArrayPool = null;
    static int smallPoolSize = 0;
    /**
     * Head of the free list for arrays whose hash array has length 8, counted by bigPoolSize and
     * capped at 10 in the same way.
     */
    static Object[] bigArrayPool = null;
    static int bigPoolSize = 0;
    /**
     * Interleaved keys and values, so its length is twice that of hashes: entry 3 keeps its key at
     * slot 6 and its value at slot 7.
     */
    Object[] array;
    /**
     * Key hashes kept in ascending order, one per entry, with 0 stored for a null key;
     * binarySearch relies on this order.
     */
    int[] hashes;
    /**
     * Number of live entries; positions at or beyond it are spare capacity.
     */
    int count;

    public ArrayMap2() {
        this.hashes = SortedSearch.EMPTY_INTS;
        this.array = SortedSearch.EMPTY_OBJECTS;
        this.count = 0;
    }

    /**
     * put treats a negative result as the bitwise complement of an insertion point. An index out
     * of range here means count no longer matches the arrays, so the error is rethrown as
     * ConcurrentModificationException.
     */
    private static int binarySearch(int[] hashes, int size, int key) {
        try {
            return SortedSearch.binarySearchInt(hashes, size, key);
        } catch (ArrayIndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
    }

    // Pooled arrays are chained through slot 0 and keep their hash array in slot 1.
    static void recycleArrays(int[] hashes, Object[] array, int size) {
        // Only hash arrays of length 8 or 4 are pooled, at most 10 per pool; any other size, or a
        // full pool, is simply dropped. Example: recycling a full map of 8 entries nulls slots 15
        // down to 2, then slot 0 links the previous pool head and slot 1 keeps the hash array.
        if (hashes.length == 8) {
            synchronized (ArrayPoolLock.class) {
                if (bigPoolSize < 10) {
                    array[0] = bigArrayPool;
                    try {
                        array[1] = hashes;
                        // Clearing covers only the slots of live entries, from (size<<1)-1 down to
                        // 2, because slots 0 and 1 now hold the pool link and the hash array.
                        for (int i = (size << 1) - 1; i >= 2; i--) {
                            array[i] = null;
                        }
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    bigArrayPool = array;
                    bigPoolSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayPoolLock.class) {
                if (smallPoolSize < 10) {
                    array[0] = smallArrayPool;
                    try {
                        array[1] = hashes;
                        for (int i2 = (size << 1) - 1; i2 >= 2; i2--) {
                            array[i2] = null;
                        }
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    smallArrayPool = array;
                    smallPoolSize++;
                }
            }
        }
    }

    /**
     * A null key is stored with hash 0. The method searches for hash 0, then walks forward and
     * backward through the run of zero hashes looking for a null key slot. If there is none, it
     * returns ~end2, the complement of the position just past the run, so put adds a new null key
     * after the existing keys with hash 0.
     */
    private int indexOfNull() {
        int key;
        int end = this.count;
        if (end == 0) {
            key = -1;
        } else {
            key = binarySearch(this.hashes, end, 0);
            // When hash 0 is not present at all, the search's own negative result goes straight
            // back to the caller.
            if (key < 0 || this.array[key << 1] == null) {
                return key;
            }
            int end2 = key + 1;
            while (end2 < end && this.hashes[end2] == 0) {
                if (this.array[end2 << 1] == null) {
                    return end2;
                }
                end2++;
            }
            int start2 = key - 1;
            while (start2 >= 0 && this.hashes[start2] == 0) {
                if (this.array[start2 << 1] == null) {
                    return start2;
                }
                start2--;
            }
            return ~end2;
        }
        return key;
    }

    /**
     * Same search as indexOfNull, but matching keys with equals. Example: hashes [3,5,5,9] and a
     * key of hash 5 equal to neither stored key. The search lands inside the run of 5s, the
     * forward scan stops at index 3 and the backward scan finds nothing. It returns ~3 = -4, so
     * put inserts at 3.
     */
    private int indexOfKey(Object key, int hash) {
        int end = this.count;
        if (end == 0) {
            return -1;
        }
        int i = binarySearch(this.hashes, end, hash);
        if (i < 0 || key.equals(this.array[i << 1])) {
            return i;
        }
        int end2 = i + 1;
        while (end2 < end && this.hashes[end2] == hash) {
            if (key.equals(this.array[end2 << 1])) {
                return end2;
            }
            end2++;
        }
        int start2 = i - 1;
        while (start2 >= 0 && this.hashes[start2] == hash) {
            if (key.equals(this.array[start2 << 1])) {
                return start2;
            }
            start2--;
        }
        return ~end2;
    }

    /**
     * Returns the entry index of the key, or a negative value when the key is absent; a null key
     * goes through the hash-0 path.
     */
    public final int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOfKey(key, key.hashCode());
    }

    /**
     * The arrays are detached before recycling, so the map is already empty by the time the old
     * arrays enter the pool. A count above 0 afterwards means entries were added in the meantime,
     * which is reported as concurrent modification.
     */
    public void clear() {
        int N = this.count;
        if (N > 0) {
            int[] ohashes = this.hashes;
            Object[] oarray = this.array;
            this.hashes = SortedSearch.EMPTY_INTS;
            this.array = SortedSearch.EMPTY_OBJECTS;
            this.count = 0;
            recycleArrays(ohashes, oarray, N);
        }
        if (this.count > 0) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Compares entry by entry against another ArrayMap2 or any Map of the same size. A null value
     * matches only when the other map also contains the key, because get returns null both for a
     * null value and for a missing key. A NullPointerException or ClassCastException from the
     * other map's lookups counts as not equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ArrayMap2) {
            ArrayMap2<?, ?> map = (ArrayMap2) object;
            if (size() != map.size()) {
                return false;
            }
            try {
                for (int i = 0; i < this.count; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object otherVal = map.get(key);
                    if (mine == null) {
                        if (otherVal != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(otherVal)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        } else if (!(object instanceof Map)) {
            return false;
        } else {
            Map<?, ?> map2 = (Map) object;
            if (size() != map2.size()) {
                return false;
            }
            try {
                for (int i = 0; i < this.count; i++) {
                    K key2 = keyAt(i);
                    V mine2 = valueAt(i);
                    Object otherVal = map2.get(key2);
                    if (mine2 == null) {
                        if (otherVal != null || !map2.containsKey(key2)) {
                            return false;
                        }
                    } else if (!mine2.equals(otherVal)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; containsKey tells the two
     * apart.
     */
    public V get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? (V) this.array[(index << 1) + 1] : null;
    }

    /**
     * Sums, over all entries, the value's hash XOR the stored key hash, which is the java.util.Map
     * hashCode formula. i steps through entries while v steps through the value slots 1, 3, 5 and
     * so on.
     */
    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int result = 0;
        int i = 0;
        int v = 1;
        int s = this.count;
        while (i < s) {
            Object value = array[v];
            int i2 = i + 1;
            result += (value == null ? 0 : value.hashCode()) ^ hashes[i];
            i = i2;
            v += 2;
        }
        return result;
    }

    public boolean isEmpty() {
        return this.count <= 0;
    }

    /**
     * Entry index i maps to slot 2i+1, so index 3 reads slot 7.
     */
    public final V valueAt(int index) {
        return (V) this.array[(index << 1) + 1];
    }

    /**
     * Scans only the odd value slots below count*2; i>>1 turns a slot back into an entry index, so
     * slot 5 gives entry 2. null is matched by identity and other values with equals; the result
     * is -1 when nothing matches.
     */
    final int indexOfValue(Object value) {
        int N = this.count * 2;
        int i;
        Object[] array;
        if (value == null) {
            Object[] array2 = this.array;
            for (i = 1; i < N; i += 2) {
                if (array2[i] == null) {
                    return i >> 1;
                }
            }
            return -1;
        }
        array = this.array;
        for (i = 1; i < N; i += 2) {
            if (value.equals(array[i])) {
                return i >> 1;
            }
        }
        return -1;
    }

    /**
     * Returns the removed entry's old value. With one or no entries it recycles the arrays and
     * switches to the shared empty arrays. Otherwise later entries shift one place left in the
     * same arrays and the freed last pair is nulled. The exception is a capacity above 8 with less
     * than a third of it in use, where entries are copied into smaller arrays instead.
     */
    public final V removeAt(int index) {
        V old = (V) this.array[(index << 1) + 1];
        int osize = this.count;
        int nsize;
        if (osize <= 1) {
            int[] ohashes = this.hashes;
            recycleArrays(ohashes, this.array, osize);
            this.hashes = SortedSearch.EMPTY_INTS;
            this.array = SortedSearch.EMPTY_OBJECTS;
            nsize = 0;
        } else {
            nsize = osize - 1;
            int[] ohashes2 = this.hashes;
            // In-place example: removing index 1 of 4 entries copies hashes 2..3 to 1..2 and slots
            // 4..7 to 2..5, then nulls slots 6 and 7.
            if (ohashes2.length <= 8 || osize >= ohashes2.length / 3) {
                if (index < nsize) {
                    System.arraycopy(ohashes2, index + 1, ohashes2, index, nsize - index);
                    System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, (nsize - index) << 1);
                }
                this.array[nsize << 1] = null;
                this.array[(nsize << 1) + 1] = null;
            } else {
                // Shrink the storage once it is mostly unused.
                int n = osize > 8 ? osize + (osize >> 1) : 8;
                Object[] oarray = this.array;
                // The new capacity is one and a half times the old count, or 8 for small counts.
                // Example: capacity 30 with 9 entries shrinks because 9 < 10, and 9 + 4 = 13
                // entries are allocated. allocArrays replaces both fields, so the old arrays are
                // kept in ohashes2 and oarray for the copy.
                allocArrays(n);
                if (osize != this.count) {
                    throw new ConcurrentModificationException();
                }
                // Entries before index and entries after it are copied in two separate steps,
                // which skips the removed entry.
                if (index > 0) {
                    System.arraycopy(ohashes2, 0, this.hashes, 0, index);
                    System.arraycopy(oarray, 0, this.array, 0, index << 1);
                }
                if (index < nsize) {
                    System.arraycopy(ohashes2, index + 1, this.hashes, index, nsize - index);
                    System.arraycopy(oarray, (index + 1) << 1, this.array, index << 1, (nsize - index) << 1);
                }
            }
        }
        // A count changed elsewhere during the copy is reported before the new size is stored.
        if (osize != this.count) {
            throw new ConcurrentModificationException();
        }
        this.count = nsize;
        return old;
    }

    /**
     * Sets hashes and array for a capacity of size entries. For size 8 or 4 it first pops the
     * matching pool under the shared lock: the hash array comes from slot 1 and the next pool
     * entry from slot 0, and both slots are then cleared. Otherwise, or when that pool is empty,
     * it allocates new arrays of size and size*2.
     */
    final void allocArrays(int size) {
        if (size == 8) {
            synchronized (ArrayPoolLock.class) {
                if (bigArrayPool != null) {
                    Object[] array = bigArrayPool;
                    this.array = array;
                    bigArrayPool = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    try {
                        array[1] = null;
                        array[0] = null;
                        bigPoolSize--;
                        return;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                }
            }
        } else if (size == 4) {
            synchronized (ArrayPoolLock.class) {
                if (smallArrayPool != null) {
                    Object[] array2 = smallArrayPool;
                    this.array = array2;
                    smallArrayPool = (Object[]) array2[0];
                    this.hashes = (int[]) array2[1];
                    try {
                        array2[1] = null;
                        array2[0] = null;
                        smallPoolSize--;
                        return;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                }
            }
        }
        this.hashes = new int[size];
        this.array = new Object[(size << 1)];
    }

    public final K keyAt(int index) {
        return (K) this.array[index << 1];
    }

    /**
     * If the key exists, its value is replaced and the old value returned. Otherwise the pair is
     * inserted at the complement of the search result, which keeps hashes in order, and null is
     * returned. When the arrays are full, capacity grows from 0 to 4, from 4 to 8, and after that
     * by half, so 8 entries become 12. The old arrays are copied into the new ones and then
     * offered to the pool.
     */
    public V put(K key, V value) {
        int index;
        int hash;
        int osize = this.count;
        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOfKey(key, hash);
        }
        if (index >= 0) {
            int index2 = (index << 1) + 1;
            Object[] array2 = this.array;
            Object old = array2[index2];
            array2[index2] = value;
            return (V) old;
        }
        int index3 = ~index;
        int n;
        if (osize >= this.hashes.length) {
            if (osize >= 8) {
                n = osize + (osize >> 1);
            } else if (osize >= 4) {
                n = 8;
            } else {
                n = 4;
            }
            int[] ohashes = this.hashes;
            Object[] oarray = this.array;
            allocArrays(n);
            if (osize != this.count) {
                throw new ConcurrentModificationException();
            }
            if (this.hashes.length > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, this.array, 0, oarray.length);
            }
            recycleArrays(ohashes, oarray, osize);
        }
        // Inserting before the end moves hashes and key-value pairs one place right. Example:
        // inserting at 1 into 3 entries moves hashes 1..2 to 2..3 and slots 2..5 to 4..7.
        if (index3 < osize) {
            int[] currentHashes = this.hashes;
            System.arraycopy(currentHashes, index3, currentHashes, index3 + 1, osize - index3);
            Object[] currentArray = this.array;
            System.arraycopy(currentArray, index3 << 1, currentArray, (index3 + 1) << 1, (this.count - index3) << 1);
        }
        if (osize != this.count || index3 >= this.hashes.length) {
            throw new ConcurrentModificationException();
        }
        this.hashes[index3] = hash;
        this.array[index3 << 1] = key;
        this.array[(index3 << 1) + 1] = value;
        this.count++;
        return null;
    }

    /**
     * Goes through removeAt when the key is found; returns null alike for a missing key and for a
     * key mapped to null.
     */
    public V remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public int size() {
        return this.count;
    }

    /**
     * Formats the map as {key=value, ...}, sizing the builder at 28 characters per entry. A key or
     * value that is this map itself prints as (this Map) instead of calling toString on itself
     * again.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder((this.count * 28));
        buffer.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            K key = keyAt(i);
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            V value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
