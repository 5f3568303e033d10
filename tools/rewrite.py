import re,os,sys
root='/work/main/src/main/java'
DRY='--apply' not in sys.argv
ROOTS=r'(?<![\w.])(DataApiManager|ApiClient|ApiManager|ApiServices|ServiceHolder)(?=\s*[.!])'
DP=['setDeviceParam','setDeviceParams','getParam','setParam','requestDeviceParam','sendRequest','sendParamRequest','postDeviceParam','setIpcParam','setAlarmParam','setFunctionParam','setDeterrence','saveCoverInfo','request','getDeviceParam','send','sendParam','postRequest','formatStart','formatProcess','startStorageFormat','getStorageFormatProgress','setMotionDetection','postSettings','searchThumbnail','searchRecordByDay','searchRecordByMonth','getParamRange','setLullabyChannel','setLullaby','setSettings','getRange','getSettings','getLullabies']
M={}
for n in DP: M[n]=('deviceService','setDeviceParam')
for n in ['authByPwd','authByCode','authByToken','logout','setNickname','setPassword','register','setMfa','deleteAccount','getTerminalList','sendVerificationEmail','setTerminalName','forgetPassword','setTerminalTrust','deleteTerminal','uploadLog']: M[n]=('userService',n)
M['login']=('userService','authByCode')
for n in ['fetchDevice','deleteDevice','restartDevice','delNchDevices','renameDevice','addDevice']: M[n]=('deviceApi',n)
for n in ['setUserRight','acceptShare','cancelSharing','setFriendNickName']: M[n]=('accountService',n)
M['query']=('accountService','acceptShare')
for n in ['queryAlertMessages','querySystemMessages','updateSystemMsg','setPushNoDisturb']: M[n]=('eventService',n)
M['getCloudMonthData']=('playbackService','getCloudMonthData')
ADAPT=['MapFunction','ResponseMapper','Mapper','ResponseFunction','FunctionAdapter']
def skipws(t,j):
    n=len(t)
    while True:
        while j<n and t[j] in ' \t\r\n': j+=1
        if t.startswith('//',j):
            j=t.index('\n',j); continue
        return j
def parseargs(t,k):
    d=0;s=k
    while k<len(t):
        c=t[k]
        if c=='(': d+=1
        elif c==')':
            d-=1
            if d==0: return t[s+1:k],k+1
        elif c=='"':
            k+=1
            while t[k]!='"':
                if t[k]=='\\': k+=1
                k+=1
        k+=1
    raise Exception('paren')
def splitargs(a):
    out=[];d=0;cur=''
    i=0
    while i<len(a):
        c=a[i]
        if c in '([{': d+=1
        elif c in ')]}': d-=1
        if c==',' and d==0: out.append(cur);cur=''
        else: cur+=c
        i+=1
    if cur.strip(): out.append(cur)
    return out
def process(path):
    t=open(path,encoding='utf-8').read()
    java=path.endswith('.java')
    orig=t; log=[]
    # adapters
    while True:
        m=re.search(r'(?<![\w.])(DataApiManager|ApiClient|ApiManager)\.('+'|'.join(ADAPT)+r')\(',t)
        if not m: break
        inner,e=parseargs(t,m.end()-1)
        t=t[:m.start()]+inner.strip()+t[e:]
        log.append('adapter '+m.group(2))
    pos=0
    while True:
        m=re.compile(ROOTS).search(t,pos)
        if not m: break
        ls=t.rfind('\n',0,m.start())+1
        line=t[ls:t.find('\n',m.start())]
        if line.lstrip().startswith(('import','package','//','*','/*')): pos=m.end(); continue
        rootname=m.group(1)
        segs=[]; j=m.end()
        while True:
            j2=skipws(t,j)
            bang=''
            if t.startswith('!!',j2): j2+=2
            elif t.startswith('?',j2) and t[j2+1:j2+2]=='.': j2+=1
            j3=skipws(t,j2)
            if j3>=len(t) or t[j3]!='.': break
            mm=re.match(r'\.\s*([A-Za-z_]\w*)',t[j3:])
            if not mm: break
            name=mm.group(1); k=j3+mm.end(); args=None
            k2=skipws(t,k)
            if k2<len(t) and t[k2]=='(':
                args,k=parseargs(t,k2)
            segs.append((name,args,j3,k))
            j=k
            if name in M: break
        # find method
        mi=None
        for i,(name,args,a,b) in enumerate(segs):
            if name in M and args is not None: mi=i;break
        if rootname=='ServiceHolder' and mi is None: pos=m.end(); continue
        if mi is None:
            # bare trigger statement: root + accessors only, followed by newline
            end=segs[-1][3] if segs else m.end()
            rest=t[end:t.find('\n',end)]
            names=[s[0] for s in segs]
            if rest.strip()=='' and not re.search(r'=\s*$',t[ls:m.start()]) and t[ls:m.start()].strip()=='' and all(n in ('instance','INSTANCE','Companion','getInstance','apiManager','getApiManager','api','manager','apiProvider') for n in names):
                rep='DataApiManager.apiManager' if not java else 'DataApiManager.apiManager'
                log.append('trigger %s -> %s'%(t[m.start():end].replace('\n',' '),rep))
                t=t[:m.start()]+rep+t[end:]
                pos=m.start()+len(rep); continue
            log.append('UNHANDLED %s:%s'%(t[m.start():end][:80].replace('\n',' '), ''))
            pos=m.end(); continue
        name,args,a,b=segs[mi]
        al=splitargs(args)
        svc,meth=M[name]
        if name in ('post','fetch'): pass
        if name=='request' or name=='requestDeviceParam':
            if len(al)>=2 and al[1].strip().startswith('"/API'):
                log.append('SKIP url-helper '+name); pos=m.end(); continue
        if name in DP and len(al)!=2:
            log.append('SKIP argc %s %d'%(name,len(al))); pos=m.end(); continue
        if name=='logout' and len(al)>0 and al[0].strip(): pass
        if name=='post':
            pass
        prefix=('DataApiManager.apiManager.get%s%s()'%(svc[0].upper(),svc[1:])) if java else 'DataApiManager.apiManager.'+svc
        # method text: keep args text exactly
        newcall=prefix+'.'+meth+'('+args+')'
        old=t[m.start():b]
        t=t[:m.start()]+newcall+t[b:]
        log.append('call %s -> %s.%s'%(' '.join(re.sub(r'\s+',' ',old).split('(')[0:1]),svc,meth))
        pos=m.start()+len(newcall)
    # special 1-arg post / fetch
    t2=re.sub(r'DataApiManager\.apiManager\.deviceService\.setDeviceParam','X',t)
    if t!=orig:
        # imports
        if 'DataApiManager' in t and not re.search(r'^import app\.connection\.DataApiManager;?$',t,re.M):
            t=re.sub(r'^(package [\w.]+;?\n)',r'\1\nimport app.connection.DataApiManager'+(';' if java else '')+'\n',t,count=1,flags=re.M)
        for alias in ['ApiClient','ApiManager','ApiServices']:
            if not re.search(r'(?<![\w.])'+alias+r'\b',re.sub(r'^import .*$','',t,flags=re.M)):
                t=re.sub(r'^import [\w.]+\.'+alias+r';?\n','',t,flags=re.M)
    return orig,t,log
changed=0
for dp,dn,fn in os.walk(root):
    for f in fn:
        if not f.endswith(('.kt','.java')): continue
        p=os.path.join(dp,f)
        if p.endswith('app/connection/DataApiManager.kt'): continue
        s=open(p,encoding='utf-8',errors='ignore').read()
        if not re.search(ROOTS,s): continue
        o,t,log=process(p)
        rel=os.path.relpath(p,root)
        for l in log: print(rel+': '+l)
        if t!=o:
            changed+=1
            if not DRY: open(p,'w',encoding='utf-8').write(t)
print('files changed',changed)
