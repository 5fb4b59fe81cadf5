# Stand-in for the retired kotlinx.android.synthetic plugin: writes accessors from the layouts the Kotlin sources import.
import os, re, sys, glob, collections
import xml.etree.ElementTree as ET
main = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', 'src', 'main')
out = sys.argv[1]
src = sys.argv[2] if len(sys.argv) > 2 else os.path.join(main, 'java')  # the Kotlin sources being compiled
A = '{http://schemas.android.com/apk/res/android}id'
users = collections.defaultdict(set)
for f in glob.glob(os.path.join(src, '**', '*.kt'), recursive=True):
    for m in re.finditer(r'import kotlinx\.android\.synthetic\.main\.(\w+)(?:\.view)?\.\*', open(f, encoding='utf-8').read()):
        users[m.group(1)].add(f)
def fq(tag):
    if '.' in tag: return tag
    if tag in ('View', 'ViewStub', 'SurfaceView', 'TextureView'): return 'android.view.' + tag
    return ('android.webkit.' if tag == 'WebView' else 'android.widget.') + tag
ids = {}
for lay in users:
    ids[lay] = {}
    for e in ET.parse(os.path.join(main, 'res', 'layout', lay + '.xml')).iter():
        if e.get(A, '').startswith('@+id/'): ids[lay].setdefault(e.get(A)[5:], fq(e.tag))
for lay in sorted(users):  # an id two layouts of one file both hold stays in the first only, so star imports don't clash
    for other in sorted(users):
        if other < lay and users[lay] & users[other] and len(users[lay]) == 1:
            for i in list(ids[lay]):
                if i in ids[other]: del ids[lay][i]
for lay, d in ids.items():
    for sub, recv in (('', ('android.app.Activity', 'android.support.v4.app.Fragment')), ('.view', ('android.view.View',))):
        lines = ['package kotlinx.android.synthetic.main.%s%s\n\nimport com.alvodex.stu.R\n' % (lay, sub)]
        for i, t in sorted(d.items()):
            for r in recv:
                call = 'view!!.findViewById' if r.endswith('Fragment') else 'findViewById'
                lines.append('val %s.%s: %s get() = %s<%s>(R.id.%s)!!' % (r, i, t, call, t, i))
        p = os.path.join(out, 'kotlinx', 'android', 'synthetic', 'main', lay + sub.replace('.', '_'))
        os.makedirs(p, exist_ok=True)
        open(os.path.join(p, 'synthetic.kt'), 'w').write('\n'.join(lines) + '\n')
