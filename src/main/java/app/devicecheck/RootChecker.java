/*
 * Reports whether the device looks rooted by combining three independent probes: a substring test
 * on Build.TAGS, an existence test on a fixed list of ten filesystem paths, and a test that a
 * command started with Runtime.exec prints at least one line. Every string comes from
 * Application.EzEtbCCx on each call, and the probes share no state, so each public method can also
 * be called on its own.
 */
package app.devicecheck;

import android.os.Build;

import com.garvatro.threeds.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import sdk.internal.core.domain.device.RootDetector;

import kotlin.collections.CollectionsKt;

public final class RootChecker implements RootDetector {

    @Override
    public boolean isRooted() {
        // The || operators run left to right, so the path checks run only when the tag check
        // fails, and the process is started only when both earlier checks fail.
        return hasTestKeys() || hasRootFiles() || hasSuBinary();
    }

    public final boolean hasTestKeys() {
        // A null Build.TAGS gives false instead of a NullPointerException.
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains(
                Application.EzEtbCCx(""));
    }

    public final boolean hasSuBinary() {
        boolean found = false;
        Process process = null;
        // Any Throwable from starting the command or reading its output is caught and leaves found
        // false; when the process never started there is nothing to destroy, so the catch returns
        // early.
        try {
            process = Runtime.getRuntime()
                    .exec(new String[]{Application.EzEtbCCx(""),
                    Application.EzEtbCCx("")});
            // any output line means the command was found
            if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                found = true;
            }
        } catch (Throwable e) {
            if (process == null) {
                return found;
            }
        }
        // Reached both after a normal read and after a failed read on a started process, so the
        // child process is destroyed on both paths.
        process.destroy();
        return found;
    }

    public final boolean hasRootFiles() {
        List<String> paths = CollectionsKt.listOf(new String[]{Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx(""),
                Application.EzEtbCCx("")});
        // The loop stops at the first existing path, so the order of the list changes only how
        // many checks run, not the result.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
