#!/usr/bin/env python3
"""Build step run by the pom at generate-sources.

Unpacks the resolved AARs (classes into target/aar-classes or target/test-classes, resources for aapt), copies
src/main/java (and stubs/libs) less build/left-out.txt into target/, writes the Kotlin synthetic accessors, makes R and
the resource table with Debian's aapt, compiles the Kotlin sources (seeing the Java ones) into target/classes, and
writes Robolectric's test_config.properties.
"""
import os, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def classpath(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_aars():
    main, test = classpath('classpath-main.txt'), classpath('classpath-test.txt')
    res, packages, jars = [], [], [p for p in main if p.endswith('.jar')]
    for aar in [p for p in test if p.endswith('.aar')]:
        name = os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(aar)))) + '.' + os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out, [n for n in z.namelist() if not n.endswith('.so')])
        dest = os.path.join(T, 'aar-classes' if aar in main else 'test-classes')
        inner = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            inner += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in filter(os.path.isfile, inner):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest, [n for n in z.namelist() if n.endswith('.class') or not n.endswith('/')
                                    and not n.startswith('META-INF/')])
            if aar in main:
                jars.append(jar)
        rtxt = os.path.join(out, 'R.txt')
        if aar in main and os.path.isdir(os.path.join(out, 'res')):
            res.append(os.path.join(out, 'res'))
            if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
                manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
                packages.append(manifest.split('package="', 1)[1].split('"', 1)[0])
    # a class path of every library, for compiling single files by hand
    with open(os.path.join(T, 'cp.txt'), 'w') as f:
        f.write(os.pathsep.join(jars))
    return res, packages


def copy_tree(src, dst, left, prefix):
    wanted = set()
    for d, _, files in os.walk(src):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), src)
            if prefix + rel not in left and n.endswith(('.java', '.kt')):
                wanted.add(rel)
    for d, _, files in os.walk(dst):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, n))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(t) or os.path.getmtime(t) != os.path.getmtime(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)


def copy_sources():
    with open(os.path.join(ROOT, 'build', 'left-out.txt')) as f:
        left = {l.strip() for l in f if l.strip() and not l.startswith('#')}
    copy_tree(os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(T, 'src-main'), left, '')
    # stand-ins that call into left-out project code wait with it
    copy_tree(os.path.join(ROOT, 'stubs', 'libs'), os.path.join(T, 'stubs-libs'), left, 'stubs/libs/')


def aapt(res, packages):
    r = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r, ignore_errors=True)
    os.makedirs(r)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res:
        cmd += ['-S', d]
    cmd += ['-A', os.path.join(ROOT, 'src/main/assets'), '-I', FRAMEWORK, '-J', r, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)


def compile_kotlin():
    """kotlinc writes into target/classes; the AAR classes join it afterwards (kotlinc misreads them there)."""
    roots = [os.path.join(T, 'src-main'), os.path.join(T, 'stubs-libs'), os.path.join(ROOT, 'stubs', 'server'),
             os.path.join(T, 'generated-sources', 'r'), os.path.join(T, 'generated-sources', 'synthetic')]
    kt = [os.path.join(d, n) for r in roots for d, _, fs in os.walk(r) for n in fs if n.endswith('.kt')]
    classes, aar = os.path.join(T, 'classes'), os.path.join(T, 'aar-classes')
    shutil.rmtree(classes, ignore_errors=True)
    if kt:
        jars = [p for p in classpath('classpath-main.txt') if p.endswith('.jar')]
        with open(os.path.join(T, 'kotlinc.args'), 'w') as f:
            f.write('\n'.join(kt + roots))
        compiler = os.path.join(T, 'kotlinc', '*')
        subprocess.run(['java', '-Xmx6g', '-cp', compiler, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                        '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore',
                        '-d', classes, '-cp', os.pathsep.join([aar] + jars), '@' + os.path.join(T, 'kotlinc.args')],
                       check=True)
    shutil.copytree(aar, classes, dirs_exist_ok=True)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_resources=%s\n' % os.path.join(ROOT, 'src/main/res'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.alvodex.stu\n')


if __name__ == '__main__':
    res, packages = unpack_aars()
    copy_sources()
    shutil.rmtree(os.path.join(T, 'generated-sources', 'synthetic'), ignore_errors=True)
    subprocess.run([sys.executable, os.path.join(ROOT, 'stubs', 'synthetic', 'gen.py'),
                    os.path.join(T, 'generated-sources', 'synthetic'), os.path.join(T, 'src-main')], check=True)
    aapt(res, packages)
    compile_kotlin()
    test_config()
