import re,os,sys
sys.path.insert(0,'/work/devbuild/libnames/tools'); from calls import split_args
ROOT='/work/main/src/main/java'
U='com.blankj.utilcode.util.'
REN={'ToastUtils':{'c':'showShort','b':'showLong','d':'showShort'},
     'NetworkUtils':{'a':'getIPAddress(true','b':'getIpAddressByWifi','c':'getNetworkType','d':'getSSID'},
     'ActivityUtils':{'b':'finishActivity','c':'getTopActivity','f':'startActivity'}}
log=[]
for dp,dn,fn in os.walk(ROOT):
  for f in fn:
    if not f.endswith(('.kt','.java')): continue
    p=os.path.join(dp,f); s=open(p).read(); o=s
    for cls,ren in REN.items():
      if not re.search(r'^import '+re.escape(U+cls)+r'\b',s,re.M) and U+cls not in s: continue
      pre=r'(?<![\w.])((?:'+re.escape(U)+r')?'+cls+r')\.'
      for old,new in ren.items():
        if new.endswith('(true'):
          s=re.sub(pre+old+r'\(\)',lambda m:m.group(1)+'.getIPAddress(true)',s)
        else:
          s=re.sub(pre+old+r'\(',lambda m:m.group(1)+'.'+new+'(',s)
      if cls=='ToastUtils':
        # a(text, 1) = showLong(text), a(text, 0) = showShort(text)
        while True:
          m=re.search(pre+r'a\(',s)
          if not m: break
          args,close=split_args(s,m.end()-1)
          last=s[args[-1][0]:args[-1][1]].strip()
          assert len(args)==2 and last in ('0','1'),(p,last)
          s=s[:m.start()]+m.group(1)+('.showLong(' if last=='1' else '.showShort(')+s[args[0][0]:args[0][1]].strip()+')'+s[close+1:]
      if cls=='ActivityUtils':
        while True:
          m=re.search(pre+r'e\(',s)
          if not m: break
          args,close=split_args(s,m.end()-1)
          assert len(args)==3,p
          a=[s[x:y].strip() for x,y in args]
          s=s[:m.start()]+m.group(1)+'.startActivity('+a[2]+', '+a[0]+', '+a[1]+')'+s[close+1:]
    if s!=o:
      open(p,'w').write(s); log.append(p[len(ROOT)+1:])
print(len(log)); print('\n'.join(log))
