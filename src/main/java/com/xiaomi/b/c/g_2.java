/*
 * Keeps a file of summed performance counters on disk. Each line holds a key of four '#'-joined
 * fields, then "%%%", then two '#'-joined longs. The writer locks a sibling ".lock" file, loads
 * the existing lines into a map, adds each incoming item's two counters to the pair stored for its
 * key, and rewrites the file. The reader takes the same lock, turns each line back into a perf
 * object with its counters set, collects each object's b() result, and then deletes the lock file.
 * Both paths log failures instead of throwing.
 */
package com.xiaomi.b.c;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.jg;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class g_2 {
    /**
     * Sets the two counter fields of perf from a "first#second" string. It returns null only when
     * perf is null or a part fails to parse; a value with fewer than two parts leaves both
     * counters at 0.
     */
    private static com.xiaomi.b.a.c a(com.xiaomi.b.a.c perf, String str) {
        if (perf == null) {
            return null;
        }
        long[] values = a(str);
        if (values == null) {
            return null;
        }
        perf.b = values[0];
        perf.c_4 = values[1];
        return perf;
    }

    /**
     * Builds the line key in the field order that d() reads back, so e=1, f="x", g=2, a=3 gives
     * "1#x#2#3".
     */
    public static String a(com.xiaomi.b.a.c perfBase) {
        return perfBase.e + "#" + perfBase.f + "#" + perfBase.g + "#" + perfBase.a;
    }

    /**
     * Returns an empty list when the path is empty or the file is missing. It skips lines with
     * fewer than two "%%%" parts, with an empty side, or with a key or value that fails to parse.
     */
    public static List<String> a(Context context, String str) {
        List<String> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(str) || !new File(str).exists()) {
            return arrayList;
        }
        File lockFile = null;
        RandomAccessFile randomAccessFile = null;
        FileLock fileLock = null;
        BufferedReader bufferedReader = null;
        try {
            lockFile = new File(str + ".lock");
            jg.c(lockFile);
            randomAccessFile = new RandomAccessFile(lockFile, "rw");
            // Blocks while the writer below holds the same lock, so a read waits for a rewrite in
            // progress to finish.
            fileLock = randomAccessFile.getChannel().lock();
            bufferedReader = new BufferedReader(new FileReader(str));
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                String[] split = readLine.split("%%%");
                if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                    com.xiaomi.b.a.c perfBase = a(d(split[0]), split[1]);
                    if (perfBase != null) {
                        arrayList.add(perfBase.b());
                    }
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
        } finally {
            if (fileLock != null && fileLock.isValid()) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                    com.xiaomi.a.a.a.c.a(e);
                }
            }
            jg.a(randomAccessFile);
            jg.a(bufferedReader);
            // Only the reader deletes the lock file; the writer leaves it in place.
            if (lockFile != null) {
                lockFile.delete();
            }
        }
        return arrayList;
    }

    /**
     * Deletes the file and writes one line per entry, in HashMap iteration order rather than
     * insertion order. A null or empty map leaves an existing file untouched.
     */
    private static void a(String str, HashMap<String, String> hashMap) {
        if (!TextUtils.isEmpty(str) && hashMap != null && hashMap.size() != 0) {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            BufferedWriter bufferedWriter = null;
            try {
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (String key : hashMap.keySet()) {
                    bufferedWriter.write(key + "%%%" + hashMap.get(key));
                    bufferedWriter.newLine();
                }
            } catch (Exception e) {
                com.xiaomi.a.a.a.c.a(e);
            } finally {
                jg.a(bufferedWriter);
            }
        }
    }

    /**
     * Skips items that are null, have an empty key, have a first counter of 0 or less, or have a
     * negative second counter. The read, merge and rewrite all run under one lock, so two writers
     * cannot overwrite each other's counts.
     */
    public static void a(String str, com.xiaomi.b.a.d[] dVarArr) {
        if (dVarArr != null && dVarArr.length > 0 && !TextUtils.isEmpty(str)) {
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            try {
                File file = new File(str + ".lock");
                jg.c(file);
                randomAccessFile = new RandomAccessFile(file, "rw");
                fileLock = randomAccessFile.getChannel().lock();
                // Loads the current content first so counts add up across calls instead of
                // replacing earlier ones.
                HashMap<String, String> hashMap = b(str);
                for (com.xiaomi.b.a.d item : dVarArr) {
                    if (item != null) {
                        String key = a(item);
                        long firstValue = item.b;
                        long secondValue = item.c_4;
                        if (!(TextUtils.isEmpty(key) || firstValue <= 0 || secondValue < 0)) {
                            a(hashMap, key, firstValue, secondValue);
                        }
                    }
                }
                a(str, hashMap);
            } catch (Throwable throwable) {
                com.xiaomi.a.a.a.c.c("failed to write perf to file ");
            } finally {
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                        com.xiaomi.a.a.a.c.a(e);
                    }
                }
                jg.a(randomAccessFile);
            }
        }
    }

    /**
     * Adds the new pair to the stored one. For example, stored "5#2" plus 3 and 1 becomes "8#3".
     */
    private static void a(HashMap<String, String> hashMap, String str, long firstValue, long secondValue) {
        String stored = hashMap.get(str);
        if (TextUtils.isEmpty(stored)) {
            hashMap.put(str, firstValue + "#" + secondValue);
            return;
        }
        long[] values = a(stored);
        // A stored value that fails to parse, or that parsed as {0,0} from too few parts, is
        // replaced by the new pair rather than summed.
        if (values == null || values[0] <= 0 || values[1] < 0) {
            hashMap.put(str, firstValue + "#" + secondValue);
        } else {
            hashMap.put(str, (firstValue + values[0]) + "#" + (secondValue + values[1]));
        }
    }

    /**
     * Trims and parses the first two '#' parts and ignores any further parts. It returns {0,0} for
     * fewer than two parts, and null for a null string or a non-numeric part.
     */
    public static long[] a(String str) {
        long[] values = new long[2];
        try {
            String[] split = str.split("#");
            if (split.length >= 2) {
                values[0] = Long.parseLong(split[0].trim());
                values[1] = Long.parseLong(split[1].trim());
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
            values = null;
        }
        return values;
    }

    /**
     * Uses the same line rules as the reader. A later duplicate key overwrites an earlier one, and
     * a read error keeps whatever was loaded before it.
     */
    private static HashMap<String, String> b(String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (TextUtils.isEmpty(str) || !new File(str).exists()) {
            return hashMap;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(str));
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                String[] split = readLine.split("%%%");
                if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                    hashMap.put(split[0], split[1]);
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.a(e);
        } finally {
            jg.a(bufferedReader);
        }
        return hashMap;
    }

    private static String[] c(String str) {
        return TextUtils.isEmpty(str) ? null : str.split("#");
    }

    /**
     * Needs four non-empty parts, with the first, third and fourth being integers; otherwise it
     * returns null. Parts after the fourth are ignored.
     */
    private static com.xiaomi.b.a.c d(String str) {
        com.xiaomi.b.a.c perfBase = null;
        try {
            String[] parts = c(str);
            if (parts != null && parts.length >= 4) {
                if (!(TextUtils.isEmpty(parts[0]) || TextUtils.isEmpty(parts[1]) || TextUtils.isEmpty(parts[2]) || TextUtils.isEmpty(parts[3]))) {
                    perfBase = com.xiaomi.b.a.c.c();
                    perfBase.e = Integer.parseInt(parts[0]);
                    perfBase.f = parts[1];
                    perfBase.g = Integer.parseInt(parts[2]);
                    perfBase.a = Integer.parseInt(parts[3]);
                }
            }
        } catch (Exception e) {
            com.xiaomi.a.a.a.c.c("parse per key error");
        }
        return perfBase;
    }
}
