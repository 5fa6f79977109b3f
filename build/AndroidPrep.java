// Build-time helper run by Maven (generate-sources) with the JDK's single-file source launcher:
//   java build/AndroidPrep.java key=value ...
// 0. copies src/main/java into appSrc, less the files named in build/left-out.txt (the sources that
//    don't compile yet), and empties the main class dirs (see below),
// 1. unpacks every AAR that maven-dependency-plugin:copy-dependencies put in aarMain/aarTest
//    (Maven's unpack goals have no 'aar' unarchiver) into unpacked/<main|test>/<file name>/,
// 2. extracts each AAR's classes.jar and libs/*.jar into the main / test class output dir,
//    so javac, kotlinc, kapt and surefire all see them (the output dir is always on the class path),
// 3. runs aapt: the resource apk (-F) from app res + all AAR res (--auto-add-overlay), R.java of
//    the app package (-J) and R.txt of the whole table; then writes one R.java per AAR package with
//    that library's own R.txt symbols and the table's values (what AGP does; ids match the apk),
// 4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
        Path unpacked = Paths.get(o.get("unpacked"));
        Path classes = Paths.get(o.get("classes")), testClasses = Paths.get(o.get("testClasses"));
        Path rDir = Paths.get(o.get("rDir")), out = Paths.get(o.get("androidOut"));

        Path src = Paths.get(o.get("src")), appSrc = Paths.get(o.get("appSrc"));
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(o.get("leftOut")))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) leftOut.add(line);
        }
        deleteTree(appSrc);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                if (leftOut.remove(rel)) continue;
                Path t = appSrc.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }
        if (!leftOut.isEmpty()) throw new IllegalStateException("left-out.txt names missing files: " + leftOut);

        // Start the main class dirs empty: kapt sees target/classes (for the AAR classes), and Dagger
        // skips generating a *_MembersInjector/*_Factory that a stale class there already provides.
        deleteTree(classes);
        if (o.containsKey("kotlinClasses")) deleteTree(Paths.get(o.get("kotlinClasses")));

        List<Path> mainAars = unpackAll(Paths.get(o.get("aarMain")), unpacked.resolve("main"), classes, Set.of());
        // test-only AARs (e.g. androidx.test:monitor from Robolectric): copy-dependencies' excludeScope
        // does not drop compile-scope ones, so skip every AAR already in the main set
        Set<String> mainNames = new HashSet<>();
        for (Path d : mainAars) mainNames.add(d.getFileName().toString());
        unpackAll(Paths.get(o.get("aarTest")), unpacked.resolve("test"), testClasses, mainNames);

        // res dirs and R packages of the main AARs
        List<String> resArgs = new ArrayList<>();
        Map<String, List<Path>> packages = new TreeMap<>();
        for (Path d : mainAars) {
            Path res = d.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) { resArgs.add("-S"); resArgs.add(res.toString()); }
            Path rtxt = d.resolve("R.txt");
            boolean hasSymbols = Files.isRegularFile(rtxt) && Files.size(rtxt) > 0;
            Path man = d.resolve("AndroidManifest.xml");
            if (hasSymbols && Files.isRegularFile(man)) {
                Matcher m = PKG.matcher(Files.readString(man));
                if (m.find()) packages.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
            }
        }
        packages.remove(o.get("appPackage"));

        // assets: app + AARs
        deleteTree(out);
        Path assets = out.resolve("assets");
        Files.createDirectories(assets);
        copyTree(Paths.get(o.get("assets")), assets);
        for (Path d : mainAars) copyTree(d.resolve("assets"), assets);

        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay",
                "-M", o.get("manifest"),
                "-I", o.get("frameworkRes"),
                "-S", o.get("res")));
        cmd.addAll(resArgs);
        Path symbols = out.resolve("symbols");
        Files.createDirectories(symbols);
        cmd.addAll(List.of("--output-text-symbols", symbols.toString()));
        cmd.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        System.out.println("[android-prep] " + mainAars.size() + " main AARs, R packages: " + packages.keySet());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // AAR classes reference <their package>.R (the AARs ship no R class). Like AGP: one R per
        // library package, holding the symbols of that library's R.txt, with the final values of
        // the resource apk (from aapt's R.txt of the whole table).
        Map<String, String[]> table = readRTxt(symbols.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> e : packages.entrySet()) {
            Map<String, String[]> lib = new TreeMap<>();
            for (Path rt : e.getValue()) lib.putAll(readRTxt(rt));
            writeR(rDir, e.getKey(), lib, table);
        }

        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg,
                "android_merged_manifest=" + Paths.get(o.get("manifest")).toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + o.get("appPackage") + "\n");
    }

    // "int attr foo 0x7f010000" / "int[] styleable Foo { 0x..., 0x... }" -> "attr foo" -> {javaType, value}
    static Map<String, String[]> readRTxt(Path f) throws IOException {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            String[] t = line.trim().split(" ", 4);
            if (t.length == 4) m.put(t[1] + " " + t[2], new String[] {t[0], t[3]});
        }
        return m;
    }

    static void writeR(Path rDir, String pkg, Map<String, String[]> lib, Map<String, String[]> table) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        int missing = 0;
        for (String key : lib.keySet()) {
            String[] v = table.get(key);
            if (v == null) { missing++; continue; }
            String[] tn = key.split(" ", 2);
            types.computeIfAbsent(tn[0], k -> new StringBuilder())
                 .append("    public static final ").append(v[0]).append(' ').append(tn[1]).append(" = ")
                 .append(v[0].equals("int[]") ? "new int[] " + v[1] : v[1]).append(";\n");
        }
        if (missing > 0) System.out.println("[android-prep] " + pkg + ": " + missing + " R.txt symbols not in the table");
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            s.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
             .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
        s.append("}\n");
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, s.toString());
    }

    static List<Path> unpackAll(Path aarDir, Path unpackRoot, Path classesOut, Set<String> skip) throws IOException {
        List<Path> dirs = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return dirs;
        deleteTree(unpackRoot);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classesOut);
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            if (skip.contains(name.substring(0, name.length() - 4))) continue;
            Path dir = unpackRoot.resolve(name.substring(0, name.length() - 4));
            unzip(Files.newInputStream(aar), dir);
            Path cj = dir.resolve("classes.jar");
            if (Files.isRegularFile(cj)) unzip(Files.newInputStream(cj), classesOut);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList()))
                        unzip(Files.newInputStream(j), classesOut);
                }
            }
            sanitizeValues(dir.resolve("res"));
            dirs.add(dir);
        }
        return dirs;
    }

    // aapt (v1) rejects a format on a framework attr inside declare-styleable (aapt2 ignores it),
    // and <id name=".."/> (newer AARs; aapt v1 knows <item type="id" name=".."/>),
    // e.g. constraintlayout 2.0.x: <attr format="float" name="android:alpha"/>. Drop the format.
    static final Pattern FW_ATTR_FORMAT = Pattern.compile(
            "<attr(\\s[^>]*?)?\\sformat=\"[^\"]*\"([^>]*?)>");
    static void sanitizeValues(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            for (Path vd : s.filter(d -> d.getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                try (Stream<Path> fs = Files.list(vd)) {
                    for (Path f : fs.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        String x = Files.readString(f);
                        Matcher m = FW_ATTR_FORMAT.matcher(x);
                        StringBuffer sb = new StringBuffer();
                        boolean changed = false;
                        while (m.find()) {
                            String tag = m.group();
                            if (tag.contains("name=\"android:")) {
                                tag = tag.replaceFirst("\\sformat=\"[^\"]*\"", "");
                                changed = true;
                            }
                            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                        }
                        m.appendTail(sb);
                        // aapt v1 also wants <item type="id"> where newer AARs write <id name=".."/>
                        String fixed = sb.toString().replaceAll("<id name=", "<item type=\"id\" name=");
                        if (changed || !fixed.contentEquals(sb)) Files.writeString(f, fixed);
                    }
                }
            }
        }
    }

    static void unzip(InputStream raw, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(raw))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void copyTree(Path src, Path dest) throws IOException {
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = dest.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
