/*
 * Scans device storage for files that match rule groups read from an encoded config file, keeps
 * one record file per category of the files it has found, reports new findings to a server and
 * turns records the server has flagged into sorted AiClearCategory results. A call to
 * scanCategories goes through scanCategoriesByKey, which loads the config. For each category it
 * then runs scanCategory, which loads records and calls scanMatchingFiles, collectFileNames,
 * findFiles and scanDirectory before saving any changes. After that come uploadFindings and, on a
 * thread, uploadRecords. The cancelled, timedOut, refreshing and lastScanTime fields are shared by
 * the caller's thread and a possible background refresh thread, and the static record-id counter
 * is shared by every instance. When a timed pass stops early, scanCategories starts a refresh
 * thread that rescans without the time limit.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearInfo;
import com.obraren.step_obraren.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.FileEntry;
import unnamed.Logger2;

public class AiClearEngine {
	private final Context context;
	/**
	 * When true, scanCategories returns categories from CategoryCache if it has any, and saves
	 * each fresh result to it.
	 */
	private boolean useCache;
	/**
	 * Set by configure; gets onStart, then results tagged 2 when the scan timed out (or the
	 * refresh was cancelled) and 1 otherwise.
	 */
	private com.qihoo.cleandroid.sdk.i.aiclear.O0000O00 listener;
	/**
	 * Set by cancel, cleared at the start of each scanCategories call, and polled inside every
	 * scan loop so a scan stops at the next check.
	 */
	private boolean cancelled = false;
	/**
	 * Set by scanDirectory when a non-refresh scan runs past timeLimitMs; it keeps stale records
	 * from being dropped and triggers the background refresh.
	 */
	private boolean timedOut;
	/**
	 * Zero or negative turns the time limit off, because isTimeLimitExceeded then returns false.
	 */
	private long timeLimitMs;
	private static final Object lock = new Object();
	/**
	 * Shared by all instances and read under lock by nextSequence; loadRecords resets it to 1, so
	 * record ids are unique only since the latest reset.
	 */
	private static int sequence = 1;
	/**
	 * Built lazily by getCryptoKey and then reused for every request and response of this
	 * instance.
	 */
	private CryptoKey cryptoKey;
	/**
	 * Appended to the storage roots returned by StoragePathFinder before each scan.
	 */
	private ArrayList<String> extraDirs;
	/**
	 * Directory names of at least 32 characters found one level below a decoded subpath of each
	 * storage root; findFiles reads them, so collectFileNames must run first.
	 */
	private List<String> cachedFileNames;
	/**
	 * Passed to CategoryCache together with the scene id parameter; it is a separate value from
	 * that parameter.
	 */
	private long sceneId;
	/**
	 * True while the background refresh runs; it forces a rescan and turns off the time limit in
	 * scanDirectory.
	 */
	private boolean refreshing;
	/**
	 * Start time of the timed pass, measured by isTimeLimitExceeded.
	 */
	private long lastScanTime;

	public AiClearEngine(Context context) {
		this.context = context;
	}

	/**
	 * Generates a random AES key and stores its RSA-encrypted form, in Base64 without line wraps,
	 * using key material read from an asset. Any exception is swallowed after the object is
	 * already cached, so a failure leaves keyBytes or keyBase64 unset and later calls do not
	 * retry.
	 */
	private CryptoKey getCryptoKey() {
		if (cryptoKey == null) {
			cryptoKey = new CryptoKey();
			try {
				byte[] aesKey = CryptoUtils.generateAesKey();
				cryptoKey.keyBytes = aesKey;
				byte[] assetBytes = readAssetBytes(context);
				cryptoKey.keyBase64 = Base64.encodeToString(CryptoUtils.rsaEncrypt(aesKey, assetBytes), Base64.NO_WRAP);
			} catch (Exception e) {
			}
		}
		return cryptoKey;
	}

	private void collectFileNames(List<String> paths) {
		// Replaced on each call, so names from an earlier scan never carry over.
		cachedFileNames = new ArrayList<String>();
		for (String path : paths) {
			StringBuffer fileListPath = new StringBuffer().append(path).append(File.separator).append(StringDecoder.decode(""));
			long[] dirCount = new long[]{0};
			// Lists at most 2000 entries per root.
			List<FileEntry> fileList = FileListLoader.loadFileListWithSize(fileListPath.toString(), 2000, dirCount);
			if (fileList != null && fileList.size() > 0) {
				for (FileEntry entry : fileList) {
					// Only directories with names of 32 or more characters are kept, and each name
					// is kept once even if it appears under several roots.
					if (entry.isDirectory() && entry.name.length() >= 32 && !cachedFileNames.contains(entry.name)) {
						cachedFileNames.add(entry.name);
					}
				}
			}
		}
	}

	/**
	 * Reads a decoded asset name fully into memory and returns null on any exception.
	 */
	private byte[] readAssetBytes(Context context) {
		InputStream is = null;
		try {
			is = SdkUtils.wrapInputStream(context.getAssets().open(StringDecoder.decode("")));
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// The loop ends when read returns 0 or -1.
			while ((len = is.read(buffer)) > 0) {
				bos.write(buffer, 0, len);
			}
			is.close();
			return bos.toByteArray();
		} catch (Exception e) {
		}

		return null;
	}

	private boolean isTimeLimitExceeded() {
		// Math.abs keeps a clock moved backwards from hiding the elapsed time; with a 3000 ms
		// limit and a scan started 5000 ms ago the result is true.
		return timeLimitMs > 0 && Math.abs(System.currentTimeMillis() - lastScanTime) > timeLimitMs;
	}

	private void scanCategory(boolean cacheEnabled, boolean rescan, CategoryBucket bucket, String cacheKey) {
		// Records are always loaded, so the result-building step sees the saved state even when no
		// rescan happens.
		bucket.records = loadRecords(bucket.categoryId);
		if (cacheEnabled && rescan) {
			// Stamping the key before scanning starts the 24-hour window now; scanCategories sets
			// it back to 0 on cancel so the next call rescans.
			PrefsStore.getInstance().putLong(context, cacheKey, System.currentTimeMillis());
			// The record file is rewritten only when the scan added or removed a record.
			if (scanMatchingFiles(bucket.configs, bucket.records)) {
				saveRecords(bucket.categoryId, bucket.records);
			}
			isCancelled();
		}
	}

	/**
	 * Each line is split into fields, and field 0 picks the kind: 0 sets the version, while 1 and
	 * 2 build a rule with directory, patterns and minimum size. Type 1 may leave out fields 5 to 7
	 * (priority, file match, folder), which then default to priority 1. Rules are grouped by
	 * priority, and scanCategoriesByKey uses that priority as the category id. Any parse error or
	 * missing field drops only that line. An empty file gives an empty config with a null version.
	 */
	private ScanConfig loadScanConfig() {
		ScanConfig result = new ScanConfig();
		String filesDir = context.getFilesDir().getAbsolutePath();
		StringBuffer configPath = new StringBuffer().append(filesDir).append(File.separator).append(StringDecoder.decode(""));
		List<String> lines = FileUtils2.readDecodedLines(configPath.toString(), context);
		if (lines.size() == 0) return result;
		for (String line : lines) {
			try {
				if (TextUtils.isEmpty(line)) continue;
				String[] tokens = line.split(StringDecoder.decode(""));
				// Lines with fewer than two fields are skipped.
				if (tokens == null || tokens.length < 2) continue;
				int type = Integer.parseInt(tokens[0]);
				if (type == 0) {
					result.version = tokens[1];
				} else if (type == 1) {
					RuleGroup rule = new RuleGroup();
					rule.type = 1;
					rule.id = Integer.parseInt(tokens[1]);
					rule.dirName = tokens[2];

					String[] patterns = tokens[3].split(StringDecoder.decode(""));
					if (patterns.length <= 0) continue;
					rule.patterns = new ArrayList<PathRule>(5);
					for (String p : patterns) {
						PathRule pathRule = new PathRule();
						// A leading marker gives a prefix match and a trailing marker a suffix
						// match. The first pattern with neither ends the list and keeps the ones
						// before it, so for A, B, C with B unmarked only A is used.
						if (p.startsWith(StringDecoder.decode(""))) {
							pathRule.pattern = p.substring(1);
							pathRule.isPrefix = true;
						} else if (p.endsWith(StringDecoder.decode(""))) {
							pathRule.pattern = p.substring(0, p.length() - 1);
							pathRule.isPrefix = false;
						} else {
							break;
						}
						rule.patterns.add(pathRule);
					}

					// A missing field 4 throws, and the catch drops the whole line.
					rule.minSize = Long.parseLong(tokens[4]);
					// With more than five fields, fields 6 and 7 must also be present; otherwise
					// the line is dropped by the catch.
					if (tokens.length > 5) {
						rule.priority = Integer.parseInt(tokens[5]);
						rule.fileMatch = tokens[6];
						rule.folder = tokens[7];
					} else {
						rule.priority = 1;
						rule.fileMatch = "";
						rule.folder = "";
					}

					// Rules with the same priority share one list, so several lines can feed one
					// category.
					List<RuleGroup> group = result.categories.get(rule.priority);
					if (group == null) {
						group = new ArrayList<RuleGroup>();
						result.categories.put(rule.priority, group);
					}
					group.add(rule);
				} else if (type != 2) {
					continue;
				} else {
					RuleGroup rule = new RuleGroup();
					rule.type = 1;
					rule.id = Integer.parseInt(tokens[1]);
					rule.dirName = tokens[2];

					String[] patterns = tokens[3].split(StringDecoder.decode(""));
					if (patterns.length <= 0) continue;
					rule.patterns = new ArrayList<PathRule>(5);
					for (String p : patterns) {
						PathRule pathRule = new PathRule();
						if (p.startsWith(StringDecoder.decode(""))) {
							pathRule.pattern = p.substring(1);
							pathRule.isPrefix = true;
						} else if (p.endsWith(StringDecoder.decode(""))) {
							pathRule.pattern = p.substring(0, p.length() - 1);
							pathRule.isPrefix = false;
						} else {
							break;
						}
						rule.patterns.add(pathRule);
					}

					// Type 2 lines always carry priority, file match and folder fields.
					rule.minSize = Long.parseLong(tokens[4]);
					rule.priority = Integer.parseInt(tokens[5]);
					rule.fileMatch = tokens[6];
					rule.folder = tokens[7];

					List<RuleGroup> group = result.categories.get(rule.priority);
					if (group == null) {
						group = new ArrayList<RuleGroup>();
						result.categories.put(rule.priority, group);
					}
					group.add(rule);
				}
			} catch (Exception e) {
				continue;
			}
		}
		return result;
	}

	/**
	 * Writes the lines in encoded form to a decoded file name in the app's files directory.
	 */
	private void saveRecordList(List<String> lines) {
		String filesDir = context.getFilesDir().getAbsolutePath();
		UriFile file = new UriFile(filesDir, StringDecoder.decode(""));
		FileUtils2.writeEncodedLines(file.getAbsolutePath(), lines, context);
	}

	/**
	 * Decides whether uploadFindings reports a record again. It returns true with no configs or
	 * when the record has never been reported (scanTime 0) and false once the server has flagged
	 * it (status 1). Otherwise it compares the record's age with the minSize of the first config
	 * whose type equals ruleId, or with 0 if none does. With now 1000, scanTime 400 and threshold
	 * 500, the age is 600, so the result is true.
	 */
	private boolean shouldRescan(long now, FileRecord record, List<RuleGroup> configs) {
		if (configs.size() == 0 || record.scanTime == 0) return true;
		long threshold = 0;
		if (record.status == 1) return false;
		if (record.ruleId != 0) {
			for (RuleGroup config : configs) {
				if (config.type == record.ruleId) {
					threshold = config.minSize;
					break;
				}
			}
		}
		boolean result = now - record.scanTime > threshold;
		return result;
	}

	private byte[] encryptPayload(byte[] data) {
		byte[] result = null;
		try {
			// Mode 1 is used here and mode 2 in decryptPayload with the same session key; the
			// result is null if anything throws.
			byte[] encrypted = CryptoUtils.aesCipher(data, getCryptoKey().keyBytes, 1);
			result = Base64.encode(encrypted, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Picks a model string from SdkConfig2 by checking modeA, modeB and modeC in that order, then
	 * a default lookup, and appends a decoded suffix for type 1, 2 or 3. Any other type returns an
	 * empty string. Findings use type 1 and the record upload uses type 3.
	 */
	private String getPayloadFileName(int type) {
		String result = "";
		String model = "";

		if (SdkConfig2.modeA) {
			model = SdkConfig2.getInstance().lookupString(StringDecoder.decode(""), StringDecoder.decode(""));
		} else if (SdkConfig2.modeB) {
			model = SdkConfig2.getInstance().lookupString(StringDecoder.decode(""), StringDecoder.decode(""));
		} else if (SdkConfig2.modeC) {
			model = SdkConfig2.getInstance().lookupString(StringDecoder.decode(""), StringDecoder.decode(""));
		} else {
			model = SdkConfig2.getInstance().getStringValue(StringDecoder.decode(""), StringDecoder.decode(""));
		}

		switch (type) {
			case 1:
				result = new StringBuilder().append(model).append(StringDecoder.decode("")).toString();
				break;
			case 2:
				result = new StringBuilder().append(model).append(StringDecoder.decode("")).toString();
				break;
			case 3:
				result = new StringBuilder().append(model).append(StringDecoder.decode("")).toString();
				break;
		}

		return result;
	}

	/**
	 * Returns true when the record list changed, either because a new matching file was recorded
	 * or because a stale record was dropped. Records seen again are marked matched by markFound.
	 */
	private boolean scanMatchingFiles(List<RuleGroup> configs, List<FileRecord> records) {
		boolean result = false;
		StoragePathFinder pathFinder = new StoragePathFinder(context);
		List<String> paths = pathFinder.getStoragePaths();
		if (this.extraDirs != null && this.extraDirs.size() > 0) {
			// The extra directories are added to the list that the finder returned.
			paths.addAll(this.extraDirs);
		}

		if (paths != null && paths.size() != 0 && configs != null && configs.size() != 0) {
			// Must run before the loop, because findFiles reads cachedFileNames.
			collectFileNames(paths);
			for (RuleGroup config : configs) {
				if (isCancelled()) break;
				for (String path : paths) {
					if (isCancelled()) break;

					String basePath = path + File.separator;
					// Only type 1 rule groups are scanned; the others are skipped for every path.
					if (config.type != 1) continue;

					List<String> subDirs = null;
					// A dirName that holds the decoded marker is split into exactly two parts, and
					// findFiles expands the first part with the second as a relative path; any
					// other split count leaves subDirs null and the path is skipped.
					if (config.dirName.indexOf(StringDecoder.decode("")) != -1) {
						String[] parts = config.dirName.split(StringDecoder.decode(""));
						if (parts != null && parts.length == 2) {
							subDirs = findFiles(basePath + parts[0], parts[1]);
						}
					} else {
						subDirs = new ArrayList<String>(1);
						subDirs.add(basePath + config.dirName);
					}
					if (subDirs == null || subDirs.size() <= 0) continue;

					for (String dir : subDirs) {
						boolean found = scanDirectory(dir, config, true, records);
						if (found) result = true;
					}
				}
			}
			// A cancelled or timed-out pass has not visited every file, so records it did not mark
			// would be removed wrongly. The refresh pass runs to the end and may prune.
			if (!isCancelled() && (refreshing || !timedOut)) {
				// Drop records whose files were not seen in this scan, when it ran to the end.
				for (Iterator<FileRecord> it = records.iterator(); it.hasNext(); ) {
					FileRecord record = it.next();
					// Records loaded from disk start with matched false, so only files not seen in
					// this pass are removed.
					if (!record.matched) {
						it.remove();
						result = true;
					}
				}
			}
			boolean debug = AppConfig.enabledFlag;
			if (debug) {
				Logger2.log(2, StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(result).toString(), StringDecoder.decode(""));
			}
		}

		return result;
	}

	private byte[] decryptPayload(byte[] data) {
		byte[] result = null;
		try {
			byte[] decrypted = CryptoUtils.aesCipher(Base64.decode(data, Base64.NO_WRAP), getCryptoKey().keyBytes, 2);
			result = decrypted;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns the text after the last dot, for example "a.b.jpg" gives "jpg". It returns the input
	 * unchanged when it has no dot, ends in a dot ("file." stays "file."), or is null or empty.
	 */
	public static String getLastSegment(String s) {
		String result = s;
		if (result != null && result.length() > 0) {
			int index = result.lastIndexOf('.');
			if (index >= 0 && index < result.length() - 1) {
				result = result.substring(index + 1);
			}

		}
		return result;
	}

	private static int nextSequence() {
		synchronized (lock) {
			// Pre-increment means the first id handed out after a reset is 2.
			return ++sequence;
		}
	}

	/**
	 * A linear search by keyName, used to keep duplicate digests out of a single report.
	 */
	private boolean containsName(List<ConfigEntry> findings, String name) {
		if (findings == null || findings.size() == 0) return false;
		boolean result = false;
		for (ConfigEntry finding : findings) {
			if (finding.keyName.equals(name)) {
				result = true;
				break;
			}
		}
		return result;
	}

	private void resetSequence() {
		sequence = 1;
	}

	/**
	 * A file matches a record only when both the path and lastModified are equal. A changed file
	 * therefore gets a new record, and its old record stays unmatched and is pruned at the end of
	 * a full pass.
	 */
	private boolean markFound(String path, FileEntry file, List<FileRecord> records) {
		boolean result = false;
		for (FileRecord record : records) {
			if (record.path.equals(path) && record.lastModified == file.lastModified) {
				record.matched = true;
				result = true;
				break;
			}
		}
		return result;
	}

	private void saveRecords(int categoryId, List<FileRecord> records) {
		// An empty list writes nothing, so the previous file stays on disk.
		if (records.size() == 0) return;
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < records.size(); ++i) {
			FileRecord record = records.get(i);
			// Field order must match loadRecords: digest, path, ruleId, status, extra, scanTime,
			// fileName, size, lastModified, category, groupId.
			lines.add(new StringBuffer().append(record.digest).append(StringDecoder.decode("")).append(record.path).append(StringDecoder.decode("")).append(record.ruleId).append(StringDecoder.decode("")).append(record.status).append(StringDecoder.decode("")).append(record.extra).append(StringDecoder.decode("")).append(record.scanTime).append(StringDecoder.decode("")).append(record.fileName).append(StringDecoder.decode("")).append(record.size).append(StringDecoder.decode("")).append(record.lastModified).append(StringDecoder.decode("")).append(record.category).append(StringDecoder.decode("")).append(record.groupId).toString());
		}
		UriFile file = new UriFile(context.getFilesDir().getAbsolutePath(), getRecordFileName(categoryId));
		String path = file.getAbsolutePath();
		FileUtils2.writeLines(path, lines);
	}

	private boolean containsString(List<String> list, String name) {
		if (list == null || list.size() == 0) return false;
		boolean result = false;
		for (String s : list) {
			if (s.equals(name)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * With a directory that ends in the decoded suffix, each cached long directory name is joined
	 * directly, with no separator, and then the pattern is appended. Otherwise up to 2000 entries
	 * of the directory are listed and each non-file entry is joined with the pattern. Either way
	 * only paths that exist are returned.
	 */
	private List<String> findFiles(String UserDirectory, String pattern) {
		List<String> result = new ArrayList<String>(3);
		if (UserDirectory.endsWith(StringDecoder.decode(""))) {
			// Returns an empty list when collectFileNames has not run yet.
			if (cachedFileNames == null) return result;
			for (String name : cachedFileNames) {
				StringBuffer path = new StringBuffer().append(UserDirectory).append(name).append(pattern);
				File f = new UriFile(path.toString());
				if (f.exists()) {
					result.add(f.getAbsolutePath());
				}
			}
		} else {
			List<FileEntry> entries = FileListLoader.loadFileList(UserDirectory, 2000);
			if (entries == null) return result;
			for (FileEntry entry : entries) {
				if (!entry.isFile()) {
					StringBuffer path = new StringBuffer().append(UserDirectory).append(File.separator).append(entry.name).append(File.separator).append(pattern);
					File f = new UriFile(path.toString());
					if (f.exists()) {
						result.add(f.getPath());
					}
				}
			}
		}
		return result;
	}

	private List<FileRecord> loadRecords(int categoryId) {
		List<FileRecord> result = new ArrayList<FileRecord>();
		StringBuffer path = new StringBuffer()
				.append(context.getFilesDir().getAbsolutePath())
				.append(File.separator)
				.append(getRecordFileName(categoryId));
		List<String> lines = FileUtils2.readLines(path.toString());
		if (lines.size() == 0) return result;
		// Record ids restart for each category load, so records in different buckets can share an
		// id.
		resetSequence();

		for (String line : lines) {
			try {
				if (!TextUtils.isEmpty(line)) {
					String[] tokens = line.split(StringDecoder.decode(""));
					// Token 9 is also read, and a parse error on any field drops only that line.
					if (tokens != null && tokens.length >= 9) {
						FileRecord record = new FileRecord();
						record.recordId = nextSequence();
						record.digest = tokens[0];
						record.path = tokens[1];
						record.ruleId = Integer.parseInt(tokens[2]);
						record.status = Integer.parseInt(tokens[3]);
						record.extra = Integer.parseInt(tokens[4]);
						record.scanTime = Long.parseLong(tokens[5]);
						record.fileName = tokens[6];
						record.size = Long.parseLong(tokens[7]);
						record.lastModified = Long.parseLong(tokens[8]);
						record.category = Integer.parseInt(tokens[9]);
						// groupId comes from the file's category id, not from the stored last
						// field.
						record.groupId = categoryId;
						result.add(record);
					}
				}
			} catch (Exception ignored) {
			}
		}

		return result;
	}

	/**
	 * A breadth-first walk starting from the directory. It polls at most 2000 directories and
	 * lists up to 10000 entries in each. New matching files become records with a digest, and
	 * files already known are only marked matched. File names are lower-cased before matching but
	 * patterns are not, so only lower-case patterns can match.
	 */
	private boolean scanDirectory(String directory, RuleGroup config, boolean recursive, List<FileRecord> records) {
		boolean result = false;
		LinkedList<String> queue = new LinkedList<String>();
		queue.offer(directory);

		int folderCount = 0;
		while (!queue.isEmpty()) {
			++folderCount;
			// The counter goes up before each poll, so the walk stops when it reaches the 2001st
			// directory.
			if (folderCount > 2000) break;
			if (isCancelled()) break;

			String currentDir = queue.poll();
			List<FileEntry> batch = FileListLoader.loadFileListWithSize(currentDir, 10000, new long[]{0});
			if (batch == null || batch.size() <= 0) continue;

			for (FileEntry entry : batch) {
				if (StringDecoder.decode("").equals(entry.name)) continue;
				if (isCancelled()) break;

				if (entry.isDirectory()) {
					// With recursive false, subdirectories are skipped and only the starting
					// directory is read.
					if (recursive) {
						String subPath = currentDir + File.separator + entry.name;
						queue.offer(subPath);
					}
					continue;
				}

				boolean matched = false;
				String fileName = "";
				if (config.type == 1) {
					fileName = entry.name.toLowerCase();
					if (config.patterns != null) {
						for (PathRule pattern : config.patterns) {
							matched = pattern.isPrefix
									? fileName.startsWith(pattern.pattern)
									: fileName.endsWith(pattern.pattern);
							if (matched) break;
						}
					} else {
						matched = false;
					}
				}
				if (!matched) continue;

				String filePath = currentDir + File.separator + entry.name;
				if (markFound(filePath, entry, records)) {
					// Known files skip the costly digest step below.
					continue;
				}

				FileRecord record = new FileRecord();
				record.recordId = nextSequence();
				record.path = filePath;
				// The file is hashed only the first time it is seen.
				record.digest = HashUtils.digestFile(filePath, true);
				record.ruleId = config.type;
				record.status = 0;
				record.extra = 0;
				// A scanTime of 0 makes shouldRescan true, so uploadFindings reports the new file.
				record.scanTime = 0;
				record.size = entry.size;
				record.lastModified = entry.lastModified;
				record.fileName = getLastSegment(entry.name);
				record.category = config.id;
				record.matched = true;
				// groupId holds the rule's priority, which uploadFindings sends to the server.
				record.groupId = config.priority;
				records.add(record);
				result = true;

				// Outside a background refresh, stop early once the time limit is used up.
				if (!refreshing && isTimeLimitExceeded()) {
					// Returning at once leaves the queued directories unvisited; timedOut then
					// keeps scanMatchingFiles from pruning records.
					timedOut = true;
					return true;
				}
			}
		}

		return result;
	}

	/**
	 * Fills the device and version fields sent with each findings report; uploadFindings adds the
	 * scene tag and signature fields.
	 */
	private ConfigBundle buildReport() {
		ConfigBundle report = new ConfigBundle();
		report.firstText = String.valueOf(AppConfig.getVersion(context));
		byte[] key = DeviceInfo.getDeviceKey(context);
		report.secondText = SdkUtils.encodeToString(key);
		report.thirdText = StringDecoder.decode("");
		report.fourthText = DeviceInfo.getManufacturer();
		report.fifthText = DeviceInfo.getModel();
		report.sixthText = DeviceInfo.getOsVersion();
		report.seventhText = "";
		report.eighthText = DeviceInfo.getDeviceId(context);
		report.ninthText = StringDecoder.decode("");
		report.count = DeviceInfo.getVersionCode();
		report.tenthText = StringDecoder.decode("");
		return report;
	}

	private String getCacheKey(int categoryId) {
		// Category 1 uses a bare decoded key, and any other id appends the id to a decoded prefix;
		// getRecordFileName follows the same rule.
		String result = categoryId == 1 ? StringDecoder.decode("") : new StringBuilder().append(StringDecoder.decode("")).append(categoryId).toString();
		return result;
	}

	private String getRecordFileName(int categoryId) {
		String result = categoryId == 1 ? StringDecoder.decode("") : new StringBuilder().append(StringDecoder.decode("")).append(categoryId).toString();
		return result;
	}

	/**
	 * The cache is addressed by both the instance's sceneId field and the scene id given here.
	 */
	public List<AiClearCategory> loadCachedCategories(int sceneId) {
		List<AiClearCategory> result = new CategoryCache(this.context, this.sceneId, String.valueOf(sceneId)).loadCategories();
		if (result == null) {
			result = null;
		}
		return result;
	}

	/**
	 * The main entry point. It notifies the listener, may answer from the cache, runs a priming
	 * pass on the first call for a key, then runs the timed pass and reports the result. It may
	 * also start the background refresh.
	 */
	public List<AiClearCategory> scanCategories(final int[] categoryIds) {
		Logger2.log(1, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		if (this.listener != null) {
			this.listener.onStart();
		}

		resetCancelled();
		// The first requested id picks the cache key, so calls for [2, 3] and [2] share the same
		// key and the same 24-hour window.
		int sceneId = 1;
		if (categoryIds != null && categoryIds.length != 0) {
			sceneId = categoryIds[0];
		}

		if (this.useCache) {
			List<AiClearCategory> cachedCategories = loadCachedCategories(sceneId);
			if (cachedCategories != null) {
				return cachedCategories;
			}
		}

		final String cacheKey = getCacheKey(sceneId);
		// On the first run for this key, run one extra scan before the timed one.
		if (PrefsStore.getInstance().getLong(this.context, cacheKey, -1) == -1) {
			scanCategoriesByKey(categoryIds, cacheKey);
			PrefsStore.getInstance().putLong(this.context, cacheKey, 0);
		}

		// Both fields are reset right before the timed pass so the limit is measured from here.
		lastScanTime = System.currentTimeMillis();
		timedOut = false;
		List<AiClearCategory> result = scanCategoriesByKey(categoryIds, cacheKey);
		if (this.useCache) {
			new CategoryCache(this.context, this.sceneId, String.valueOf(sceneId)).saveCategories(result);
		}

		if (this.listener != null) {
			this.listener.o0ooO0oO(this.timedOut ? 2 : 1, result);
		}

		// The refresh runs only when a limit is set, a listener exists, the pass timed out and
		// nothing was cancelled. It reuses the same ids and key, and refreshing forces a full
		// rescan with no time limit.
		if (this.timeLimitMs > 0 && this.listener != null && this.timedOut && !isCancelled()) {
			new Thread(StringDecoder.decode("")) {
				public void run() {
					try {
						refreshing = true;
						List<AiClearCategory> result = scanCategoriesByKey(categoryIds, cacheKey);
						listener.o0ooO0oO(isCancelled() ? 2 : 1, result);

						if (isCancelled()) {
							// Setting the key to 0 after a cancel makes the next call rescan,
							// because 0 is always older than 24 hours.
							PrefsStore.getInstance().putLong(context, cacheKey, 0);
						}
						timedOut = false;
						refreshing = false;
					} catch (Throwable e) {
						SdkConfig2.reportError(2, -1, 1, e);
					}
				}
			}.start();
		}

		if (isCancelled()) {
			PrefsStore.getInstance().putLong(this.context, cacheKey, 0);
		}
		return result;
	}

	public void resetCancelled() {
		cancelled = false;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * A timeout of zero or less turns the limit off.
	 */
	public void configure(long timeoutMillis, com.qihoo.cleandroid.sdk.i.aiclear.O0000O00 listener) {
		timeLimitMs = timeoutMillis;
		this.listener = listener;
	}

	/**
	 * Only sets the flag; running loops stop at their next isCancelled check.
	 */
	public void cancel() {
		cancelled = true;
	}

	@SuppressWarnings("unchecked")
	public List<AiClearCategory> scanCategoriesByKey(int[] categoryIds, String cacheKey) {
		EventCache.getInstance().put(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		Tracker.record(this.context, Tracker.Keys.Scan.AI_CLEAR);
		long startTime = System.currentTimeMillis();
		CoreServiceHolder.initialize(this.context);
		List<AiClearCategory> categories = new ArrayList<AiClearCategory>();
		ScanConfig config = loadScanConfig();

		long lastModified = PrefsStore.getInstance().getLong(this.context, cacheKey, 0);
		// A rescan happens when refreshing or when the key's stamp is older than 86400000 ms (24
		// hours); a stamp of 0 always qualifies.
		boolean rescan = this.refreshing || Math.abs(System.currentTimeMillis() - lastModified) > 86400000;
		int version = AppConfig.getVersion(this.context);
		// Version 0 accepts any network, and other versions need Wi-Fi. Without it no scan or
		// upload happens and the saved records are used as they are.
		boolean networkAvailable = version == 0 ? DeviceInfo.isNetworkAvailable(this.context) : DeviceInfo.hasWifi(this.context);
		List<AiClearEngine.CategoryBucket> buckets = new ArrayList<CategoryBucket>();

		// Category ids are the rule priorities from the config; HashMap order is unspecified, so
		// the result order is too.
		for (Integer categoryId : config.categories.keySet()) {
			int id = categoryId;
			boolean shouldScan;
			// A null or empty id array scans every category in the config.
			if (categoryIds != null && categoryIds.length > 0) {
				shouldScan = false;
				for (int requested : categoryIds) {
					if (requested == id) {
						shouldScan = true;
						break;
					}
				}
			} else {
				shouldScan = true;
			}

			if (!shouldScan) continue;
			long scanStartTime = System.currentTimeMillis();
			List<RuleGroup> ruleGroups = config.categories.get(id);
			AiClearCategory category = new AiClearCategory();
			category.o0oo00oO = 1;
			category.oOo0o00 = id;
			categories.add(category);

			CategoryBucket bucket = new CategoryBucket();
			bucket.categoryId = id;
			bucket.category = category;
			bucket.configs = ruleGroups;
			buckets.add(bucket);

			scanCategory(networkAvailable, rescan, bucket, cacheKey);
			long scanEndTime = System.currentTimeMillis();
			EventCache.getInstance().put(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(id).toString(), String.valueOf(scanEndTime - scanStartTime));
		}

		if (networkAvailable && rescan) {
			uploadFindings(config.version, buckets, version);

			// The record upload starts only outside the refresh, so each timed scan sends it at
			// most once.
			if (!this.refreshing) {
				new Thread(StringDecoder.decode("")) {
					public void run() {
						try {
							uploadRecords();
						} catch (Throwable e) {
							SdkConfig2.reportError(2, -1, 1, e);
						}
					}
				}.start();
			}
		}

		for (Iterator<CategoryBucket> bucketIterator = buckets.iterator(); bucketIterator.hasNext(); ) {
			CategoryBucket bucket = bucketIterator.next();

			for (int i = 0; i < bucket.records.size(); i++) {
				FileRecord record = bucket.records.get(i);
				if (isCancelled()) break;
				// Only records the server flagged (status 1) with extra not equal to 1, and whose
				// files still exist, become results.
				if (record.status != 1 || record.extra == 1) continue;
				File file = new UriFile(record.path);
				if (!file.exists()) continue;

				AiClearInfo info = new AiClearInfo();
				info.oOo0o00 = 1;
				info.o0oooOoO = record.path;
				info.oO0Ooo = record.lastModified;
				info.oo0oO0 = record.size;
				info.o0oo00oO = record.digest;
				info.o0OOOOoO = bucket.categoryId;
				bucket.category.oo0oO0 += info.oo0oO0;
				bucket.category.o0Oo++;
				bucket.category.o0OOOOoO.add(info);
			}

			if (bucket.category != null && bucket.category.o0OOOOoO.size() > 0) {
				// The raw Comparator casts to AiClearInfo and sorts by the value copied from
				// record.size, largest first; this is why the method suppresses unchecked
				// warnings.
				Collections.sort(bucket.category.o0OOOOoO, new Comparator() {
					public int compare(Object o1, Object o2) {
						return compareInfo((AiClearInfo) o1, (AiClearInfo) o2);
					}

					public int compareInfo(AiClearInfo o1, AiClearInfo o2) {
						if (o1.oo0oO0 > o2.oo0oO0) return -1;
						if (o1.oo0oO0 < o2.oo0oO0) return 1;
						return 0;
					}
				});
			}
		}

		for (AiClearCategory category : categories) {
			EventCache.getInstance().put(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(category.oOo0o00).toString(), category.oo0oO0 + StringDecoder.decode("") + category.o0Oo);
		}

		long endTime = System.currentTimeMillis();
		EventCache.getInstance().put(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(endTime - startTime));
		EventCache.getInstance().flushKey(StringDecoder.decode(""));
		return categories;
	}

	/**
	 * Reads lines from a decoded file in the files directory, removes duplicates, then serializes,
	 * encrypts and sends them. The file is deleted only on HTTP 200, so the same lines are sent
	 * again on every call until one succeeds. An empty or missing file sends nothing.
	 */
	public void uploadRecords() {
		String filesDir = this.context.getFilesDir().getAbsolutePath();
		StringBuffer recordPath = new StringBuffer().append(filesDir).append(File.separator).append(StringDecoder.decode(""));
		List<String> lines = FileUtils2.readLines(recordPath.toString());
		if (lines.size() == 0) return;

		ConfigDetail request = new ConfigDetail();
		request.firstValue = String.valueOf(AppConfig.getVersion(this.context));
		request.secondValue = SdkUtils.encodeToString(DeviceInfo.getDeviceKey(this.context));
		request.thirdValue = StringDecoder.decode("");
		request.fourthValue = DeviceInfo.getManufacturer();
		request.fifthValue = DeviceInfo.getModel();
		request.sixthValue = DeviceInfo.getOsVersion();
		request.seventhValue = "";
		request.eighthValue = "";
		request.ninthValue = StringDecoder.decode("");

		for (String line : lines) {
			// containsString is a linear search, so removing duplicates costs quadratic time in
			// the number of lines.
			if (!containsString(request.values, line)) {
				request.values.add(line);
			}
		}

		byte[] requestData = StreamUtil.readBytes(request);
		String fileName = getPayloadFileName(3);
		Logger2.logRequest(1, StringDecoder.decode(""), fileName, StringDecoder.decode(""), StringDecoder.decode(""));
		byte[] encrypted = encryptPayload(requestData);
		// The RSA-wrapped session key goes with the request so the server can decrypt the payload.
		NetRequester.ResponseResult response = NetRequester.requestAndReport(4, fileName, this.context, encrypted, 5000, getCryptoKey().keyBase64);
		Logger2.logRequest(1, StringDecoder.decode(""), fileName, StringDecoder.decode(""), StringDecoder.decode(""));
		EventCache.getInstance().put(StringDecoder.decode(""), StringDecoder.decode(""), response.errorCode + StringDecoder.decode("") + response.status);
		EventCache.getInstance().flushKey(StringDecoder.decode(""));

		if (response.status == 200) {
			File file = new UriFile(recordPath.toString());
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Builds one report of matched records that shouldRescan allows, with one entry per digest,
	 * sends it, and applies the reply. The reply's names list may be saved through saveRecordList,
	 * and its tags mark matching digests with status 1 and rewrite those buckets. The time is in
	 * seconds, matching what shouldRescan compares.
	 */
	public void uploadFindings(String sceneTag, List<CategoryBucket> buckets, int version) {
		ConfigBundle report = buildReport();
		report.tenthText = TextUtils.isEmpty(sceneTag) ? "" : sceneTag;
		String seed = SdkConfig2.getChannel() + StringDecoder.decode("");
		String signature = SignatureChecker.getSignatureHash(context);
		report.eleventhText = new StringBuilder().append(seed).append(signature).toString();
		long now = System.currentTimeMillis() / 1000L;

		for (CategoryBucket bucket : buckets) {
			for (FileRecord record : bucket.records) {
				if (!shouldRescan(now, record, bucket.configs) || !record.matched) continue;
				if (containsName(report.entries, record.digest)) continue;
				ConfigEntry finding = new ConfigEntry();
				finding.keyName = record.digest;
				finding.keyValue = record.fileName;
				finding.startTime = record.lastModified;
				finding.endTime = record.size;
				finding.hostName = String.valueOf(record.ruleId);
				finding.userAgent = String.valueOf(record.groupId);
				finding.referrer = getLastSegment(record.path);
				finding.pathName = "";
				report.entries.add(finding);
				// The new scanTime stays in memory; it reaches disk only if saveRecords later runs
				// for this bucket.
				record.scanTime = now;
			}
		}

		Logger2.log(1, StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(report.entries.size()).toString(), StringDecoder.decode(""));
		// Nothing is sent when there are no entries and a version is known; with an empty version,
		// even an empty report is sent.
		if (report.entries.size() == 0 && !TextUtils.isEmpty(report.tenthText)) return;

		byte[] requestData = StreamUtil.readBytes(report);
		String fileName = getPayloadFileName(1);
		Logger2.logRequest(1, StringDecoder.decode(""), fileName, StringDecoder.decode(""), StringDecoder.decode(""));
		byte[] encrypted = encryptPayload(requestData);
		NetRequester.ResponseResult response = NetRequester.requestAndReport(4, fileName, this.context, encrypted, -1, getCryptoKey().keyBase64);
		Logger2.logRequest(1, StringDecoder.decode(""), fileName, StringDecoder.decode(""), StringDecoder.decode(""));
		Logger2.log(1, StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(response.status).toString(), StringDecoder.decode(""));
		EventCache.getInstance().put(StringDecoder.decode(""), StringDecoder.decode(""), response.errorCode + StringDecoder.decode("") + response.status);
		EventCache.getInstance().flushKey(StringDecoder.decode(""));
		if (response.status == 200 && response.data != null) {
			ConfigStringLists responseMsg = new ConfigStringLists();
			response.data = decryptPayload(response.data);
			// A reply that fails to decrypt is ignored and leaves records unchanged.
			if (response.data == null) return;
			StreamUtil.readBuffer(responseMsg, response.data, 0, response.data.length);
			Logger2.log(1, StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(responseMsg.names.size()).append(StringDecoder.decode("")).append(responseMsg.tags.size()).toString(), StringDecoder.decode(""));
			// The names are saved only when the reply's title differs from the current version.
			// For example, title "v2" against version "v1" writes the list with a first line of a
			// decoded prefix followed by "v2".
			if (responseMsg.names.size() > 0 && !TextUtils.isEmpty(responseMsg.title) && !responseMsg.title.equals(report.tenthText)) {
				responseMsg.names.add(0, new StringBuilder().append(StringDecoder.decode("")).append(responseMsg.title).toString());
				saveRecordList(responseMsg.names);
			}

			if (responseMsg.tags.size() > 0) {
				for (CategoryBucket bucket : buckets) {
					boolean changed = false;
					for (FileRecord record : bucket.records) {
						for (String name : responseMsg.tags) {
							// Flagged records get status 1, so they appear in results and are no
							// longer reported.
							if (record.digest.equals(name)) {
								record.status = 1;
								changed = true;
							}
						}
					}

					if (changed) {
						saveRecords(bucket.categoryId, bucket.records);
					}
				}
			}
		}
	}

	/**
	 * Holds the AES session key and its RSA-encrypted Base64 form, which is sent with each
	 * request.
	 */
	static class CryptoKey {
		public byte[] keyBytes = null;
		public String keyBase64 = "";

		private CryptoKey() {
		}
	}

	/**
	 * Ties one category's result object to its records and rule groups during a single
	 * scanCategoriesByKey call.
	 */
	static class CategoryBucket {
		public AiClearCategory category;
		public int categoryId;
		public List<FileRecord> records = new ArrayList<FileRecord>();
		public List<RuleGroup> configs;

		private CategoryBucket() {
		}
	}

	/**
	 * One row of a category record file; matched is not saved and only shows whether the current
	 * pass saw the file.
	 */
	public static class FileRecord {
		public int recordId;
		public int ruleId;
		public int status;
		public int extra;
		public int category;
		public int groupId;
		public String path;
		public String fileName;
		public String digest;
		public long size;
		public long lastModified;
		public long scanTime;
		public boolean matched;
	}

	/**
	 * One config line; type selects the matcher (1 is the only kind scanned), and priority is the
	 * category the rule belongs to.
	 */
	public static class RuleGroup {
		public int id;
		public int type;
		public String dirName;
		public String folder;
		public String fileMatch;
		public List<PathRule> patterns;
		public long minSize;
		public int priority;
	}

	/**
	 * One name pattern, matched by prefix when isPrefix is true and by suffix otherwise.
	 */
	public static class PathRule {
		public String pattern;
		public boolean isPrefix;
	}

	public static class ScanConfig {
		/**
		 * Keyed by rule priority, which serves as the category id.
		 */
		public Map<Integer, List<RuleGroup>> categories = new HashMap<Integer, List<RuleGroup>>();
		public String version;
	}
}
