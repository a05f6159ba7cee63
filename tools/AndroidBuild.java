// Build helper for a Maven-only Android build (no Android SDK, no Gradle).
// Runs as a single-file Java program: java tools/AndroidBuild.java <command> [options]
//
//   classes  --aars DIR --out DIR
//       Copies the classes of every DIR/*.aar (its classes.jar and libs/*.jar) into DIR
//       (a module's target/classes), so that module's output carries them.
//
//   res      --aars DIR --work DIR --manifest FILE --res DIR [--assets DIR] --gen DIR
//            --test-config DIR [--app-packages a:b:c] [--sources d1:d2] [--min-sdk N] [--target-sdk N]
//            [--framework APK] [--max-api N] [--aapt PATH] [--final-ids]
//       Unpacks res/ of every AAR, rewrites the few constructs that Debian's aapt (v1,
//       Android 10) can't read, links app res + library res against the framework apk
//       into WORK/resources.ap_, writes R.java for the manifest package, for each of
//       --app-packages (all symbols) and for each library package (the symbols of its
//       R.txt), and writes com/android/tools/test_config.properties for Robolectric. A package whose
//       R.java is checked in under one of --sources gets none.
//       Rewrites (each counted in the output): res/*-vNN with NN > --max-api dropped
//       (they use API 30+ framework symbols); <macro> inlined; <id name=> -> <item type="id">;
//       <dimen>N%</dimen> -> <item type="dimen">; format= removed from android: attrs in a
//       declare-styleable, android: attrs the framework lacks (android:lStar) dropped;
//       "@id/" -> "@+id/" outside values; app res/navigation* staged as res/xml* with an
//       R.navigation class of the same ids.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) throw new IllegalArgumentException("command: classes | res");
        Map<String, String> o = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String k = args[i];
            if (!k.startsWith("--")) throw new IllegalArgumentException("unexpected " + k);
            if (k.equals("--final-ids")) { o.put(k, "true"); continue; }
            o.put(k, args[++i]);
        }
        switch (args[0]) {
            case "classes" -> classes(Path.of(req(o, "--aars")), Path.of(req(o, "--out")));
            case "res" -> new Res(o).run();
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k);
        return v;
    }

    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String stem(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    // ---------------------------------------------------------------- classes
    static void classes(Path aarDir, Path out) throws IOException {
        int n = 0, same = 0;
        Map<String, Integer> kotlinModules = new HashMap<>();
        for (Path aar : aars(aarDir)) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                String cn = c.getName();
                                if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF")
                                        || cn.endsWith("module-info.class") || cn.contains("..")) continue;
                                Path t = out.resolve(cn);
                                Files.createDirectories(t.getParent());
                                byte[] b = in.readAllBytes();
                                if (Files.exists(t) && !Arrays.equals(b, Files.readAllBytes(t))) {
                                    if (cn.startsWith("META-INF/services/")) {
                                        // two AARs register services under one interface: keep both lists, one name a line
                                        byte[] had = Files.readAllBytes(t);
                                        if (had.length > 0 && had[had.length - 1] != '\n') Files.write(t, new byte[] {'\n'}, StandardOpenOption.APPEND);
                                        Files.write(t, b, StandardOpenOption.APPEND);
                                        n++;
                                        continue;
                                    }
                                    if (cn.endsWith(".kotlin_module")) {
                                        // kotlinc reads every META-INF/*.kotlin_module: keep both indexes
                                        int k = kotlinModules.merge(cn, 1, Integer::sum);
                                        t = out.resolve(cn.replace(".kotlin_module", "-" + k + ".kotlin_module"));
                                    } else {
                                        same++;
                                    }
                                }
                                Files.write(t, b);
                                n++;
                            }
                        }
                    }
                }
            }
        }
        System.out.println("[android] " + n + " files from " + aars(aarDir).size() + " AARs -> " + out
                + (same > 0 ? " (" + same + " classes defined differently by two AARs: the later AAR's kept)" : ""));
    }

    // ---------------------------------------------------------------- res
    static class Res {
        final Path aarDir, work, manifest, appRes, assets, gen, testConfig, framework;
        final List<String> appPackages;
        final List<Path> sources;
        final String minSdk, targetSdk, aapt;
        final int maxApi;
        final boolean finalIds;
        Set<String> fw; // public framework symbols "type/name"
        final Map<String, Integer> stats = new TreeMap<>();

        Res(Map<String, String> o) {
            aarDir = Path.of(req(o, "--aars"));
            work = Path.of(req(o, "--work")).toAbsolutePath();
            manifest = Path.of(req(o, "--manifest")).toAbsolutePath().normalize();
            appRes = Path.of(req(o, "--res")).toAbsolutePath().normalize();
            Path a = o.containsKey("--assets") ? Path.of(o.get("--assets")).toAbsolutePath().normalize() : null;
            assets = a != null && Files.isDirectory(a) ? a : work.resolve("no-assets"); // never create it in src/
            gen = Path.of(req(o, "--gen"));
            testConfig = Path.of(req(o, "--test-config"));
            framework = Path.of(o.getOrDefault("--framework", "/usr/share/android-framework-res/framework-res.apk"));
            appPackages = Arrays.stream(o.getOrDefault("--app-packages", "").split("[:,\\s]+"))
                    .filter(s -> !s.isBlank()).collect(Collectors.toList());
            sources = Arrays.stream(o.getOrDefault("--sources", "").split("[:,\\s]+"))
                    .filter(x -> !x.isBlank()).map(Path::of).collect(Collectors.toList());
            minSdk = o.get("--min-sdk");
            targetSdk = o.get("--target-sdk");
            maxApi = Integer.parseInt(o.getOrDefault("--max-api", "29"));
            aapt = o.getOrDefault("--aapt", "aapt");
            finalIds = o.containsKey("--final-ids");
        }

        record Lib(String name, String pkg, Path res, Path rtxt) {}

        void run() throws Exception {
            Files.createDirectories(work);
            Files.createDirectories(assets);
            fw = frameworkSymbols();
            List<Lib> libs = new ArrayList<>();
            for (Path aar : aars(aarDir)) libs.add(unpack(aar));
            stats.forEach((k, v) -> System.out.println("[android] library res: " + k + ": " + v));
            stats.clear();

            // link
            Path aaptGen = work.resolve("aapt-gen");
            deleteTree(aaptGen);
            Files.createDirectories(aaptGen);
            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString(), "-I", framework.toString(), "-A", assets.toString(),
                    "-J", aaptGen.toString(), "--output-text-symbols", work.toString(),
                    "-F", work.resolve("resources.ap_").toString()));
            if (minSdk != null) { cmd.add("--min-sdk-version"); cmd.add(minSdk); }
            if (targetSdk != null) { cmd.add("--target-sdk-version"); cmd.add(targetSdk); }
            if (!finalIds) cmd.add("--non-constant-id");
            Path stagedAppRes = stageAppRes();
            stats.forEach((k, v) -> System.out.println("[android] app res: " + k + ": " + v));
            if (stagedAppRes != null) { cmd.add("-S"); cmd.add(stagedAppRes.toString()); }
            for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
            exec(cmd);

            // R classes
            String appPkg = manifestPackage(manifest);
            List<String[]> all = readRtxt(work.resolve("R.txt"));
            // res/navigation was staged as res/xml: give R.navigation the same names and ids
            for (String[] r : new ArrayList<>(all))
                if (r[1].equals("xml") && navigationNames.contains(r[2])) all.add(new String[] {r[0], "navigation", r[2], r[3]});
            Map<String, String[]> byKey = new HashMap<>();
            for (String[] r : all) byKey.put(r[1] + "/" + r[2], r);
            deleteTree(gen);
            Set<String> done = new HashSet<>();
            for (Path d : sources)
                for (String p : concat(List.of(appPkg), appPackages))
                    if (Files.exists(d.resolve(p.replace('.', '/')).resolve("R.java")) && done.add(p))
                        System.out.println("[android] " + p + ".R is checked in: none generated");
            for (Lib l : libs)
                for (Path d : sources)
                    if (l.pkg != null && Files.exists(d.resolve(l.pkg.replace('.', '/')).resolve("R.java")) && done.add(l.pkg))
                        System.out.println("[android] " + l.pkg + ".R is checked in: none generated");
            int generated = 0;
            for (String p : concat(List.of(appPkg), appPackages)) if (done.add(p)) { writeR(p, all); generated++; }
            int missing = 0;
            for (Lib l : libs) {
                if (l.pkg == null || done.contains(l.pkg)) continue;
                List<String[]> rows;
                if (l.rtxt != null) {
                    rows = new ArrayList<>();
                    for (String[] r : readRtxt(l.rtxt)) {
                        String[] v = byKey.get(r[1] + "/" + r[2]);
                        if (v == null) { missing++; v = zero(r); }
                        rows.add(v);
                    }
                } else if (l.res != null) {
                    rows = all;
                } else continue;
                if (rows.isEmpty()) continue;
                done.add(l.pkg);
                writeR(l.pkg, rows);
                generated++;
            }
            if (missing > 0)
                System.out.println("[android] " + missing + " library R.txt symbols are not in the linked"
                        + " resources (dropped constructs); they are written as 0");
            System.out.println("[android] R classes: " + generated + " packages -> " + gen);

            Path props = testConfig.resolve("com/android/tools/test_config.properties");
            Files.createDirectories(props.getParent());
            Files.writeString(props, "android_merged_manifest=" + manifest + "\n"
                    + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
                    + "android_merged_assets=" + assets + "\n"
                    + "android_custom_package=" + appPkg + "\n");
        }

        final Set<String> navigationNames = new HashSet<>();

        /** Copies the app's res/ to WORK/app-res; aapt v1 has no 'navigation' type, so res/navigation*
         *  goes to res/xml* (NavInflater reads any XML resource) and R.navigation is added after linking. */
        Path stageAppRes() throws IOException {
            if (!Files.isDirectory(appRes)) return null;
            Path staged = work.resolve("app-res");
            deleteTree(staged);
            List<Path> files;
            try (Stream<Path> s = Files.walk(appRes)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            Map<String, String> macros = new HashMap<>();
            for (Path f : files) {
                if (appRes.relativize(f).getName(0).toString().startsWith("values") && f.toString().endsWith(".xml")) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
            for (Path f : files) {
                Path rel = appRes.relativize(f);
                String folder = rel.getName(0).toString();
                if (folder.equals("navigation") || folder.startsWith("navigation-")) {
                    folder = "xml" + folder.substring("navigation".length());
                    String n = rel.getFileName().toString();
                    navigationNames.add(n.substring(0, n.lastIndexOf('.')));
                    if (Files.exists(appRes.resolve(folder).resolve(n)))
                        throw new IOException("res/" + rel + " clashes with res/" + folder + "/" + n);
                }
                Matcher v = API_QUALIFIER.matcher(folder);
                if (v.find() && Integer.parseInt(v.group(1)) > maxApi) { bump("dropped app res/*-v" + (maxApi + 1) + "+ files"); continue; }
                Path t = staged.resolve(folder).resolve(rel.subpath(1, rel.getNameCount()));
                Files.createDirectories(t.getParent());
                if (f.toString().endsWith(".xml")) {
                    String x = rewrite(Files.readString(f), folder.startsWith("values"), macros);
                    Files.writeString(t, x.replace("@navigation/", "@xml/"));
                } else {
                    Files.copy(f, t);
                }
            }
            return staged;
        }

        static <T> List<T> concat(List<T> a, List<T> b) {
            List<T> r = new ArrayList<>(a);
            r.addAll(b);
            return r;
        }

        static String[] zero(String[] r) {
            String[] z = r.clone();
            z[3] = r[0].equals("int[]") ? "{ }" : "0";
            return z;
        }

        Set<String> frameworkSymbols() throws Exception {
            Path cache = work.resolve("framework-public.txt");
            if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) < 0) {
                Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString())
                        .redirectErrorStream(true).start();
                Set<String> s = new TreeSet<>();
                Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^:]+): flags=0x40000000");
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        Matcher m = sp.matcher(line);
                        if (m.find()) s.add(m.group(1));
                    }
                }
                if (p.waitFor() != 0 || s.isEmpty()) throw new IOException("aapt dump resources failed on " + framework);
                Files.write(cache, s);
            }
            return new HashSet<>(Files.readAllLines(cache));
        }

        Lib unpack(Path aar) throws IOException {
            Path dir = work.resolve("aar").resolve(stem(aar));
            Path stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    Map<String, String> macros = new HashMap<>();
                    List<ZipEntry> res = new ArrayList<>();
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (e.isDirectory() || n.contains("..")) continue;
                        if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                            Files.copy(z.getInputStream(e), dir.resolve(n));
                        } else if (n.startsWith("res/")) {
                            res.add(e);
                            if (n.startsWith("res/values") && n.endsWith(".xml")) {
                                Matcher m = MACRO.matcher(read(z, e));
                                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                            }
                        }
                    }
                    for (ZipEntry e : res) {
                        String n = e.getName();
                        String[] parts = n.split("/");
                        if (parts.length != 3) continue;
                        String folder = parts[1];
                        Matcher v = API_QUALIFIER.matcher(folder);
                        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) { bump("dropped res/*-v" + (maxApi + 1) + "+ files"); continue; }
                        Path t = dir.resolve(n);
                        Files.createDirectories(t.getParent());
                        if (n.endsWith(".xml")) {
                            String s = read(z, e);
                            Files.writeString(t, rewrite(s, folder.startsWith("values"), macros));
                        } else {
                            Files.copy(z.getInputStream(e), t);
                        }
                    }
                }
                Files.writeString(stamp, "");
            }
            Path man = dir.resolve("AndroidManifest.xml");
            String pkg = Files.exists(man) ? manifestPackage(man) : null;
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            boolean hasRes = Files.isDirectory(res);
            boolean hasR = Files.exists(rtxt); // an empty R.txt: the library needs no R class
            return new Lib(stem(aar), pkg, hasRes ? res : null, hasR ? rtxt : null);
        }

        static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
        static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
        static final Pattern FW_ATTR = Pattern.compile("<attr\\b[^>]*?name=\"android:([A-Za-z_]+)\"[^>]*/>");
        static final Pattern FW_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z_]+)\"[^>]*?(?:/>|>.*?</item>)\\s*", Pattern.DOTALL);
        static final Pattern FW_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");
        static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

        /** Rewrites what aapt2 accepts and aapt v1 (against API 29) does not. */
        String rewrite(String s, boolean values, Map<String, String> macros) {
            String o = s;
            // <macro> (aapt2 only): inline every @macro/ reference, drop the definitions
            s = MACRO.matcher(s).replaceAll(m -> { bump("<macro> definitions inlined"); return ""; });
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            }
            if (values) {
                // <id name="x"/> (aapt2 only) -> <item type="id" name="x"/>
                s = ID_TAG.matcher(s).replaceAll(m -> { bump("<id> tags"); return "<item type=\"id\" name=\"" + m.group(1) + "\"/>"; });
                // <dimen>30%</dimen> (aapt2 only) -> <item type="dimen">30%</item>
                s = PERCENT_DIMEN.matcher(s).replaceAll(m -> { bump("fraction <dimen>s"); return "<item name=\"" + m.group(1) + "\" type=\"dimen\">" + Matcher.quoteReplacement(m.group(2)) + "</item>"; });
                // android: attrs in declare-styleable: no format (aapt v1: "already defined"); drop those newer than the framework
                s = FW_ATTR.matcher(s).replaceAll(m -> {
                    if (!fw.contains("attr/" + m.group(1))) { bump("declare-styleable android:" + m.group(1) + " dropped"); return ""; }
                    return Matcher.quoteReplacement(FORMAT.matcher(m.group(0)).replaceAll(""));
                });
                s = FW_ITEM.matcher(s).replaceAll(m -> {
                    if (!fw.contains("attr/" + m.group(1))) { bump("style item android:" + m.group(1) + " dropped"); return ""; }
                    return Matcher.quoteReplacement(m.group(0));
                });
            } else {
                // aapt2 resolves @id/x declared later or elsewhere; aapt v1 needs @+id/x
                s = s.replace("\"@id/", "\"@+id/");
            }
            s = FW_XML_ATTR.matcher(s).replaceAll(m -> {
                if (!fw.contains("attr/" + m.group(1))) { bump("attribute android:" + m.group(1) + " dropped"); return ""; }
                return Matcher.quoteReplacement(m.group(0));
            });
            return s;
        }

        void bump(String k) { stats.merge(k, 1, Integer::sum); }

        static String read(ZipFile z, ZipEntry e) throws IOException {
            try (InputStream in = z.getInputStream(e)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        static String manifestPackage(Path manifest) throws IOException {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            return m.find() ? m.group(1) : null;
        }

        /** R.txt rows: {int|int[], type, name, value} */
        static List<String[]> readRtxt(Path p) throws IOException {
            List<String[]> rows = new ArrayList<>();
            for (String line : Files.readAllLines(p)) {
                String[] f = line.trim().split(" ", 4);
                if (f.length == 4) rows.add(f);
            }
            return rows;
        }

        void writeR(String pkg, List<String[]> rows) throws IOException {
            Map<String, List<String[]>> byType = new TreeMap<>();
            for (String[] r : rows) byType.computeIfAbsent(r[1], k -> new ArrayList<>()).add(r);
            String mod = finalIds ? "public static final " : "public static ";
            StringBuilder b = new StringBuilder();
            b.append("/* Generated by tools/AndroidBuild.java from aapt's R.txt. Do not edit. */\n");
            b.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (var e : byType.entrySet()) {
                b.append("    public static final class ").append(e.getKey()).append(" {\n        private ")
                        .append(e.getKey()).append("() {}\n");
                Set<String> seen = new HashSet<>();
                for (String[] r : e.getValue()) {
                    if (!seen.add(r[2])) continue;
                    b.append("        ").append(mod).append(r[0]).append(' ').append(r[2]).append(" = ")
                            .append(r[0].equals("int[]") ? r[3].replace("{", "new int[] {") : r[3]).append(";\n");
                }
                b.append("    }\n");
            }
            b.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b);
        }

        /** Runs aapt; its messages name the app's own res/ files, not their staged copies. */
        void exec(List<String> cmd) throws Exception {
            Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String staged = work.resolve("app-res").toString() + File.separator;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; )
                    System.out.println(line.replace(staged, appRes.toString() + File.separator));
            }
            int rc = p.waitFor();
            if (rc != 0) throw new IOException("aapt failed (" + rc + "), errors above; command in " + work.resolve("aapt-command.txt"));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
