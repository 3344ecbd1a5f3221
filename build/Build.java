/*
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources, as
 * `java build/Build.java <project dir>`):
 * 1. copies src/main/java, less the files on build/pending.txt, to target/selected-src;
 * 2. unpacks each AAR of target/aars: its classes.jar and libs/*.jar into target/classes, its
 *    res/ (rewritten where aapt 10 cannot read it), manifest and R.txt to target/aar/<name>;
 * 3. merges the library manifests into the app's and links all resources with Debian's aapt
 *    against framework-res.apk into target/resources.apk and the app's R class;
 * 4. writes each library's R class from its R.txt with the ids of the app's R.txt;
 * 5. tells Robolectric where the manifest and resources are
 *    (com/android/tools/test_config.properties in target/test-classes).
 */

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Runs as a single-file program whose steps share the static base and target paths. main sets both
 * paths before any other method reads them.
 */
public class Build {
    /**
     * Replaces ${applicationId} in library manifests and is passed to Robolectric as the custom
     * package. writeLibraryRs writes no library R class for it.
     */
    static final String APP_PACKAGE = "com.pelvemex.mba.tsoperator";
    /**
     * Given to aapt with -I, so android: resources and attributes resolve against it.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /** R classes that src/main/java holds itself, with their own ids: none is generated. */
    static final Set<String> OWN_R = Set.of("androidx.lifecycle.runtime", "androidx.recyclerview");

    /**
     * The absolute project directory and its target directory; set once in main and read by every
     * step.
     */
    static Path base, target;

    /**
     * The order matters: unpackAars fills target/aar, which the later steps read, and link writes
     * r-txt/R.txt, which writeLibraryRs reads. args[0] must be the project directory.
     */
    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        selectSources();
        List<Lib> libs = unpackAars();
        Path manifest = mergeManifests(libs);
        link(libs, manifest);
        writeLibraryRs(libs);
        // Written under test-classes, so the file is on the test classpath under the resource name
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * One unpacked AAR: name is its file name without .aar and dir is target/aar/<name>. pkg is
     * the package attribute of its manifest, left null when the manifest or the attribute is
     * missing.
     */
    static class Lib {
        String name, pkg;
        Path dir;
    }

    // 1. ---------------------------------------------------------------------------------------

    static void selectSources() throws IOException {
        // Blank lines and lines starting with # are skipped; entries are paths relative to
        // src/main/java with forward slashes.
        Set<String> pending = new LinkedHashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/pending.txt"))) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) pending.add(line);
        }
        Path from = base.resolve("src/main/java"), to = target.resolve("selected-src");
        // The copy is rebuilt on every run, so a file newly named in pending.txt does not stay in
        // it from an earlier run.
        deleteTree(to);
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        Set<String> seen = new LinkedHashSet<>();
        for (Path f : files) {
            // Backslashes become slashes so entries match on Windows paths too.
            String rel = from.relativize(f).toString().replace('\\', '/');
            if (pending.contains(rel)) {
                seen.add(rel);
                continue;
            }
            Path out = to.resolve(rel);
            Files.createDirectories(out.getParent());
            Files.copy(f, out);
        }
        // Every entry must match a file: a misspelt entry is still in pending after removeAll and
        // fails the build.
        pending.removeAll(seen);
        if (!pending.isEmpty()) throw new IllegalStateException("build/pending.txt names files that do not exist: " + pending);
    }

    // 2. ---------------------------------------------------------------------------------------

    static List<Lib> unpackAars() throws IOException {
        List<Lib> libs = new ArrayList<>();
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorted, which fixes the order of libs and with it the -S order given to aapt. The
            // order also decides which jar wins when two write the same class file: the later one,
            // through REPLACE_EXISTING.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            Lib lib = new Lib();
            lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            lib.dir = target.resolve("aar/" + lib.name);
            // The marker is written only after a library is fully unpacked and rewritten. An
            // interrupted run therefore redoes that library, while a finished one is skipped and
            // its rewritten res is kept.
            Path done = lib.dir.resolve(".done");
            if (!Files.exists(done)) {
                // Clears what an unfinished earlier unpack left before extracting again.
                deleteTree(lib.dir);
                // With no owner the whole AAR is extracted, META-INF included.
                unzip(aar, lib.dir, null);
                // The classes of all libraries go into the one shared target/classes.
                for (Path jar : jarsOf(lib.dir)) unzip(jar, classes, lib.name);
                Path res = lib.dir.resolve("res");
                if (Files.isDirectory(res)) fixResources(res);
                Files.writeString(done, "");
            }
            // Read on every run, skipped libraries included, because Lib objects live only for
            // this run; the first package="..." in the file is taken.
            Path m = lib.dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                if (p.find()) lib.pkg = p.group(1);
            }
            libs.add(lib);
        }
        return libs;
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    /** Unzips a file; for a library jar (owner set) keeps Kotlin module files apart by name. */
    static void unzip(Path zip, Path to, String owner) throws IOException {
        // Entries are written in archive order with REPLACE_EXISTING, so a later entry or archive
        // of the same path overwrites an earlier one.
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                String name = e.getName();
                // Directories come from each file's parent instead, and names containing .. are
                // not written.
                if (e.isDirectory() || name.contains("..")) continue;
                if (owner != null) {
                    // For library jars, META-INF is dropped except for .kotlin_module files.
                    if (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")) continue;
                    // Only a clash renames: META-INF/core.kotlin_module from library foo becomes
                    // META-INF/core-foo.kotlin_module when that path already exists, so both files
                    // are kept and the first keeps its name.
                    if (name.endsWith(".kotlin_module") && Files.exists(to.resolve(name))) {
                        name = name.replace(".kotlin_module", "-" + owner + ".kotlin_module");
                    }
                }
                Path out = to.resolve(name);
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites a library's resources into the forms that aapt 10 (API 29) reads. */
    static void fixResources(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.toList();
        }
        // Only the end of the folder name is checked. values-v31 and drawable-night-v30 are
        // deleted, while values-v21 stays.
        Pattern newApi = Pattern.compile(".*-v(\\d+)$");
        for (Path d : dirs) {
            Matcher v = newApi.matcher(d.getFileName().toString());
            if (v.matches() && Integer.parseInt(v.group(1)) >= 30) deleteTree(d);
        }
        // Macros are collected from all files first, because a file may use a macro that another
        // file defines; a later definition of the same name replaces an earlier one.
        Map<String, String> macros = new TreeMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        // The trailing \s* takes the whitespace after each definition, so removing it leaves no
        // blank line behind.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path x : xmls) {
            Matcher m = macro.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).strip());
        }
        for (Path x : xmls) {
            String s = Files.readString(x), t = s;
            t = macro.matcher(t).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                // Only references followed by a quote or < are replaced. So @macro/foo does not
                // also hit @macro/foobar, and text="@macro/m" becomes text="<value of m>".
                t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            // Applies to every XML file, not only values folders.
            t = t.replaceAll("<id name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
            // A dimen ending in % becomes a fraction item: <dimen name="w">50%</dimen> becomes
            // <item name="w" type="dimen" format="fraction">50%</item>.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            if (x.getParent().getFileName().toString().startsWith("values")) {
                // Drops the format of android: attr declarations, whether it stands before or
                // after the name.
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = dropDuplicateStyleableAttrs(t);
            }
            // Files are written back only when a rewrite changed them.
            if (!t.equals(s)) Files.writeString(x, t);
        }
    }

    /**
     * In each declare-styleable block, keeps the first <attr> of each name and removes later ones
     * with their leading whitespace. seen is per block, so the same name in different blocks
     * stays.
     */
    static String dropDuplicateStyleableAttrs(String xml) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new LinkedHashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(block);
            m.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    // 3. ---------------------------------------------------------------------------------------

    /** Puts the libraries' permissions and components into the app's manifest. */
    static Path mergeManifests(List<Lib> libs) throws IOException {
        String app = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        Map<String, String> permissions = new LinkedHashMap<>();
        Map<String, String> components = new LinkedHashMap<>();
        Pattern permission = Pattern.compile("(?s)<uses-permission\\s[^>]*?android:name=\"([^\"]+)\"[^>]*?/>");
        Pattern component = Pattern.compile("(?s)<(activity|service|provider|receiver|meta-data|uses-library)\\s[^>]*?android:name=\"([^\"]+)\"[^>]*?(/>|>.*?</\\1>)");
        // Permissions the app already requests are not added again from libraries.
        Matcher own = permission.matcher(app);
        Set<String> ownPermissions = new LinkedHashSet<>();
        while (own.find()) ownPermissions.add(own.group(1));
        for (Lib lib : libs) {
            Path m = lib.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // Comments are stripped so that commented-out elements are not merged.
            String s = Files.readString(m).replace("${applicationId}", APP_PACKAGE)
                    .replaceAll("<!--(?s:.*?)-->", "");
            Matcher p = permission.matcher(s);
            while (p.find()) {
                // Elements marked tools:node="remove" are skipped; the first library requesting a
                // permission supplies its element text.
                if (!ownPermissions.contains(p.group(1)) && !p.group().contains("tools:node=\"remove\"")) {
                    permissions.putIfAbsent(p.group(1), p.group());
                }
            }
            // Components are searched only between the end of the <application ...> start tag and
            // the last </application>. A manifest lacking either is skipped.
            int start = s.indexOf("<application");
            if (start < 0) continue;
            String body = s.substring(s.indexOf('>', start) + 1);
            int end = body.lastIndexOf("</application>");
            if (end < 0) continue;
            Matcher c = component.matcher(body.substring(0, end));
            while (c.find()) {
                // The key pairs element type and name, as in "service a.B", so equal names under
                // different element types stay apart.
                String key = c.group(1) + " " + c.group(2), element = c.group();
                if (element.contains("tools:node=\"remove\"")) continue;
                String had = components.get(key);
                // When an element repeats and the new copy has a body, its children go before the
                // closing tag of the kept copy. A repeated self-closing element adds nothing.
                if (had == null) components.put(key, element);
                else if (element.endsWith("</" + c.group(1) + ">")) {
                    // Same component in several libraries (Firebase's ComponentDiscoveryService):
                    // its <meta-data> children are joined.
                    String inner = element.substring(element.indexOf('>') + 1, element.lastIndexOf("</"));
                    // Turns <x .../> into <x ...></x> so that the inner text has a closing tag to
                    // go before.
                    if (had.endsWith("/>")) had = had.substring(0, had.length() - 2) + "></" + c.group(1) + ">";
                    components.put(key, had.substring(0, had.lastIndexOf("</")) + inner + had.substring(had.lastIndexOf("</")));
                }
            }
        }
        String merged = app;
        // The app manifest must contain <application; otherwise at is -1 and substring throws.
        int at = merged.indexOf("<application");
        merged = merged.substring(0, at) + String.join("\n    ", permissions.values()) + "\n    " + merged.substring(at);
        at = merged.lastIndexOf("</application>");
        merged = merged.substring(0, at) + String.join("\n", components.values()) + "\n    " + merged.substring(at);
        // Merged elements may carry tools: attributes, so the tools namespace is added to the root
        // when the app lacks it.
        if (!merged.contains("xmlns:tools=")) merged = merged.replaceFirst("<manifest ", "<manifest xmlns:tools=\"http://schemas.android.com/tools\" ");
        Path out = target.resolve("merged/AndroidManifest.xml");
        Files.createDirectories(out.getParent());
        Files.writeString(out, merged);
        return out;
    }

    /** Links the app's and the libraries' resources into resources.apk and the app's R. */
    static void link(List<Lib> libs, Path manifest) throws Exception {
        // The lStar package and the ids file must exist before the command names them.
        Path addon = lStarAddon();
        Path ids = target.resolve("aar-ids/values/ids.xml");
        declareLibraryIds(libs, ids);
        // -m with -J writes the app's R.java under generated-sources/r, and --output-text-symbols
        // writes R.txt into r-txt. --auto-add-overlay lets later -S folders add resources that
        // earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors", "-M", manifest.toString(),
                "-I", FRAMEWORK_RES, "-I", addon.toString(),
                "-J", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", target.resolve("r-txt").toString(),
                "-F", target.resolve("resources.apk").toString()));
        // The app's res comes first among the -S folders, so aapt prefers its resources over a
        // library's of the same name.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Lib lib : libs) {
            if (Files.isDirectory(lib.dir.resolve("res"))) cmd.addAll(List.of("-S", lib.dir.resolve("res").toString()));
        }
        // The generated ids go last; ids.getParent().getParent() is target/aar-ids, the res root
        // holding values/ids.xml.
        cmd.addAll(List.of("-S", ids.getParent().getParent().toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Files.createDirectories(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("r-txt"));
        run(cmd);
    }

    /** Library layouts refer to ids with @id/ that another library declares (or none does). */
    static void declareLibraryIds(List<Lib> libs, Path out) throws IOException {
        Set<String> names = new java.util.TreeSet<>();
        // android:id="@+id/title" adds title, while @android:id/... does not match because
        // android: stands between @ and id/.
        Pattern ref = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path x : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    Matcher m = ref.matcher(Files.readString(x));
                    while (m.find()) names.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String n : names) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n"));
    }

    /** framework-res.apk of API 29 lacks android:attr/lStar, which androidx.core's res uses. */
    static Path lStarAddon() throws Exception {
        Path dir = target.resolve("lstar"), apk = dir.resolve("lstar.apk");
        // Reused on later runs as long as the apk exists.
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n"
                + "  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        // -x lets the package take the 0x01 package id that the declared public id needs.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // 4. ---------------------------------------------------------------------------------------

    static void writeLibraryRs(List<Lib> libs) throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        // Matches lines such as "int id title 0x7f0a0001" or "int[] styleable Foo { 0x1, 0x2 }",
        // keyed as "id title".
        Pattern line = Pattern.compile("(int\\[\\]|int) (\\w+) (\\w+) (.*)");
        for (String l : Files.readAllLines(target.resolve("r-txt/R.txt"))) {
            Matcher m = line.matcher(l);
            if (m.matches()) ids.put(m.group(2) + " " + m.group(3), m.group(4));
        }
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // Skipped: libraries with no package, with an R class already in the sources or under
            // the app package, and those without R.txt.
            if (lib.pkg == null || OWN_R.contains(lib.pkg) || lib.pkg.equals(APP_PACKAGE) || !Files.exists(rtxt)) continue;
            // Libraries sharing a package get one R class holding the union of their names.
            Map<String, Set<String>> types = byPackage.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
            for (String l : Files.readAllLines(rtxt)) {
                Matcher m = line.matcher(l);
                if (m.matches() && ids.containsKey(m.group(2) + " " + m.group(3))) {
                    types.computeIfAbsent(m.group(2), k -> new java.util.TreeSet<>()).add(m.group(3));
                }
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> p : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String n : t.getValue()) {
                    String v = ids.get(t.getKey() + " " + n);
                    // An array value such as "{ 0x1, 0x2 }" is written as new int[]{ 0x1, 0x2 };
                    // the fields are not final.
                    boolean array = v.startsWith("{");
                    sb.append("    public static ").append(array ? "int[] " : "int ").append(n).append(" = ")
                            .append(array ? "new int[]" + v : v).append(";\n");
                }
                sb.append("  }\n");
            }
            // Goes next to the app's R: package a.b is written to generated-sources/r/a/b/R.java.
            Path out = target.resolve("generated-sources/r/" + p.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
    }

    // ------------------------------------------------------------------------------------------

    static void run(List<String> cmd) throws Exception {
        // Output and errors are merged and read fully before waitFor, so a full pipe cannot stall
        // the child. They are printed only on failure, and the message names the first two words,
        // such as aapt package.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists a/b/c before a/b before a, so each directory is empty when it is
            // deleted; a missing path is left alone.
            for (Path x : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
