/*
 * Walks directory trees in parallel, reports every folder and file it finds to a callback, then
 * signals completion. startScan lists the top level of each root itself, puts each subfolder on a
 * queue shared by all workers and submits one worker per subfolder. Every worker drains that
 * common queue, so a subfolder goes to whichever worker polls first. startScan blocks until the
 * pool has finished and only then calls onCoreScannerComplete.
 */
package com.xj.tool.trans.tool.scan.filescan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CoreScanner {

    private static final String TAG = "CoreScanner";
    private CoreScannerCallback mCallback;
    /**
     * Pending folders shared by all workers; a concurrent queue so several pool threads can poll
     * and offer at once.
     */
    private ConcurrentLinkedQueue<File> mFileScannerQueue;

    public CoreScanner(CoreScannerCallback callback) {
        mCallback = callback;
        mFileScannerQueue = new ConcurrentLinkedQueue<>();
    }

    public void startScan(File folder) {
        List<File> fileList = new ArrayList<>();
        fileList.add(folder);
        startScan(fileList);
    }

    /**
     * Blocks the calling thread until the whole walk is done. Roots that are missing, not
     * directories, empty or unreadable are skipped; a null or empty list returns without calling
     * onCoreScannerComplete.
     */
    public void startScan(List<File> folderList) {
        if (folderList == null || folderList.size() <= 0) {return;}
        int avaiProcCount = Runtime.getRuntime().availableProcessors();
        // leave two cores free when there are more than two
        int coreSize = (avaiProcCount > 2) ? avaiProcCount - 2 : avaiProcCount;
        // A new pool per call: 8 processors give 6 threads, 2 processors give 2.
        ExecutorService executorService = Executors.newFixedThreadPool(coreSize);
        final long startTime = System.currentTimeMillis();
        List<Runnable> listTask = new ArrayList<>();
        for (File folder : folderList) {
            if (!folder.exists() || !folder.isDirectory()) {
                continue;
            }
            File[] array = folder.listFiles();
            if (array == null || array.length <= 0) {
                continue;
            }
            for (File file : array) {
                if (file.isDirectory()) {
                    mFileScannerQueue.add(file);
                    // The task is not tied to this folder, because it just drains the shared
                    // queue; the number of tasks only sets how many workers start.
                    Runnable runnable = this::scanFolder;
                    onCoreScannerFindFolder(file);
                    listTask.add(runnable);
                } else {
                    onCoreScannerFindFile(file);
                }
            }
        }

        for (Runnable runnable : listTask) {
            executorService.submit(runnable);
        }

        // Polls every 200 ms for termination; an interrupt restores the flag and the wait goes on.
        executorService.shutdown();
        while (!executorService.isTerminated()) {
            try {
                TimeUnit.MILLISECONDS.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (mCallback != null) {
            mCallback.onCoreScannerComplete();
        }
    }

    /**
     * A worker leaves only when the queue is empty, and a worker that offers new folders keeps
     * looping, so those folders are still polled. Callbacks therefore run on pool threads as well
     * as on the caller, and may run at the same time.
     */
    private void scanFolder() {
        while (!mFileScannerQueue.isEmpty()) {
            File file = mFileScannerQueue.poll();
            if (file == null) {
                break;
            }
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {
                continue;
            }
            for (File _file : files) {
                if (_file.isDirectory()) {
                    mFileScannerQueue.offer(_file);
                    onCoreScannerFindFolder(_file);
                } else {
                    onCoreScannerFindFile(_file);
                }
            }
        }
    }

    private void onCoreScannerFindFile(File file) {
        if (mCallback != null) {
            mCallback.onCoreScannerFindFile(file);
        }
    }

    private void onCoreScannerFindFolder(File folder) {
        if (mCallback != null) {
            mCallback.onCoreScannerFindFolder(folder);
        }
    }

    public interface CoreScannerCallback {

        void onCoreScannerFindFolder(File folder);
        void onCoreScannerFindFile(File file);
        void onCoreScannerComplete();
    }

}
