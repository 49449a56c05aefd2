/*
 * Stand-in for the app's backend (tests and local runs only): the media work. Speech is made by
 * Debian's espeak-ng (a voice per speaker; Chinese text takes the cmn voice) as WAV and turned into
 * MP3 by Debian's ffmpeg; background music tracks are generated once by ffmpeg's lavfi sources into
 * the state dir; durations come from ffprobe; captchas, covers and other pictures are drawn here.
 */
package stubserver;

import com.google.gson.JsonObject;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Media {
    private static final Pattern PAUSE = Pattern.compile("\\[(\\d+\\.?\\d*)秒]");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    Media(StubServer server) {
        this.server = server;
    }

    // ---------------------------------------------------------------- speech

    /** Synthesis settings taken from a request and the speaker. */
    static final class Voice {
        String voice;      // espeak-ng voice, e.g. "cmn+f3"
        int wordsPerMinute;
        int pitch;         // espeak-ng 0..99
        int amplitude;     // espeak-ng 0..200
        int sampleRate;
    }

    /**
     * Maps the app's settings to espeak-ng: speed -100..100 → 175·2^(speed/100) words a minute,
     * pitch -100..100 → 50 + pitch/2, volume 0..100 → amplitude 0..200; emotion adds the offsets
     * speakers.json gives it. Text with Chinese characters takes the cmn voice, other text the
     * speaker's own language.
     */
    static Voice voiceFor(JsonObject speaker, JsonObject emotion, String text, int speed, int pitch, int volume, String sampleRate) {
        if (emotion != null) {
            speed += emotion.has("speed") ? emotion.get("speed").getAsInt() : 0;
            pitch += emotion.has("pitch") ? emotion.get("pitch").getAsInt() : 0;
            volume += emotion.has("volume") ? emotion.get("volume").getAsInt() : 0;
        }
        Voice v = new Voice();
        String lang = hasChinese(text) ? "cmn" : str(speaker, "lang", "en-us");
        String variant = str(speaker, "variant", "");
        v.voice = variant.isEmpty() ? lang : lang + "+" + variant;
        v.wordsPerMinute = clamp((int) Math.round(175 * Math.pow(2, clamp(speed, -100, 100) / 100.0)), 80, 450);
        v.pitch = clamp(50 + clamp(pitch, -100, 100) / 2, 0, 99);
        v.amplitude = clamp(clamp(volume, 0, 100) * 2, 0, 200);
        v.sampleRate = sampleRate(sampleRate);
        return v;
    }

    static int sampleRate(String s) {
        String t = s == null ? "" : s.trim().toUpperCase();
        try {
            if (t.endsWith("K")) {
                return clamp((int) (Double.parseDouble(t.substring(0, t.length() - 1)) * 1000), 8000, 48000);
            }
            if (!t.isEmpty()) {
                return clamp(Integer.parseInt(t), 8000, 48000);
            }
        } catch (NumberFormatException e) {
            // falls through to the default
        }
        return 16000;
    }

    /** The MP3 of text in voice v (cached by all settings) under files/tts/. */
    Path speak(String text, Voice v) throws IOException, InterruptedException {
        String key = sha1(v.voice + "|" + v.wordsPerMinute + "|" + v.pitch + "|" + v.amplitude + "|" + v.sampleRate + "|" + text);
        Path mp3 = server.stateDir.resolve("files/tts/" + key + ".mp3");
        if (Files.exists(mp3)) {
            return mp3;
        }
        Files.createDirectories(mp3.getParent());
        Path txt = Files.createTempFile(mp3.getParent(), key, ".ssml");
        Path wav = Files.createTempFile(mp3.getParent(), key, ".wav");
        Path tmp = Files.createTempFile(mp3.getParent(), key, ".mp3");
        try {
            Files.write(txt, ("<speak>" + ssml(text) + "</speak>").getBytes(StandardCharsets.UTF_8));
            run("espeak-ng", "-v", v.voice, "-s", "" + v.wordsPerMinute, "-p", "" + v.pitch, "-a", "" + v.amplitude,
                    "-m", "-b", "1", "-f", txt.toString(), "-w", wav.toString());
            toMp3(wav, tmp, v.sampleRate);
            Files.move(tmp, mp3, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            Files.deleteIfExists(txt);
            Files.deleteIfExists(wav);
            Files.deleteIfExists(tmp);
        }
        return mp3;
    }

    /** Text as SSML for espeak-ng: markup characters escaped, "[0.5秒]" marks become breaks. */
    static String ssml(String text) {
        StringBuilder sb = new StringBuilder();
        Matcher m = PAUSE.matcher(text);
        int last = 0;
        while (m.find()) {
            sb.append(escape(text.substring(last, m.start())));
            long ms = Math.round(Double.parseDouble(m.group(1)) * 1000);
            sb.append("<break time=\"").append(Math.min(ms, 30000)).append("ms\"/>");
            last = m.end();
        }
        return sb.append(escape(text.substring(last))).toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void toMp3(Path wav, Path mp3, int sampleRate) throws IOException, InterruptedException {
        run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.toString(), "-ar", "" + sampleRate, "-ac", "1",
                "-codec:a", "libmp3lame", "-b:a", "48k", "-f", "mp3", mp3.toString());
    }

    // ---------------------------------------------------------------- music and durations

    /** A background track from its lavfi source, generated once into files/bgm/<id>.mp3. */
    synchronized Path track(String id, String lavfi, int seconds) throws IOException, InterruptedException {
        Path mp3 = server.stateDir.resolve("files/bgm/" + id.replaceAll("[^A-Za-z0-9_-]", "_") + ".mp3");
        if (!Files.exists(mp3)) {
            Files.createDirectories(mp3.getParent());
            Path tmp = Files.createTempFile(mp3.getParent(), "bgm", ".mp3");
            try {
                run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", lavfi, "-t", "" + seconds,
                        "-ac", "1", "-ar", "44100", "-codec:a", "libmp3lame", "-b:a", "64k", "-f", "mp3", tmp.toString());
                Files.move(tmp, mp3, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } finally {
                Files.deleteIfExists(tmp);
            }
        }
        return mp3;
    }

    /** Duration in milliseconds as ffprobe reads it; 0 when the file is no audio. */
    long durationMs(Path file) {
        try {
            String out = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                    "default=noprint_wrappers=1:nokey=1", file.toString()).trim();
            String last = out.substring(out.lastIndexOf('\n') + 1).trim();
            return last.isEmpty() || "N/A".equals(last) ? 0 : Math.round(Double.parseDouble(last) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Runs a program (no shell) and returns its standard output; fails on a non-zero exit. */
    private static String run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(120, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new IOException(command[0] + " timed out");
        }
        if (p.exitValue() != 0) {
            throw new IOException(command[0] + " exited " + p.exitValue() + ": " + out.trim());
        }
        return out;
    }

    // ---------------------------------------------------------------- pictures

    String captchaText() {
        char[] c = new char[4];
        for (int i = 0; i < c.length; i++) {
            c[i] = CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length()));
        }
        return new String(c);
    }

    /** A 120×40 PNG showing code with noise lines. */
    byte[] captcha(String code) throws IOException {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 248));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            Graphics2D gc = (Graphics2D) g.create();
            gc.translate(12 + i * 26, 30);
            gc.rotate((random.nextDouble() - 0.5) * 0.5);
            gc.setColor(new Color(20 + random.nextInt(100), 20 + random.nextInt(100), 60 + random.nextInt(120)));
            gc.drawString(String.valueOf(code.charAt(i)), 0, 0);
            gc.dispose();
        }
        g.dispose();
        return encode(img, "png");
    }

    /** A plain placeholder picture: a solid disc in a colour taken from the label, with its letters. */
    byte[] placeholder(String label, String format) throws IOException {
        int size = 200;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        int h = Math.abs(label.hashCode());
        g.setColor(Color.getHSBColor((h % 360) / 360f, 0.55f, 0.75f));
        g.fillOval(10, 10, size - 20, size - 20);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(4));
        g.drawOval(18, 18, size - 36, size - 36);
        String letters = label.replaceAll("[^A-Za-z0-9]", "");
        letters = (letters.isEmpty() ? "?" : letters.substring(0, Math.min(2, letters.length()))).toUpperCase();
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        FontMetrics fm = g.getFontMetrics();
        g.drawString(letters, (size - fm.stringWidth(letters)) / 2, (size + fm.getAscent() - fm.getDescent()) / 2);
        g.dispose();
        return encode(img, format);
    }

    private static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg".equals(format) || "jpeg".equals(format) ? "jpg" : "png", out);
        return out.toByteArray();
    }

    /** The update package stand-in: a small zip naming the version (there is no newer app build). */
    byte[] updatePackage(String versionName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Update package stand-in of the backend stand-in, version " + versionName + ".\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    static boolean hasChinese(String text) {
        return text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    static String str(JsonObject o, String key, String fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static List<String> lines(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                out.add(line);
            }
        }
        return out;
    }
}
