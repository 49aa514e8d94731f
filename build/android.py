#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Links the program's sources into target/spine-src: every file under src/main/java except those in
   build/out-of-build.txt (they stay out for good) and build/pending.txt (not compiling yet).
2. Extracts the classes of every AAR (target/aapt/aars.txt, written by maven-dependency-plugin) into
   target/classes, the first class-path entry of kotlinc, javac and surefire.
3. Copies the AARs' res/ folders, rewritten where Debian's aapt 10 can't read them, and compiles them
   with src/main/res, src/main/AndroidManifest.xml and the assets (the app's and the AARs') into
   target/aapt/resources.ap_ (the APK that Robolectric loads).
4. Writes an R class per library package (target/generated-sources/aapt) with the ids of that table.
   The app's own R (tech/quabelia/core/R.java) is kept by hand; res/values/public.xml pins its ids.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
PENDING = sys.argv[3] if len(sys.argv) > 3 else os.path.join(BASE, "build", "pending.txt")
JAVA = os.path.join(BASE, "src/main/java")
AAPT_DIR = os.path.join(TARGET, "aapt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # framework-res.apk of Debian is API 29: newer resource folders are left out


def read_list(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith("#")]


def stage_sources():
    out = os.path.join(TARGET, "spine-src")
    shutil.rmtree(out, ignore_errors=True)
    skip = read_list(os.path.join(BASE, "build", "out-of-build.txt")) + read_list(PENDING)
    for root, _, files in os.walk(JAVA):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            rel = os.path.relpath(os.path.join(root, f), JAVA)
            if any(rel == s or (s.endswith("/") and rel.startswith(s)) for s in skip):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(root, f), dst)


def aars():
    text = open(os.path.join(AAPT_DIR, "aars.txt")).read().strip()
    return sorted(p for p in text.split(os.pathsep) if p)


def name_of(aar):
    return os.path.basename(aar)[:-4]


def extract_classes(aar_list):
    classes = os.path.join(TARGET, "classes")
    stamp = os.path.join(AAPT_DIR, "classes.stamp")
    key = hashlib.sha1(("kotlin_module\n" + "\n".join(aar_list)).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(classes):
        return
    os.makedirs(classes, exist_ok=True)
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as jar_file, zipfile.ZipFile(jar_file) as jar:
                        for member in jar.namelist():
                            # META-INF/*.kotlin_module stays: kotlinc finds top-level functions through it
                            if member.endswith("/") or member.endswith("module-info.class") or (
                                    member.startswith("META-INF/") and not member.endswith(".kotlin_module")):
                                continue
                            jar.extract(member, classes)
    open(stamp, "w").write(key)


# ---------------------------------------------------------------- resources of the libraries

def framework_symbols():
    cache = os.path.join(AAPT_DIR, "framework.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "d", "--values", "resources", FRAMEWORK],
                              capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:([a-z]+/[A-Za-z0-9_.]+)", dump)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


def api_of(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def expand_macros(text, macros):
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def patch_values(text, macros, fw):
    # <macro> is unknown to aapt 10: expand references to it
    text = expand_macros(re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S), macros)
    # <id name="x"/> -> <item type="id" .../>
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    # android attrs redeclared with a format inside a styleable
    text = re.sub(r"(<attr\s+name=\"android:[A-Za-z]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"(<attr\s+)format=\"[^\"]*\"\s+(name=\"android:[A-Za-z]+\")", r"\1\2", text)
    # fractions as dimens
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return drop_unknown(text, fw)


def drop_unknown(text, fw):
    """References to framework resources newer than API 29 are rewritten or dropped."""
    def known(kind, name):
        return f"{kind}/{name}" in fw

    # <attr name="android:lStar"/> in a styleable, and <item name="android:x"> in a style
    text = re.sub(r"<attr\s+name=\"android:([A-Za-z_]+)\"\s*/>",
                  lambda m: m.group(0) if known("attr", m.group(1)) else "", text)
    text = re.sub(r"<item\s+name=\"android:([A-Za-z_]+)\"[^>]*>.*?</item>",
                  lambda m: m.group(0) if known("attr", m.group(1)) else "", text, flags=re.S)
    text = re.sub(r"<item\s+name=\"android:([A-Za-z_]+)\"[^>]*/>",
                  lambda m: m.group(0) if known("attr", m.group(1)) else "", text)
    return drop_refs(text, fw)


def drop_refs(text, fw):
    def ref(m):
        kind, name = m.group(2), m.group(3)
        if kind == "attr" or f"{kind}/{name}" in fw:
            return m.group(0)
        return {"color": "#FF808080", "dimen": "0dp"}.get(kind, m.group(0))
    text = re.sub(r"([@?])android:([a-z]+)/([A-Za-z0-9_.]+)", ref, text)
    # unknown ?android:attr references: drop the element or attribute that holds them
    def attr_known(m):
        return f"attr/{m.group(1)}" in fw
    text = re.sub(r"<item\b[^>]*>\s*\?android:attr/([A-Za-z_]+)\s*</item>",
                  lambda m: m.group(0) if attr_known(m) else "", text)
    text = re.sub(r"\s[A-Za-z_:]+=\"\?(?:android:)?attr/android:([A-Za-z_]+)\"", "", text)
    text = re.sub(r"\s[A-Za-z_:]+=\"\?android:(?:attr/)?([A-Za-z_]+)\"",
                  lambda m: m.group(0) if attr_known(m) else "", text)
    return text


def patch_xml(text, fw):
    """Layouts, drawables, colours: unknown android: attributes and references are dropped."""
    text = re.sub(r"\sandroid:([A-Za-z_]+)=\"[^\"]*\"",
                  lambda m: m.group(0) if f"attr/{m.group(1)}" in fw else "", text)
    return drop_refs(text, fw)


def copy_library_res(aar_list, fw):
    res_root = os.path.join(AAPT_DIR, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    dirs, ids = [], set()
    for i, aar in enumerate(aar_list):
        with zipfile.ZipFile(aar) as z:
            entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not entries:
                continue
            macros = {}
            for e in entries:
                if e.startswith("res/values") and e.endswith(".xml"):
                    for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>",
                                         z.read(e).decode("utf-8"), re.S):
                        macros[m.group(1)] = m.group(2).strip()
            out = os.path.join(res_root, f"{i:03d}_{name_of(aar)}")
            for e in entries:
                folder = e.split("/")[1]
                if api_of(folder) > MAX_API:
                    continue
                data = z.read(e)
                dst = os.path.join(out, e[4:])
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if e.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = patch_values(text, macros, fw) if folder.startswith("values") \
                        else patch_xml(expand_macros(text, macros), fw)
                    ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", text))
                    data = text.encode("utf-8")
                open(dst, "wb").write(data)
            dirs.append(out)
    return dirs, ids


def write_ids(ids):
    """Every @+id/ declared up front: aapt 10 refuses an @id/ used before its @+id/."""
    app_res = os.path.join(BASE, "src/main/res")
    for root, _, files in os.walk(app_res):
        for f in files:
            if f.endswith(".xml"):
                ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", open(os.path.join(root, f)).read()))
    declared = set()
    values = os.path.join(app_res, "values")
    if os.path.isdir(values):
        for f in os.listdir(values):
            declared.update(re.findall(r"type=\"id\"\s+name=\"([^\"]+)\"", open(os.path.join(values, f)).read()))
    out = os.path.join(AAPT_DIR, "res", "zzz_ids", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for i in sorted(ids - declared):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")
    return os.path.dirname(out)


def merge_assets(aar_list):
    """The app's assets and the libraries' (e.g. libphonenumber's metadata) in one folder; the app's win."""
    out = os.path.join(AAPT_DIR, "assets")
    shutil.rmtree(out, ignore_errors=True)
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            for e in z.namelist():
                if e.startswith("assets/") and not e.endswith("/"):
                    dst = os.path.join(out, e[len("assets/"):])
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    open(dst, "wb").write(z.read(e))
    app_assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(app_assets):
        shutil.copytree(app_assets, out, dirs_exist_ok=True)
    os.makedirs(out, exist_ok=True)
    return out


def run_aapt(lib_dirs, aar_list):
    os.makedirs(os.path.join(AAPT_DIR, "aapt-java"), exist_ok=True)
    manifest = os.path.join(BASE, "src/main/AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-F", os.path.join(AAPT_DIR, "resources.ap_"),
           "-J", os.path.join(AAPT_DIR, "aapt-java"), "--output-text-symbols", AAPT_DIR, "--min-sdk-version", "23", "--target-sdk-version", "34"]
    app_res = os.path.join(BASE, "src/main/res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in lib_dirs:
        cmd += ["-S", d]
    cmd += ["-A", merge_assets(aar_list)]
    open(os.path.join(AAPT_DIR, "aapt-cmd.txt"), "w").write(" ".join(cmd))
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def parse_rtxt(path):
    table = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(aar_list):
    table = parse_rtxt(os.path.join(AAPT_DIR, "R.txt"))
    packages = {}
    for aar in aar_list:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if "R.txt" not in names or "AndroidManifest.xml" not in names:
                continue
            m = re.search(r"package=\"([^\"]+)\"", z.read("AndroidManifest.xml").decode("utf-8"))
            if not m:
                continue
            symbols = packages.setdefault(m.group(1), {})
            for line in z.read("R.txt").decode("utf-8").splitlines():
                parts = line.split(" ", 3)
                if len(parts) >= 3:
                    symbols[(parts[1], parts[2])] = parts[0]
    gen = os.path.join(TARGET, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    for package, symbols in packages.items():
        by_type = {}
        for (kind, name), java_type in symbols.items():
            by_type.setdefault(kind, []).append((name, java_type))
        lines = [f"package {package};", "", "public final class R {", "    private R() {}"]
        for kind in sorted(by_type):
            lines.append(f"    public static final class {kind} {{")
            for name, java_type in sorted(by_type[kind]):
                # a symbol that the table lacks (stale in the library's R.txt) is 0 / empty
                java_type, value = table.get((kind, name), (java_type, "{}" if java_type == "int[]" else "0"))
                lines.append(f"        public static {java_type} {name} = {value};")
            lines.append("    }")
        lines.append("}")
        out = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, "w").write("\n".join(lines) + "\n")


def main():
    os.makedirs(AAPT_DIR, exist_ok=True)
    stage_sources()
    aar_list = aars()
    extract_classes(aar_list)
    fw = framework_symbols()
    lib_dirs, ids = copy_library_res(aar_list, fw)
    ids_dir = write_ids(ids)
    run_aapt(lib_dirs + [ids_dir], aar_list)
    write_library_r(aar_list)


if __name__ == "__main__":
    main()
