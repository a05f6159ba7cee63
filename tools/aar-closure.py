#!/usr/bin/env python3
"""Dev-time helper: compute the flat dependency closure of Android libraries the way
Gradle would (highest requested version wins, Gradle module metadata first, KMP
'available-at' redirects followed, dependency constraints honoured), check that each
chosen version is served by the configured Maven repository, and print <dependency>
entries (type aar/jar, exclusions *:*) for a flat Maven POM.

Usage: aar-closure.py [--repo URL] [--pin g:a:v ...] [--drop g:a|g:* ...] g:a:v [g:a:v ...]
A dependency declared without a version (BOM-managed) takes the version others ask for.
This project's list: python3 tools/aar-closure.py $(cat tools/android-libs.args)
Downloads only .module/.pom/maven-metadata.xml files of the artifacts it walks
(cached under ~/.cache/aar-closure)."""
import json, os, re, sys, urllib.request, urllib.error

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/aar-closure")


def fetch(path):
    f = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(f):
        data = open(f, "rb").read()
        return None if data == b"__404__" else data.decode("utf-8", "replace")
    os.makedirs(CACHE, exist_ok=True)
    try:
        with urllib.request.urlopen(REPO + "/" + path, timeout=60) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code == 404:
            open(f, "wb").write(b"__404__")
            return None
        raise
    open(f, "wb").write(data)
    return data.decode("utf-8", "replace")


def vkey(v):
    """numeric parts compare as numbers; a qualifier (alpha, beta02, rc01) sorts below the release"""
    m = re.match(r"^([0-9.]+)(?:[-.]?(.*))?$", v)
    nums, qual = (m.group(1), m.group(2)) if m else (v, "")
    key = [int(p) for p in nums.strip(".").split(".") if p.isdigit()]
    key += [0] * (6 - len(key))
    return (key, (1, "") if not qual else (0, qual))


def base(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def clean(v):
    """'[1.6.0]' / '[1.2,2)' / '1.0' -> lower bound"""
    if v is None:
        return None
    v = v.strip()
    m = re.match(r"^[\[\(]\s*([^,\]\)]*)", v)
    return (m.group(1) if m else v).strip() or None


def served_versions(g, a):
    t = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    return re.findall(r"<version>([^<]+)</version>", t or "")


PROPS_RE = re.compile(r"\$\{([^}]+)\}")


def pom_info(g, a, v):
    t = fetch(base(g, a, v, "pom"))
    if t is None:
        return None
    props = {"project.version": v, "version": v, "pom.version": v}
    pm = re.search(r"<properties>(.*?)</properties>", t, re.S)
    if pm:
        props.update(dict(re.findall(r"<([\w.\-]+)>([^<]*)</\1>", pm.group(1))))
    t = PROPS_RE.sub(lambda m: props.get(m.group(1), m.group(0)), t)
    t2 = re.sub(r"<dependencyManagement>.*?</dependencyManagement>", "", t, flags=re.S)
    t2 = re.sub(r"<build>.*?</build>", "", t2, flags=re.S)
    t2 = re.sub(r"<parent>.*?</parent>", "", t2, flags=re.S)
    pk = re.search(r"<packaging>([^<]+)</packaging>", t2)
    packaging = pk.group(1).strip() if pk else "jar"
    deps = []
    for d in re.findall(r"<dependency>(.*?)</dependency>", t2, re.S):
        def tag(n):
            m = re.search(rf"<{n}>([^<]*)</{n}>", d)
            return m.group(1).strip() if m else None
        if tag("scope") in ("test", "provided", "system", "import") or tag("optional") == "true":
            continue
        ver = tag("version")
        if ver and "${" in ver:
            ver = None
        deps.append((tag("groupId"), tag("artifactId"), clean(ver)))
    return packaging, deps


def module_info(g, a, v):
    """-> ('redirect', (g,a,v)) | ('lib', ext, deps, constraints) | None"""
    t = fetch(base(g, a, v, "module"))
    if t is None:
        return None
    m = json.loads(t)
    cands = []
    for var in m.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category", "library") != "library":
            continue
        if at.get("org.gradle.docstype"):
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        rank = {"androidJvm": 0, None: 1, "jvm": 2}.get(plat, 9)
        if "stubs" in var["name"].lower():
            rank += 5
        cands.append((rank, var))
    if not cands:
        return None
    cands.sort(key=lambda c: c[0])
    var = cands[0][1]
    if "available-at" in var:
        r = var["available-at"]
        return ("redirect", (r["group"], r["module"], r["version"]))
    files = [f["name"] for f in var.get("files", [])]
    ext = "aar" if any(f.endswith(".aar") for f in files) else "jar"
    if not files:
        ext = "none"
    def ver(d):
        vv = d.get("version", {})
        return clean(vv.get("strictly") or vv.get("requires") or vv.get("prefers"))
    deps = [(d["group"], d["module"], ver(d)) for d in var.get("dependencies", [])]
    cons = [(d["group"], d["module"], ver(d)) for d in var.get("dependencyConstraints", [])]
    return ("lib", ext, deps, cons)


def info(g, a, v):
    mi = module_info(g, a, v)
    if mi:
        return mi
    pi = pom_info(g, a, v)
    if pi is None:
        return None
    packaging, deps = pi
    ext = {"bundle": "jar", "pom": "none"}.get(packaging, packaging)
    return ("lib", ext, deps, [])


def main(argv):
    global REPO
    pins, drops, roots = {}, set(), []
    it = iter(argv)
    for x in it:
        if x == "--repo":
            REPO = next(it).rstrip("/")
        elif x == "--pin":
            g, a, v = next(it).split(":")
            pins[(g, a)] = v
        elif x == "--drop":
            g, a = next(it).split(":")[:2]
            drops.add((g, a))
        else:
            g, a, v = x.split(":")
            roots.append((g, a, v))
    floor = {}
    notes = []
    for rnd in range(30):
        selected, ext_of, wanted, cons_seen = {}, {}, {}, {}
        queue, deferred = list(roots), []
        while queue or deferred:
            from_deferred = not queue
            g, a, v = queue.pop(0) if queue else deferred.pop(0)
            if (g, a) in drops or (g, "*") in drops:
                continue
            if v is None and (g, a) not in pins:
                # no version (managed by a BOM/platform): what others ask for wins; else the newest served
                if not from_deferred:
                    deferred.append((g, a, None))
                    continue
                if (g, a) in selected:
                    continue
            if (g, a) in pins:
                v = pins[(g, a)]
            elif v is None:
                v = floor.get((g, a))
                if v is None:
                    sv = served_versions(g, a)
                    v = sorted(sv, key=vkey)[-1] if sv else None
                    if v is None:
                        notes.append(f"no version for {g}:{a}")
                        continue
            else:
                cands = [v] + ([floor[(g, a)]] if (g, a) in floor else [])
                v = max(cands, key=vkey)
            wanted.setdefault((g, a), set()).add(v)
            if selected.get((g, a)) is not None and vkey(selected[(g, a)]) >= vkey(v):
                continue
            inf = info(g, a, v)
            if inf is None:
                sv = [s for s in served_versions(g, a) if vkey(s) > vkey(v)]
                sv.sort(key=vkey)
                if sv and (g, a) not in pins:
                    notes.append(f"{g}:{a}:{v} not served, took {sv[0]}")
                    floor[(g, a)] = sv[0]
                    queue.insert(0, (g, a, sv[0]))
                else:
                    notes.append(f"{g}:{a}:{v} NOT SERVED")
                continue
            selected[(g, a)] = v
            if inf[0] == "redirect":
                ext_of[(g, a)] = "redirect"
                queue.append(inf[1])
                continue
            _, ext, deps, cons = inf
            ext_of[(g, a)] = ext
            for d in deps:
                queue.append(d)
            for c in cons:
                if c[2]:
                    cons_seen.setdefault((c[0], c[1]), set()).add(c[2])
        changed = False
        for ga, vs in list(wanted.items()) + [(k, v) for k, v in cons_seen.items() if k in wanted]:
            if ga in pins:
                continue
            top = max(vs, key=vkey)
            if ga not in floor or vkey(top) > vkey(floor[ga]):
                floor[ga] = top
                changed = True
        if not changed:
            break
    for n in dict.fromkeys(notes):
        print("<!-- " + n + " -->", file=sys.stderr)
    rows = sorted((g, a, selected[(g, a)], ext_of[(g, a)]) for (g, a) in selected
                  if ext_of.get((g, a)) not in ("redirect", "none"))
    for g, a, v, e in rows:
        t = "" if e == "jar" else f"<type>{e}</type>"
        print(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main(sys.argv[1:])
