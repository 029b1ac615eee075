package zenletra;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Runs a shell command and collects its output. */
public final class ShellUtils {
    public static final String LINE_SPLIT = "\n";

    private ShellUtils() {
    }

    public static final class Result {
        public int exitCode = -1;
        public String output;
    }

    public static Result execute(String command) {
        Result result = new Result();
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            result.exitCode = process.waitFor();
            result.output = out.toString();
        } catch (Exception e) {
            result.exitCode = -1;
        }
        return result;
    }
}
