import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by Maven (exec-maven-plugin) with the Java source launcher:
 * {@code java src/build/AarTool.java key=value ...}. Pure Java, no extra tools but aapt.
 *
 * <p>Maven resolves AARs (type aar) but neither unpacks them nor puts them on a class path, and
 * maven-dependency-plugin has no unarchiver for "aar". This tool:
 *
 * <ol>
 *   <li>unpacks every AAR listed (in Maven's resolution order) in the files written by
 *       dependency:build-classpath into target/aars/(group path)/(artifact)/(version)/;
 *   <li>copies the classes of each AAR's classes.jar and libs/*.jar into target/classes (test
 *       AARs: target/test-classes), so that kotlinc, javac and surefire see them;
 *   <li>copies each AAR's res folder to res-aapt1/, rewriting the few aapt2-only forms that aapt
 *       (v1) rejects, and writes one values file declaring every @+id (aapt v1 rejects forward
 *       id references);
 *   <li>runs aapt (v1) once: -S src/main/res first, then the AARs' res in Maven's order
 *       (--auto-add-overlay), -I framework-res.apk (API 29): R.java for the app package,
 *       R.txt, and target/resources.apk (binary resources + manifest) for Robolectric;
 *   <li>writes R.java for every library package that has an R.txt: "trimmed" (default) gives
 *       each library R only the symbols of its own R.txt with the app's values, as the Android
 *       Gradle plugin does; "full" uses aapt --extra-packages (every R holds every resource,
 *       about 2 MB of source per package, slower to compile).
 * </ol>
 *
 * <p>Arguments (key=value): basedir, target, repo (local Maven repository), mainList, testList,
 * classes, testClasses, rClasses (trimmed|full), framework (default
 * /usr/share/android-framework-res/framework-res.apk), aapt (default aapt on the PATH).
 */
public class AarTool {
  private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  public static void main(String[] args) throws Exception {
    java.util.Map<String, String> options = new java.util.HashMap<>();
    for (String arg : args) {
      int eq = arg.indexOf('=');
      options.put(arg.substring(0, eq), arg.substring(eq + 1));
    }
    Path basedir = Paths.get(options.get("basedir"));
    Path target = Paths.get(options.get("target"));
    Path repo = Paths.get(options.get("repo"));
    Path framework =
        Paths.get(options.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    Path aarDir = target.resolve("aars");

    List<Path> mainAars = readList(Paths.get(options.get("mainList")));
    List<Path> testAars = readList(Paths.get(options.get("testList")));

    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    java.util.Map<String, List<Path>> libSymbols = new java.util.LinkedHashMap<>();
    // full: aapt --extra-packages writes a complete R for every library package (simple, but
    // ~2 MB of source per package); trimmed (default): aapt writes the app's R and R.txt, and
    // each library package gets an R with only the symbols of its own R.txt, values taken from
    // the app's R.txt (what the Android Gradle plugin does).
    boolean fullR = "full".equals(options.getOrDefault("rClasses", "trimmed"));
    for (Path aar : mainAars) {
      Path dir = unpack(aar, repo, aarDir);
      copyClasses(dir, Paths.get(options.get("classes")));
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && !isEmpty(res)) {
        resDirs.add(aapt1Res(res, dir.resolve("res-aapt1")));
      }
      Path rTxt = dir.resolve("R.txt");
      if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        packages.add(pkg);
        libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
      }
    }
    for (Path aar : testAars) {
      Path dir = unpack(aar, repo, aarDir);
      copyClasses(dir, Paths.get(options.get("testClasses")));
    }

    Path manifest = basedir.resolve("src/main/AndroidManifest.xml");
    String appPackage = manifestPackage(manifest);
    packages.remove(appPackage);
    // aapt writes into a scratch folder; files are then copied to generated-sources/aapt only
    // when their content changed, so that an unchanged R.java keeps its time stamp and javac's
    // incremental check does not recompile everything on every build.
    Path gen = target.resolve("generated-sources/aapt");
    Path scratch = target.resolve("aapt-out");
    deleteTree(scratch);
    Files.createDirectories(scratch);
    Files.createDirectories(gen);

    if (!Files.isRegularFile(framework)) {
      throw new IllegalStateException(
          framework + " is missing: apt-get install aapt android-framework-res");
    }
    List<String> cmd = new ArrayList<>();
    cmd.add(options.getOrDefault("aapt", "aapt"));
    cmd.add("package");
    cmd.add("-f");
    cmd.add("--auto-add-overlay");
    cmd.add("--no-crunch");
    cmd.add("-M");
    cmd.add(manifest.toString());
    cmd.add("-I");
    cmd.add(framework.toString());
    Path appRes = basedir.resolve("src/main/res");
    if (Files.isDirectory(appRes)) {
      cmd.add("-S");
      cmd.add(appRes.toString());
    }
    for (Path res : resDirs) {
      cmd.add("-S");
      cmd.add(res.toString());
    }
    // aapt (v1) rejects a forward @id/x reference to an id that a layout declares further down
    // with @+id/x (aapt2 accepts it): declare every @+id of every res folder in a values file.
    List<Path> allRes = new ArrayList<>();
    if (Files.isDirectory(appRes)) {
      allRes.add(appRes);
    }
    allRes.addAll(resDirs);
    Path idsRes = writeIdsRes(allRes, target.resolve("aapt-ids/res"));
    cmd.add("-S");
    cmd.add(idsRes.toString());
    Path assets = basedir.resolve("src/main/assets");
    if (Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    cmd.add("-m");
    cmd.add("-J");
    cmd.add(scratch.toString());
    if (fullR && !packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", packages));
    }
    cmd.add("--output-text-symbols");
    cmd.add(target.toString());
    cmd.add("-F");
    cmd.add(target.resolve("resources.apk").toString());

    Files.write(target.resolve("aapt-command.txt"), String.join("\n", cmd).getBytes(StandardCharsets.UTF_8));
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run aapt: apt-get install aapt android-framework-res", e);
    }
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("aapt failed (exit " + rc + "); command in " + target.resolve("aapt-command.txt"));
      System.exit(rc);
    }
    if (!fullR) {
      writeLibraryRClasses(target.resolve("R.txt"), libSymbols, scratch);
    }
    syncTree(scratch, gen);
    System.out.println(
        "[aar-tool] " + (fullR ? "full" : "trimmed") + " R classes; " + mainAars.size() + " main AARs (" + resDirs.size() + " with res, "
            + packages.size() + " library R packages), " + testAars.size()
            + " test AARs; wrote " + target.resolve("resources.apk"));
  }

  private static List<Path> readList(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isRegularFile(file)) {
      return out;
    }
    String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
    for (String s : text.split(java.io.File.pathSeparator)) {
      if (!s.isBlank()) {
        out.add(Paths.get(s.trim()));
      }
    }
    return out;
  }

  /** Unpacks an AAR to target/aars/(its path under the local repository, less the file name). */
  private static Path unpack(Path aar, Path repo, Path aarDir) throws IOException {
    Path rel = aar.startsWith(repo) ? repo.relativize(aar.getParent()) : Paths.get(aar.getFileName().toString());
    Path dir = aarDir.resolve(rel);
    Path stamp = dir.resolve(".unpacked");
    if (Files.isRegularFile(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
      return dir;
    }
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      extract(zin, dir, false);
    }
    Files.write(stamp, new byte[0]);
    return dir;
  }

  private static void copyClasses(Path aarDir, Path outDir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) {
      jars.add(aarDir.resolve("classes.jar"));
    }
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    for (Path jar : jars) {
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
        extract(zin, outDir, true);
      }
    }
  }

  private static void extract(ZipInputStream zin, Path dest, boolean classesOnly) throws IOException {
    ZipEntry e;
    while ((e = zin.getNextEntry()) != null) {
      String name = e.getName();
      if (e.isDirectory()) {
        continue;
      }
      if (classesOnly) {
        String upper = name.toUpperCase(java.util.Locale.ROOT);
        // keep META-INF/*.kotlin_module (kotlinc needs them) and services; skip manifests/signatures
        if (upper.equals("META-INF/MANIFEST.MF") || upper.endsWith(".SF") || upper.endsWith(".RSA")
            || upper.endsWith(".DSA") || upper.startsWith("META-INF/VERSIONS/")) {
          continue;
        }
      }
      Path out = dest.resolve(name).normalize();
      if (!out.startsWith(dest)) {
        throw new IOException("bad zip entry " + name);
      }
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  private static final Pattern ID_TAG =
      Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  private static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  private static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * Copies an AAR's res folder, rewriting values files that AGP's aapt2 accepts but aapt (v1)
   * rejects: {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}, and a format on
   * an {@code <attr name="android:...">} inside a declare-styleable is dropped.
   */
  private static Path aapt1Res(Path res, Path out) throws IOException {
    Path stamp = out.resolveSibling(out.getFileName() + ".done");
    if (Files.isRegularFile(stamp)) {
      return out;
    }
    deleteTree(out);
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).collect(java.util.stream.Collectors.toList());
    }
    for (Path f : files) {
      Path target = out.resolve(res.relativize(f).toString());
      Files.createDirectories(target.getParent());
      String folder = f.getParent().getFileName().toString();
      if ((folder.equals("values") || folder.startsWith("values-")) && f.toString().endsWith(".xml")) {
        String xml = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
        xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        Matcher m = ATTR_TAG.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String tag = m.group();
          if (tag.contains("name=\"android:")) {
            tag = FORMAT_ATTR.matcher(tag).replaceAll("");
          }
          m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        Files.write(target, sb.toString().getBytes(StandardCharsets.UTF_8));
      } else {
        Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    Files.write(stamp, new byte[0]);
    return out;
  }

  /** Writes package/R.java for each library from its R.txt, with the app's final values. */
  private static void writeLibraryRClasses(
      Path appRTxt, java.util.Map<String, List<Path>> libSymbols, Path gen) throws IOException {
    // "int attr foo 0x7f010000" / "int[] styleable Foo { 0x7f010000, 0x01010000 }"
    java.util.Map<String, String[]> app = new java.util.HashMap<>();
    for (String line : Files.readAllLines(appRTxt, StandardCharsets.UTF_8)) {
      String[] t = line.split(" ", 4);
      if (t.length == 4) {
        app.put(t[1] + "/" + t[2], new String[] {t[0], t[3]});
      }
    }
    int missing = 0;
    for (java.util.Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      String pkg = e.getKey();
      java.util.Map<String, java.util.Map<String, String>> byType = new java.util.TreeMap<>();
      for (Path rTxt : e.getValue()) {
        for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
          String[] t = line.split(" ", 4);
          if (t.length < 3) {
            continue;
          }
          String[] v = app.get(t[1] + "/" + t[2]);
          if (v == null) {
            missing++;
            continue;
          }
          String decl = v[0].equals("int[]")
              ? "public static final int[] " + t[2] + " = " + v[1] + ";"
              : "public static final int " + t[2] + " = " + v[1] + ";";
          byType.computeIfAbsent(t[1], k -> new java.util.TreeMap<>()).put(t[2], decl);
        }
      }
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated from the library's R.txt and the app's R.txt. */\n");
      sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (java.util.Map.Entry<String, java.util.Map<String, String>> type : byType.entrySet()) {
        sb.append("\n  public static final class ").append(type.getKey()).append(" {\n");
        sb.append("    private ").append(type.getKey()).append("() {}\n");
        for (String decl : type.getValue().values()) {
          sb.append("    ").append(decl).append("\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }
    if (missing > 0) {
      // symbols a library was compiled against that the resolved versions no longer define
      System.out.println("[aar-tool] " + missing + " library R.txt symbols not defined by the resolved resources (left out)");
    }
  }

  private static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  private static Path writeIdsRes(List<Path> resDirs, Path out) throws IOException {
    Set<String> ids = new java.util.TreeSet<>();
    for (Path res : resDirs) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(res)) {
        files = s.filter(Files::isRegularFile)
            .filter(f -> f.toString().endsWith(".xml"))
            .filter(f -> !f.getParent().getFileName().toString().startsWith("values"))
            .collect(java.util.stream.Collectors.toList());
      }
      for (Path f : files) {
        Matcher m = NEW_ID.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
        while (m.find()) {
          ids.add(m.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) {
      sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
    }
    sb.append("</resources>\n");
    Path values = out.resolve("values");
    Files.createDirectories(values);
    Files.write(values.resolve("aapt_ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
    return out;
  }

  /** Makes {@code to} hold the files of {@code from}, rewriting only files whose bytes differ. */
  private static void syncTree(Path from, Path to) throws IOException {
    Set<Path> wanted = new java.util.HashSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(from)) {
      files = s.filter(Files::isRegularFile).collect(java.util.stream.Collectors.toList());
    }
    for (Path f : files) {
      Path rel = from.relativize(f);
      wanted.add(rel);
      Path out = to.resolve(rel.toString());
      byte[] bytes = Files.readAllBytes(f);
      if (Files.isRegularFile(out) && java.util.Arrays.equals(bytes, Files.readAllBytes(out))) {
        continue;
      }
      Files.createDirectories(out.getParent());
      Files.write(out, bytes);
    }
    List<Path> existing;
    try (Stream<Path> s = Files.walk(to)) {
      existing = s.filter(Files::isRegularFile).collect(java.util.stream.Collectors.toList());
    }
    for (Path f : existing) {
      if (!wanted.contains(to.relativize(f))) {
        Files.delete(f);
      }
    }
  }

  private static String manifestPackage(Path manifest) throws IOException {
    String xml = new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8);
    int start = xml.indexOf("<manifest");
    Matcher m = PACKAGE.matcher(xml.substring(Math.max(start, 0)));
    if (!m.find()) {
      throw new IOException("no package attribute in " + manifest);
    }
    return m.group(1);
  }

  private static boolean isEmpty(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      return s.findAny().isEmpty();
    }
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      s.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
    }
  }
}
