#!/usr/bin/env python3
"""Rename overriding methods in classes that implement/extend a given library type.

ovr.py SPEC.py [files]   SPEC defines RULES = [ (type_regex, {old_name: (new_name, nparams or None)}, kotlin_val_rules) ]
A class qualifies when its header (from 'class'/'object' to the body '{') names the type as a supertype.
Only method declarations at depth 1 of that class body are renamed:
  Kotlin: 'override fun OLD('  ->  'override fun NEW('
  Java:   '@Override ... public <type> OLD('  (a method declaration directly in the class body)
Also renames calls 'super.OLD(' inside those bodies.
"""
import re, os, sys, importlib.util

ROOT = '/work/main/src/main/java'


def load(path):
    spec = importlib.util.spec_from_file_location('m', path)
    m = importlib.util.module_from_spec(spec)
    spec.loader.exec_module(m)
    return m


def mask(s):
    """same length text with strings and comments blanked (braces inside them ignored)."""
    out = list(s)
    i = 0
    n = len(s)
    while i < n:
        c = s[i]
        if s.startswith('//', i):
            j = s.find('\n', i)
            j = n if j < 0 else j
            for k in range(i, j): out[k] = ' '
            i = j
        elif s.startswith('/*', i):
            j = s.find('*/', i + 2)
            j = n if j < 0 else j + 2
            for k in range(i, j):
                if s[k] != '\n': out[k] = ' '
            i = j
        elif s.startswith('"""', i):
            j = s.find('"""', i + 3)
            j = n if j < 0 else j + 3
            for k in range(i + 3, j - 3):
                if s[k] != '\n': out[k] = ' '
            i = j
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and s[j] != c and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            for k in range(i + 1, min(j, n)): out[k] = ' '
            i = j + 1
        else:
            i += 1
    return ''.join(out)


CLASS_RE = re.compile(r'\b(class\s+\w+|object\s+\w+|object\s*:|interface\s+\w+|new\s+[\w.]+\s*(?:<[^;{}()]*>)?\s*\(\s*\)\s*(?=\{))')


def classes(m):
    """yield (header_text_start, body_open, body_close) for each class/object in masked text."""
    res = []
    for cm in CLASS_RE.finditer(m):
        # find body '{' : first '{' at paren depth 0 after the name
        i = cm.end()
        depth = 0
        while i < len(m):
            c = m[i]
            if c in '(<[':
                depth += 1
            elif c in ')>]':
                depth -= 1
            elif c == '{' and depth <= 0:
                break
            elif c == '\n' and depth <= 0 and re.match(r'\n\s*(class|fun|val|var|object|@|private|internal|public|abstract|open|data|sealed)\b', m[i:]):
                i = -1
                break
            i += 1
        if i < 0 or i >= len(m):
            continue
        # match braces
        d = 0
        j = i
        while j < len(m):
            if m[j] == '{':
                d += 1
            elif m[j] == '}':
                d -= 1
                if d == 0:
                    break
            j += 1
        res.append((cm.start(), i, j))
    return res


def depth1_positions(m, a, b):
    """positions inside (a,b) that are at brace depth 1 relative to body open a."""
    d = 0
    ok = []
    for k in range(a, b):
        c = m[k]
        if c == '{':
            d += 1
        elif c == '}':
            d -= 1
        ok.append(d)
    return ok


def process(path, RULES, log):
    s = open(path, encoding='utf-8').read()
    m = mask(s)
    java = path.endswith('.java')
    edits = []
    for hs, bo, bc in classes(m):
        header = m[hs:bo]
        depth = depth1_positions(m, bo, bc)
        for rule in RULES:
            fre, tre, renames = rule[0], rule[1], rule[2]
            if fre and not re.search(fre, s, re.M):
                continue
            # supertype position: after ':' (kotlin) or extends/implements (java)
            if header.startswith('new'):
                sup = header[3:]
            elif java:
                hm = re.search(r'\b(extends|implements)\b', header)
                sup = header[hm.start():] if hm else ''
            else:
                hm = re.search(r'\)\s*:|^[^(]*?:|^object\s*:', header, re.S)
                sup = header[hm.end() - 1:] if hm else ''
            if not re.search(tre, sup):
                continue
            for old, (new, npar) in renames.items():
                if java:
                    pat = re.compile(r'(public|protected)\s+(?:final\s+)?[\w<>\[\]?,. ]+\s+(' + re.escape(old) + r')\s*\(')
                else:
                    pat = re.compile(r'override\s+fun\s+(?:<[^>]*>\s*)?(' + re.escape(old) + r')\s*\(')
                for fm in pat.finditer(m, bo, bc):
                    g = fm.lastindex
                    pos = fm.start(g)
                    if depth[fm.start() - bo] != 1:
                        continue
                    if npar is not None:
                        # count params
                        i = fm.end() - 1
                        dd = 0
                        j = i
                        while j < len(m):
                            if m[j] == '(':
                                dd += 1
                            elif m[j] == ')':
                                dd -= 1
                                if dd == 0:
                                    break
                            j += 1
                        inner = m[i + 1:j].replace('->', '  ').strip()
                        cnt = len(split_top(inner)) if inner else 0
                        if cnt != npar:
                            continue
                    edits.append((pos, pos + len(old), new))
                    log.append(f'{path[len(ROOT)+1:]}:{s.count(chr(10),0,pos)+1} {old}->{new}')
                # super.old( calls inside the body
                for sm in re.finditer(r'\bsuper\.' + re.escape(old) + r'\s*\(', m[bo:bc]):
                    p = bo + sm.start() + 6
                    edits.append((p, p + len(old), new))
    if not edits:
        return False
    edits = sorted(set(edits), reverse=True)
    for a, b, new in edits:
        s = s[:a] + new + s[b:]
    open(path, 'w', encoding='utf-8').write(s)
    return True


def split_top(inner):
    parts = []
    d = 0
    cur = ''
    for c in inner:
        if c in '(<[':
            d += 1
        elif c in ')>]':
            d -= 1
        if c == ',' and d == 0:
            parts.append(cur)
            cur = ''
        else:
            cur += c
    if cur.strip():
        parts.append(cur)
    return parts


def main():
    spec = load(sys.argv[1])
    files = sys.argv[2:]
    if not files:
        for dp, dn, fn in os.walk(ROOT):
            for f in fn:
                if f.endswith(('.kt', '.java')):
                    files.append(os.path.join(dp, f))
    log = []
    n = 0
    for p in sorted(files):
        if process(p, spec.RULES, log):
            n += 1
    print('\n'.join(log))
    print('changed files:', n, file=sys.stderr)


if __name__ == '__main__':
    main()
