/*
 * Keeps decoded index blocks in one shared map and finds a word's data offset inside a cached
 * block by binary search. The search assumes entries are sorted by lowercased word. Dictionary
 * checks contains and calls put when it loads a block, then calls getOffset, which picks a
 * case-sensitive or case-insensitive search. keyQueue records insertion order so the oldest block
 * can be evicted.
 */
package app.dict;

import app.dict.DictUtils.IndexEntry;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Caches decoded index blocks, keyed by "dictionaryId:blockIndex".
 *
 */
public class CacheManager {
    public HashMap<String, IndexEntry[]> wordCache = null;
    public Queue<String> keyQueue = null; // we want to delete an old key if the cache gets full
    public static CacheManager instance;

    public CacheManager() {
        wordCache = new HashMap<String, IndexEntry[]>();
        keyQueue = new LinkedList<String>();
    }

    /**
     * Lazily creates the single instance that every Dictionary shares, so block keys must include
     * the dictionary id to stay distinct.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Returns the first index whose lowercased word is at or after word, which the caller has
     * already lowercased, or -1 when every entry sorts before it. Example: for entries apple,
     * bear, cat and word b, ptr 1 gives max 1, ptr 0 gives min 1, and bear is returned at index 1.
     */
    private int findLowerBound(String word, String key) {
        IndexEntry[] entries = getEntries(key);
        int min = 0;
        int max = entries.length - 1;
        while (min < max) {
            int ptr = (max + min) / 2;
            String phrase = entries[ptr].word.toLowerCase();
            if (phrase.compareTo(word) >= 0) {
                max = ptr;
            } else {
                min = ptr + 1;
            }
        }
        if (entries[min].word.toLowerCase().compareTo(word) < 0) {
            return -1;
        }
        return min;
    }

    public IndexEntry[] getEntries(String key) {
        return wordCache.get(key);
    }

    /**
     * Case-sensitive match: from the lower bound it skips entries that equal word ignoring case
     * but differ in case. Example: for entries Apple, apple and word apple, it starts at 0, skips
     * Apple and returns 1. For word APPLE it walks past both entries and returns -1.
     */
    private int findExactIndex(String word, String key) {
        IndexEntry[] entries = getEntries(key);
        String lword = word.toLowerCase();
        int ptr = findLowerBound(lword, key);
        if (ptr < 0 || ptr >= entries.length) {
            return -1;
        }
        while (ptr < entries.length && entries[ptr].word.toLowerCase().equals(lword) && !entries[ptr].word.equals(word)) {
            ptr++;
        }
        if (ptr >= entries.length || !entries[ptr].word.equals(word)) {
            return -1;
        }
        return ptr;
    }

    public boolean contains(String key) {
        return wordCache.get(key) != null;
    }

    /**
     * Once more than 50 keys are queued, the oldest inserted key is dropped from the map, so the
     * map holds at most 50 blocks after each put.
     */
    public void put(String key, IndexEntry[] value) {
        wordCache.put(key, value);
        keyQueue.add(key);
        int maxSize = 50;
        if (keyQueue.size() > maxSize) {
            String removeKey = keyQueue.poll();
            if (!StringUtils2.isNullOrEmpty(removeKey)) {
                wordCache.remove(removeKey);
            }
        }
    }

    public int getOffset(String key, String word, boolean exact) {
        if (!contains(key)) {
            return -1;
        }
        int index;
        if (exact) {
            index = findExactIndex(word, key);
        } else {
            index = lookupIndex(word.toLowerCase(), key);
        }
        if (index == -1) {
            return -1;
        }
        IndexEntry[] ee = getEntries(key);
        return ee[index].offset;
    }

    /**
     * Stored words are lowercased and compared against the lowercased query, so any case variant
     * can match. Assumes entries sorted by lowercased word.
     */
    private int lookupIndex(String word, String key) {
        // Uses the same lower-bound search but accepts only an entry equal ignoring case. For
        // entries Apple, apple and query apple it returns 0, the first case variant.
        IndexEntry[] ee = getEntries(key);
        if (ee == null) return -1;
        int min = 0;
        int max = ee.length - 1;
        while (min < max) {
            int ptr = (max + min) / 2;
            String phrase = ee[ptr].word.toLowerCase();
            if (phrase.compareTo(word) >= 0) {
                max = ptr;
            } else {
                min = ptr + 1;
            }
        }
        if (ee[min].word.toLowerCase().compareTo(word) != 0) {
            return -1;
        }
        return min;
    }

}
