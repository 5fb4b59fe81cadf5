#!/usr/bin/env python3
"""Recomputes build/left-out.txt: the app's files (and stand-ins) that don't compile yet.

Run after `mvn -B generate-sources` (it needs target/cp.txt, target/kotlinc and the generated R):
Kotlin rounds until Kotlin is clean, then javac rounds until Java is clean, then a Kotlin check against the
reduced set; a failing file goes on the list, and so does every file that then fails without it.
Start from an empty list to let fixed files back in. Errors of each round: target/leftout/errors-N.txt.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
sys.path.insert(0, os.path.join(ROOT, 'build'))
import prepare  # noqa: E402

T, SRC = prepare.T, os.path.join(ROOT, 'src', 'main', 'java')
STUBS, OUT = os.path.join(T, 'stubs-libs'), os.path.join(T, 'leftout')
SYN = os.path.join(T, 'generated-sources', 'synthetic')
ROOTS = [os.path.join(T, 'src-main'), STUBS, os.path.join(ROOT, 'stubs', 'server'), os.path.join(T, 'generated-sources', 'r'), SYN]
LIST = os.path.join(ROOT, 'build', 'left-out.txt')
CP = open(os.path.join(T, 'cp.txt')).read().strip()


def files(ext):
    return [os.path.join(d, n) for r in ROOTS for d, _, fs in os.walk(r) for n in fs if n.endswith(ext)]


def write(left):
    with open(LIST, 'w') as f:
        f.write('# app files (and stand-ins, stubs/libs/...) not yet in the build: build/leftout.py\n')
        f.writelines(l + '\n' for l in sorted(left))
    prepare.copy_sources()
    shutil.rmtree(SYN, ignore_errors=True)
    subprocess.run([sys.executable, os.path.join(ROOT, 'stubs', 'synthetic', 'gen.py'), SYN, os.path.join(T, 'src-main')], check=True)


def own(path):
    # a failing accessor file means a view type of its layout is out: the Kotlin files using that layout go too
    m = re.search(r'synthetic/main/(\w+?)(?:_view)?/synthetic\.kt$', path)
    if m:
        pat = re.compile(r'import kotlinx\.android\.synthetic\.main\.%s(\.view)?\.\*' % m.group(1))
        return {os.path.relpath(f, os.path.join(T, 'src-main')) for f in files('.kt')
                if f.startswith(os.path.join(T, 'src-main')) and pat.search(open(f, errors='replace').read())}
    for base, prefix in ((os.path.join(T, 'src-main'), ''), (STUBS, 'stubs/libs/')):
        if path.startswith(base + '/'):
            return {prefix + os.path.relpath(path, base)}
    raise SystemExit('fails outside the project and stand-ins: ' + path)


def run(n, kotlin):
    out = os.path.join(OUT, 'classes-k' if kotlin else 'classes-j')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    kt, java = files('.kt'), files('.java')
    args = os.path.join(OUT, 'args')
    with open(args, 'w') as f:
        f.write('\n'.join((kt if kotlin else []) + java))
    if kotlin:
        cmd = ['java', '-Xmx6g', '-cp', os.path.join(T, 'kotlinc', '*'), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
               '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
               '-Xnullability-annotations=@android.annotation:ignore', '-d', out, '-cp', CP, '@' + args]
        pattern = r'^(\S+?\.kt):\d+:\d+: error'
    else:
        cmd = ['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-d', out,
               '-cp', CP + os.pathsep + os.path.join(OUT, 'classes-k'), '@' + args]
        pattern = r'^(\S+?\.java):\d+: error'
    p = subprocess.run(cmd, capture_output=True, text=True)
    with open(os.path.join(OUT, 'errors-%d.txt' % n), 'w') as f:
        f.write(p.stdout + p.stderr)
    bad = set()
    for path in set(re.findall(pattern, p.stdout + p.stderr, re.M)):
        bad |= own(os.path.abspath(path))
    if p.returncode and not bad:
        raise SystemExit('compiler failed without file errors, see ' + os.path.join(OUT, 'errors-%d.txt' % n))
    return bad


if __name__ == '__main__':
    os.makedirs(OUT, exist_ok=True)
    left = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')} if os.path.exists(LIST) else set()
    n, kotlin_clean = 0, False
    while True:
        n += 1
        write(left)
        bad = run(n, kotlin=not kotlin_clean)
        print('round %d %s: %d failing' % (n, 'java' if kotlin_clean else 'kotlin', len(bad)), flush=True)
        if bad:
            left |= bad
            continue
        if not kotlin_clean:
            kotlin_clean = True
            continue
        n += 1  # Java is clean against the Kotlin classes: check Kotlin again against the reduced Java set
        bad = run(n, kotlin=True)
        print('round %d kotlin check: %d failing' % (n, len(bad)), flush=True)
        if not bad:
            break
        left |= bad
        kotlin_clean = False
    write(left)
    print('left out: %d' % len(left))
