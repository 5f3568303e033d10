#!/usr/bin/env python3
"""Helpers of android-res.sh.
  macros DIR                      expand <macro> (Material >= 1.7) in an AAR's res, which Debian's aapt2 lacks
  extras FW_APK ANDROID_ALL OUT   a package "android" with the framework resources newer than FW_APK
  stable-ids SRC PKG              aapt2 --stable-ids lines from the first commit's R$type files
"""
import glob, os, re, subprocess, sys, xml.sax.saxutils as sx


def macros(res):
    files = glob.glob(os.path.join(res, 'values*', '*.xml'))
    found = {}
    pat = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
    for f in files:
        text = open(f, encoding='utf-8').read()
        for m in pat.finditer(text):
            found[m.group(1)] = m.group(2).strip()
    if not found:
        return
    for f in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
        text = open(f, encoding='utf-8').read()
        new = pat.sub('', text)
        for _ in range(5):
            new = re.sub(r'@macro/([\w.]+)', lambda m: found.get(m.group(1), m.group(0)), new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


TYPES = ['anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'fraction', 'id',
         'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string', 'style', 'transition', 'xml']
VALUES = {'attr': '<attr name="{n}"/>', 'color': '<color name="{n}">#00000000</color>',
          'string': '<string name="{n}"></string>', 'id': '<item type="id" name="{n}"/>',
          'bool': '<bool name="{n}">false</bool>', 'dimen': '<dimen name="{n}">0dp</dimen>',
          'integer': '<integer name="{n}">0</integer>', 'array': '<array name="{n}"/>',
          'drawable': '<drawable name="{n}">#00000000</drawable>', 'style': '<style name="{n}"/>'}


def extras(fw, jar, out):
    have = set()
    dump = subprocess.run(['aapt2', 'dump', 'resources', fw], capture_output=True, text=True).stdout
    for m in re.finditer(r'resource 0x[0-9a-f]+ (\w+)/(\S+)', dump):
        have.add((m.group(1), m.group(2).replace('.', '_')))
    os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
    pub, decl = [], []
    for t in TYPES:
        if t not in VALUES:
            continue
        jp = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$' + t], capture_output=True, text=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', jp):
            name, value = m.group(1), int(m.group(2)) & 0xffffffff
            if (t, name) in have:
                continue
            n = name.replace('_', '.') if t == 'style' else name
            pub.append(f'  <public type="{t}" name="{sx.escape(n)}" id="0x{value:08x}"/>')
            decl.append('  ' + VALUES[t].format(n=sx.escape(n)))
    with open(os.path.join(out, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(pub + decl) + '\n</resources>\n')
    with open(os.path.join(out, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')


def stable_ids(src, pkg):
    seen = {}
    for f in sorted(glob.glob(os.path.join(src, '**', 'R$*.java'), recursive=True)):
        t = os.path.basename(f)[2:-5]
        for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)', open(f, encoding='utf-8').read()):
            seen[(t, m.group(1))] = int(m.group(2), 0) & 0xffffffff
    for (t, n), v in sorted(seen.items()):
        print(f'{pkg}:{t}/{n} = 0x{v:08x}')


if __name__ == '__main__':
    {'macros': lambda a: macros(*a), 'extras': lambda a: extras(*a), 'stable-ids': lambda a: stable_ids(*a)}[sys.argv[1]](sys.argv[2:])
