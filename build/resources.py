#!/usr/bin/env python3
"""The resource step of the build (run by Maven in generate-sources, from the project's root).

- Unpacks every AAR that Maven copied to target/aar-files, and puts its classes on the class path (target/classes,
  emptied first).
- Copies each AAR's res/ under target/aar-res, rewritten for Debian's aapt1 (see CONVENTIONS, "Android on the JVM").
- Pins the app's resource ids to their values in src/main/java/cc/peldenor/ixnofen/R.java (a public.xml under target/).
- Links the app's res/ and manifest with every library's res/ into target/resources.ap_ and names it for
  Robolectric in test_config.properties on the test class path.
- Writes the R classes of the library packages from the linked table (the app's own R is R.java).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
AAR_RES = os.path.join(TARGET, "aar-res")
PUBLIC_RES = os.path.join(TARGET, "public-res")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
APP = "cc.peldenor.ixnofen"
APP_RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_R = os.path.join(ROOT, "src", "main", "java", "cc", "peldenor", "ixnofen", "R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The fragment library's own ids, pinned as the first commit's androidx/fragment/R$id.java had them.
FRAGMENT_IDS = {
    "fragment_container_view_tag": 0x7F09010E,
    "special_effects_controller_view_tag": 0x7F0901FD,
    "visible_removing_fragment_view_tag": 0x7F09026B,
}
V_QUALIFIER = re.compile(r"-v(\d+)(-|$)")
VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
               "integer": "integer", "array": "array", "string-array": "array", "integer-array": "array",
               "plurals": "plurals", "attr": "attr", "fraction": "fraction", "drawable": "drawable"}


def unpack_aars():
    for aar in glob.glob(os.path.join(TARGET, "aar-files", "*.aar")):
        out = os.path.join(AARS, os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)


def aar_dirs():
    return sorted(d for d in glob.glob(os.path.join(AARS, "*")) if os.path.isdir(d))


def unpack_classes():
    # Made anew each build, so no class of a source that is now left out stays on the class path.
    out = os.path.join(TARGET, "classes")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for d in aar_dirs():
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith(".class") and not name.startswith("META-INF/") or name.endswith(".kotlin_module"):
                        z.extract(name, out)


def skipped_folder(name):
    m = V_QUALIFIER.search(name)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text, macros):
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name == "android:lStar":
                return '<attr name="android_lStar" format="float"/>'
            if name.startswith("android:"):
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            return a.group(0)

        return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", attr, m.group(0), flags=re.S)

    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_library_res(src, dst):
    os.makedirs(dst, exist_ok=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        if skipped_folder(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, t = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                text = text.replace('"@id/', '"@+id/')
            open(t, "w", encoding="utf-8").write(text)


def defined(res_dirs):
    """(type, name) of every resource that the given res/ folders define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if kind != "values":
                    found.add((kind, name.split(".")[0]))
                if not name.endswith(".xml"):
                    continue
                text = re.sub(r"<!--.*?-->", "", open(path, encoding="utf-8").read(), flags=re.S)
                for m in re.finditer(r"@\+id/([\w.]+)", text):
                    found.add(("id", m.group(1)))
                if kind != "values":
                    continue
                for el in ET.fromstring(text).iter():
                    tag, name_attr = el.tag, el.get("name")
                    if name_attr is None:
                        continue
                    if tag == "item" and el.get("type"):
                        found.add((el.get("type"), name_attr))
                    elif tag in VALUE_TYPES:
                        found.add((VALUE_TYPES[tag], name_attr))
    return {(t, n.replace(".", "_")): n for t, n in found}


def pinned_ids():
    pins, kind = {}, None
    for line in open(APP_R, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static int (\w+) = (0x[0-9a-fA-F]+);", line)
        if m:
            pins[(kind, m.group(1))] = int(m.group(2), 16)
    for name, value in FRAGMENT_IDS.items():
        pins[("id", name)] = value
    return pins


def write_public(res_dirs):
    names = defined(res_dirs)
    out = os.path.join(PUBLIC_RES, "values")
    os.makedirs(out, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, field), value in sorted(pinned_ids().items()):
        # aapt1 insists that attr is type 1; R.java gives that byte to anim, which no code reads by id.
        if (kind, field) in names and (kind == "attr" or value >> 16 & 0xFF != 0x01):
            lines.append(f'  <public type="{kind}" name="{names[(kind, field)]}" id="0x{value:08x}"/>')
            if kind == "id":  # aapt1 sees layouts' @+id/ only after it places the public ids
                lines.append(f'  <item type="id" name="{field}"/>')
    lines.append("</resources>")
    open(os.path.join(out, "public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def package_of(aar):
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if not os.path.isfile(manifest):
        return None
    return ET.parse(manifest).getroot().get("package")


def write_library_r(symbols, libraries):
    """Writes each library package's R from its own R.txt, with the ids of the linked table."""
    table = {}
    for line in open(symbols, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    shutil.rmtree(R_OUT, ignore_errors=True)
    for package, names in libraries.items():
        kinds = {}
        for kind, name in sorted(names):
            if (kind, name) in table:
                kinds.setdefault(kind, []).append((name, table[(kind, name)]))
        out = os.path.join(R_OUT, *package.split("."))
        os.makedirs(out, exist_ok=True)
        src = [f"package {package};", "", "public final class R {"]
        for kind, fields in sorted(kinds.items()):
            src.append(f"  public static final class {kind} {{")
            for name, (jtype, value) in fields:
                src.append(f"    public static {jtype} {name} = {value};")
            src.append("  }")
        src.append("}")
        open(os.path.join(out, "R.java"), "w", encoding="utf-8").write("\n".join(src) + "\n")


def main():
    unpack_aars()
    unpack_classes()
    shutil.rmtree(AAR_RES, ignore_errors=True)
    res_dirs, libraries = [], {}
    for aar in aar_dirs():
        package = package_of(aar)
        if os.path.isdir(os.path.join(aar, "res")):
            dst = os.path.join(AAR_RES, os.path.basename(aar))
            copy_library_res(os.path.join(aar, "res"), dst)
            res_dirs.append(dst)
        rtxt = os.path.join(aar, "R.txt")
        if package and os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            names = libraries.setdefault(package, set())
            for line in open(rtxt, encoding="utf-8"):
                parts = line.split(" ")
                if len(parts) >= 3:
                    names.add((parts[1], parts[2]))
    libraries.setdefault("androidx.fragment", set()).update(("id", n) for n in FRAGMENT_IDS)
    write_public([APP_RES] + res_dirs)
    apk = os.path.join(TARGET, "resources.ap_")
    os.makedirs(os.path.join(TARGET, "aapt-r"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", apk, "-J", os.path.join(TARGET, "aapt-r"), "--output-text-symbols", TARGET,
           "-S", APP_RES, "-S", PUBLIC_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    write_library_r(os.path.join(TARGET, "R.txt"), libraries)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\nandroid_custom_package={APP}\n")


if __name__ == "__main__":
    sys.exit(main())
