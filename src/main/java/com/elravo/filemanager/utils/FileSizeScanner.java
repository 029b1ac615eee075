/*
 * Walks a directory tree in the background and groups every file's length by category under the
 * scanned root. scanPath stores extension rules and an empty result map for the root, then lists
 * the root on a new executor: files there are classified at once, and subdirectories go into a
 * shared queue that a CPU-sized pool drains. Once the pool terminates, the listener receives the
 * root's result map and that root's rules and results are dropped. Entries whose names begin with
 * a decoded prefix are skipped everywhere, and every other entry is reported to onFileVisited.
 */
package com.elravo.filemanager.utils;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Rules map a category name to its set of lowercase extensions. Results nest as root path →
 * category → file path → length in bytes. Both are keyed by File.getPath() of the root.
 */
public class FileSizeScanner {
    //没有分类规则时，文件大小放在defaultKey分类里
    public final static String defaultKey = StringDecoder.decode("");


    //没有扩展名的文件，放在noExtensionKey下
    public final static String noExtensionKey = StringDecoder.decode("");


    //分类规则
    private Map<String, Map<String, Set<String>>> categoryRules = new HashMap<>();

    //扫描结果
    private Map<String, ConcurrentHashMap<String, HashMap<String, Long>>> sizeResults = new ConcurrentHashMap<>();

    //子目录队列
    private ConcurrentLinkedQueue<File> pendingDirs = new ConcurrentLinkedQueue<>();


    //分类异步扫描
    private void scanPending(final ScanListener listener) {
        // Every pool task runs this same loop over the shared queue, so any thread may handle any
        // directory. A task ends when it finds the queue empty, even if other tasks are still
        // adding subdirectories.
        while (!pendingDirs.isEmpty()) {
            final File dir = pendingDirs.poll();
            final File[] dirs = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    return !s.startsWith(StringDecoder.decode(""));
                }
            });
            if (null != dirs) {
                for (File item : dirs) {
                    if (item.isDirectory()) {
                        pendingDirs.offer(item);
                    } else {
                        classifyFile(item);
                    }
                    if (null != listener) {
                        listener.onFileVisited(item);
                    }
                }
            }


        }
    }

    /**
     * Synchronized because the inner per-category HashMaps are not thread-safe, and fetching,
     * creating and storing a bucket is a read-modify-write sequence. With no rule for the root,
     * every file goes to defaultKey. Otherwise a name without the separator goes to
     * noExtensionKey. Any other file goes to the first category whose set holds its lowercased
     * extension, and a file matching no category is not recorded.
     */
    private synchronized void classifyFile(File file) {
        for (String rootPath : sizeResults.keySet()) {
            //找到对应根目录下的规则
            if (file.getPath().startsWith(rootPath)) {
                Map<String, Set<String>> rule = categoryRules.get(rootPath);
                //找不到映射规则
                if (rule == null || rule.isEmpty()) {
                    ConcurrentHashMap<String, HashMap<String, Long>> data = sizeResults.get(rootPath);
                    HashMap<String, Long> item = data.get(defaultKey);
                    if (null == item) item = new HashMap<String, Long>();
                    item.put(file.getPath(), file.length());
                    data.put(defaultKey, item);
                } else for (Map.Entry<String, Set<String>> entry : rule.entrySet()) {
                    String filename = file.getName();
                    int index = filename.lastIndexOf(StringDecoder.decode(""));
                    if (index == -1) {
                        ConcurrentHashMap<String, HashMap<String, Long>> data = sizeResults.get(rootPath);
                        HashMap<String, Long> item = data.get(noExtensionKey);
                        if (null == item) item = new HashMap<String, Long>();
                        item.put(file.getPath(), file.length());
                        data.put(noExtensionKey, item);
                        break;
                    } else {
                        // The extension is the text after the last separator, lowercased, so rule
                        // sets must contain lowercase entries to match.
                        String ext = filename.substring(index + 1).toLowerCase();
                        if (entry.getValue().contains(ext)) {
                            ConcurrentHashMap<String, HashMap<String, Long>> data = sizeResults.get(rootPath);
                            HashMap<String, Long> item = data.get(entry.getKey());
                            if (null == item) item = new HashMap<String, Long>();
                            item.put(file.getPath(), file.length());
                            data.put(entry.getKey(), item);
                            break;
                        }
                    }
                }
                // Stops at the first root whose path is a prefix of the file's path, so a file is
                // counted under one root only.
                break;
            }
        }
    }

    private void scanDirectory(File directory, ScanListener listener) {
        scanTree(directory,listener);
    }

    /**
     * Entries directly under the root are classified on this thread. Each subdirectory adds one
     * queued directory and one task, but all tasks drain the same queue, so the number of tasks
     * only limits parallelism. An empty or unreadable root reports an empty result instead.
     */
    private void scanTree(File directory, ScanListener listener){
        File[] dirs = directory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                return !s.startsWith(StringDecoder.decode(""));
            }
        });
        if (dirs == null || dirs.length == 0) {
            reportEmpty(listener);
            return;
        }
        List<Runnable> tasks=new ArrayList<>();
        //遍历完当前目录后，若有子目录入队，创建线程去消费；当前线程去轮询分类规则，走分类逻辑
        for (File subDir : dirs) {
            if (subDir.isDirectory()) {
                pendingDirs.offer(subDir);
                tasks.add(new Runnable() {
                    @Override
                    public void run() {
                       scanPending(listener);
                    }
                });
            } else {
                classifyFile(subDir);
            }
            if (null != listener) {
                listener.onFileVisited(subDir);
            }

        }
        //以CPU核数起线程
        int threadCount = Runtime.getRuntime().availableProcessors();
        ExecutorService executorService = Executors.newFixedThreadPool(threadCount);
        for (Runnable item:tasks){
            executorService.submit(item);
        }
        // shutdown lets the submitted tasks finish while refusing new ones; the loop below then
        // checks isTerminated once per second, so completion is reported up to about one second
        // after the last task ends.
        executorService.shutdown();
        while (true) {
            if (executorService.isTerminated()) {
                if (null != listener) {
                    String dirPath=directory.getPath();
                    // The listener receives the live map for this root; the root is removed right
                    // after, so no later scan writes into it.
                    listener.onScanFinished(sizeResults.get(dirPath));
                    sizeResults.remove(dirPath);
                    categoryRules.remove(dirPath);
                }
                break;
            }
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null path, a missing path or a regular file reports an empty result on the caller's
     * thread. Otherwise the method returns at once, and all listener callbacks arrive on
     * background threads.
     */
    public void scanPath(String path, Map<String, Set<String>> rules, ScanListener listener) {
        if (null == path) {
            reportEmpty(listener);
        } else {
            final File dir = new File(path);
            if (!dir.exists() || dir.isFile()) {
                reportEmpty(listener);
            } else {
                // Stored under dir.getPath(), the same key that scanTree looks up and that
                // classifyFile tests as a path prefix.
                categoryRules.put(dir.getPath(), rules);
                sizeResults.put(dir.getPath(), new ConcurrentHashMap<String, HashMap<String, Long>>());
                ExecutorService service = Executors.newSingleThreadExecutor();
                service.execute(new Runnable() {
                    @Override
                    public void run() {
                        scanDirectory(dir, listener);
                    }
                });
            }

        }
    }

    /**
     * Builds a single category named after the extension and containing only that extension; for
     * example "pdf" becomes {"pdf": {"pdf"}}. Since classifyFile lowercases extensions, only a
     * lowercase argument can match.
     */
    public void scanByExtension(String path, String fileExtension, ScanListener listener) {
        Map<String, Set<String>> rule = new HashMap<>();
        Set<String> exts = new HashSet<>();
        exts.add(fileExtension);
        rule.put(fileExtension, exts);
        scanPath(path, rule, listener);
    }

    /**
     * A new empty map means "no categories found" for a bad path or an empty root.
     */
    private void reportEmpty(ScanListener listener) {
        if (null != listener) listener.onScanFinished(new ConcurrentHashMap<String, HashMap<String, Long>>());
    }

    /**
     * onFileVisited can be called from several pool threads at the same time; onScanFinished is
     * called once per scan that gets that far.
     */
    public interface ScanListener {
        void onScanFinished(ConcurrentHashMap<String, HashMap<String, Long>> results);

        void onFileVisited(File file);
    }
}
