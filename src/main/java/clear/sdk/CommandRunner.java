package clear.sdk;

import android.content.Context;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs shell commands with root rights: available only when the SDK is set to rooted mode. The
 * command lines are written to the shell's input, and the shell gets the time-out to finish.
 */
public class CommandRunner {
    public boolean isAvailable() {
        return SdkConfig2.rooted;
    }

    public boolean run(Context context, String shell, List<String> commands, long timeoutMillis) {
        Process process = null;
        try {
            process = new ProcessBuilder(shell).redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                for (String command : commands) {
                    in.write((command + "\n").getBytes());
                }
                in.write("exit\n".getBytes());
            }
            return process.waitFor(timeoutMillis, TimeUnit.MILLISECONDS) && process.exitValue() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
