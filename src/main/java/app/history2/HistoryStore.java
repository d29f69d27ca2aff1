/*
 * Keeps one calculator mode's history as one file per entry under files/history/<mode name in
 * lower case>, named h_ plus the entry's time plus a subclass extension. Subclasses supply the
 * extension and the readEntry/writeEntry file format. This class lists the matching files, sorts
 * them by name to give positional order, trims to capacity after each store, and keeps a cursor
 * index that steps back and forward with wrap-around. Every count and lookup lists the directory
 * again, so all state except the index lives on disk.
 */
package app.history2;

import android.content.Context;

import calc.mode.CalcMode;

import com.soltavik.common.utils.DeviceUtils;

import java.io.CharArrayReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * File based history of entries, one directory per calculator mode
 *
 * @see History
 */
public abstract class HistoryStore implements History<HistoryEntry> {
    private static final String DIR_NAME = "history";
    private static final String FILE_PREFIX = "h_";
    private final File directory;
    protected final Context context;
    /* Current calculate position */
    private int index = 0;
    public Long latestId;
    protected PrintWriter writer;

    /**
     * @param context  - application
     * @param calcMode - type of calculator
     */
    HistoryStore(Context context, CalcMode calcMode) {
        this.context = context;
        File file = new File(this.context.getFilesDir(), DIR_NAME);
        // Each mode gets its own directory; the mkdirs result is ignored, so a directory that
        // can't be created shows up later as null listings.
        this.directory = new File(file, calcMode.getName().toLowerCase());
        directory.mkdirs();
    }

    /*
    * Sort files by name
    * */
    private void sortByName(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Plain string order, which matches time order only while times have the same
                // number of digits: h_999 sorts after h_1000.
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    /**
     * Accept only history files
     */
    private FileFilter historyFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Matches by suffix of the full path, so only the subclass extension decides what
                // counts as a history file.
                return pathname.getAbsolutePath().endsWith(getExtension());
            }
        };
    }

    /**
     * Load entry from file name
     *
     * @param i order of entry in history
     * @return HistoryEntry if exist or null if can not load entry from file
     */
    public HistoryEntry getEntry(int i) {
        File[] files = this.directory.listFiles(historyFilter());
        // An index at or past the file count returns null before any sorting.
        if (files.length <= i) {
            return null;
        }
        sortByName(files);
        File entryFile = files[i];
        HistoryEntry result = null;
        try {
            // A file that can't be read gives null after its stack trace is printed, instead of
            // throwing.
            result = readEntry(entryFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Read and return entry form file
     */
    protected abstract HistoryEntry readEntry(File file) throws IOException;

    @Override
    public ArrayList<HistoryEntry> getAll() {
        ArrayList<HistoryEntry> result = new ArrayList<>();
        if (directory.exists()) {
            File[] files = this.directory.listFiles(historyFilter());
            if (files != null) {
                sortByName(files);
                for (File file : files) {
                    try {
                        // A file that fails to read is skipped, so the list can be shorter than
                        // size() and positions can differ from those getEntry uses.
                        result.add(readEntry(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Write entry to file
     */
    protected abstract void writeEntry(File file, HistoryEntry entry)
            throws IOException;

    @Override
    public void add(HistoryEntry object) throws IOException {
        this.store(object);
    }

    /**
     * delete entry HistoryEntry form history
     */
    public boolean deleteEntry(HistoryEntry entry) {
        Long id = entry.getTime();
        // Rebuilds the name store() used, so only a file matching the entry's time is removed;
        // returns false when no such file exists.
        File historyFile = new File(directory, FILE_PREFIX + id + getExtension());
        return historyFile.exists() && historyFile.delete();
    }

    @Override
    public int size() {
        File[] files = directory.listFiles(historyFilter());
        if (files == null)
            return 0;
        return files.length;
    }

    /**
     * @param entry entry to store
     * @throws IOException
     */
    public void store(HistoryEntry entry) throws IOException {
        //don't store duplicate
        if (size() > 0 && entry.equals(getEntry(size() - 1))) {
            // Compares against the newest file by name with HistoryEntry.equals, so repeating the
            // last input and output writes nothing, whatever the time.
            return;
        }
        // An entry with the same time reuses the same name, so writeEntry receives the existing
        // file.
        File history = new File(directory, FILE_PREFIX + entry.getTime() + getExtension());
        writeEntry(history, entry);
        //check if history exceed max_capacity
        while (size() > getCapacity()) {
            // Deletes the lowest-named file until the count fits: with capacity 20 and 21 files,
            // one pass removes index 0.
            removeAt(0);
        }
        //reset current calculator position
        index = size() - 1;
    }

    @Override
    public boolean removeAt(int i) {
        File[] files = directory.listFiles(historyFilter());
        if (files == null)
            return false;
        sortByName(files);
        // An index outside the file count throws ArrayIndexOutOfBoundsException.
        File delFile = files[i];
        return delFile.exists() && delFile.delete();
    }

    @Override
    public boolean remove(HistoryEntry o) {
        return this.deleteEntry(o);
    }


    @Override
    public HistoryEntry get(int position) {
        return getEntry(position);
    }


    @Override
    public void clear() {
        File[] files = directory.listFiles(historyFilter());
        if (files != null) {
            for (File f : files)
                f.delete();
        }
        // The cursor is reset even when some deletes fail.
        index = 0;
    }

    /**
     * Moves to the previous entry, wrapping around at the start
     */
    public HistoryEntry stepBack() {
        if (size() == 0) {
            return null;
        }
        // Adding size() first keeps the result non-negative: at index 0 with 5 files, (0-1+5)%5 =
        // 4, the newest entry.
        index = (index - 1 + size()) % size();
        return getEntry(index);
    }

    public HistoryEntry stepForward() {
        if (size() == 0) {
            return null;
        }
        // At index 4 with 5 files, (4+1)%5 = 0 wraps to the oldest entry.
        index = (index + 1) % size();
        return getEntry(index);
    }

    @Override
    public int getIndex() {
        return index;
    }


    @Override
    public int getCapacity() {
        // Checked on every call, so the limit follows the current premium state.
        if (DeviceUtils.isPremium(context)) {
            return 1000;
        } else {
            return 20;
        }
    }

    @Override
    public void resetIndex() {
        // Points at the oldest entry, whereas store() leaves the cursor on the newest.
        this.index = 0;
    }

    protected abstract String getExtension();

    protected Number newNumber() {
        return null;
    }

    @Override
    public HistoryEntry next() {
        // next() and previous() share the cursor with stepForward and stepBack.
        return stepForward();
    }

    @Override
    public HistoryEntry previous() {
        return stepBack();
    }

    protected CharArrayReader newReader() {
        return null;
    }
}
