import re,os,sys,collections
ROOT='/work/main/src/main/java'
pk=sys.argv[1].split(',')
uses=collections.Counter(); files=collections.defaultdict(set)
for dp,dn,fn in os.walk(ROOT):
  for f in fn:
    if not f.endswith(('.kt','.java')): continue
    p=os.path.join(dp,f); s=open(p,encoding='utf-8',errors='replace').read()
    rel=p[len(ROOT)+1:]
    imps={}
    for m in re.finditer(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$',s,re.M):
      fq=m.group(1); al=m.group(2) or fq.rsplit('.',1)[1]
      if any(fq.startswith(x+'.') for x in pk): imps[al]=fq
    body=re.sub(r'^import .*$','',s,flags=re.M)
    for x in pk:
      for m in re.finditer(r'(?<![\w.])'+re.escape(x)+r'\.([a-z]\d*(?:_\d)?|[A-Z]\w*)\b(?:\.(\w+))?',body):
        key=x+'.'+m.group(1)+('.'+m.group(2) if m.group(2) else '')
        uses[key]+=1; files[key].add(rel)
    for al,fq in imps.items():
      for m in re.finditer(r'(?<![\w.@:])'+re.escape(al)+r'\b(?:\.(\w+))?',body):
        key=fq+('.'+m.group(1) if m.group(1) else '')+'  [imp]'
        uses[key]+=1; files[key].add(rel)
for k,v in sorted(uses.items()):
  fl=sorted(files[k]); print(f'{v:5d} {len(fl):4d} {k}   {fl[0] if len(fl)==1 else ""}')
