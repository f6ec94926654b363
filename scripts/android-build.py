#!/usr/bin/env python3
"""The Android half of the Maven build (run by exec-maven-plugin in generate-sources).


`sources` (module app.xml): copies src/main/java and stubs/java into target/app/src, less the files that
app.xml's exclusion list names.
`resources` (module android):
2. Unpacks the AARs that maven-dependency-plugin copied to android/target/aars into android/target/classes.
3. Rewrites the forms of the AARs' res/ that Debian's aapt (version 1) rejects, in a copy.
4. Pins the ids of the committed R files in a public.xml, and runs aapt over the app's res/ and every
   AAR's res/: it makes R.java for the app and each library package, and the resource package that
   Robolectric loads (named in com/android/tools/test_config.properties, among the module's classes).
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "android", "target")
APP_T = os.path.join(BASE, "target", "app")
FRAMEWORK = sys.argv[2] if len(sys.argv) > 2 else "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.norvivel.schoolmanagerteacher"
ANDROID_ALL = "15-robolectric-14663667-2"
COMMITTED_R = ["com/norvivel/schoolmanagerteacher/R.java", "coil/base/R.java", "com/google/android/gms/maps/R.java"]


def sync_sources():
    excludes = [e.strip() for e in os.environ.get("BUILD_EXCLUDES", "").split() if e.strip()]
    out = os.path.join(APP_T, "src")
    wanted = {}
    for root in ("src/main/java", "stubs/java"):
        top = os.path.join(BASE, root)
        for d, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), top)
                if not any(fnmatch.fnmatch(rel, e) for e in excludes):
                    wanted[rel] = os.path.join(d, f)
    for d, _, files in os.walk(out):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, out) not in wanted:
                os.remove(p)
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src) or os.path.getsize(dst) != os.path.getsize(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def framework_attrs():
    cache = os.path.join(T, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", dump)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


STRIPPED = {}  # styleable -> framework attrs newer than Debian's framework-res, added back to R by id


def fix_values(text, known, macros):
    for block in re.finditer(r"<declare-styleable name=\"(\w+)\">(.*?)</declare-styleable>", text, re.S):
        for a in re.findall(r"<attr\s[^>]*?name=\"android:(\w+)\"", block.group(2)):
            if a not in known:
                STRIPPED.setdefault(block.group(1), set()).add(a)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>\s*", "", text)
    text = re.sub(r"<dimen name=(\"[^\"]+\")>([\d.]+%)</dimen>", r'<item name=\1 type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)

    def unknown(name):
        return name not in known

    text = re.sub(r"<item\s[^>]*?name=\"android:(\w+)\"[^>]*?(/>|>.*?</item>)",
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r"<attr\s[^>]*?name=\"android:(\w+)\"[^>]*?(/>|>.*?</attr>)",
                  lambda m: "" if unknown(m.group(1)) else re.sub(r"\sformat=\"[^\"]*\"", "", m.group(0)) if m.group(0).endswith("/>") else "<attr name=\"android:%s\"/>" % m.group(1),
                  text, flags=re.S)
    return sub_macros(text, macros)


def sub_macros(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def fix_xml(text, known, macros):
    text = re.sub(r"\sandroid:(\w+)=\"[^\"]*\"", lambda m: "" if m.group(1) not in known else m.group(0), text)
    text = text.replace("\"@id/", "\"@+id/")  # aapt 1 takes no id before its @+id
    return sub_macros(text, macros)


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(T, "aars")) if f.endswith(".aar"))
    classes = os.path.join(T, "classes")
    jar = os.path.join(T, "aar-classes.stamp")
    newest = max(os.path.getmtime(os.path.join(T, "aars", a)) for a in aars)
    script_time = os.path.getmtime(os.path.abspath(__file__))
    packages, resdirs = [], []
    fresh = os.path.exists(jar) and os.path.getmtime(jar) > max(newest, script_time) \
        and open(jar).readline().strip() == ",".join(aars)
    known = framework_attrs() if not fresh else None
    if fresh:
        for line in open(jar).read().split("\n")[1:]:
            if line:
                k, a = line.split()
                STRIPPED.setdefault(k, set()).add(a)
    if not fresh:
        shutil.rmtree(os.path.join(T, "aar"), ignore_errors=True)
        shutil.rmtree(classes, ignore_errors=True)
        shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    seen = set()
    for a in aars:
        name = a[:-4]
        d = os.path.join(T, "aar", name)
        if not fresh:
            with zipfile.ZipFile(os.path.join(T, "aars", a)) as z:
                z.extractall(d)
            jars = [os.path.join(d, "classes.jar")] + [os.path.join(d, "libs", j) for j in sorted(os.listdir(os.path.join(d, "libs")))] if os.path.isdir(os.path.join(d, "libs")) else [os.path.join(d, "classes.jar")]
            for j in jars:
                if not os.path.exists(j):
                    continue
                with zipfile.ZipFile(j) as z:
                    for info in z.infolist():
                        if info.filename in seen or info.filename.startswith("META-INF/") and not (
                                info.filename.startswith("META-INF/services/") or info.filename.endswith(".kotlin_module")):
                            continue
                        seen.add(info.filename)
                        z.extract(info, classes)
        manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            packages.append(pkg)
            resdirs.append(os.path.join(T, "aar-res", name))
    if not fresh:
        macros = {}
        for a in aars:
            res = os.path.join(T, "aar", a[:-4], "res")
            for d, _, files in os.walk(res):
                for f in files:
                    if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                        for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(os.path.join(d, f), encoding="utf-8").read()):
                            macros[m.group(1)] = m.group(2).strip()
        for a in aars:
            res = os.path.join(T, "aar", a[:-4], "res")
            if not os.path.isdir(res):
                continue
            for d, _, files in os.walk(res):
                v = re.search(r"-v(\d+)$", d)
                if v and int(v.group(1)) > 29:  # newer than Debian's framework-res (API 29)
                    continue
                for f in files:
                    src = os.path.join(d, f)
                    dst = os.path.join(T, "aar-res", a[:-4], os.path.relpath(src, res))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if f.endswith(".xml"):
                        text = open(src, encoding="utf-8").read()
                        text = fix_values(text, known, macros) if os.path.basename(d).startswith("values") else fix_xml(text, known, macros)
                        open(dst, "w", encoding="utf-8").write(text)
                    else:
                        shutil.copy(src, dst)
        open(jar, "w").write("\n".join([",".join(aars)] + ["%s %s" % (k, a) for k, v in sorted(STRIPPED.items()) for a in sorted(v)]))
    return packages, resdirs


def defined_resources(resdirs):
    """(type, name) of every resource the res/ dirs define; names as written (styles keep their dots)."""
    have = {}
    for top in resdirs:
        if not os.path.isdir(top):
            continue
        for sub in os.listdir(top):
            typ = sub.split("-")[0]
            for f in os.listdir(os.path.join(top, sub)):
                path = os.path.join(top, sub, f)
                if typ != "values":
                    have[(typ, f.split(".")[0])] = f.split(".")[0]
                if f.endswith(".xml"):
                    text = open(path, encoding="utf-8").read()
                    for m in re.finditer(r"@\+id/(\w+)", text):
                        have[("id", m.group(1))] = m.group(1)
                    if typ == "values":
                        for m in re.finditer(r"<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|drawable|declare-styleable|fraction)\s+name=\"([^\"]+)\"", text):
                            t = {"string-array": "array", "integer-array": "array"}.get(m.group(1), m.group(1))
                            if not m.group(2).startswith("android:"):
                                have[(t, m.group(2))] = m.group(2)
                        for m in re.finditer(r"<item\s+(?:name=\"([^\"]+)\"\s+type=\"(\w+)\"|type=\"(\w+)\"\s+name=\"([^\"]+)\")", text):
                            t, n = (m.group(2), m.group(1)) if m.group(1) else (m.group(3), m.group(4))
                            have[(t, n)] = n
    return have


def write_public(resdirs):
    have = defined_resources(resdirs)
    bynorm = {(t, n.replace(".", "_")): n for (t, n) in have}
    lines, taken = [], set()
    ids = []
    for rel in COMMITTED_R:
        text = open(os.path.join(BASE, "src/main/java", rel), encoding="utf-8").read()
        for cls in re.finditer(r"static final class (\w+) \{(.*?)\n\s*\}", text, re.S):
            typ = cls.group(1).replace("id_2", "id")
            if typ == "attr":  # aapt 1 keeps attr as the package's first type (0x7f01), not 0x7f03
                continue
            for m in re.finditer(r"int (\w+) = (\d+);", cls.group(2)):
                name = bynorm.get((typ, m.group(1)))
                if name and (typ, name) not in taken:
                    taken.add((typ, name))
                    lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, int(m.group(2))))
                    if typ == "id":  # aapt checks public ids before the layouts make them
                        ids.append('  <item type="id" name="%s"/>' % name)
    d = os.path.join(T, "res-public", "values")
    os.makedirs(d, exist_ok=True)
    text = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(ids + lines)
    path = os.path.join(d, "public.xml")
    if not os.path.exists(path) or open(path).read() != text:
        open(path, "w").write(text)


def framework_ids(names):
    """The ids that Robolectric's android-all gives the framework attributes Debian's aapt doesn't know."""
    jar = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/%s/android-all-%s.jar" % (ANDROID_ALL, ANDROID_ALL))
    out = subprocess.run(["javap", "-cp", jar, "-constants", "android.R$attr"], capture_output=True, text=True).stdout
    ids = dict(re.findall(r"int (\w+) = (\d+);", out))
    return {n: int(ids[n]) for n in names if n in ids}


def add_framework_attrs(text):
    """Puts the stripped framework attributes back into their styleables (sorted by id, as aapt sorts them), so
    that the libraries' R.styleable.<Styleable>_android_<attr> fields exist and point at the right entries."""
    ids = framework_ids({a for v in STRIPPED.values() for a in v})
    for name, attrs in STRIPPED.items():
        m = re.search(r"public static final int\[\] %s = \{(.*?)\};" % name, text, re.S)
        if not m:
            continue
        old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        new = sorted(set(old) | {ids[a] for a in attrs if a in ids})
        nxt = text.find("public static final int[]", m.end())
        nxt = len(text) if nxt < 0 else nxt
        fields = re.sub(r"public static final int (%s_\w+) = (\d+);" % name,
                        lambda f: "public static final int %s = %d;" % (f.group(1), new.index(old[int(f.group(2))])),
                        text[m.end():nxt])
        fields = "".join("\n        public static final int %s_android_%s = %d;" % (name, a, new.index(ids[a]))
                         for a in sorted(attrs) if a in ids) + fields
        text = text[:m.start(1)] + ", ".join("0x%08x" % i for i in new) + text[m.end(1):m.end()] + fields + text[nxt:]
    return text


def run_aapt(packages, resdirs):
    app_res = os.path.join(BASE, "src/main/res")
    rdir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(T, "res-public"), "-S", app_res]
    for r in resdirs:
        cmd += ["-S", r]
    cmd += ["-J", rdir, "-F", os.path.join(T, "resources.ap_")]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode:
        sys.stderr.write(proc.stderr[-20000:])
        sys.exit("aapt failed")
    # One R holds every id; each library package gets an R whose classes extend the app's, so that
    # the libraries' R.<type>.<name> finds the same fields.
    app_r = os.path.join(rdir, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read().replace("public static final class", "public static class")
    text = add_framework_attrs(text)
    open(app_r, "w", encoding="utf-8").write(text)
    types = re.findall(r"public static class (\w+) \{", text)
    for pkg in dict.fromkeys(packages):
        if pkg == APP_PACKAGE:
            continue
        d = os.path.join(rdir, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (t, APP_PACKAGE, t) for t in types)
        open(os.path.join(d, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))
    props = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    if sys.argv[1] == "sources":
        sync_sources()
        sys.exit()
    packages, resdirs = unpack_aars()
    write_public([os.path.join(BASE, "src/main/res")] + resdirs)
    run_aapt(packages, resdirs)
