import re,os,sys
ROOT='/work/main/src/main/java'
IMP=re.compile(r'^import\s+(s5\.b|s5\.JsonFieldName|json\.JsonFieldName|app\.json\.JsonFieldName|serialization\.JsonFieldName)\s*(;?)\s*$',re.M)
REAL='com.google.gson.annotations.SerializedName'
changed=[]
for dp,dn,fn in os.walk(ROOT):
  for f in fn:
    if not f.endswith(('.kt','.java')): continue
    p=os.path.join(dp,f); s=open(p,encoding='utf-8').read(); o=s
    m=list(IMP.finditer(s))
    has_q='@s5.b(' in s or '@field:s5.b(' in s
    if not m and not has_q: continue
    names=set()
    for x in m: names.add(x.group(1).rsplit('.',1)[1])
    semi=';' if f.endswith('.java') else ''
    already=re.search(r'^import\s+'+re.escape(REAL)+r'\b',s,re.M)
    # replace first import line with real import, drop the others
    first=[True]
    def rep(x):
      if first[0] and not already:
        first[0]=False; return 'import '+REAL+semi
      return '\x00DROP'
    s=IMP.sub(rep,s)
    s=re.sub(r'^\x00DROP\n','',s,flags=re.M)
    for n in names|{'s5.b'}:
      s=re.sub(r'@((?:field|get|set|param|property):)?'+re.escape(n)+r'(?=\()',lambda y:'@'+(y.group(1) or '')+'SerializedName',s)
    if has_q and not already and not m:
      # add import after package line / last import
      ims=list(re.finditer(r'^import .*$',s,re.M))
      pos=ims[-1].end() if ims else re.search(r'^package .*$',s,re.M).end()
      s=s[:pos]+'\nimport '+REAL+semi+s[pos:]
    s=re.sub(r'\bJsonFieldName\b','SerializedName',s)
    if s!=o:
      open(p,'w',encoding='utf-8').write(s); changed.append(p[len(ROOT)+1:])
print(len(changed))
