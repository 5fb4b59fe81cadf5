/*
 * Opens one dictionary file and, at construction, reads its header and block table once from a
 * sequential stream. Each lookup is then served by random access. lookup picks the block whose
 * word is the last one not after the query. loadWordBlock reads that block's index, XOR-decodes it
 * when the encryption flag is set, inflates it and caches the parsed entries in CacheManager.
 * readDefinition then reads, decodes and inflates the matching data block and takes a
 * length-prefixed string at the entry's offset. Each step opens and closes the file itself.
 */
package app.dict;

import android.content.Context;

import app.dict.DictUtils.BasicInfo;
import app.dict.DictUtils.IndexEntry;
import app.dict.DictUtils.WordInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

import static app.dict.DictUtils.extractTabTerminated;
import static app.dict.DictUtils.readLengthPrefixedString;
import static app.dict.DictUtils.readPrefixedString;
import static app.dict.DictUtils.readTabTerminated;
import static app.dict.DictUtils.readUInt32BE;
import static app.dict.DictUtils.readUInt32LE;
import static app.dict.DictUtils.readUInt64LE;

public class Dictionary {
    /**
     * One Inflater shared by every instance and reset at the start of each inflate call.
     */
    public static Inflater inflater = new Inflater();
    public RandomAccessFile file = null;
    public String path = null;
    /**
     * Sequential stream, used only by the header and block-table reads at construction.
     */
    public DataInput input = null;
    public BasicInfo basicInfo = null;
    public WordInfo[] wordInfos;
    public String dictName;
    public Context context = null;
    /**
     * When set, openFile recopies the asset even if a cache copy already exists.
     */
    public boolean forceCopy = false;
    public static final List<String> knownAuthors = Arrays.asList(new String[]{
            "zhangsan", "lisi", "zhaoliu", "sunqi", "Rover", "张三", "小明", "牛逼", "唐七公子", "华胥引"
    });


    /**
     * The header and word index are read in order from the sequential input stream, so these calls
     * cannot be reordered. closeFile closes both the input stream and the RandomAccessFile.
     */
    public Dictionary(String path, String dictName) {
        this.path = path;
        this.basicInfo = new BasicInfo();
        this.dictName = dictName;

        openFile();
        readBasicInfo();
        readWordIndex();

        closeFile();
    }

    /**
     * With a context, path names an asset, and data is read from a copy in the cache directory.
     */
    public Dictionary(String path, String dictName, Context context, boolean forceCopy) {
        this.context = context;
        this.path = path;
        this.basicInfo = new BasicInfo();
        this.dictName = dictName;
        this.forceCopy = forceCopy;

        openFile();
        readBasicInfo();
        readWordIndex();

        closeFile();
    }

    /**
     * XORs each of the first length bytes in place with a value derived from its position, so
     * applying it twice restores the input. Index and data blocks pass through it before
     * inflating.
     */
    public static void decrypt(byte[] comp, int length) {
        for (int i = 0; i < length; ++i) {
            comp[i] ^= (i * 7 % 34967);
        }
    }

    public int getId() {
        return (int) this.basicInfo.id;
    }

    /**
     * Id 13 switches offset lookups to CacheManager's case-sensitive search.
     */
    private boolean isSpecialType() {
        return getId() == 13;
    }

    private int maskFlags(int mask) {
        return (int) (this.basicInfo.type & (long) mask);
    }

    public int getEncodingId() {
        // Bits 8 to 10 of type give a value from 0 to 7; for example, type 0x300 gives 3.
        return maskFlags(1792) >> 8;
    }

    public boolean hasEncryption() {
        // Bit 12 of type marks blocks that must go through decrypt before inflating.
        return maskFlags(4096) != 0;
    }

    private String getCharsetName() {
        // Only ids 1 and 3 map to UTF-8; every other id, including 0, decodes as US-ASCII.
        switch (getEncodingId()) {
            case 1:
            case 3:
                return "utf-8";
            default:
                return "US-ASCII";
        }
    }

    /**
     * Inflates a zlib stream in 1 KB steps. On truncated or malformed input the error is only
     * logged, and the method returns an empty array rather than the partial output.
     */
    public static byte[] inflate(byte[] compressed) {
        byte[] decompressed = new byte[0];
        inflater.reset();
        inflater.setInput(compressed);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(compressed.length);
        try {
            byte[] buf = new byte[1024];
            while (!inflater.finished()) {
                int count = inflater.inflate(buf);
                // A zero-byte step that still needs input or a preset dictionary can never finish,
                // so it is turned into an error instead of looping.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("incomplete deflate data");
                }
                bos.write(buf, 0, count);
            }
            decompressed = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return decompressed;
    }

    /**
     * Maps the top two bits of a length prefix's first byte to the prefix width: 0x00 gives 1
     * byte, 0x40 gives 2, 0x80 gives 3 and 0xC0 gives 4. readString masks its argument with 0xc0,
     * so only these four values reach it.
     */
    private int encodingForFlag(int flags) {
        switch (flags) {
            case 0:
                return 1;
            case 64:
                return 2;
            case 128:
                return 3;
            case 192:
                return 4;
            default:
                return flags;
        }
    }

    /**
     * Opens both handles on the same file. The cache name is the text between the first slash and
     * the first dot, followed by aaaa.dat, so asset dict/en.bin becomes enaaaa.dat; a path with no
     * slash starts at index 0. Failures are only logged, which leaves input or file null.
     */
    private void openFile() {
        try {
            File dataFile = null;
            if (this.context == null) {
                dataFile = new File(path);
            } else {
                int startIndex = path.indexOf("/") + 1;
                int endIndex = path.indexOf(".");
                // copyToCache and the cleanup in readBasicInfo build the same name, so all three
                // must change together.
                String fileNameWithoutExt = path.substring(startIndex, endIndex) + "aaaa";
                dataFile = new File(context.getCacheDir() + "/" + fileNameWithoutExt + ".dat");
                if (!dataFile.exists() || forceCopy) {
                    InputStream stream = context.getAssets().open(path);
                    dataFile = copyToCache(stream);
                    stream.close();
                }
            }
            input = new DataInputStream(new FileInputStream(dataFile));
            file = new RandomAccessFile(dataFile, "r");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the DataInputStream and the RandomAccessFile opened alongside it.
     */
    private void closeFile() {
        if (input instanceof DataInputStream) {
            try {
                ((DataInputStream) input).close();
            } catch (IOException e) {
            }
            input = null;
        }
        if (file == null) return;
        try {
            file.close();
            file = null;
        } catch (IOException e) {
        }
    }

    /**
     * Replaces the header title with fixed strings for ids 9, 13 and 14; every other id keeps the
     * title read from the file.
     */
    private void fixTitle(){
        if(basicInfo==null)return;
        if(basicInfo.id == 9L){
            basicInfo.title = "现代汉语大词典";
        }
        else if(basicInfo.id == 13L){
            basicInfo.title = "豪华版英汉词库";
        }
        else if(basicInfo.id == 14L){
            basicInfo.title = "豪华版汉英词库";
        }
    }

    /**
     * Reads the header fields in file order, which leaves the stream positioned where
     * readWordIndex begins.
     */
    private void readBasicInfo() {
        byte[] tmpbuf = new byte[256];
        try {
            //type
            basicInfo.type = readUInt64LE(input);
            //id
            basicInfo.id = readUInt64LE(input);
            //title_length title
            basicInfo.title = readLengthPrefixedString(input, tmpbuf);
            //content
            basicInfo.content = readUInt64LE(input);
            //num
            basicInfo.num = readUInt64LE(input);
            //size
            basicInfo.size = (int) readUInt32LE(input);
            basicInfo.more = readPrefixedString(input);
            fixTitle();

            String info = "mBasicinfo.type = " + basicInfo.type + "\n" +
                    "mBasicinfo.id = " + basicInfo.id + "\n" +
                    "mBasicinfo.title = " + basicInfo.title + "\n" +
                    "mBasicinfo.conten = " + basicInfo.content + "\n" +
                    "mBasicinfo.num = " + basicInfo.num + "\n" +
                    "mBasicinfo.size = " + basicInfo.size + "\n" +
                    "mBasicinfo.more = " + basicInfo.more;
            System.out.println(info);
        } catch (Exception e) {
            // Any header read failure closes the random-access handle and deletes the backing
            // file; without a context, that is the file at path itself.
            try {
                if (file != null) {
                    file.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            file = null;
            // With a context, path names the asset, so the cache copy is deleted instead.
            File f = context == null ? new File(path) : new File(context.getCacheDir() + "/"
                    + path.substring(path.indexOf("/") + 1, path.indexOf(".")) + "aaaa.dat");
            if(f.exists()) {
                f.delete();
            }
            e.printStackTrace();
        }
    }

    /**
     * Reads a little-endian block count, then for each block a tab-terminated word decoded with
     * the header charset and five little-endian 32-bit fields in WordInfo order. An exception
     * stops the loop and is only logged.
     */
    private void readWordIndex() {
        try {
            int wordCount = (int) readUInt32LE(input);
            wordInfos = new WordInfo[wordCount];
            String charsetName = getCharsetName();
            for (int i = 0; i < wordCount; i++) {
                wordInfos[i] = new WordInfo();
                byte[] data_buf = readTabTerminated(input);
                wordInfos[i].word = new String(data_buf, charsetName);
                wordInfos[i].indexOffset = (int) DictUtils.readUInt32LE(input);
                wordInfos[i].indexCount = (int) DictUtils.readUInt32LE(input);
                wordInfos[i].indexLength = (int) DictUtils.readUInt32LE(input);
                wordInfos[i].dataOffset = (int) DictUtils.readUInt32LE(input);
                wordInfos[i].dataLength = (int) DictUtils.readUInt32LE(input);

                int wl = data_buf.length;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a string whose length is packed into 1 to 4 bytes: the top two bits of the first byte
     * give the width, and the remaining bits are the length's high part. Example: bytes 0x41 0x05
     * give width 2 and length 261, with the text starting two bytes after startIndex. A start past
     * the end yields an empty string.
     */
    private String readString(byte[] data, int startIndex) {
        if (startIndex >= data.length) return "";
        int flags = data[startIndex] & 0xc0;
        int length = (int) DictUtils.readPackedValue(data, startIndex, encodingForFlag(flags));
        String outdata = "";
        try {
            outdata = DictUtils.decodeString(data, (startIndex + encodingForFlag(flags)), length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException ex) {

        }
        return outdata;
    }

    /**
     * Binary search for the last block whose lowercased word is not after the lowercased query,
     * returning at once on an exact match. Example: for block words apple, dog, kite and query
     * cat, min is 0 and max is 3. ptr 1 gives dog, which is after cat, so max becomes 1 and the
     * loop ends; apple is not after cat, so 0 is returned.
     */
    private int findWordIndex(String word) {
        if (word == null || wordInfos == null) return -1;
        word = word.toLowerCase();
        int min = 0;
        int max = wordInfos.length;
        while (min < max - 1) {
            int ptr = (max + min) / 2;
            String entryword = wordInfos[ptr].word.toLowerCase();
            int c = entryword.compareTo(word);
            if (c == 0) {
                return ptr;
            } else if (c < 0) {
                min = ptr;
            } else if (c > 0) {
                max = ptr;
            }

        }
        // Only when the query sorts before the first block word can min still be after it, and
        // that case returns -1.
        int c = wordInfos[min].word.toLowerCase().compareTo(word);
        if (c > 0)
            return -1;

        return min;
    }

    /**
     * Returns null when the query sorts before every block word; otherwise it returns the
     * definition, or null or an empty string when neither block yields one.
     */
    public String lookup(String word) {
        int index = findWordIndex(word);
        if (index == -1)
            return null;
        String r = lookupAt(word, index);
        //当前索引查找无结果时，向后再推进一个索引查找
        if (StringUtils2.isNullOrEmpty(r) && index < wordInfos.length - 1) {
            index++;
            r = lookupAt(word, index);
        }
        return r;
    }

    private String lookupAt(String word, int index) {
        // Loading first means the block is cached before getOffset runs. If the load failed,
        // getOffset finds no block and returns -1.
        loadWordBlock(index);
        String key = getId() + ":" + index;
        int ptr = CacheManager.getInstance().getOffset(key, word, isSpecialType());
        if (ptr == -1) {
            return null;
        }
        return readDefinition(index, ptr);
    }

    /**
     * Rereads the whole compressed data block of index on every lookup. offset points into the
     * decompressed bytes, not into the file.
     */
    private String readDefinition(int index, int offset) {
        openFile();
        if (file == null) {
            closeFile();
            return "";
        }
        int start = wordInfos[index].dataOffset;
        int length = wordInfos[index].dataLength;
        byte[] comp = new byte[length];
        String result = "";
        try {
            file.seek(start);
            file.read(comp, 0, length);
            if (hasEncryption()) {
                decrypt(comp, comp.length);
            }
            byte[] decompressedEntries = inflate(comp);
            result = readString(decompressedEntries, offset);
        } catch (IOException e) {
            e.printStackTrace();
        }
        closeFile();
        return result;
    }

    /**
     * Parses the block's index: each entry is a tab-terminated word followed by a 4-byte
     * big-endian data offset. For word cat the pointer advances by 3 + 1 + 4 = 8.
     */
    private void loadWordBlock(int index) {
        String key = getId() + ":" + index;
        if (CacheManager.getInstance().contains(key)) {
            return;
        }
        openFile();
        IndexEntry[] entries = new IndexEntry[wordInfos[index].indexCount];

        int start = wordInfos[index].indexOffset;
        int length = wordInfos[index].indexLength;
        int count = wordInfos[index].indexCount;
        byte[] comp = new byte[length];
        try {
            file.seek(start);
            file.read(comp, 0, length);
            if (hasEncryption()) {
                decrypt(comp, comp.length);
            }
            int pointer = 0;
            byte[] decompressedEntries = inflate(comp);
            String charsetName = getCharsetName();
            for (int i = 0; i < count; i++) {
                entries[i] = new IndexEntry();
                byte[] data_buf = extractTabTerminated(decompressedEntries, pointer);
                entries[i].word = new String(data_buf, charsetName);
                pointer += data_buf.length + 1;
                entries[i].offset = (int) readUInt32BE(decompressedEntries, pointer);
                pointer += 4;
            }
            // Only a fully read block is cached, so a failed block is reread on the next lookup.
            CacheManager.getInstance().put(key, entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeFile();
    }

    /**
     * Copies the asset stream to the cache file in 1 KB chunks, replacing any earlier copy.
     * Returns that file, or null on failure, and closes the input stream on every path.
     */
    private File copyToCache(InputStream inputStream) {
        FileOutputStream fos = null;
        try {
            int startIndex = path.indexOf("/") + 1;
            int endIndex = path.indexOf(".");
            String fileNameWithoutExt = path.substring(startIndex, endIndex) + "aaaa";
            File file = new File(context.getCacheDir() + "/" + fileNameWithoutExt + ".dat");
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            int read = 0;
            byte[] bytes = new byte[1024];
            while ((read = inputStream.read(bytes)) > 0) {
                fos.write(bytes, 0, read);
            }
            fos.flush();
            inputStream.close();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
}
