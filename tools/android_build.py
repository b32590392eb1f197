#!/usr/bin/env python3
"""Android steps of the Maven build (pom.xml runs this; there is no Gradle here).

prepare [pending]   AAR classes into target/classes, their resources rewritten for Debian's aapt v1,
                    aapt packaging of app + library resources into target/resources.ap_ (app ids pinned to
                    the given R.java), library R classes into target/generated-sources/r, and the source
                    trees target/src-main, target/src-stubs (symlinks) without the pending files, and
                    target/src-kept: the project's own copies of Hilt/Dagger output, which kapt must not see.
drop-kapt-copies    deletes kapt's copies of classes the project keeps itself.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_R = "com/dratara/speedometer/odometer/digihud/tripmeter/R.java"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
KEPT = re.compile(r"_\w*(GeneratedInjector|MembersInjector|Factory|HiltModules\w*)\.java$")


def link_tree(src, dst, skip):
    shutil.rmtree(dst, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            path = os.path.join(dirpath, f)
            rel = os.path.relpath(path, ROOT)
            if skip(rel):
                continue
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(path, out)


def extract_classes(aar, zf):
    for name in zf.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            with zipfile.ZipFile(zf.open(name)) as jar:
                for entry in jar.infolist():
                    n = entry.filename
                    if entry.is_dir() or n == "META-INF/MANIFEST.MF" or n.startswith("META-INF/versions/"):
                        continue
                    out = os.path.join(T, "classes", n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(jar.read(n))


def rewrite_values(text):
    """The rewrites aapt v1 needs in library values files."""
    text = re.sub(r"<macro [^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%[^<]*)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float|reference"/>')
    return text


def extract_res(aar, zf):
    names = [n for n in zf.namelist() if n.startswith("res/") and not n.endswith("/")]
    if not names:
        return None
    dst = os.path.join(T, "aar-res", os.path.basename(aar)[:-4])
    macros = {}
    for n in names:
        if n.startswith("res/values"):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', zf.read(n).decode("utf-8")):
                macros[m.group(1)] = m.group(2).strip()
    for n in names:
        folder = n.split("/")[1]
        v = re.search(r"-v(\d+)$", folder)
        if v and int(v.group(1)) > 29:
            continue
        data = zf.read(n)
        if n.endswith(".xml"):
            text = data.decode("utf-8")
            for name, value in macros.items():
                text = text.replace("@macro/" + name + '"', value + '"').replace("@macro/" + name + "<", value + "<")
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            data = text.encode("utf-8")
        out = os.path.join(dst, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)
    return os.path.join(dst, "res")


def given_ids():
    """type -> {name: id} from the app's given R.java."""
    ids, kind = {}, None
    for line in open(os.path.join(JAVA, APP_R), encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+);", line)
        if m and kind:
            ids.setdefault(kind, {})[m.group(1)] = m.group(2)
    return ids


def defined_names(res):
    """type -> set of names that the app's res/ defines (style names with '_' for '.')."""
    names = {}
    for folder in os.listdir(res):
        kind = folder.split("-")[0]
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            text = open(path, encoding="utf-8", errors="ignore").read() if f.endswith(".xml") else ""
            if kind == "values":
                for m in re.finditer(r'<(\w+)[^>]*?\bname="([^"]+)"', text):
                    tag, name = m.group(1), m.group(2)
                    if tag == "item":
                        t = re.search(r'type="(\w+)"', m.group(0))
                        tag = t.group(1) if t else None
                    tag = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                    if tag:
                        names.setdefault(tag, set()).add(name.replace(".", "_"))
            else:
                names.setdefault(kind, set()).add(f.split(".")[0])
            for m in re.finditer(r'@\+id/(\w+)', text):
                names.setdefault("id", set()).add(m.group(1))
    return names


def prepare(pending):
    pending_one = lambda rel: any(("/" + rel).endswith("/" + p) for p in pending)
    # A kept Hilt/Dagger copy waits with the class it serves (X_MembersInjector.java with X.kt).
    served = lambda rel: os.path.join(os.path.dirname(rel), os.path.basename(rel).split("_")[0] + ".kt")
    skip_pending = lambda rel: pending_one(rel) or (bool(KEPT.search(rel)) and (
        pending_one(served(rel)) or not os.path.exists(os.path.join(ROOT, served(rel)))))
    shutil.rmtree(os.path.join(T, "classes"), ignore_errors=True)
    os.makedirs(os.path.join(T, "classes"))
    link_tree(JAVA, os.path.join(T, "src-main"), lambda rel: skip_pending(rel) or bool(KEPT.search(rel)))
    link_tree(JAVA, os.path.join(T, "src-kept"), lambda rel: skip_pending(rel) or not KEPT.search(rel))
    for stale in ("generated-sources/kapt", "kaptStubs", "kapt-classes"):
        shutil.rmtree(os.path.join(T, stale), ignore_errors=True)
    link_tree(STUBS, os.path.join(T, "src-stubs"), skip_pending)

    res_dirs, packages = [], []
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    aars = os.path.join(T, "aars")
    for aar in sorted(os.listdir(aars)):
        with zipfile.ZipFile(os.path.join(aars, aar)) as zf:
            extract_classes(aar, zf)
            d = extract_res(aar, zf)
            if d:
                res_dirs.append(d)
            if "R.txt" in zf.namelist() and zf.read("R.txt").strip():
                packages.append(re.search(rb'package="([^"]+)"', zf.read("AndroidManifest.xml")).group(1).decode())

    app_res = os.path.join(T, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(RES, app_res)
    # aapt v1 has no navigation type: graphs go in as compiled XML of type transition (the app has no
    # transitions), under the navigation ids of R.java; getXml() reads them the same way.
    if os.path.isdir(os.path.join(app_res, "navigation")):
        os.rename(os.path.join(app_res, "navigation"), os.path.join(app_res, "transition"))
    for dirpath, _, files in os.walk(app_res):
        for f in files:
            if f.endswith(".xml"):
                path = os.path.join(dirpath, f)
                text = open(path, encoding="utf-8").read()
                if "@navigation/" in text:
                    open(path, "w", encoding="utf-8").write(text.replace("@navigation/", "@transition/"))
    ids, defined = given_ids(), defined_names(RES)
    lines = []
    for kind, entries in ids.items():
        for name, value in entries.items():
            if kind == "id":
                lines.append(f'  <item type="id" name="{name}"/>')
            if kind == "id" or name in defined.get(kind, ()):
                lines.append(f'  <public type="{"transition" if kind == "navigation" else kind}" name="{style_name(kind, name, app_res)}" id="{value}"/>')
    with open(os.path.join(app_res, "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")

    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # aapt v1 knows the attributes of API 29: newer ones are left out of its copy of the manifest.
    manifest = os.path.join(T, "aapt", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(manifest), exist_ok=True)
    text = open(MANIFEST, encoding="utf-8").read()
    text = re.sub(r'\s+android:(dataExtractionRules|foregroundServiceType)="(@xml/\w+|health)"', "", text)
    open(manifest, "w", encoding="utf-8").write(text)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, APP_R))


def style_name(kind, name, res):
    """A style's XML name: the R field name with '.' where the XML has a '.'."""
    if kind != "style":
        return name
    if not hasattr(style_name, "known"):
        style_name.known = set()
        for dirpath, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    style_name.known.update(re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(dirpath, f), encoding="utf-8").read()))
    for known in style_name.known:
        if known.replace(".", "_") == name:
            return known
    return name


def drop_kapt_copies():
    kapt = os.path.join(T, "generated-sources", "kapt", "compile")
    for dirpath, _, files in os.walk(kapt):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), kapt)
            if os.path.exists(os.path.join(JAVA, rel)):
                os.remove(os.path.join(dirpath, f))


if __name__ == "__main__":
    if sys.argv[1] == "prepare":
        prepare({p.strip() for p in (sys.argv[2] if len(sys.argv) > 2 else "").split(",") if p.strip()})
    else:
        drop_kapt_copies()
