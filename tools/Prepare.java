// Build step run by Maven (exec-maven-plugin, generate-sources): java tools/Prepare.java <basedir> <target>
// 1. The source set: src/main/java and stubs/, less the paths that left-out.txt lists, copied to target/src.
// 2. Each AAR's classes.jar and libs/*.jar (target/aars, from maven-dependency-plugin) unpacked into target/classes
//    (with META-INF/*.kotlin_module, through which Kotlin finds the top-level functions),
//    so that they stand on the compile, test and run class paths.
// 3. Debian's aapt over src/main/res and the AARs' res/: R for the app package, for every package the sources
//    import R from, and for each AAR's own package; and the resource package that Robolectric loads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Steps run in a fixed order. Sources are copied while the R packages they use are gathered. AARs
 * are unpacked and their resources rewritten for the older resource tool. aapt then generates R
 * classes and the resource package, aliases are appended to R, and the test config points the test
 * runner at the results.
 */
public class Prepare {
    /**
     * Passed to aapt as the base include and also dumped to learn which framework attribute names
     * exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "uk.co.alviro.creditcard";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        // Each non-blank, non-# line's first whitespace-separated token is a path relative to the
        // base directory, e.g. src/main/java/a/B.kt; the rest of the line is ignored.
        Set<String> leftOut = new HashSet<>();
        Path list = base.resolve("left-out.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.strip();
                if (!l.isEmpty() && !l.startsWith("#")) leftOut.add(l.split("\\s")[0]);
            }
        }
        Path src = target.resolve("src");
        // Rebuilt from scratch each run so that deleted or newly left-out sources do not linger.
        deleteTree(src);
        Files.createDirectories(src.resolve("main"));
        Files.createDirectories(src.resolve("stubs"));
        Set<String> rPackages = new TreeSet<>();
        // Matches both import a.b.R; and imports of a nested R class such as a.b.R.id; group 1 is
        // the package.
        Pattern rImport = Pattern.compile("^import\\s+([\\w.]+)\\.R(\\.|;|\\s|$)", Pattern.MULTILINE);
        // Counts only a bare R.<type>. reference. The lookbehind rejects x.R.id. and FooR.id.,
        // which name some other class.
        Pattern sameR = Pattern.compile("(?<![\\w.])R\\.(id|layout|styleable|string|drawable|color|dimen|style|menu|anim|attr)\\.");
        Pattern ownPackage = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        for (String root : List.of("src/main/java", "stubs")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = base.relativize(f).toString().replace('\\', '/');
                    if (!(rel.endsWith(".kt") || rel.endsWith(".java")) || leftOut.contains(rel)) continue;
                    // Keeps each file's path relative to its own root, under target/src/main or
                    // target/src/stubs.
                    Path to = src.resolve(root.equals("stubs") ? "stubs" : "main").resolve(dir.relativize(f));
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to);
                    String text = Files.readString(f);
                    Matcher m = rImport.matcher(text);
                    boolean imported = false;
                    while (m.find()) { rPackages.add(m.group(1)); imported = true; }
                    // A file that names R unimported reads its own package's R.
                    Matcher own = ownPackage.matcher(text);
                    // Only a file with no R import at all counts as using its own package's R.
                    if (!imported && sameR.matcher(text).find() && own.find()) rPackages.add(own.group(1));
                }
            }
        }

        Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        Path aars = target.resolve("aars");
        Set<String> aliases = new TreeSet<>();
        if (Files.isDirectory(aars)) {
            List<Path> all;
            // Sorted so the unpack order, and hence which AAR's same-named class file overwrites
            // another's in classes, and the order of -S directories are the same every run.
            try (Stream<Path> s = Files.list(aars)) { all = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            for (Path aar : all) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = aarRes.resolve(name);
                // The cached unpack is reused only when all three markers exist. classes/.aars is
                // written only after the whole loop, so if the classes directory was emptied every
                // AAR is unpacked again.
                if (!Files.exists(out.resolve(".done")) || !Files.exists(out.resolve(".dropped")) || !Files.exists(classes.resolve(".aars"))) {
                    deleteTree(out);
                    Files.createDirectories(out);
                    unpackAar(aar, classes, out);
                    // plainRes fills the shared dropped set. It is saved to .dropped and cleared
                    // before the next AAR, and .done is written last so an interrupted unpack is
                    // redone.
                    if (Files.isDirectory(out.resolve("res"))) plainRes(out.resolve("res"));
                    Files.write(out.resolve(".dropped"), dropped);
                    dropped.clear();
                    Files.writeString(out.resolve(".done"), "");
                }
                if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
                // Aliases are gathered from every AAR, whether freshly unpacked or cached.
                if (Files.exists(out.resolve(".dropped"))) aliases.addAll(Files.readAllLines(out.resolve(".dropped")));
                Path manifest = out.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // The AAR's manifest package joins the extra packages, so aapt writes an R for
                    // it too.
                    Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(manifest));
                    if (m.find()) rPackages.add(m.group(1));
                }
            }
        }
        Files.writeString(classes.resolve(".aars"), "");
        // The app package's R already comes from the -M manifest, so it is kept out of the extra
        // packages.
        rPackages.remove(APP_PACKAGE);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m writes R under package directories in -J, -F writes the resource package, and
        // --auto-add-overlay lets later -S directories add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // src/main/res is first, and for aapt the first match across -S directories takes
        // precedence, so app resources win over the AARs'.
        for (Path d : resDirs) if (Files.isDirectory(d)) { cmd.add("-S"); cmd.add(d.toString()); }
        if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Must follow aapt, since it edits the R.java files aapt just wrote.
        aliasDroppedAttrs(gen, aliases);

        // A properties file that Robolectric reads from the test class path to find the merged
        // manifest, resource package, assets and package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "")
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void unpackAar(Path aar, Path classes, Path out) throws Exception {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // Each nested jar is read as a stream straight from the AAR, with no temporary
                    // file.
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) { unzip(in, classes); }
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path to = out.resolve(n);
                    Files.createDirectories(to.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    // Debian's aapt (Android 10) reads the values XML of its time: <id> as <item type="id">, no <macro> or
    // <overlayable>, each attr once in a styleable, and only the framework attributes of API 29.
    static void plainRes(Path res) throws Exception {
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                // Removes resource directories qualified above API 29. For example, values-v31
                // goes and drawable-v24 stays; the first -vNN in the name decides.
                Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(d);
            }
        }
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) { xml = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Macros are gathered from all values directories of this AAR before any file is
        // rewritten, so a reference may name a macro defined in another file.
        Map<String, String> macros = new HashMap<>();
        Matcher m = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>").matcher("");
        for (Path f : xml) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            m.reset(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).strip());
        }
        Pattern macroRef = Pattern.compile("@macro/(\\w+)");
        for (Path f : xml) {
            String text = Files.readString(f);
            // Up to five rounds let macros that refer to macros resolve. An unknown name becomes
            // @null, and a macro left after five rounds stays as written.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                text = macroRef.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
            }
            // Outside values files an "@id/..." reference becomes a declaration, so an id that no
            // values file declares is still created.
            if (!f.getParent().getFileName().toString().startsWith("values")) text = text.replace("\"@id/", "\"@+id/");
            Files.writeString(f, text);
            // Values files are parsed only after the macro-free text has been written back, since
            // parsing reads the file from disk.
            if (f.getParent().getFileName().toString().startsWith("values")) plainValues(f);
        }
    }

    static void plainValues(Path file) throws Exception {
        javax.xml.parsers.DocumentBuilder b = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
        org.w3c.dom.Document doc = b.parse(file.toFile());
        org.w3c.dom.Element root = doc.getDocumentElement();
        // children() takes a snapshot, so removing or replacing nodes inside the loop does not cut
        // the sibling walk short.
        for (org.w3c.dom.Node n : children(root)) {
            if (!(n instanceof org.w3c.dom.Element)) continue;
            org.w3c.dom.Element e = (org.w3c.dom.Element) n;
            String tag = e.getTagName();
            if (tag.equals("macro") || tag.equals("overlayable") || tag.equals("staticLibrary") || tag.equals("feature-flag")) {
                root.removeChild(e);
            } else if (tag.equals("id")) {
                // Only the name survives; any other attribute or content of the <id> is dropped.
                org.w3c.dom.Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
            } else if (tag.equals("declare-styleable")) {
                Set<String> names = new HashSet<>();
                for (org.w3c.dom.Node c : children(e)) {
                    if (!(c instanceof org.w3c.dom.Element)) continue;
                    String a = ((org.w3c.dom.Element) c).getAttribute("name");
                    // The first entry of a name is kept. A later duplicate is removed before the
                    // framework check, so it is never recorded in dropped.
                    if (!names.add(a)) e.removeChild(c);
                    else if (a.startsWith("android:") && !frameworkAttrs().contains(a.substring(8))) {
                        e.removeChild(c);
                        // The recorded name joins the styleable name, dots turned to underscores,
                        // with _android_ and the attribute, e.g. Foo.Bar with android:x gives
                        // Foo_Bar_android_x.
                        dropped.add(e.getAttribute("name").replace('.', '_') + "_android_" + a.substring(8));
                    }
                    else if (a.startsWith("android:")) ((org.w3c.dom.Element) c).removeAttribute("format");
                }
            } else if (tag.equals("dimen") && e.getTextContent().strip().endsWith("%")) {
                e.setTextContent("0dp"); // a fraction, which this aapt takes in no dimen
            } else if (tag.equals("style")) {
                for (org.w3c.dom.Node c : children(e)) {
                    if (!(c instanceof org.w3c.dom.Element)) continue;
                    String a = ((org.w3c.dom.Element) c).getAttribute("name");
                    // Style items naming unknown framework attributes are removed and not recorded
                    // in dropped.
                    if (a.startsWith("android:") && !frameworkAttrs().contains(a.substring(8))) e.removeChild(c);
                }
            }
        }
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        // Writes the edited tree back over the same file.
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(file.toFile()));
    }

    static List<org.w3c.dom.Node> children(org.w3c.dom.Node n) {
        List<org.w3c.dom.Node> l = new ArrayList<>();
        for (org.w3c.dom.Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) l.add(c);
        return l;
    }

    // The styleable entries of framework attributes newer than API 29 (e.g. ColorStateListItem_android_lStar), which
    // plainValues drops and the libraries' compiled code still reads: each stands in R under its name with the index of
    // the library's own attribute of the same name (ColorStateListItem_lStar), where the styleable has one.
    static Set<String> dropped = new TreeSet<>();

    static void aliasDroppedAttrs(Path gen, Set<String> aliases) throws IOException {
        List<Path> rs;
        try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String text = Files.readString(r);
            StringBuilder add = new StringBuilder();
            for (String alias : aliases) {
                // The spaces on both sides make this a whole-name match, so an alias already in R
                // is not added twice.
                if (text.contains(" int " + alias + " ")) continue;
                // For Foo_android_x, the library's own Foo_x = 5; is searched for, and if found
                // Foo_android_x = 5 is added. Without such an entry the alias is skipped.
                Matcher m = Pattern.compile(" int " + alias.replace("_android_", "_") + " = (\\d+);").matcher(text);
                if (m.find()) add.append("        public static final int ").append(alias).append(" = ").append(m.group(1)).append(";\n");
            }
            String head = "public static final class styleable {\n";
            // The aliases are placed at the top of the styleable class.
            if (add.length() > 0 && text.contains(head)) Files.writeString(r, text.replace(head, head + add));
        }
    }

    /**
     * Filled on the first call of frameworkAttrs() and reused for the rest of the run.
     */
    static Set<String> frameworkAttrs;

    static Set<String> frameworkAttrs() throws IOException, InterruptedException {
        if (frameworkAttrs == null) {
            frameworkAttrs = new HashSet<>();
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            // All output is read before waitFor, so the process cannot stall on a full pipe. Every
            // android:attr/NAME in the dump adds NAME.
            Matcher m = Pattern.compile("android:attr/([\\w]+)").matcher(new String(p.getInputStream().readAllBytes()));
            while (m.find()) frameworkAttrs.add(m.group(1));
            p.waitFor();
        }
        return frameworkAttrs;
    }

    static void unzip(ZipInputStream in, Path dest) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Only class files and .kotlin_module files are copied. Multi-release variants under
            // META-INF/versions/ are skipped, and any name containing ".." is skipped so no entry
            // resolves outside dest.
            if (e.isDirectory() || !(n.endsWith(".class") || n.endsWith(".kotlin_module")) || n.startsWith("META-INF/versions/") || n.contains("..")) continue;
            Path to = dest.resolve(n);
            Files.createDirectories(to.getParent());
            // Later archives overwrite earlier ones' files of the same name.
            Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each directory's contents before the directory itself, so every
            // delete finds its directory already empty.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
