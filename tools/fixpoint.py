#!/usr/bin/env python3
"""Finds the largest set of sources that compiles: kotlinc over the .kt files (with the .java ones as
references), then javac over the .java files with the Kotlin classes; files with errors are dropped
and the loop repeats until both pass. Writes the rest to app/excluded-sources.txt unless --dry."""
import os, re, subprocess, sys, shutil
ROOT = os.environ.get('FIXROOT', '/work/main')
OUT = sys.argv[1] if len(sys.argv) > 1 and not sys.argv[1].startswith('-') else '/tmp/fixpoint'
DRY = '--dry' in sys.argv
cp = open('/tmp/cpm-maerainha.txt').read().strip()
kcp = open('/tmp/kotlinc-cp.txt').read().strip()
allsrc = []
for base in ('src/main/java', 'stubs/src/main/java'):
    for d, _, fs in os.walk(os.path.join(ROOT, base)):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                allsrc.append(os.path.relpath(os.path.join(d, f), ROOT))
included = set(allsrc)
reasons = {}

def errfiles(text, pat):
    out = {}
    for m in re.finditer(pat, text, re.M):
        path = os.path.relpath(m.group(1), ROOT) if m.group(1).startswith('/') else m.group(1)
        out.setdefault(path, m.group(2).strip())
    return out

os.makedirs(OUT, exist_ok=True)
for rnd in range(40):
    kts = sorted(f for f in included if f.endswith('.kt'))
    javas = sorted(f for f in included if f.endswith('.java'))
    kout = os.path.join(OUT, 'kclasses'); shutil.rmtree(kout, ignore_errors=True)
    if kts:
        with open(os.path.join(OUT, 'kfiles'), 'w') as fh:
            fh.write('\n'.join(os.path.join(ROOT, f) for f in kts + javas))
        r = subprocess.run(['java', '-Xmx4g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
                            '-nowarn', '-cp', '/tmp/rclasses:' + cp, '-d', kout, '@' + os.path.join(OUT, 'kfiles')], capture_output=True, text=True)
        open(os.path.join(OUT, f'kotlin-errors-{rnd}.txt'), 'w').write(r.stderr + r.stdout)
        bad = errfiles(r.stderr + r.stdout, r'^(/[^:]+\.(?:kt|java)):\d+:\d+: error: (.*)$')
        if r.returncode != 0 and not bad:
            for cls in re.findall(r'class ([\w.]+), unresolved supertypes', r.stderr + r.stdout):
                for f in list(included):
                    if f.endswith('/' + cls.replace('.', '/') + '.java'):
                        bad[f] = 'its supertypes are missing'
            if not bad:
                print('kotlinc failed without file errors'); print((r.stderr + r.stdout)[-3000:]); sys.exit(1)
        if bad:
            for f, why in bad.items():
                included.discard(f); reasons[f] = why
            print(f'round {rnd}: kotlinc dropped {len(bad)}'); continue
    with open(os.path.join(OUT, 'jfiles'), 'w') as fh:
        fh.write('\n'.join(os.path.join(ROOT, f) for f in javas))
    jout = os.path.join(OUT, 'jclasses'); shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', jout,
                        '-cp', kout + ':/tmp/rclasses:' + cp, '@' + os.path.join(OUT, 'jfiles')], capture_output=True, text=True)
    open(os.path.join(OUT, f'java-errors-{rnd}.txt'), 'w').write(r.stderr)
    bad = errfiles(r.stderr, r'^(/[^:]+\.java):\d+: error: (.*)$')
    if r.returncode != 0 and not bad:
        print('javac failed without file errors'); print(r.stderr[-3000:]); sys.exit(1)
    if not bad:
        break
    for f, why in bad.items():
        included.discard(f); reasons[f] = why
    print(f'round {rnd}: javac dropped {len(bad)}')
excluded = sorted(set(allsrc) - included)
print(f'compiles: {len(included)} of {len(allsrc)}; excluded {len(excluded)}')
stubs_bad = [f for f in excluded if f.startswith('stubs/')]
if stubs_bad: print('stubs that do not compile:', stubs_bad)
if not DRY:
    with open(os.path.join(ROOT, 'app/excluded-sources.txt'), 'w') as fh:
        fh.write('# Source files left out of the build, one path a line, each with the first compile error that\n'
                 '# keeps it out (most wait on a class that another excluded file or a missing type provides).\n')
        for f in excluded:
            fh.write(f'{f}  {reasons.get(f, "")}\n')
