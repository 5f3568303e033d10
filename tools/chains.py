import re,os,sys
root='/work/main/src/main/java'
pat=re.compile(r'\b(DataApiManager|ApiClient|ApiManager|ApiServices)\b')
def segs(t,i):
    out=[];n=len(t)
    while True:
        j=i
        while j<n and t[j] in ' \t\r\n': j+=1
        # skip comment lines
        while t.startswith('//',j):
            j=t.index('\n',j)+1
            while j<n and t[j] in ' \t\r\n': j+=1
        if j<n and t[j]=='!' : j+=2
        if j<n and t[j]=='?': j+=1
        if j>=n or t[j]!='.': break
        m=re.match(r'\.([A-Za-z_][A-Za-z0-9_]*)',t[j:])
        if not m: break
        name=m.group(1); k=j+m.end()
        args=None
        if k<n and t[k]=='(':
            d=0;s=k
            while k<n:
                if t[k]=='(': d+=1
                elif t[k]==')':
                    d-=1
                    if d==0: k+=1;break
                k+=1
            args=re.sub(r'\s+',' ',t[s+1:k-1])
        out.append((name,args)); i=k
        if len(out)>=4: break
    return out
for dp,dn,fn in os.walk(root):
    for f in fn:
        if not f.endswith(('.kt','.java')): continue
        p=os.path.join(dp,f); t=open(p,errors='ignore').read()
        for m in pat.finditer(t):
            ls=t.rfind('\n',0,m.start())+1
            line=t[ls:t.find('\n',m.start())]
            if line.lstrip().startswith(('import','package','//','*')): continue
            if re.match(r'\s*(object|class)\s',line): continue
            s=segs(t,m.end())
            print(os.path.relpath(p,root)+':'+str(t.count('\n',0,m.start())+1),m.group(1)+''.join('.'+a+('' if b is None else '('+b[:60]+')') for a,b in s))
