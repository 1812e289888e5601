/*
 * Comparators that order ScanFile objects by last modification time or by length, each ascending
 * or descending.
 */
package com.xj.tool.trans.tool.scan.filescan;

import com.xj.tool.trans.tool.scan.bean.ScanFile;

import java.util.Comparator;

public class ScanFileBeanComparator {

    private ScanFileBeanComparator() {
    }

    /**
     * Descending by swapping the arguments: times 100 and 200 give a positive result for (100,
     * 200), so 200 sorts first.
     */
    public static class CreateTimeDescComparator implements Comparator<ScanFile> {
        @Override
        public int compare(ScanFile o1, ScanFile o2) {
            if(o1!=null&&o2!=null) {
                return Long.compare(o2.getLastModification(), o1.getLastModification());
            }
            // A null on either side compares as equal to the other element.
            return 0;
        }
    }

    public static class CreateTimeAscComparator implements Comparator<ScanFile> {

        @Override
        public int compare(ScanFile o1, ScanFile o2) {
            if(o1!=null&&o2!=null) {
                return Long.compare(o1.getLastModification(), o2.getLastModification());
            }
            return 0;
        }
    }

    /**
     * Ascending by getLength value, e.g. 10 sorts before 2000.
     */
    public static class FileSizeAscComparator implements Comparator<ScanFile> {

        @Override
        public int compare(ScanFile o1, ScanFile o2) {
            if(o1!=null&&o2!=null) {
                return Long.compare(o1.getLength(), o2.getLength());
            }
            return 0;
        }

    }

    public static class FileSizeDescComparator implements Comparator<ScanFile> {

        @Override
        public int compare(ScanFile o1, ScanFile o2) {
            if(o1!=null&&o2!=null) {
                return Long.compare(o2.getLength(), o1.getLength());
            }
            return 0;
        }

    }

}
