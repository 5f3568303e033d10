import re,sys,collections
D='/work/devbuild/libnames-scan'
S=D+'/target/staged-src/'
errs=[l.rstrip('\n') for l in open(D+'/errors.txt')]
cache={}
def line(f,n):
    if f not in cache:
        try: cache[f]=open(S+f).read().split('\n')
        except: cache[f]=[]
    L=cache[f]; return L[n-1] if 0<n<=len(L) else ''
pat=re.compile(sys.argv[1]) if len(sys.argv)>1 else None
out=[]
for e in errs:
    m=re.match(r'([^:]+):(\d+):(\d+) (.*)',e)
    if not m: continue
    f,ln,col,msg=m.group(1),int(m.group(2)),int(m.group(3)),m.group(4)
    src=line(f,ln)
    if pat and not (pat.search(src) or pat.search(msg)): continue
    out.append(f'{f}:{ln}:{col} {msg} || {src.strip()[:160]}')
print('\n'.join(out))
