// Stand-in for io.microshow.rxffmpeg.RxFFmpegInvoke (RxFFmpeg, an Android build of FFmpeg that no
// registry here serves): only the members the app calls. Each command runs the machine's ffmpeg
// program (Debian's /usr/bin/ffmpeg, found on PATH) with the app's own command line, in a separate
// process; progress comes from the "Duration:" and "time=" lines that ffmpeg prints.
package io.microshow.rxffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs ffmpeg command lines, synchronously or as a Flowable, and stops them on exit(). */
public class RxFFmpegInvoke {

    /** Outcome callbacks of a synchronous run; the app passes none. */
    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static final String TAG = "RxFFmpegInvoke";
    private static final String PROGRAM = "ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private final Set<Run> running = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Runs the command on the calling thread; returns ffmpeg's exit code (-1 if it cannot start). */
    public int runCommand(String[] command, IFFmpegListener listener) {
        return new Run(command).execute(event -> {
            if (listener == null) {
                return;
            }
            switch (event.state) {
                case RxFFmpegProgress.STATE_FINISH:
                    listener.onFinish();
                    break;
                case RxFFmpegProgress.STATE_CANCEL:
                    listener.onCancel();
                    break;
                case RxFFmpegProgress.STATE_ERROR:
                    listener.onError(event.message);
                    break;
                default:
                    listener.onProgress(event.progress, event.progressTime);
                    break;
            }
        });
    }

    /**
     * Runs the command on an io thread and delivers its progress and outcome on the main thread.
     * Disposing the subscription stops the process.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            Run run = new Run(command);
            emitter.setCancellable(run::cancel);
            run.execute(emitter::onNext);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Stops every running command; each reports cancel. */
    public void exit() {
        List<Run> runs;
        synchronized (running) {
            runs = new ArrayList<>(running);
        }
        for (Run run : runs) {
            run.cancel();
        }
    }

    private interface Sink {
        void accept(RxFFmpegProgress event);
    }

    /** One ffmpeg process. */
    private final class Run {
        private final List<String> arguments = new ArrayList<>();
        private volatile Process process;
        private volatile boolean cancelled;

        Run(String[] command) {
            arguments.add(PROGRAM);
            // never wait at an "overwrite?" prompt: ffmpeg answers it from stdin
            arguments.add("-nostdin");
            for (int i = 0; i < command.length; i++) {
                if (i == 0 && PROGRAM.equals(command[0])) {
                    continue;
                }
                arguments.add(command[i]);
            }
        }

        void cancel() {
            cancelled = true;
            Process p = process;
            if (p != null) {
                p.destroy();
            }
        }

        int execute(Sink sink) {
            if (debug) {
                Log.d(TAG, "run: " + arguments);
            }
            List<Long> inputDurations = new ArrayList<>();
            List<String> lastLines = new ArrayList<>();
            int lastProgress = -1;
            int exitCode;
            running.add(this);
            try {
                // Unlike RxFFmpeg, which runs its bundled FFmpeg build inside the app's process
                // through native code, this stub starts a separate ffmpeg process found on PATH.
                // On a machine without ffmpeg, the run therefore ends in the IOException branch,
                // with exit code -1 and an error event.
                ProcessBuilder builder = new ProcessBuilder(arguments).redirectErrorStream(true);
                process = builder.start();
                if (cancelled) {
                    process.destroy();
                }
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (debug) {
                            Log.d(TAG, line);
                        }
                        lastLines.add(line);
                        if (lastLines.size() > 5) {
                            lastLines.remove(0);
                        }
                        Matcher duration = DURATION.matcher(line);
                        if (duration.find()) {
                            inputDurations.add(millis(duration));
                        }
                        Matcher time = TIME.matcher(line);
                        if (time.find()) {
                            long done = millis(time);
                            long total = totalMillis(inputDurations);
                            int progress = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                sink.accept(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, progress, done, null));
                            }
                        }
                    }
                }
                exitCode = process.waitFor();
            } catch (IOException e) {
                exitCode = -1;
                if (!cancelled) {
                    running.remove(this);
                    sink.accept(new RxFFmpegProgress(RxFFmpegProgress.STATE_ERROR, 0, 0,
                            "ffmpeg cannot run: " + e.getMessage()));
                    return exitCode;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                cancel();
                exitCode = -1;
            } finally {
                running.remove(this);
            }
            if (cancelled) {
                sink.accept(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, Math.max(lastProgress, 0), 0, null));
            } else if (exitCode == 0) {
                if (lastProgress < 100) {
                    sink.accept(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, 100, 0, null));
                }
                sink.accept(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, 0, null));
            } else {
                sink.accept(new RxFFmpegProgress(RxFFmpegProgress.STATE_ERROR, Math.max(lastProgress, 0), 0,
                        "ffmpeg exit " + exitCode + ": " + String.join("\n", lastLines)));
            }
            return exitCode;
        }

        /** The length of the output: "-t" when given, the sum of the inputs for concat, else the longest input. */
        private long totalMillis(List<Long> inputDurations) {
            int t = arguments.indexOf("-t");
            if (t >= 0 && t + 1 < arguments.size()) {
                try {
                    return (long) (Double.parseDouble(arguments.get(t + 1)) * 1000);
                } catch (NumberFormatException ignored) {
                    // not plain seconds: fall back to the inputs
                }
            }
            boolean concat = false;
            for (String argument : arguments) {
                concat |= argument.contains("concat");
            }
            long total = 0;
            for (long d : inputDurations) {
                total = concat ? total + d : Math.max(total, d);
            }
            return total;
        }
    }

    private static long millis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }
}
