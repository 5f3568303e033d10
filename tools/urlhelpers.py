import re,os,sys
sys.path.insert(0,'/work/devbuild/sdkglue2/tools')
root='/work/main/src/main/java'
APPLY='--apply' in sys.argv
def parseargs(t,k):
    d=0;s=k
    while k<len(t):
        c=t[k]
        if c in '([{': d+=1
        elif c in ')]}':
            d-=1
            if d==0: return t[s+1:k],k+1
        elif c=='"':
            k+=1
            while t[k]!='"':
                if t[k]=='\\': k+=1
                k+=1
        k+=1
def splitargs(a):
    out=[];d=0;cur=''
    for c in a:
        if c in '([{': d+=1
        elif c in ')]}': d-=1
        if c==',' and d==0: out.append(cur);cur=''
        else: cur+=c
    if cur.strip(): out.append(cur)
    return out
SKIP={'createDeviceParamRequest','createRequest','BaseDeviceParamRequest','requestDeviceParam'}
pat=re.compile(r'(?<![\w.])((?:[A-Za-z_][\w]*(?:\(\))?\s*\.\s*)*([A-Za-z_]\w*))\s*\(')
tot=0
for dp,dn,fn in os.walk(root):
    for f in fn:
        if not f.endswith('.kt'): continue
        p=os.path.join(dp,f); t=open(p,errors='ignore').read()
        if '"/API/' not in t: continue
        o=t; pos=0; changed=[]
        while True:
            m=pat.search(t,pos)
            if not m: break
            name=m.group(2); callee=m.group(1)
            ls=t.rfind('\n',0,m.start())+1
            if '//' in t[ls:m.start()] or t[ls:m.start()].lstrip().startswith('*'):
                pos=t.find('\n',m.start())+1; continue
            if (name in SKIP and not (name=='requestDeviceParam' and callee!=name)) or callee.startswith(('fun ','if','when')) or name in ('if','when','fun','listOf','arrayOf','Log','d','e','i'):
                pos=m.end(); continue
            args,e=parseargs(t,m.end()-1)
            al=splitargs(args)
            if len(al) in (2,3) and re.match(r'\s*"/API/[A-Za-z/]+"\s*$',al[1]):
                old=t[m.start():e]
                new='requestDeviceParam('+args+')'
                changed.append((re.sub(r'\s+',' ',callee),al[1].strip()))
                t=t[:m.start()]+new+t[e:]
                pos=m.start()+len(new)
            else:
                pos=m.end()
        if changed:
            rel=os.path.relpath(p,root)
            for c in changed: print(rel, c); tot+=1
            if APPLY:
                if not re.search(r'^import common\.requestDeviceParam$',t,re.M):
                    t=re.sub(r'^(package [\w.]+\n)',r'\1\nimport common.requestDeviceParam\n',t,count=1,flags=re.M)
                # drop imports no longer referenced
                body=re.sub(r'^import .*$','',t,flags=re.M)
                def keep(mm):
                    nm=mm.group(0).split(' as ')[-1].strip().split('.')[-1]
                    return mm.group(0) if re.search(r'\b'+re.escape(nm)+r'\b',body) else ''
                t=re.sub(r'^import (?!common\.requestDeviceParam)[\w.]+( as \w+)?\n',lambda mm: keep(mm) and mm.group(0),t,flags=re.M)
                open(p,'w').write(t)
print('total',tot)
