#!/usr/bin/env python3
"""Exact rewrite of obfuscated library class references to the real library classes.

Usage: rw.py MAPMODULE [--dry] [files...]
MAPMODULE defines:
  CLASSES = {obf_fqn: real}          real = 'pkg.Outer' or 'pkg.Outer.Inner' (outer must start upper-case)
  MEMBERS = {(obf_fqn, member): text}  'Cls.member' becomes R + text  (text starts with '.')
Only references that are the obfuscated name itself are touched: an import line, the qualified
name (not preceded by a word char or '.'), or the imported simple name.
"""
import re, os, sys, importlib.util

ROOT = '/work/main/src/main/java'


def load(path):
    spec = importlib.util.spec_from_file_location('m', path)
    m = importlib.util.module_from_spec(spec)
    spec.loader.exec_module(m)
    return m


def split_real(real):
    parts = real.split('.')
    i = next(k for k, p in enumerate(parts) if p[:1].isupper())
    pkg = '.'.join(parts[:i])
    outer = parts[i]
    rest = '.'.join(parts[i + 1:])
    return pkg, outer, rest


IMPORT_RE = re.compile(r'^import[ \t]+([\w.]+)([ \t]+as[ \t]+\w+)?[ \t]*;?[ \t]*$', re.M)
DECL_BEFORE = re.compile(r'(fun|val|var|class|interface|object|typealias|package|import)\s+$')


def code_tokens(text, name):
    """positions of `name` as an identifier not preceded by '.' (a rough notion of 'in use')."""
    return [m.start() for m in re.finditer(r'(?<![\w.$])' + re.escape(name) + r'(?![\w$])', text)]


def rewrite(path, CLASSES, MEMBERS, log):
    s = open(path, encoding='utf-8').read()
    java = path.endswith('.java')
    semi = ';' if java else ''
    orig = s
    pkgm = re.search(r'^package\s+([\w.]+)', s, re.M)
    filepkg = pkgm.group(1) if pkgm else ''

    # 1. obfuscated imports
    aliases = {}  # alias -> obf fqn
    imp_spans = []
    for m in IMPORT_RE.finditer(s):
        fq = m.group(1)
        if fq in CLASSES:
            al = m.group(2).split()[-1] if m.group(2) else fq.rsplit('.', 1)[1]
            aliases[al] = fq
            imp_spans.append((m.start(), m.end(), fq))
    keys = sorted(CLASSES, key=len, reverse=True)
    qual_re = re.compile(r'(?<![\w.$])(' + '|'.join(re.escape(k) for k in keys) + r')(?![\w$])')
    body_has_qual = qual_re.search(strip_imports(s)) is not None
    if not aliases and not body_has_qual:
        return False

    existing_imports = {m.group(1) for m in IMPORT_RE.finditer(s)}
    # 2. choose rendering for each real outer class
    render = {}
    needed_imports = []

    def rend(obf):
        real = CLASSES[obf]
        pkg, outer, rest = split_real(real)
        ofq = pkg + '.' + outer
        if ofq not in render:
            if ofq in existing_imports:
                render[ofq] = outer
            else:
                clash = code_tokens(strip_imports(orig), outer)
                other_imp = any(x.rsplit('.', 1)[-1] == outer and x != ofq for x in existing_imports)
                taken = any(v == outer for k, v in render.items())
                if pkg == 'java.lang' and not clash:
                    render[ofq] = outer
                elif clash or other_imp or taken or not pkg:
                    render[ofq] = ofq
                else:
                    render[ofq] = outer
                    needed_imports.append(ofq)
        return render[ofq] + ('.' + rest if rest else '')

    out = []
    pos = 0
    # Build list of replacement spans on the text with imports blanked.
    spans = []
    imp_ranges = [(m.start(), m.end()) for m in IMPORT_RE.finditer(s)]

    def in_import(i):
        return any(a <= i < b for a, b in imp_ranges)

    for m in qual_re.finditer(s):
        if in_import(m.start()):
            continue
        spans.append((m.start(), m.end(), m.group(1)))
    for al, fq in aliases.items():
        for m in re.finditer(r'(?<![\w.$])' + re.escape(al) + r'(?![\w$])', s):
            i = m.start()
            if in_import(i):
                continue
            before = s[max(0, i - 20):i]
            after = s[m.end():m.end() + 4]
            if DECL_BEFORE.search(before):
                log.append(f'SKIP-decl {path}:{s.count(chr(10), 0, i) + 1} {al}')
                continue
            if re.match(r'\s*(=[^=]|:[^:])', after) and not java:
                log.append(f'SKIP-assign {path}:{s.count(chr(10), 0, i) + 1} {al}')
                continue
            if java and re.match(r'\s*(=[^=]|[;,)])', after) and not re.search(r'[(<,]\s*$|\)\s*$', before):
                # `b = ...` / `b;` looks like a variable
                log.append(f'SKIP-var {path}:{s.count(chr(10), 0, i) + 1} {al}')
                continue
            spans.append((i, m.end(), fq))
    spans.sort()
    # drop overlaps
    clean = []
    last = -1
    for a, b, fq in spans:
        if a >= last:
            clean.append((a, b, fq))
            last = b
    res = []
    pos = 0
    for a, b, fq in clean:
        res.append(s[pos:a])
        r = rend(fq)
        # member mapping
        mm = re.match(r'\.(\w+)', s[b:])
        if mm and (fq, mm.group(1)) in MEMBERS:
            res.append(r + MEMBERS[(fq, mm.group(1))])
            log.append(f'MEMBER {path}:{s.count(chr(10), 0, a) + 1} {fq}.{mm.group(1)} -> {r}{MEMBERS[(fq, mm.group(1))]}')
            pos = b + mm.end()
            continue
        if mm and mm.group(1)[:1].islower() and mm.group(1) != 'class':
            if True:
                log.append(f'UNMAPPED-MEMBER {path}:{s.count(chr(10), 0, a) + 1} {fq}.{mm.group(1)}')
        res.append(r)
        pos = b
    res.append(s[pos:])
    s = ''.join(res)
    # 3. imports: drop obfuscated ones, add real ones at the first dropped place (or after last import)
    lines_to_add = [f'import {x}{semi}' for x in needed_imports]
    # re-find obfuscated import lines in new text
    new = []
    added = False
    for line in s.split('\n'):
        m = IMPORT_RE.match(line)
        if m and m.group(1) in CLASSES:
            if not added and lines_to_add:
                new.extend(lines_to_add)
                added = True
            continue
        new.append(line)
    s = '\n'.join(new)
    if lines_to_add and not added:
        ims = list(IMPORT_RE.finditer(s))
        if ims:
            p = ims[-1].end()
            s = s[:p] + '\n' + '\n'.join(lines_to_add) + s[p:]
        else:
            pm = re.search(r'^package .*$', s, re.M)
            p = pm.end() if pm else 0
            s = s[:p] + '\n\n' + '\n'.join(lines_to_add) + s[p:]
    if s != orig:
        open(path, 'w', encoding='utf-8').write(s)
        return True
    return False


def strip_imports(s):
    return re.sub(r'^(import|package) .*$', '', s, flags=re.M)


def main():
    mapmod = load(sys.argv[1])
    files = sys.argv[2:]
    if not files:
        files = []
        for dp, dn, fn in os.walk(ROOT):
            for f in fn:
                if f.endswith(('.kt', '.java')):
                    files.append(os.path.join(dp, f))
    log = []
    n = 0
    for p in sorted(files):
        if rewrite(p, mapmod.CLASSES, getattr(mapmod, 'MEMBERS', {}), log):
            n += 1
            log.append('CHANGED ' + p[len(ROOT) + 1:])
    print('\n'.join(log))
    print('changed files:', n, file=sys.stderr)


if __name__ == '__main__':
    main()
