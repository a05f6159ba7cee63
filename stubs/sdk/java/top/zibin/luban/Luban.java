/* Stand-in for the Luban image compressor, which no registry serves. It compresses nothing: get
 * returns the files it was given, in order. */
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private final List<File> files = new ArrayList<>();

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    public List<File> get() {
        return new ArrayList<>(files);
    }
}
