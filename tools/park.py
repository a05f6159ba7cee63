#!/usr/bin/env python3
"""Fixpoint: park the source files that don't compile.

Run from a checkout root. Each round compiles (Maven), reads the kotlinc errors
(`[ERROR] file:///path/X.kt:L:C msg` or `e: file:///...`) and the javac errors
(`[ERROR] /path/X.java:[L,C] msg`), and `git mv`s every file under src/main/java that has an
error to the same path under src/pending/java. It repeats until the compile is green.
Kotlin fails first (javac only runs once Kotlin is green), so Kotlin rounds come before Java
rounds; a file that breaks because a file it uses was parked moves in the next round.
Errors outside src/main/java (aapt/resources, stubs, generated R, tests) are not moved: the
tool stops and prints them.

  park.py [--dry-run] [--reverse] [--goal compile|test-compile] [--max-rounds N] [--log DIR]

--dry-run   one compile; print the files that would move, move nothing
--reverse   first move every file of src/pending/java back to src/main/java, then run the
            fixpoint, so the files that now compile stay in
"""
import argparse, os, re, subprocess, sys, time, urllib.parse
from collections import Counter

MAIN = "src/main/java/"
PENDING = "src/pending/java/"
KT = re.compile(r"^(?:\[ERROR\]\s+|e:\s+)file://(/\S+?\.kts?):(\d+):(\d+)\s+(.*)")
JAVA = re.compile(r"^\[ERROR\]\s+(/\S+?\.java):\[(\d+),(\d+)\]\s+(.*)")
KT_EXC = re.compile(r"^\[ERROR\].*?\bin (/\S+?\.kt)\b")
AAPT = re.compile(r"^(?!\[)(?:.*: error: |ERROR:|.*aapt failed)")


def run_build(goal, logdir, rnd):
    wrapper = "/work/bin/build"
    cmd = ([wrapper] if os.access(wrapper, os.X_OK) else ["mvn"]) + ["-B", "-q", "-o", goal]
    t = time.time()
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, errors="replace")
    out = p.stdout
    if logdir:
        os.makedirs(logdir, exist_ok=True)
        with open(os.path.join(logdir, f"round-{rnd:02d}.log"), "w") as f:
            f.write(out)
    return p.returncode, out, time.time() - t


def parse(out, root):
    errors = {}  # path (relative to root) -> [messages]
    for line in out.splitlines():
        line = re.sub(r"^\d\d:\d\d:\d\d(?:\.\d+)? ", "", line)  # optional timestamps
        m = KT.match(line) or JAVA.match(line)
        if m:
            path = urllib.parse.unquote(m.group(1))
            msg = f"{m.group(2)}:{m.group(3)} {m.group(4)}"
        else:
            m = KT_EXC.match(line)
            if not m:
                continue
            path, msg = m.group(1), line
        rel = os.path.relpath(os.path.realpath(path), root)
        lst = errors.setdefault(rel, [])
        if msg not in lst:
            lst.append(msg)
    return errors


def git_mv(src, dst, dry):
    if dry:
        return
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    r = subprocess.run(["git", "mv", "-k", src, dst], capture_output=True, text=True)
    if not os.path.exists(dst):  # untracked file: plain move
        os.rename(src, dst)
    # drop directories left empty
    d = os.path.dirname(src)
    while d and d.rstrip("/") not in ("src/main/java", "src/pending/java") and os.path.isdir(d) and not os.listdir(d):
        os.rmdir(d)
        d = os.path.dirname(d)


def reverse(dry):
    moved = []
    for dp, _, fs in os.walk(PENDING):
        for f in fs:
            src = os.path.join(dp, f)
            dst = MAIN + os.path.relpath(src, PENDING)
            if os.path.exists(dst):
                print(f"  keep pending (a file of that name is in src/main/java): {src}")
                continue
            moved.append(dst)
            git_mv(src, dst, dry)
    print(f"reverse: {len(moved)} files moved back from {PENDING}")
    return set(moved)


def main():
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument("--dry-run", action="store_true")
    ap.add_argument("--reverse", action="store_true")
    ap.add_argument("--goal", default="compile")
    ap.add_argument("--max-rounds", type=int, default=60)
    ap.add_argument("--log", default="target/park",
                    help="where each round's Maven output and parked.txt (each parked file, first error) go")
    a = ap.parse_args()
    root = os.path.realpath(".")
    if not os.path.isdir(MAIN) or not os.path.isfile("pom.xml"):
        sys.exit("run from the checkout root (pom.xml and src/main/java)")
    t0 = time.time()
    if a.log and not a.dry_run and os.path.exists(os.path.join(a.log, "parked.txt")):
        os.remove(os.path.join(a.log, "parked.txt"))
    back = reverse(a.dry_run) if a.reverse else set()
    parked = []
    for rnd in range(1, a.max_rounds + 1):
        rc, out, secs = run_build(a.goal, a.log, rnd)
        errors = parse(out, root)
        movable = {p: m for p, m in errors.items() if p.startswith(MAIN)}
        other = {p: m for p, m in errors.items() if not p.startswith(MAIN)}
        n_err = sum(len(m) for m in errors.values())
        kinds = Counter(os.path.splitext(p)[1] for p in movable)
        print(f"round {rnd}: exit {rc}, {secs:.0f} s, {n_err} errors in {len(errors)} files; "
              f"parking {len(movable)} ({', '.join(f'{v} {k}' for k, v in sorted(kinds.items())) or 'none'})",
              flush=True)
        if rc == 0:
            break
        if other and not movable:
            print("errors outside src/main/java (not moved):")
            for p, ms in sorted(other.items()):
                for m in ms[:5]:
                    print(f"  {p}:{m}")
            sys.exit(2)
        res_errors = [l for l in out.splitlines() if AAPT.match(l)]
        if res_errors:
            print("resource errors (aapt), not source errors; fix src/main/res first:")
            print("\n".join("  " + l for l in res_errors[:200]))
            sys.exit(2)
        if not movable:
            print("the build failed with no source error to park (resources/aapt or setup); its output ends:")
            print("\n".join(l for l in out.splitlines()[-60:]))
            sys.exit(2)
        moved = 0
        for p in sorted(movable):
            dst = PENDING + p[len(MAIN):]
            if a.dry_run:
                print(f"  would park {p}: {movable[p][0]}")
                continue
            if os.path.exists(dst) or not os.path.exists(p):
                print(f"  can't park {p} ({dst} exists or source gone)")
                continue
            git_mv(p, dst, False)
            parked.append(p)
            moved += 1
            if a.log:
                with open(os.path.join(a.log, "parked.txt"), "a") as f:
                    f.write(f"round {rnd}: {p}: {movable[p][0]}\n")
        if not a.dry_run and moved == 0:
            sys.exit("no file could be parked; stopping")
        if a.dry_run:
            if other:
                print(f"  also {len(other)} files with errors outside src/main/java: {', '.join(sorted(other)[:10])}")
            return
    else:
        print(f"not green after {a.max_rounds} rounds")
        sys.exit(1)
    total = sum(1 for _, _, fs in os.walk(MAIN) for f in fs if f.endswith((".kt", ".java")))
    print(f"green after {rnd} round(s), {time.time() - t0:.0f} s: parked {len(parked)} files; "
          f"{total} source files in {MAIN}")
    if a.reverse:
        stayed = back - set(parked)
        print(f"reverse: {len(stayed)} of {len(back)} pending files compile now and stay in {MAIN}")
        for p in sorted(stayed):
            print(f"  back: {p}")


if __name__ == "__main__":
    main()
