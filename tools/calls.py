import re
def split_args(s, open_idx):
    """s[open_idx]=='(' -> (list of (a,b) arg spans, close_idx)"""
    depth=0; i=open_idx; args=[]; start=open_idx+1; instr=None
    while i < len(s):
        c=s[i]
        if instr:
            if c=='\\': i+=2; continue
            if c==instr: instr=None
        elif c in '"\'': instr=c
        elif c in '([{': depth+=1
        elif c in ')]}':
            depth-=1
            if depth==0:
                args.append((start,i)); return args,i
        elif c==',' and depth==1:
            args.append((start,i)); start=i+1
        elif c=='<' and False: pass
        i+=1
    raise ValueError('unbalanced')
