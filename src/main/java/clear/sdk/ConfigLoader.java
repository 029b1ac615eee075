/*
 * Reads a packaged resource, decrypts it with an identifier derived from the Context, and parses
 * its lines into four sectioned tables: two name-to-integer maps and two lists of lowercased
 * names. The constructor calls loadConfig before it creates the optional helper and the package
 * manager, so the tables are filled, or left null, first. Parsing works line by line: a line that
 * starts with a decoded prefix opens a section, and the lines after it go into that section's
 * table until the next header. Exceptions raised during decryption and parsing are caught and
 * dropped, which can leave tables partly filled or null.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ConfigLoader {
    private ArrayList<String> allowedNames;
    private ArrayList<String> blockedNames;
    private final Context context;
    private final String marker;
    private HashMap<String, Integer> minVersions;
    private SdkHelper helper;
    private PackageManager packageManager;
    private HashMap<String, Integer> versionCodes;

    public ConfigLoader(Context context) {
        this.marker = StringDecoder.decode("");
        this.helper = null;
        this.context = context;
        // The tables stay null if the resource is missing, cannot be decrypted or has no usable
        // lines.
        this.loadConfig();
        // The helper is created only when AppConfig reports enabled; otherwise it stays null.
        if (AppConfig.isEnabled()) {
            this.helper = SdkHelper.create(this.context);
        }
        this.packageManager = this.context.getPackageManager();
    }

    private void loadConfig() {
        // A null stream, meaning the resource was not found, skips loading entirely and leaves all
        // four tables null.
        InputStream stream = ResourceLoader.openResource(this.context, StringDecoder.decode(""));
        if (stream != null) {
            try {
                // The variable is reassigned to the decrypted stream, so the finally block closes
                // that stream; a null result skips reading.
                stream = SdkUtils2.decryptStream(stream, SdkUtils2.getIdentifier(this.context));
                if (stream != null) {
                    // Lines come back with comment lines already skipped, and parseLines sorts
                    // them into the tables.
                    List<String> configLines = SdkUtils.readLinesSkipComments(new InputStreamReader(stream));
                    this.parseLines(configLines);
                }
            } catch (Exception e) {
            } finally {
                // Close errors are ignored so they cannot replace the outcome of the read.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }
    }

    /**
     * Walks the lines in order and treats the most recent header as the current section; lines
     * before any header, or under a header that matches none of the four names, are dropped.
     */
    private void parseLines(List<String> lines) {
        if (lines != null && !lines.isEmpty()) {
            String currentSection = null;
            for (String line : lines) {
                // Each line has its own try, so one bad line, such as a non-numeric value in a map
                // section, is skipped and parsing continues with the next.
                try {
                    if (!TextUtils.isEmpty(line)) {
                        // A header line is stored whole, prefix included, and the branches below
                        // compare it with equals against decoded section names.
                        if (line.startsWith(StringDecoder.decode(""))) {
                            currentSection = line;
                        } else if (StringDecoder.decode("").equals(currentSection)) {
                            // A line with no separator splits into a single part and is skipped by
                            // the length check.
                            String[] parts = line.split(StringDecoder.decode(""));
                            if (parts != null && parts.length > 1) {
                                if (this.minVersions == null) {
                                    // Maps and lists are created lazily, so a section with no
                                    // entries leaves its field null rather than empty.
                                    this.minVersions = new HashMap<String, Integer>();
                                }
                                // Splitting "name<sep>42" gives ["name","42"] and stores name→42;
                                // fields after the second are ignored, and a repeated name
                                // overwrites the earlier value.
                                this.minVersions.put(parts[0], Integer.parseInt(parts[1]));
                            }
                        } else if (StringDecoder.decode("").equals(currentSection)) {
                            String[] parts = line.split(StringDecoder.decode(""));
                            if (parts != null && parts.length > 1) {
                                if (this.versionCodes == null) {
                                    this.versionCodes = new HashMap<String, Integer>();
                                }
                                this.versionCodes.put(parts[0], Integer.parseInt(parts[1]));
                            }
                        } else if (StringDecoder.decode("").equals(currentSection)) {
                            if (this.allowedNames == null) {
                                this.allowedNames = new ArrayList<String>();
                            }
                            // Names are lowercased with Locale.US so the stored form does not
                            // depend on the device locale; duplicates are kept.
                            this.allowedNames.add(line.toLowerCase(Locale.US));
                        } else if (StringDecoder.decode("").equals(currentSection)) {
                            if (this.blockedNames == null) {
                                this.blockedNames = new ArrayList<String>();
                            }
                            this.blockedNames.add(line.toLowerCase(Locale.US));
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
