package dex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parts of androidx.multidex.MultiDex that BaseApplication.onCreate names, where its install
 * step is written out: the set of installed APKs, whether the VM loads secondary dex files itself
 * (ART, VM version 2.1 and later), and the install, which is MultiDex.install.
 */
public final class DexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();

    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    public static void install(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
        if (!matcher.matches()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }
}
