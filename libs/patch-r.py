#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes that normalize-res.py had to take
out of the libraries' styleables (API 29's framework-res.apk lacks them, the API 35 runtime has
them), so that library code reading R.styleable.X_android_Y finds its index. The ids come from
android.R.attr of the android-all jar. Usage: patch-r.py GENERATED_R_DIR DROPPED_LIST ANDROID_ALL_JAR"""
import os, re, subprocess, sys

gen, dropped_list, android_all = sys.argv[1:4]
dropped = {}
for line in open(dropped_list):
    styleable, attr = line.split()
    dropped.setdefault(styleable, []).append(attr)
if not dropped:
    sys.exit(0)
out = subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$attr'], capture_output=True, text=True).stdout
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}

for d, _, files in os.walk(gen):
    if 'R.java' not in files:
        continue
    path = os.path.join(d, 'R.java')
    text = open(path).read()
    for styleable, attrs in dropped.items():
        m = re.search(r'public static final int\[\] ' + styleable + r' = \{([^}]*)\};', text)
        if not m:
            continue
        values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        field = r'(public static (?:final )?int ' + styleable + r'_(\w+) = )(\d+);'
        names = {int(f.group(3)): f.group(2) for f in re.finditer(field, text)}
        entries = [(v, names.get(i)) for i, v in enumerate(values)]
        added = [('android_' + a) for a in attrs if a in ids and ('android_' + a) not in names.values()]
        entries += [(ids[n[len('android_'):]], n) for n in added]
        entries.sort(key=lambda e: e[0] & 0xffffffff)
        index = {name: i for i, (_, name) in enumerate(entries) if name}
        array = '\n            ' + ', '.join('0x%08x' % (v & 0xffffffff) for v, _ in entries) + '\n        '
        text = text[:m.start(1)] + array + text[m.end(1):]
        text = re.sub(field, lambda f: f.group(1) + str(index.get(f.group(2), f.group(3))) + ';', text)
        decl = 'public static final int[] ' + styleable + ' = {'
        at = text.index('};', text.index(decl)) + 2
        text = text[:at] + ''.join('\n        public static final int %s_%s = %d;' % (styleable, n, index[n]) for n in added) + text[at:]
    open(path, 'w').write(text)
